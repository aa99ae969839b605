/*
 * A one-argument callback; callers cast both the argument and the result.
 */
package app.function;

/**
 * A unit of work run with one argument (here: the database), returning its result or null.
 */
public interface Action {
    Object invoke(Object o);
}
