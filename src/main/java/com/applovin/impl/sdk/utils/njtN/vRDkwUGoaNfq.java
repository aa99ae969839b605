/*
 * One public, mutable static String, set at class load to its own field name.
 */
package com.applovin.impl.sdk.utils.njtN;

/**
 * Holder of hidden strings; each field holds its own name.
 */
public final class vRDkwUGoaNfq {
    public static String XuAinHYOwBVR = "XuAinHYOwBVR";
}
