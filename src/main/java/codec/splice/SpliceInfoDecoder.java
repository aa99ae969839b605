/*
 * Decodes one SCTE-35 splice information section from an array-backed buffer into metadata holding
 * at most one command. The fixed header is read bit by bit through scratchBits to get the PTS
 * adjustment, command length and command type. bitReader skips the same 14 bytes to stay in step
 * and then parses the command body. A PtsAdjuster is kept across calls, replaced whenever the
 * buffer's subsample offset changes, and used to adjust time-signal and insert times. Both readers
 * are fields reused on each call.
 */
package codec.splice;

import bits.BitArray;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.view.ByteSource;
import app.view.PtsAdjuster;

public final class SpliceInfoDecoder extends com.bumptech.glide.aUx_2 {
    public final ByteSource bitReader = new ByteSource();
    public final BitArray scratchBits = new BitArray();
    public PtsAdjuster ptsAdjuster;

    @Override
    public final metadata.Metadata case_(metadata.MetadataBuffer buffer, ByteBuffer byteBuffer) {
        PtsAdjuster adjuster = this.ptsAdjuster;
        boolean offsetMatches = false;
        // A missing adjuster counts as a mismatch, so the first call always builds one, and the
        // time-signal and insert branches can use ptsAdjuster without a null check.
        if (adjuster != null) {
            long subsampleOffsetUs = buffer.subsampleOffsetUs;
            long offsetUs;
            synchronized (adjuster) {
                offsetUs = adjuster.offsetUs;
            }
            offsetMatches = subsampleOffsetUs == offsetUs;
        }
        if (!offsetMatches) {
            // a changed offset starts a fresh adjuster anchored at this buffer's time
            (this.ptsAdjuster = new PtsAdjuster(buffer.timeUs)).adjustSample(buffer.timeUs - buffer.subsampleOffsetUs);
        }
        // array() needs a heap buffer that is not read-only. limit serves as the byte count, and
        // both readers are reset over the same bytes.
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        ByteSource bytes = this.bitReader;
        bytes.reset(limit, array);
        BitArray header = this.scratchBits;
        header.reset(limit, array);
        header.skipBits(39);
        // Shifting the single top bit left 32 places before OR-ing yields a 33-bit value. For
        // example, top bit 1 and low word 0 give 4294967296.
        long ptsAdjustment = (long) header.readBits(1) << 32 | header.readBits(32);
        header.skipBits(20);
        // This 12-bit count is treated as the command length. The private command subtracts its
        // 4-byte identifier from it.
        int sectionLength = header.readBits(12);
        int commandType = header.readBits(8);
        // The header reads 39+33+20+12+8 = 112 bits, exactly 14 bytes, so this skip puts bitReader
        // at the first byte of the command body.
        bytes.skipBytes(14);
        TextureAtlas command;
        // Any type other than 0, 4, 5, 6 and 255 leaves command null and produces empty metadata.
        if (commandType == 0) {
            command = new SpliceNullCommand();
        } else if (commandType == 255) {
            long identifier = bytes.readUnsignedInt();
            // For example, a length of 20 leaves 16 private bytes after the identifier. A length
            // below 4 gives a negative array size and throws NegativeArraySizeException.
            int length = sectionLength - 4;
            byte[] privateBytes = new byte[length];
            bytes.readBytes(0, privateBytes, length);
            command = new SplicePrivateCommand(identifier, ptsAdjustment, privateBytes);
        } else if (commandType == 4) {
            int eventCount = bytes.readUnsignedByte();
            ArrayList events = new ArrayList(eventCount);
            for (int i = 0; i < eventCount; i++) {
                long eventId = bytes.readUnsignedInt();
                // Only the top bit of this byte is the cancel flag. A cancelled event reads
                // nothing more and keeps the sentinel times and zero counts.
                boolean cancelled = (bytes.readUnsignedByte() & 128) != 0;
                ArrayList components = new ArrayList();
                long spliceTime;
                long breakDurationUs;
                boolean outOfNetwork;
                boolean programSplice;
                boolean autoReturn;
                int uniqueProgramId;
                int availNum;
                int availsExpected;
                if (!cancelled) {
                    int flags = bytes.readUnsignedByte();
                    outOfNetwork = (flags & 128) != 0;
                    programSplice = (flags & 64) != 0;
                    boolean hasDuration = (flags & 32) != 0;
                    // -9223372036854775807L is Long.MIN_VALUE + 1 and stands in every branch for a
                    // time that was not read.
                    spliceTime = programSplice ? bytes.readUnsignedInt() : -9223372036854775807L;
                    // Without the program splice flag, the event lists per-component tags and
                    // times instead of one time.
                    if (!programSplice) {
                        int componentCount = bytes.readUnsignedByte();
                        components = new ArrayList(componentCount);
                        for (int j = 0; j < componentCount; j++) {
                            int componentTag = bytes.readUnsignedByte();
                            long componentTime = bytes.readUnsignedInt();
                            components.add(new ComponentDescriptor(componentTag, componentTime));
                        }
                    }
                    if (hasDuration) {
                        long durationFlags = bytes.readUnsignedByte();
                        autoReturn = (durationFlags & 128) != 0;
                        // Bit 0 of the flag byte becomes bit 32 of the count. For example, flag
                        // byte 0x80 with word 90000 gives autoReturn true and (90000*1000)/90 =
                        // 1000000. Multiplying first keeps precision, and a 33-bit value times
                        // 1000 still fits in a long.
                        breakDurationUs = ((((durationFlags & 1) << 32) | bytes.readUnsignedInt()) * 1000) / 90;
                    } else {
                        breakDurationUs = -9223372036854775807L;
                        autoReturn = false;
                    }
                    uniqueProgramId = bytes.readUnsignedShort();
                    availNum = bytes.readUnsignedByte();
                    availsExpected = bytes.readUnsignedByte();
                } else {
                    spliceTime = -9223372036854775807L;
                    breakDurationUs = -9223372036854775807L;
                    outOfNetwork = false;
                    programSplice = false;
                    autoReturn = false;
                    uniqueProgramId = 0;
                    availNum = 0;
                    availsExpected = 0;
                }
                // One SpliceCommandInfo is added per event, so the schedule keeps the events in
                // section order.
                events.add(new SpliceCommandInfo(eventId, cancelled, outOfNetwork, programSplice, components, spliceTime, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected));
            }
            command = new SpliceScheduleCommand(events);
        } else if (commandType != 5) {
            if (commandType != 6) {
                command = null;
            } else {
                // Time signal: the single splice time comes from readSpliceTime given
                // ptsAdjustment, and is stored together with its adjustPts result.
                PtsAdjuster current = this.ptsAdjuster;
                long spliceTime = AdCache.readSpliceTime(ptsAdjustment, bytes);
                command = new AdCache(spliceTime, current.adjustPts(spliceTime));
            }
        } else {
            PtsAdjuster current = this.ptsAdjuster;
            long eventId = bytes.readUnsignedInt();
            boolean cancelled = (bytes.readUnsignedByte() & 128) != 0;
            List emptyList = Collections.emptyList();
            long programSplicePts;
            long breakDurationUs = -9223372036854775807L;
            boolean outOfNetwork;
            boolean programSplice;
            boolean spliceImmediate;
            boolean autoReturn;
            int uniqueProgramId;
            int availNum;
            int availsExpected;
            if (!cancelled) {
                int flags = bytes.readUnsignedByte();
                outOfNetwork = (flags & 128) != 0;
                programSplice = (flags & 64) != 0;
                boolean hasDuration = (flags & 32) != 0;
                spliceImmediate = (flags & 16) != 0;
                // A program-level time is read only for a non-immediate program splice, and
                // component times only when not immediate, so immediate splices carry the
                // sentinel.
                programSplicePts = (programSplice && !spliceImmediate) ? AdCache.readSpliceTime(ptsAdjustment, bytes) : -9223372036854775807L;
                if (!programSplice) {
                    int componentCount = bytes.readUnsignedByte();
                    ArrayList components = new ArrayList(componentCount);
                    for (int i = 0; i < componentCount; i++) {
                        int componentTag = bytes.readUnsignedByte();
                        long componentTime = !spliceImmediate ? AdCache.readSpliceTime(ptsAdjustment, bytes) : -9223372036854775807L;
                        // Each component keeps both the read time and its adjustPts result, even
                        // when the read time is the sentinel.
                        components.add(new SpliceComponent(componentTag, componentTime, current.adjustPts(componentTime)));
                    }
                    emptyList = components;
                }
                if (hasDuration) {
                    long durationFlags = bytes.readUnsignedByte();
                    autoReturn = (durationFlags & 128) != 0;
                    breakDurationUs = ((((durationFlags & 1) << 32) | bytes.readUnsignedInt()) * 1000) / 90;
                } else {
                    autoReturn = false;
                }
                uniqueProgramId = bytes.readUnsignedShort();
                availNum = bytes.readUnsignedByte();
                availsExpected = bytes.readUnsignedByte();
            } else {
                programSplicePts = -9223372036854775807L;
                outOfNetwork = false;
                programSplice = false;
                spliceImmediate = false;
                autoReturn = false;
                uniqueProgramId = 0;
                availNum = 0;
                availsExpected = 0;
            }
            command = new SpliceInsertCommand(eventId, cancelled, outOfNetwork, programSplice, spliceImmediate, programSplicePts, current.adjustPts(programSplicePts), emptyList, autoReturn, breakDurationUs, uniqueProgramId, availNum, availsExpected);
        }
        // A null command maps to empty metadata rather than to null.
        return command == null ? new metadata.Metadata() : new metadata.Metadata(new metadata.MetadataEntry[]{command});
    }
}
