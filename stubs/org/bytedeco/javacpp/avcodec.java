// Stands in for JavaCPP's FFmpeg preset org.bytedeco.javacpp.avcodec (JavaCV, not served): codec
// contexts and packets as the app's grabber uses them, over Android's MediaExtractor.
package org.bytedeco.javacpp;

public class avcodec {
    /** A stream's codec settings. */
    public static class AVCodecContext {
        public int channels;
        public long bitRate;

        public int channels() {
            return channels;
        }

        public long bit_rate() {
            return bitRate;
        }
    }

    /** A compressed packet; only its size is kept. */
    public static class AVPacket {
        public int size;

        public int size() {
            return size;
        }

        public AVPacket size(int size) {
            this.size = size;
            return this;
        }
    }

    /** MediaExtractor keeps no decoder state, so there is nothing to flush. */
    public static void avcodec_flush_buffers(AVCodecContext context) {
    }

    public static void av_packet_unref(AVPacket packet) {
        // Only size is reset; FFmpeg's av_packet_unref also frees the data and resets every other
        // field.
        packet.size = 0;
    }
}
