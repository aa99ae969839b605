/*
 * Splice null command with no fields: writeToParcel writes nothing, so its parcelled form is
 * empty, and its creator is IndexedCreator(16).
 */
package codec.splice;

import android.os.Parcel;
import android.os.Parcelable;

public final class SpliceNullCommand extends TextureAtlas {
    public static final Parcelable.Creator<SpliceNullCommand> CREATOR = new creators.IndexedCreator(16);

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
