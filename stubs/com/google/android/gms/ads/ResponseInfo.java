// Stands in for Google Mobile Ads' ResponseInfo: the stand-in serves every ad itself.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        // Fixed name; the SDK gives an adapter class name.
        return "Admob";
    }

    public String getResponseId() {
        return "stand-in";
    }
}
