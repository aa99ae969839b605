// Stands in for AppLovin SDK internal j3: boxes a time value.
package com.applovin.impl;

public final class j3 {
    private j3() {}

    public static Object if_(Long value) {
        return value;
    }
}
