/*
 * Closeable executor whose execute takes a flag, a session context and a continuation, and returns
 * an Object.
 */
package app.flow;

public interface SuspendExecutor extends AutoCloseable {
    Object execute(boolean flag, callbacks.SessionContext ctx, continuations.RequestArgs continuation);
}
