/*
 * Eagerly created, process-wide single instance of this SharedBase subclass.
 */
package com.base;

public final class SharedInstance extends SharedBase {
    public static final SharedInstance instance = new SharedInstance();
}
