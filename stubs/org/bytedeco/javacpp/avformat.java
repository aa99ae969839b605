// Stands in for JavaCPP's FFmpeg preset org.bytedeco.javacpp.avformat (JavaCV, not served): the
// demuxer context and seek the app uses, handed on to Android's MediaExtractor.
package org.bytedeco.javacpp;

import android.media.MediaExtractor;

public class avformat {
    /** An opened input: the extractor reading it. */
    public static class AVFormatContext {
        public MediaExtractor extractor;

        public long start_time() {
            // Fixed; FFmpeg sets the first frame's time.
            return 0L;
        }
    }

    /** Seeks to the sync sample at or before ts (microseconds); returns 0, or -1 on failure. */
    public static int avformat_seek_file(AVFormatContext context, int streamIndex, long minTs, long ts, long maxTs, int flags) {
        try {
            // Ignores streamIndex, minTs, maxTs and flags, unlike FFmpeg.
            context.extractor.seekTo(ts, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
