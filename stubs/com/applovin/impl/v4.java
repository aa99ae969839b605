// Stands in for an AppLovin SDK internal value type (obfuscated name v4) that the app's shared
// listeners hand on.
package com.applovin.impl;

public class v4 {
}
