// Stands in for JavaCPP's FFmpeg preset org.bytedeco.javacpp.avutil (JavaCV, not served): the one
// constant the app reads.
package org.bytedeco.javacpp;

public class avutil {
    /** FFmpeg's "no timestamp" value. */
    public static final long AV_NOPTS_VALUE = 0x8000000000000000L;
}
