// Stands in for androidx.emoji2's EmojiCompat under its obfuscated name (com4.con; emoji2 is not on the class path):
// class_ is the configured instance, if_() gets it and new_() loads it (EmojiInitTask).
package com4;

public class con {
    public static volatile con class_;
    public boolean loaded;

    /**
     * Gives null when unset; EmojiCompat.get() throws IllegalStateException instead.
     */
    public static con if_() {
        return class_;
    }

    public void new_() {
        loaded = true;
    }
}
