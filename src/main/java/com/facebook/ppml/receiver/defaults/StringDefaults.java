/*
 * One public static string, changeable by any caller, that starts out as its own name.
 */
package com.facebook.ppml.receiver.defaults;

/**
 * Holder of a hidden default string; it is not decoded: the field holds its own name.
 */
public class StringDefaults {
    public static String fallback = "fallback";
}
