/*
 * Builds a static int table whose size is the length that NetworkTypeMapper.create(9) returns.
 * Indexes 0 to 8 get the values 1 to 9 in a fixed order, and any index left unassigned stays 0.
 */
package app.wrapper;

import network.NetworkTypeMapper;

public abstract class OrdinalMapping {
    public static final int[] ordinalMap;

    static {
        int[] ordinals = new int[NetworkTypeMapper.create(9).length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        // Index 6 gets 3 before indexes 2 through 5 get 4 through 7, so the table is not simply
        // each index plus one.
        try {
            ordinals[6] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinals[2] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinals[3] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinals[4] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ordinals[5] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            ordinals[7] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            ordinals[8] = 9;
        } catch (NoSuchFieldError e9) {
        }
        ordinalMap = ordinals;
    }
}
