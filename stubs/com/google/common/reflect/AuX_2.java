// Stands in for the obfuscated helper older screens call for the purchase state and user id;
// it hands on to config.AppConfig.
package com.google.common.reflect;

import config.AppConfig;

public final class AuX_2 {
    private AuX_2() {}

    public static boolean break_() { return AppConfig.isPremium(); }

    public static String catch_() { return AppConfig.getUserId(); }
}
