// Stands in for AppLovin SDK internal a3: hands the v4 value on.
package com.applovin.impl;

public final class a3 {
    private a3() {}

    public static Object if_(v4 value) {
        return value;
    }
}
