/*
 * Two public, mutable static strings, each set at class load to its own field name.
 */
package com.iab.omid.library.applovin.internal.Mj;

/**
 * Holder of hidden strings; each field holds its own name.
 */
public final class jIDXmteTHiNhU {
    public static String kpUOTpAEp = "kpUOTpAEp";
    public static String FfQfnldsmRpWVKO = "FfQfnldsmRpWVKO";
}
