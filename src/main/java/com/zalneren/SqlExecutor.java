/*
 * Pairs a SQL string with an operation that acts on a BindableStatement.
 */
package com.zalneren;

public interface SqlExecutor {
    String getSql();

    void execute(BindableStatement stmt);
}
