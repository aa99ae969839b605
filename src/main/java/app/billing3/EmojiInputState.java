/*
 * Holds the walk position through a tree of emoji nodes: the fixed root, the current node, a
 * status and counters. `reset` returns to the root with status 1. `hasEmojiFollower` reads a byte
 * field from the current node's glyph table, falling back to the variation selector.
 */
package app.billing3;

import app.lifecycle.TableReader;

import java.nio.ByteBuffer;

public final class EmojiInputState {
    public final EmojiNode root;

    public EmojiNode current;

    public EmojiNode lock;

    public int status = 1;

    public int emojiCount;

    public int variationSelector;

    public EmojiInputState(EmojiNode rootNode) {
        this.root = rootNode;
        this.current = this.root;
    }

    public final boolean hasEmojiFollower() {
        TableReader baseBuffer = current.glyphTable.loadBuffer();
        int offset = baseBuffer.getOffset(6);
        // An absent field has offset 0; a present field is true when its stored byte is non-zero.
        if (offset != 0) {
            if (((ByteBuffer) baseBuffer.data).get(offset + baseBuffer.baseOffset) != 0) {
                return true;
            }
        }
        // 0xFE0F, variation selector 16
        return variationSelector == 65039;
    }

    public final void reset() {
        status = 1;
        current = root;
        emojiCount = 0;
    }
}
