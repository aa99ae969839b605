// Stands in for AppLovin SDK internal h3; only its converter interface is used by the app.
package com.applovin.impl;

public final class h3 {
    private h3() {}

    public interface a {
        Object a(Object o);
    }
}
