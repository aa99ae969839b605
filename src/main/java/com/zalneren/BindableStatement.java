package com.zalneren;

import java.io.Closeable;

/**
 * Binds values to the parameters of a compiled statement.
 */
public interface BindableStatement extends Closeable {
    /**
     * One bind method per SQLite storage class: text, real, integer, null and blob.
     */
    void bindString(int index, String value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindBlob(int index, byte[] value);
}
