/*
 * Describes one cached item by name, path and size, together with its version, flags, count,
 * per-item offset array and a sorted index.
 */
package app.storage;

import java.util.TreeMap;

public final class CacheEntry {
    public final String name;
    public final String path;
    public final long size;
    public long lastAccess;
    public int version;
    public final int flags;
    public final int count;
    public int[] offsets;
    public final TreeMap index;

    public CacheEntry(String name, String path, long size, int version, int flags, int count, int[] offsets, TreeMap index) {
        this.name = name;
        this.path = path;
        this.size = size;
        // lastAccess is not a constructor argument and always starts at zero. Version and offsets
        // stay mutable after construction.
        this.lastAccess = 0L;
        this.version = version;
        this.flags = flags;
        this.count = count;
        this.offsets = offsets;
        this.index = index;
    }
}
