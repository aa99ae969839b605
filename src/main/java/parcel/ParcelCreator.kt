/*
 * Implements one Parcelable.Creator shared by thirty parcelable types; the kind fixed at
 * construction picks, in both createFromParcel and newArray, which type is rebuilt or which typed
 * array is allocated. Some kinds delegate to a type's parcel constructor, while others read the
 * fields inline. An inline read must follow the writer's field order exactly, because a Parcel is
 * a plain stream with no field names, and one missed read shifts every later value. Both methods
 * send any kind outside 0 to 28 to ParcelListF, so adding a type means adding a matching case to
 * both.
 */
package parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.CoM3_2
import androidx.fragment.app.Com3_2
import androidx.fragment.app.coM2_2
import androidx.recyclerview.widget.COm4_2
import androidx.recyclerview.widget.coM4_2
import androidx.recyclerview.widget.nuL_2
import androidx.versionedparcelable.ParcelImpl
import app.archive.ParcelRecordB
import app.archive.ParcelRecordC
import app.badge.SettingsState
import app.entries.StringIntHolder
import app.holder.ParcelHolder
import app.items.ParcelItemA
import app.items.ParcelItemB
import app.lists.ParcelListA
import app.lists.ParcelListB
import app.lists.ParcelListC
import app.lists.ParcelListD
import app.lists.ParcelListE
import app.lists.ParcelListF
import app.nodes.ParcelNodeA
import app.nodes.ParcelNodeB
import app.pairs.ParcelPairA
import app.pairs.ParcelPairB
import app.records.ParcelRecordA
import app.values.ValueHolder
import java.util.ArrayList
import java.util.Locale

/**
 * Shared [Parcelable.Creator]; [kind] selects which type is read from or allocated for a parcel.
 */
class ParcelCreator(kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Set once from the constructor and read by both methods, so one instance always serves one
     * type.
     */
    val kind: Int
    init {
        this.kind = kind
    }

    override fun createFromParcel(p: Parcel): Any? {
        when (kind) {
            0 -> {
                val code = p.readInt()
                // Kind 0 reads an int code, then a presence flag where 0 means a null Intent and
                // any other value means an Intent follows.
                val intent = if (p.readInt() == 0) null else Intent.CREATOR.createFromParcel(p)
                return IntentExtra(code, intent)
            }
            1 -> {
                // Kind 1 reads the sender, which must be present because !! throws on null, then
                // an Intent that may be null, then two ints in that order.
                return SenderIntent(
                    p.readParcelable(IntentSender::class.java.classLoader)!!,
                    p.readParcelable<android.content.Intent>(android.content.Intent::class.java.classLoader),
                    p.readInt(),
                    p.readInt())
            }
            2 -> {
                val out_ = SettingsState(0).also {
                    it.alpha = 255
                    it.number = -2
                    it.maxCharacterCount = -2
                    it.maxNumber = -2
                    it.isVisible = true

                    it.badgeResId = p.readInt()
                    // The boxed fields are read with readSerializable and cast to Int?, so a null
                    // the writer stored with writeSerializable comes back as null rather than a
                    // default.
                    it.backgroundColor = p.readSerializable() as Int?
                    it.badgeTextColor = p.readSerializable() as Int?
                    it.badgeTextAppearanceResId = p.readSerializable() as Int?
                    it.badgeShapeAppearanceResId = p.readSerializable() as Int?
                    it.badgeShapeAppearanceOverlayResId = p.readSerializable() as Int?
                    it.badgeWithTextShapeAppearanceResId = p.readSerializable() as Int?
                    it.badgeWithTextShapeAppearanceOverlayResId = p.readSerializable() as Int?
                    it.alpha = p.readInt()
                    // The strings read here may be null, because readString returns null for a
                    // null that was written.
                    it.text = p.readString()
                    it.number = p.readInt()
                    it.maxCharacterCount = p.readInt()
                    it.maxNumber = p.readInt()
                    it.contentDescriptionForText = p.readString()
                    it.contentDescriptionNumberless = p.readString()
                    it.contentDescriptionQuantityStrings = p.readInt()
                    // The reads from here on must keep exactly the order the writer used, ending
                    // with visibility, locale and the bounds flag.
                    it.badgeGravity = p.readSerializable() as Int?
                    it.badgeHorizontalPadding = p.readSerializable() as Int?
                    it.badgeVerticalPadding = p.readSerializable() as Int?
                    it.horizontalOffsetWithoutText = p.readSerializable() as Int?
                    it.verticalOffsetWithoutText = p.readSerializable() as Int?
                    it.horizontalOffsetWithText = p.readSerializable() as Int?
                    it.verticalOffsetWithText = p.readSerializable() as Int?
                    it.largeFontVerticalOffsetAdjustment = p.readSerializable() as Int?
                    it.additionalHorizontalOffset = p.readSerializable() as Int?
                    it.additionalVerticalOffset = p.readSerializable() as Int?
                    it.isVisible = p.readSerializable() as Boolean?
                    it.locale = p.readSerializable() as Locale?
                    it.autoAdjustToWithinGrandparentBounds = p.readSerializable() as Boolean?
                }
                return out_
            }
            3 -> {
                // ParcelImpl reads its own contents from the parcel.
                return ParcelImpl(p)
            }
            4 -> {
                // The ParcelHolder constructor consumes its own fields first, and one more int is
                // read after it, so the writer must put that int last.
                val out_ = ParcelHolder(p).also {
                    it.value = p.readInt()
                }
                return out_
            }
            5 -> {
                return ParcelPairA(p)
            }
            6 -> {
                return ParcelPairB(p)
            }
            7 -> {
                return ParcelItemA(p)
            }
            8 -> {
                return ParcelItemB(p)
            }
            9 -> {
                val out_ = ValueHolder(p).also {
                    // readValue reads a type-tagged value, so a written null comes back as null in
                    // the Int? field.
                    it.value = p.readValue(ValueHolder::class.java.classLoader) as Int?
                }
                return out_
            }
            10 -> {
                // The string comes first in the stream even though StringIntHolder takes the
                // number first; !! throws if a null string was written.
                val text = p.readString()!!
                val number = p.readInt()
                return StringIntHolder(number, text)
            }
            11 -> {
                return ParcelRecordA(p)
            }
            12 -> {
                return ParcelRecordB(p)
            }
            13 -> {
                return ParcelRecordC(p)
            }
            14 -> {
                return ParcelNodeA(p)
            }
            15 -> {
                return ParcelNodeB(p)
            }
            16 -> {
                return androidx.fragment.app.Aux_2(p)
            }
            17 -> {
                return androidx.fragment.app.aUx_2(p)
            }
            18 -> {
                // Kind 18 reads one string and then one int into the new object.
                val out_ = coM2_2().also {
                    it.while_ = p.readString()
                    it.import_ = p.readInt()
                }
                return out_
            }
            19 -> {
                val out_ = Com3_2().also {
                    it.return_ = null
                    it.static_ = ArrayList()
                    it.switch_ = ArrayList()
                    // Kind 19 order: two string lists, an Aux_2 array, an int, a string, a string
                    // list, an aUx_2 list and a coM2_2 list. The typed reads use those types'
                    // CREATOR fields.
                    it.while_ = p.createStringArrayList()
                    it.import_ = p.createStringArrayList()
                    it.native_ = p.createTypedArray(androidx.fragment.app.Aux_2.CREATOR)
                    it.public_ = p.readInt()
                    it.return_ = p.readString()
                    it.static_ = p.createStringArrayList()
                    it.switch_ = p.createTypedArrayList(androidx.fragment.app.aUx_2.CREATOR)
                    it.throws_ = p.createTypedArrayList(coM2_2.CREATOR)
                }
                return out_
            }
            20 -> {
                return CoM3_2(p)
            }
            21 -> {
                val out_ = nuL_2().also {
                    it.while_ = p.readInt()
                    it.import_ = p.readInt()
                    // Booleans are stored as ints and only exactly 1 counts as true, so 0 or any
                    // other value reads as false.
                    it.native_ = p.readInt() == 1
                }
                return out_
            }
            22 -> {
                val out_ = COm4_2().also {
                    it.while_ = p.readInt()
                    it.import_ = p.readInt()
                    it.public_ = p.readInt() == 1
                    // The count decides whether an array follows: for 3, an IntArray(3) is filled
                    // by readIntArray, which reads its own length prefix and requires it to match.
                    // With 0 or a negative count nothing more is read and native_ keeps its
                    // earlier value.
                    val size_ = p.readInt()
                    if (size_ > 0) {
                        val header = IntArray(size_)
                        it.native_ = header
                        p.readIntArray(header)
                    }
                }
                return out_
            }
            23 -> {
                val out_ = coM4_2().also {
                    it.while_ = p.readInt()
                    it.import_ = p.readInt()
                    it.native_ = p.readInt()
                    // native_ both keeps the count and sizes public_; for example, a count of 2
                    // allocates two ints, and 0 leaves public_ unassigned and reads no array.
                    if (it.native_ > 0) {
                        val origSizes = IntArray(it.native_)
                        it.public_ = origSizes
                        p.readIntArray(origSizes)
                    }
                    // The second count works the same way for static_ and must come after the
                    // first array in the stream.
                    it.return_ = p.readInt()
                    if (it.return_ > 0) {
                        val colSizes = IntArray(it.return_)
                        it.static_ = colSizes
                        p.readIntArray(colSizes)
                    }
                    // Three int-encoded flags follow, each true only when it equals 1.
                    it.throws_ = p.readInt() == 1
                    it.default_ = p.readInt() == 1
                    it.extends_ = p.readInt() == 1
                    // List elements are resolved through COm4_2's class loader, so the list can
                    // hold COm4_2 instances.
                    it.switch_ = p.readArrayList(COm4_2::class.java.classLoader)
                }
                return out_
            }
            24 -> {
                return ParcelListA(p)
            }
            25 -> {
                return ParcelListB(p)
            }
            26 -> {
                return ParcelListC(p)
            }
            27 -> {
                return ParcelListD(p)
            }
            28 -> {
                return ParcelListE(p)
            }
             else -> {
                 return ParcelListF(p)
             }
        }

    }

    /**
     * arrayOfNulls<T> returns an Array<T?>, and the cast to Array<Any?> is unchecked. The JVM
     * array keeps its real element type, so storing an object of another type in it throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // This kind-to-type mapping must match createFromParcel case by case, or arrays of one
        // type would be filled with objects of another.
        when (kind) {
            0 -> {
                return arrayOfNulls<IntentExtra>(size) as Array<Any?>
            }
            1 -> {
                return arrayOfNulls<SenderIntent>(size) as Array<Any?>
            }
            2 -> {
                return arrayOfNulls<SettingsState>(size) as Array<Any?>
            }
            3 -> {
                return arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            }
            4 -> {
                return arrayOfNulls<ParcelHolder>(size) as Array<Any?>
            }
            5 -> {
                return arrayOfNulls<ParcelPairA>(size) as Array<Any?>
            }
            6 -> {
                return arrayOfNulls<ParcelPairB>(size) as Array<Any?>
            }
            7 -> {
                return arrayOfNulls<ParcelItemA>(size) as Array<Any?>
            }
            8 -> {
                return arrayOfNulls<ParcelItemB>(size) as Array<Any?>
            }
            9 -> {
                return arrayOfNulls<ValueHolder>(size) as Array<Any?>
            }
            10 -> {
                return arrayOfNulls<StringIntHolder>(size) as Array<Any?>
            }
            11 -> {
                return arrayOfNulls<ParcelRecordA>(size) as Array<Any?>
            }
            12 -> {
                return arrayOfNulls<ParcelRecordB>(size) as Array<Any?>
            }
            13 -> {
                return arrayOfNulls<ParcelRecordC>(size) as Array<Any?>
            }
            14 -> {
                return arrayOfNulls<ParcelNodeA>(size) as Array<Any?>
            }
            15 -> {
                return arrayOfNulls<ParcelNodeB>(size) as Array<Any?>
            }
            16 -> {
                return arrayOfNulls<androidx.fragment.app.Aux_2>(size) as Array<Any?>
            }
            17 -> {
                return arrayOfNulls<androidx.fragment.app.aUx_2>(size) as Array<Any?>
            }
            18 -> {
                return arrayOfNulls<coM2_2>(size) as Array<Any?>
            }
            19 -> {
                return arrayOfNulls<Com3_2>(size) as Array<Any?>
            }
            20 -> {
                return arrayOfNulls<CoM3_2>(size) as Array<Any?>
            }
            21 -> {
                return arrayOfNulls<nuL_2>(size) as Array<Any?>
            }
            22 -> {
                return arrayOfNulls<COm4_2>(size) as Array<Any?>
            }
            23 -> {
                return arrayOfNulls<coM4_2>(size) as Array<Any?>
            }
            24 -> {
                return arrayOfNulls<ParcelListA>(size) as Array<Any?>
            }
            25 -> {
                return arrayOfNulls<ParcelListB>(size) as Array<Any?>
            }
            26 -> {
                return arrayOfNulls<ParcelListC>(size) as Array<Any?>
            }
            27 -> {
                return arrayOfNulls<ParcelListD>(size) as Array<Any?>
            }
            28 -> {
                return arrayOfNulls<ParcelListE>(size) as Array<Any?>
            }
            else -> {
                // Any kind above 28 allocates a ParcelListF array, matching the else branch of
                // createFromParcel.
                return arrayOfNulls<ParcelListF>(size) as Array<Any?>
            }
        }
    }
}
