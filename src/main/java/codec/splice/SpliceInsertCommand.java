/*
 * Parcelable form of a decoded splice insert command. The decoder fills it through the long
 * constructor, writeToParcel flattens it, and the Parcel constructor rebuilds it by reading the
 * same fields in the same order. Components are SpliceComponent records, each carrying its tag,
 * raw time and adjusted time. toString reports only the raw and adjusted program splice times.
 */
package codec.splice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.util.DialogWindowHelper;

public final class SpliceInsertCommand extends TextureAtlas {
    public static final Parcelable.Creator<SpliceInsertCommand> CREATOR = new creators.IndexedCreator(15);
    public final long breakDurationUs;
    public final List components;
    public final int availNum;
    public final int availsExpected;
    public final int uniqueProgramId;
    public final boolean spliceEventCancelled;
    public final long spliceEventId;
    public final boolean outOfNetwork;
    public final boolean programSpliceFlag;
    public final long programSplicePts;
    public final boolean durationFlag;
    public final long programSplicePlaybackPositionUs;
    public final boolean autoReturn;

    public SpliceInsertCommand(long spliceEventId, boolean spliceEventCancelled, boolean outOfNetwork, boolean programSpliceFlag, boolean durationFlag, long programSplicePts, long programSplicePlaybackPositionUs, List components, boolean autoReturn, long breakDurationUs, int uniqueProgramId, int availNum, int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.spliceEventCancelled = spliceEventCancelled;
        this.outOfNetwork = outOfNetwork;
        this.programSpliceFlag = programSpliceFlag;
        this.durationFlag = durationFlag;
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        // The list is wrapped without a copy, so the caller's list must not change afterwards.
        // writeToParcel later casts each element to SpliceComponent, so any other element type
        // fails there with ClassCastException.
        this.components = Collections.unmodifiableList(components);
        this.autoReturn = autoReturn;
        this.breakDurationUs = breakDurationUs;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    /**
     * Reads in the exact order writeToParcel writes: the id, four flag bytes, two times, the
     * component count and its triples, then autoReturn, the duration and the three ints.
     * Reordering either side alone shifts every later field.
     */
    public SpliceInsertCommand(Parcel parcel) {
        this.spliceEventId = parcel.readLong();
        // Only a byte of 1 becomes true; any other byte, not just 0, reads as false.
        this.spliceEventCancelled = parcel.readByte() == 1;
        this.outOfNetwork = parcel.readByte() == 1;
        this.programSpliceFlag = parcel.readByte() == 1;
        this.durationFlag = parcel.readByte() == 1;
        this.programSplicePts = parcel.readLong();
        this.programSplicePlaybackPositionUs = parcel.readLong();
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            arrayList.add(new SpliceComponent(parcel.readInt(), parcel.readLong(), parcel.readLong()));
        }
        this.components = Collections.unmodifiableList(arrayList);
        this.autoReturn = parcel.readByte() == 1;
        this.breakDurationUs = parcel.readLong();
        this.uniqueProgramId = parcel.readInt();
        this.availNum = parcel.readInt();
        this.availsExpected = parcel.readInt();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SCTE-35 SpliceInsertCommand { programSplicePts=");
        sb.append(this.programSplicePts);
        sb.append(", programSplicePlaybackPositionUs= ");
        // Appends the adjusted position and the closing brace. For example, pts 900000 and
        // position 10000000 give "SCTE-35 SpliceInsertCommand { programSplicePts=900000,
        // programSplicePlaybackPositionUs= 10000000 }".
        return DialogWindowHelper.appendLongThenString(sb, this.programSplicePlaybackPositionUs, " }");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.spliceEventId);
        parcel.writeByte(this.spliceEventCancelled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.outOfNetwork ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.programSpliceFlag ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.durationFlag ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.programSplicePts);
        parcel.writeLong(this.programSplicePlaybackPositionUs);
        List list = this.components;
        int size = list.size();
        // The count is written before the items so the Parcel constructor can size its list and
        // knows how many int-long-long triples to read.
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            SpliceComponent spliceComponent = (SpliceComponent) list.get(i);
            parcel.writeInt(spliceComponent.componentTag);
            parcel.writeLong(spliceComponent.ptsOffset);
            parcel.writeLong(spliceComponent.spliceTimeUs);
        }
        parcel.writeByte(this.autoReturn ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.breakDurationUs);
        parcel.writeInt(this.uniqueProgramId);
        parcel.writeInt(this.availNum);
        parcel.writeInt(this.availsExpected);
    }
}
