/*
 * Immutable carrier of a byte array with an integer code and a flag saying whether the bytes are
 * compressed.
 */
package app.storage;

public final class Payload {
    public final int code;
    public final byte[] bytes;
    public final boolean compressed;

    public Payload(byte[] bytes, int code, boolean compressed) {
        this.code = code;
        this.bytes = bytes;
        this.compressed = compressed;
    }
}
