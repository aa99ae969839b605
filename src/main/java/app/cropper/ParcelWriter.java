/*
 * Lays out a Parcel as numbered field records: an int length slot, an int field id, then the
 * field's data. writeHeader fills in each record's length once the next record starts. hasField
 * walks the records forward from nextFieldPos. Sub-parcels share the Parcel and the caches but
 * keep their own positions.
 */
package app.cropper;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class ParcelWriter extends VersionedParcelerBase {
    public final int endPosition;
    public final Parcel parcel;
    public final String prefix;
    public final int startPosition;
    /**
     * Id of the field whose length slot is still 0; -1 before any header is written.
     */
    public int currentField = -1;
    /**
     * Id of the record the reader is in; -1 until hasField reads a header.
     */
    public int currentFieldId = -1;
    /**
     * Offset where the next unread record begins; hasField moves it forward by each record's
     * length.
     */
    public int nextFieldPos;
    /**
     * Maps each written field id to the offset of its length slot.
     */
    public final SparseIntArray fieldOffsets = new SparseIntArray();

    /**
     * Example: a header at offset 100 writes 0 there and the id at 104. After a 4-byte int the
     * position is 112, so the next header writes 112 - 100 = 12 at offset 100. A sub-parcel's last
     * slot is filled by writeVersionedField.
     */
    @Override
    public final void writeHeader(int fieldId) {
        int last = this.currentField;
        if (last >= 0) {
            int index = this.fieldOffsets.get(last);
            int position = this.parcel.dataPosition();
            this.parcel.setDataPosition(index);
            this.parcel.writeInt(position - index);
            this.parcel.setDataPosition(position);
        }
        this.currentField = fieldId;
        this.fieldOffsets.put(fieldId, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    /**
     * A match leaves the Parcel just past the id, so the caller's next read gets the field's data.
     * Once the end bound is reached, only the record read last can match.
     */
    @Override
    public final boolean hasField(int fieldId) {
        while (true) {
            if (this.nextFieldPos >= this.endPosition) {
                return this.currentFieldId == fieldId;
            }
            int currentFieldId = this.currentFieldId;
            if (currentFieldId == fieldId) {
                return true;
            }
            if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            int currentFieldLength = this.nextFieldPos;
            this.parcel.setDataPosition(currentFieldLength);
            int length = this.parcel.readInt();
            this.currentFieldId = this.parcel.readInt();
            this.nextFieldPos = currentFieldLength + length;
        }
    }

    /**
     * The child writes from the current position. Its end bound is nextFieldPos, or endPosition if
     * no record has been read yet.
     */
    @Override
    public final ParcelWriter createSubParcel() {
        Parcel parcel = this.parcel;
        int newPosition = parcel.dataPosition();
        int newEndPos = this.nextFieldPos == this.startPosition ? this.endPosition : this.nextFieldPos;
        String prefix = this.prefix;
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append("  ");
        return new ParcelWriter(parcel, newPosition, newEndPos, sb.toString(), this.readCache, this.writeCache, this.classCache);
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.nextFieldPos = startPosition;
        this.prefix = prefix;
    }

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }
}
