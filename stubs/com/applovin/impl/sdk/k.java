// Stands in for the internal AppLovin SDK instance type passed to com.applovin.impl.u1_2 (the SDK
// is not in the build).
package com.applovin.impl.sdk;

public class k {
}
