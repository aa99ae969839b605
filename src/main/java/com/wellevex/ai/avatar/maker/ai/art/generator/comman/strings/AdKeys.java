/*
 * Holds the remote-config key of the banner ad placement.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.comman.strings;

/**
 * Remote-config keys of ad placements; each holds its own name.
 */
public final class AdKeys {
    /**
     * Not final, so other code could reassign it.
     */
    public static String bannerKey = "bannerKey";

    private AdKeys() {
    }
}
