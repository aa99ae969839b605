/*
 * Immutable value for one event of a splice schedule command, created either from decoded fields
 * or from a Parcel.
 */
package codec.splice;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceCommandInfo {
    public final long pts;
    public final boolean autoReturn;
    public final boolean outOfNetwork;
    public final boolean spliceImmediate;
    /**
     * Unmodifiable view over the list it was given, with no copy made, so later changes to that
     * ArrayList show through.
     */
    public final List components;
    public final long breakDurationUs;
    public final boolean programSpliceFlag;
    public final long uniqueProgramId;
    public final int availNum;
    public final int availsExpected;
    public final int avail;

    public SpliceCommandInfo(long pts, boolean autoReturn, boolean outOfNetwork, boolean spliceImmediate, ArrayList components, long breakDurationUs, boolean programSpliceFlag, long uniqueProgramId, int availNum, int availsExpected, int avail) {
        this.pts = pts;
        this.autoReturn = autoReturn;
        this.outOfNetwork = outOfNetwork;
        this.spliceImmediate = spliceImmediate;
        this.components = Collections.unmodifiableList(components);
        this.breakDurationUs = breakDurationUs;
        this.programSpliceFlag = programSpliceFlag;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
        this.avail = avail;
    }

    /**
     * Fields must appear in the parcel in exactly this order. Booleans are single bytes, where
     * only 1 means true. A negative component count makes the ArrayList constructor throw
     * IllegalArgumentException.
     */
    public SpliceCommandInfo(Parcel parcel) {
        this.pts = parcel.readLong();
        this.autoReturn = parcel.readByte() == 1;
        this.outOfNetwork = parcel.readByte() == 1;
        this.spliceImmediate = parcel.readByte() == 1;
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            // Each component is an int tag followed by a long time, read in that order.
            arrayList.add(new ComponentDescriptor(parcel.readInt(), parcel.readLong()));
        }
        this.components = Collections.unmodifiableList(arrayList);
        this.breakDurationUs = parcel.readLong();
        this.programSpliceFlag = parcel.readByte() == 1;
        this.uniqueProgramId = parcel.readLong();
        this.availNum = parcel.readInt();
        this.availsExpected = parcel.readInt();
        this.avail = parcel.readInt();
    }
}
