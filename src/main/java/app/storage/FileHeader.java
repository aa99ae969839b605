/*
 * Stores a four-field header as a fixed 24-byte binary file: two ints followed by two longs,
 * written big-endian as DataOutputStream does. read and write mirror each other field for field,
 * and both equality and hashing cover all four fields.
 */
package app.storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int id;
    public final int kind;
    public final long length;
    public final long stamp;

    public FileHeader(int id, int kind, long length, long stamp) {
        this.id = id;
        this.kind = kind;
        this.length = length;
        this.stamp = stamp;
    }

    public static FileHeader read(File file) throws IOException {
        try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            // Fields must be read in the same order that write stores them. A file shorter than 24
            // bytes ends in an EOFException.
            int id = stream.readInt();
            int kind = stream.readInt();
            long length = stream.readLong();
            long stamp = stream.readLong();
            return new FileHeader(id, kind, length, stamp);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof FileHeader)) return false;
        FileHeader that = (FileHeader) o;
        return kind == that.kind
                && length == that.length
                && id == that.id
                && stamp == that.stamp;
    }

    public void write(File file) throws IOException {
        // Any old header is removed first, so if opening the output stream fails, no stale header
        // remains.
        file.delete();
        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.writeInt(id);
            stream.writeInt(kind);
            stream.writeLong(length);
            stream.writeLong(stamp);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers produce equal hashes.
        return Objects.hash(kind, length, id, stamp);
    }
}
