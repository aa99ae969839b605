// Stands in for a hidden-strings holder the app's code reads; each field holds its own name.
package com.applovin.impl.mediation.nativeAds.cF;

public final class SUkLPegbAtd {
    public static String BPYBVYcHx = "BPYBVYcHx";
}
