// Stands in for AppLovin SDK internal q2: hands the v4 value on.
package com.applovin.impl;

public final class q2_2 {
    private q2_2() {}

    public static Object new_(v4 value) {
        return value;
    }

    public static Object goto_(v4 value) {
        return value;
    }

    public static Object else_(v4 value) {
        return value;
    }
}
