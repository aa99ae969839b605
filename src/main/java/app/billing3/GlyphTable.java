/*
 * Reads one entry of a binary metadata table that is stored in a `ByteBuffer`. The table is
 * located by the entry's `index` in a vector of relative offsets. `loadBuffer` positions a
 * per-thread cursor on the entry. `getGlyphId` and `toString` read fields through that cursor,
 * where a field offset of 0 means the field is absent.
 */
package app.billing3;

import app.lifecycle.TableReader;
import app.metadata.PermissionChecker;
import app.tables.BufferCursor;
import app.tables.MetadataTable;

import java.nio.ByteBuffer;

public final class GlyphTable {

    public volatile int loadState = 0;

    public final PermissionChecker source;

    public final int index;

    public GlyphTable(PermissionChecker source, int sourceIndex) {
        this.source = source;
        index = sourceIndex;
    }

    /**
     * One cursor per thread is reused. Each `loadBuffer` call overwrites it, so a returned cursor
     * is valid only until the next call on the same thread.
     */
    public static final ThreadLocal<BufferCursor> readerCache = new ThreadLocal<>();

    public final BufferCursor loadBuffer() {
        BufferCursor reader = readerCache.get();
        if (reader == null) {
            reader = new BufferCursor();
            readerCache.set(reader);
        }
        final TableReader table = (MetadataTable) source.metadataTable;
        // Field slot 6 holds the vector of entries. If it is absent, the cursor is returned with
        // whatever position it already had.
        final int offset = table.getOffset(6);
        if (offset != 0) {
            int glyphsOffset = offset + table.baseOffset;
            // The vector starts at its stored relative offset plus its own position, plus 4 to
            // skip the length. Entries are 4 bytes each, so index 2 is read at base+8, and that
            // entry is itself a relative offset to the table.
            int base = ((ByteBuffer) table.data).getInt(glyphsOffset) + glyphsOffset + 4 /* skip vector length */;
            int toIndex = this.index * 4 + base;
            int glyphOffset = ((ByteBuffer) table.data).getInt(toIndex) + toIndex;
            reader.data = (ByteBuffer) table.data;
            if (reader.data != null) {
                reader.baseOffset = glyphOffset;
                // The vtable lies at the table start minus the signed int stored there, and its
                // first short is its length.
                reader.vtableOffset = reader.baseOffset - ((ByteBuffer) reader.data).getInt(reader.baseOffset);
                reader.vtableLength = ((ByteBuffer) reader.data).getShort(reader.vtableOffset);
                return reader;
            }
            reader.baseOffset = 0;
            reader.vtableOffset = 0;
            reader.vtableLength = 0;
        }
        return reader;
    }

    public final int getGlyphId(int keyIndex) {
        final TableReader table = loadBuffer();
        // Field slot 16 is the codepoint vector; if it is absent the result is 0.
        int keys = table.getOffset(16);
        if (keys != 0) {
            int offset = keys + table.baseOffset;
            int base = ((ByteBuffer) table.data).getInt(offset) + offset + 4 /* skip vector length */;
            // Element i is read at base + 4·i; for example, i=3 reads base+12.
            return ((ByteBuffer) table.data).getInt(base + (keyIndex * 4));
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString()).append(", id:");
        TableReader table = loadBuffer();
        // Field slot 4 is the id, printed in hex, or 0 when absent.
        int offset = table.getOffset(4);
        int value = 0;
        if (offset != 0) {
            value = ((ByteBuffer) table.data).getInt(offset + table.baseOffset);
        }
        builder.append(Integer.toHexString(value)).append(", codepoints:");
        table = loadBuffer();
        int keys = table.getOffset(16);
        if (keys != 0) {
            int offset2 = keys + table.baseOffset;
            int keysOffset = ((ByteBuffer) table.data).getInt(offset2) + offset2;
            // Reads the vector length at the vector start, without the +4, and uses it as the
            // number of codepoints to print.
            value = ((ByteBuffer) table.data).getInt(keysOffset);
        } else {
            value = 0;
        }
        for (int i = 0; i < value; i++) {
            builder.append(Integer.toHexString(getGlyphId(i))).append(" ");
        }
        return builder.toString();
    }
}
