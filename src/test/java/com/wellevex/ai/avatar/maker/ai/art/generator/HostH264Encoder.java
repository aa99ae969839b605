/*
 * Serves as the AVC encoder for Robolectric's ShadowMediaCodec. install registers it with buffer
 * sizes for the largest frame; onConfigured takes the width and height and resets the idr counter,
 * so it must run before process. process builds the SPS, PPS and slice as bit strings through
 * Bits, and nal writes each one to the output with a start code and emulation prevention. Every
 * frame is a complete stream that can be decoded on its own.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * The host's H.264 encoder for Robolectric's MediaCodec, which has none (a device has one): each
 * input buffer, a planar YUV 4:2:0 frame of the configured size, comes out as one IDR access unit
 * in Annex B form: SPS, PPS and one slice of I_PCM macroblocks (Baseline profile, the samples
 * carried uncompressed, padded to whole macroblocks and cropped back in the SPS).
 */
final class HostH264Encoder implements ShadowMediaCodec.CodecConfig.Codec {
    /** Largest frame the buffers take, in pixels. */
    private static final int MAX_PIXELS = 512 * 512;
    private int width;
    private int height;
    /**
     * Alternated between 0 and 1 as idr_pic_id, so two IDR pictures in a row never share an id.
     */
    private int idr;

    static void install() {
        // One 4:2:0 frame is 1.5 bytes per pixel, so 512 × 512 × 3 / 2 = 393216 bytes; output gets
        // twice that plus 4096 for headers, macroblock types, padding and escape bytes.
        int input = MAX_PIXELS * 3 / 2;
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(input, input * 2 + 4096, new HostH264Encoder()));
    }

    @Override
    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        width = format.getInteger(MediaFormat.KEY_WIDTH);
        height = format.getInteger(MediaFormat.KEY_HEIGHT);
        idr = 0;
    }

    @Override
    public void process(ByteBuffer in, ByteBuffer out) {
        // Any shorter input is treated as end of stream, and no output is written for it.
        if (in.remaining() < width * height * 3 / 2) return; // end of stream: nothing to encode
        // Macroblock counts round up: a width of 100 gives (100 + 15) / 16 = 7 macroblocks, or 112
        // pixels.
        int mbW = (width + 15) / 16, mbH = (height + 15) / 16;
        Bits sps = new Bits();
        // After the profile, constraint and level bytes come: sps id 0, log2_max_frame_num_minus4
        // 0 (4-bit frame_num), picture order count type 2, no reference frames, no frame_num gaps,
        // the size in macroblocks minus 1, frame_mbs_only and direct_8x8_inference.
        sps.u(8, 66).u(8, 0).u(8, 30).ue(0).ue(0).ue(2).ue(0).u(1, 0).ue(mbW - 1).ue(mbH - 1).u(1, 1).u(1, 1);
        boolean crop = mbW * 16 != width || mbH * 16 != height;
        sps.u(1, crop ? 1 : 0);
        // Crop offsets count in 2-pixel units for 4:2:0, hence the halving: a width of 100 gives
        // 112 − 100 = 12, so a right offset of 6.
        if (crop) sps.ue(0).ue((mbW * 16 - width) / 2).ue(0).ue((mbH * 16 - height) / 2);
        sps.u(1, 0).trailing();
        Bits pps = new Bits();
        // CAVLC, one slice group, one reference index, no weighted prediction, zero QP offsets,
        // and no deblocking, constrained intra or redundant picture fields.
        pps.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0).u(1, 0).u(1, 0).u(1, 0).trailing();
        Bits slice = new Bits();
        // first_mb 0, slice_type I (all), pps 0, frame_num 0, idr_pic_id, no prior output/long-term flags, qp delta 0
        slice.ue(0).ue(7).ue(0).u(4, 0).ue(idr++ & 1).u(1, 0).u(1, 0).se(0);
        // Reads the frame as planar Y, then U, then V, each chroma plane cw × ch.
        int base = in.position(), cw = width / 2, ch = height / 2;
        for (int my = 0; my < mbH; my++) {
            for (int mx = 0; mx < mbW; mx++) {
                // I_PCM samples must start on a byte boundary, so the macroblock type is followed
                // by zero padding.
                slice.ue(25).align(); // I_PCM
                for (int y = 0; y < 16; y++)
                    for (int x = 0; x < 16; x++)
                        slice.u(8, in.get(base + Math.min(my * 16 + y, height - 1) * width + Math.min(mx * 16 + x, width - 1)) & 0xff);
                for (int plane = 0; plane < 2; plane++) {
                    // The U plane starts right after the luma plane, and the V plane follows after
                    // cw × ch more bytes.
                    int start = base + width * height + plane * cw * ch;
                    for (int y = 0; y < 8; y++)
                        for (int x = 0; x < 8; x++)
                            slice.u(8, in.get(start + Math.min(my * 8 + y, ch - 1) * cw + Math.min(mx * 8 + x, cw - 1)) & 0xff);
                }
            }
        }
        slice.trailing();
        nal(out, 0x67, sps.bytes());
        nal(out, 0x68, pps.bytes());
        nal(out, 0x65, slice.bytes());
    }

    /** A start code, the NAL header, and the payload with emulation prevention bytes. */
    private static void nal(ByteBuffer out, int header, byte[] rbsp) {
        out.put(new byte[]{0, 0, 0, 1, (byte) header});
        int zeros = 0;
        for (byte b : rbsp) {
            // After two zero bytes, any byte from 0 to 3 gets a 3 inserted before it, so 00 00 01
            // becomes 00 00 03 01 and can't look like a start code.
            if (zeros >= 2 && (b & 0xff) <= 3) {
                out.put((byte) 3);
                zeros = 0;
            }
            out.put(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
    }

    /** Bit writer for RBSP: fixed-width and Exp-Golomb fields. */
    private static final class Bits {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                // Bits go in most significant first, and each full byte is flushed; leftover bits
                // wait for align or trailing.
                current = (current << 1) | ((value >> i) & 1);
                if (++count == 8) {
                    bytes.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            // Writes length − 1 zeros, then value + 1 in length bits: a value of 2 gives 3, length
            // 2, so the bits are 011.
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        Bits se(int value) {
            // Signed values map to 0, 1, −1, 2, −2 … as codes 0, 1, 2, 3, 4.
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits align() {
            return count == 0 ? this : u(8 - count, 0);
        }

        Bits trailing() {
            return u(1, 1).align();
        }

        byte[] bytes() {
            return bytes.toByteArray();
        }
    }
}
