// Stands in for an AppLovin SDK internal helper (obfuscated name b_2); final_ maps a value for an
// ad holder, here handing the value on unchanged.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.v4;

public class b_2 {
    public static Object final_(Aux_2 ad, v4 value) {
        return value;
    }
}
