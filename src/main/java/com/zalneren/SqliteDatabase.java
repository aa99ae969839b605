/*
 * Closeable database handle exposing its name, a write-ahead-logging toggle, and prepare(), which
 * yields a SqliteConnection.
 */
package com.zalneren;

import java.io.Closeable;

/**
 * SQLite database handle.
 */
public interface SqliteDatabase extends Closeable {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqliteConnection prepare();
}
