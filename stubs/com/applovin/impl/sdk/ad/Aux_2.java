// Stands in for an AppLovin SDK internal ad holder (obfuscated name Aux_2).
package com.applovin.impl.sdk.ad;

public class Aux_2 {
}
