/*
 * Factory contract that opens a SqliteDatabase from a ConnectionCallback.
 */
package com.zalneren;

import config.ConnectionCallback;

/**
 * Database-open factory.
 */
public interface DatabaseOpener {
    SqliteDatabase open(ConnectionCallback callback);
}
