/*
 * Static helpers for a cropping and animation library, all kept in the companion object so callers
 * need no instance. getFileUri works through a chain of fallbacks for sharing a file as a Uri, and
 * computePublicKeyPin hashes a certificate's public key and Base64-encodes the digest by hand.
 * isValidChunk checks a bit-packed frame header against expected stream parameters, calling
 * getSectionSize for the block size. resolveInterpolator turns a theme attribute into an
 * interpolator using isFunctionCall and parseControlPoint, and the create* and mergeKeyframes
 * builders wrap KeyframeBuilder output with a type number. The rest are JSON parsing wrappers
 * (parseJson calls parseReader), duration formatting and small array and random helpers that hold
 * no state between calls.
 */
package app.cropper

import app.support.FileHelper
import app.tasks.FaceSwapHolder
import app.animation2.KeyframeListValue
import app.animation2.KeyframeTypeSelector

import android.animation.TimeInterpolator
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator

import androidx.appcompat.widget.ResourceManagerInternal
import androidx.core.content.FileProvider
import androidx.versionedparcelable.ParcelImpl
import androidx.work.CoN_2

import com.google.gson.cON_2
import com.google.gson.coN_2
import com.google.gson.nUl_2
import com.google.gson.nul_2
import com.google.gson.internal.AuX_2

import app.bytes.BinderConnection
import app.bytes.ServiceStubBase
import app.text.CharsetHolder
import app.checks.RangeChecks

import app.media.ChunkValue
import app.media.SourceRef

import app.collections.BackedCollection
import app.collections.ByteArrays

import app.shared.strings.FunctionNames

import app.coroutines.SuspendBlock

import measurement.flow.CollectScope
import measurement.flow.FlowCollector

import app.view.ByteSource
import app.view.IndexMath

import app.parsing.KeyframeBuilder
import app.parsing.KeyframeInterpolators

import app.readers.KeyframeSelector
import app.readers.KeyframeSource

import app.frames.CurveTarget
import app.frames.KeyframePair

import app.tracks.KeyframeTrack

import app.composition.AnimationConfig
import app.metrics.AnimationDefaults

import app.drawing.AdCache

import app.vector.AdLogger

import app.easing.BezierFactory

import app.concat.StringConcat

import app.ui.StatusBarHelper

import app.scheduler.LogContext
import app.scheduler.QueuedTask
import app.scheduler.TaskLogging

import app.sqlite.DatabaseWrapper

import app.ranges.IndexRange

import app.random.RandomHolder

import app.timing.TimeUnitRef

import app.json.JsonReaderBase
import app.json.JsonReaderException

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringReader
import java.lang.reflect.Field
import java.nio.file.Paths
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Arrays

abstract class CropUtils {

    /**
     * The only abstract member; all other behaviour lives in the companion and is reached
     * statically.
     */
    abstract fun applyCurve(target: CurveTarget, x: Float, y: Float)

    companion object {
        @JvmField
        var sessionTokenClass: Class<*>? = null
        @JvmField
        var sessionTokenField: Field? = null
        @JvmField
        var bundleKeyField: Field? = null
        @JvmField
        var parcelField: Field? = null
        @JvmField
        var hasPageExtras: Boolean = false
        @JvmField
        var isScopedStorage: Boolean = false
        @JvmField
        var isPageCached: Boolean = false
        @JvmField
        var isCropEnabled: Boolean = false

        @JvmStatic
        fun isSamePageRequest(a: Bundle?, b: Bundle?): Boolean {
            // Identical references, including both null, match at once. A null bundle is treated
            // like one that carries neither the page nor the page-size extra, so it matches a
            // bundle where both read back as the default -1.
            if (a === b) return true
            if (a == null) return b!!.getInt("android.media.browse.extra.PAGE", -1) == -1 && b.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
            if (b == null) return a.getInt("android.media.browse.extra.PAGE", -1) == -1 && a.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
            return a.getInt("android.media.browse.extra.PAGE", -1) == b.getInt("android.media.browse.extra.PAGE", -1) && a.getInt("android.media.browse.extra.PAGE_SIZE", -1) == b.getInt("android.media.browse.extra.PAGE_SIZE", -1)
        }

        @JvmStatic
        fun loadDrawable(context: Context, resId: Int): Drawable? {
            return ResourceManagerInternal.get().getDrawable(context, resId)
        }

        @JvmStatic
        fun parseControlPoint(args: Int, controlPoints: Array<String>): Float {
            val parsedValue: Float = controlPoints[args].toFloat()
            // Accepts 0 and 1 inclusive. toFloat throws NumberFormatException first when the
            // element is not numeric, and an index past the array end throws before any parsing.
            require(!(parsedValue < 0.0f || 1.0f < parsedValue)) {
                "Motion easing control point value must be between 0 and 1; instead got: " + parsedValue
            }
            return parsedValue
        }

        /**
         * Returns a [Uri] for the file, trying the file provider first, then a cached copy,
         * a manually built content URI, the external cache and finally a plain file URI.
         * @param context current context of the caller
         * @param file the file to get a [Uri] for
         */
        @JvmStatic
        fun getFileUri(context: Context, file: File): Uri {
            // The authority is the package name plus ".cropper.fileprovider". FileProvider
            // resolves files only through a provider registered under this exact authority.
            val authority = StringConcat.concatPair(context.packageName, ".cropper.fileprovider")
            try {
                Log.i("AIC", "Try get URI for scope storage - content://")
                // FileProvider.getUriForFile throws when the file lies outside the provider's
                // configured roots, which sends control into the copy fallback below.
                val uriForFile: Uri = FileProvider.getUriForFile(context, authority, file)
                return uriForFile
            } catch (e: Exception) {
                try {
                    e.message ?: "UNKNOWN ERROR"
                    // Second attempt: copy the file under its own name into the CROP_LIB_CACHE
                    // folder of the app cache, then ask the provider for a Uri to the copy.
                    // Nothing here creates that folder, so opening the output stream throws if it
                    // is missing, and control moves to the manual branch.
                    val cachePath = File(context.cacheDir, "CROP_LIB_CACHE")
                    val cacheFile: File = File(cachePath, file.name)
                    var inStream: InputStream? = null
                    var out: OutputStream? = null
                    try {
                        inStream = FileInputStream(file)
                        out = FileOutputStream(cacheFile)
                        val buffer = ByteArray(1024 * 8)
                        var read: Int = inStream.read(buffer)
                        // read returns -1 at end of stream, so the loop copies chunks of up to
                        // 8192 bytes until then.
                        while (0 <= read) {
                            out.write(buffer, 0, read)
                            read = inStream.read(buffer)
                        }
                        Log.i("AIC", "Completed Android N+ file copy. Attempting to return the cached file")
                        val uriForFile: Uri = FileProvider.getUriForFile(context, authority, cacheFile)
                        return uriForFile
                    } catch (ex: Exception) {
                        ex.message ?: "UNKNOWN ERROR"
                        // Third attempt: the Uri is assembled as a string from the authority, a
                        // fixed "/files/my_images/" segment and the file name. It is returned
                        // without checking that the provider can serve it.
                        Log.i("AIC", "Trying to provide URI manually")
                        val manualUri = ("content://" + authority) + "/files/my_images/"
                        if (Build.VERSION.SDK_INT >= 26) {
                            FileHelper.createDirectories(Paths.get(manualUri))
                        } else {
                            val mainDataPath = File(manualUri)
                            if (!mainDataPath.exists()) {
                                mainDataPath.mkdirs()
                            }
                        }
                        val parseUri = manualUri + file.name
                        return Uri.parse(parseUri)
                    } finally {
                        // Streams are closed whether the copy succeeded or failed. An exception
                        // from close reaches the outer catch below.
                        inStream?.close()
                        out?.close()
                    }
                } catch (e: Exception) {
                    // Reached only when the manual branch itself throws.
                    e.message ?: "UNKNOWN ERROR"

                    if (Build.VERSION.SDK_INT < 29) {
                        val externalCacheDir = context.externalCacheDir
                        if (null != externalCacheDir) {
                            try {
                                Log.i("AIC", "Use External storage, do not work for OS 29 and above")
                                return Uri.fromFile(File(externalCacheDir.path, file.absolutePath))
                            } catch (ex: Exception) {
                                ex.message ?: "UNKNOWN ERROR"
                            }
                        }
                    }

                    Log.i("AIC", "Try get URI using file://")
                    return Uri.fromFile(file)
                }
            }
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun computePublicKeyPin(certificate: X509Certificate): String {
            // The result is "sha256/" followed by the Base64 text of the SHA-256 digest of the
            // key's encoded bytes.
            val stringBuilder = StringBuilder("sha256/")
            val encodedSpki = certificate.publicKey.encoded
            val length = encodedSpki.size
            RangeChecks.checkOffsetAndCount(encodedSpki.size.toLong(), 0, length)
            val spkiBytes = BinderConnection(ByteArrays.copyRange(0, encodedSpki, length))
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(spkiBytes.bytes, 0, spkiBytes.size())
            val digest: ByteArray = BinderConnection(messageDigest.digest()).bytes
            val alphabet = ServiceStubBase.ALPHABET
            // Base64 encoding of the digest, padded with '='
            val encoded = ByteArray((digest.size + 2) / 3 * 4)
            // End of the last complete 3-byte group. For 32 bytes this is 30, leaving 2 bytes for
            // the tail.
            val fullGroupsEnd = digest.size - digest.size % 3
            var inIndex = 0
            var outIndex = 0
            while (inIndex < fullGroupsEnd) {
                val first = digest[inIndex].toInt()
                val second = digest[inIndex + 1].toInt()
                val third = digest[inIndex + 2].toInt()
                inIndex += 3
                // The 24 bits of a group are split into four 6-bit indexes into the alphabet.
                // Masking with 0xff first stops sign extension of negative bytes from leaking into
                // the shifts.
                encoded[outIndex] = alphabet[(first and 0xff) shr 2]
                encoded[outIndex + 1] = alphabet[(first and 3) shl 4 or ((second and 0xff) shr 4)]
                encoded[outIndex + 2] = alphabet[(second and 0xf) shl 2 or ((third and 0xff) shr 6)]
                encoded[outIndex + 3] = alphabet[third and 0x3f]
                outIndex += 4
            }
            // One leftover byte yields two characters plus "==", and two leftover bytes yield
            // three characters plus "=". The 32-byte digest takes the two-byte case, so the pin
            // ends in a single "=".
            when (digest.size - fullGroupsEnd) {
                1 -> {
                    val first = digest[inIndex].toInt()
                    encoded[outIndex] = alphabet[(first and 0xff) shr 2]
                    encoded[outIndex + 1] = alphabet[(first and 3) shl 4]
                    encoded[outIndex + 2] = '='.code.toByte()
                    encoded[outIndex + 3] = '='.code.toByte()
                }
                2 -> {
                    val first = digest[inIndex].toInt()
                    val second = digest[inIndex + 1].toInt()
                    encoded[outIndex] = alphabet[(first and 0xff) shr 2]
                    encoded[outIndex + 1] = alphabet[(first and 3) shl 4 or ((second and 0xff) shr 4)]
                    encoded[outIndex + 2] = alphabet[(second and 0xf) shl 2]
                    encoded[outIndex + 3] = '='.code.toByte()
                }
            }
            stringBuilder.append(String(encoded, CharsetHolder.DEFAULT))
            return stringBuilder.toString()
        }

        @JvmStatic
        fun isValidChunk(dataStream: ByteSource, header: SourceRef, magic: Int, counter: ChunkValue): Boolean {
            // The start position is saved because the CRC at the end covers every byte read from
            // here.
            val start = dataStream.position
            val ts = dataStream.readLong()
            // readLong returns a value whose bits above 16 form the marker. The low 16 bits hold,
            // from high to low, a 4-bit block-size code, a 4-bit sample-rate code, a 4-bit channel
            // code, a 3-bit sample-size code and one reserved bit.
            val marker = ts ushr 16
            // The upper bits must match the expected marker.
            if (marker == magic.toLong()) {
                // The lowest bit of the marker chooses whether the number read next is used
                // directly or multiplied by the header's maximum block size.
                val variableBlockSize = (marker and 1L) == 1L
                val blockSizeCode = (ts shr 12 and 0xFL).toInt()
                val sampleRateCode = (ts shr 8 and 0xFL).toInt()
                val channelCode = (ts shr 4 and 0xFL).toInt()
                val bitsCode = (ts shr 1 and 0x7L).toInt()
                val reservedBit = (ts and 1L) == 1L
                // Check channel assignment, sample size and the reserved bit.
                val channelsMatch = if (channelCode <= 7) channelCode == header.channelCount - 1 else channelCode <= 10 && header.channelCount == 2
                // A sample-size code of 0 matches any header. Otherwise it must equal
                // header.bitsPerSampleKey, and the reserved bit must be clear.
                if (channelsMatch && (bitsCode == 0 || bitsCode == header.bitsPerSampleKey) && !reservedBit) {
                    // Check the frame size.
                    val number: Long
                    try {
                        // A NumberFormatException from readNumber rejects the chunk instead of
                        // propagating.
                        number = dataStream.readNumber()
                    } catch (e: NumberFormatException) {
                        return false
                    }
                    // The counter is written before the remaining checks, so it may hold a value
                    // even when the method returns false.
                    counter.value = if (variableBlockSize) number else number * header.maxBlockSize
                    val blockSize = getSectionSize(blockSizeCode, dataStream)
                    // getSectionSize returns -1 for code 0, which rejects the chunk, as does any
                    // size above the header's maximum.
                    if (blockSize != -1 && blockSize <= header.maxBlockSize) {
                        // Check that the sample rate matches.
                        if (sampleRateCode != 0) {
                            if (sampleRateCode <= 11) {
                                if (sampleRateCode != header.sampleRateKey) {
                                    return false
                                }
                            } else {
                                val sampleRate = header.sampleRate
                                if (sampleRateCode == 12) {
                                    // Code 12 stores the rate in thousands, so a read value of 44
                                    // must match a header rate of 44000.
                                    if (dataStream.readInt() * 1000 != sampleRate) {
                                        return false
                                    }
                                } else {
                                    if (sampleRateCode > 14) {
                                        return false
                                    }
                                    val rate = dataStream.readShort()
                                    // Code 13 compares the read value directly, and code 14
                                    // multiplies it by ten first. Codes 15 and up were rejected
                                    // just above.
                                    if ((if (sampleRateCode == 14) rate * 10 else rate) != sampleRate) {
                                        return false
                                    }
                                }
                            }
                        }
                        // Compare the stored CRC with one computed over the header bytes.
                        val storedCrc = dataStream.readInt()
                        // The CRC runs from the saved start up to one byte before the current
                        // position. Each step looks up the table entry indexed by the running
                        // value XOR the next byte.
                        val bufferSize = dataStream.position - 1
                        val dataBuffer = dataStream.data
                        var computedCrc = 0
                        for (index in start until bufferSize) {
                            val value = dataBuffer[index].toInt() and 0xff
                            computedCrc = IndexMath.crcTable[computedCrc xor value]
                        }
                        if (storedCrc == computedCrc) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun getSectionSize(code: Int, dataStream: ByteSource): Int {
            // Codes 2 to 5 double from 576, so code 2 gives 576 and code 5 gives 4608. Codes 8 to
            // 15 double from 256, so code 8 gives 256 and code 15 gives 32768. Codes 6 and 7 read
            // the size minus one from the stream. Code 0 and anything out of range give -1.
            return when (code) {
                1 -> {
                    192
                }
                in 2..5 -> {
                    576 shl code - 2
                }
                6 -> {
                    1 + dataStream.readInt()
                }
                7 -> {
                    1 + dataStream.readShort()
                }
                in 8..15 -> {
                    256 shl code - 8
                }
                else -> {
                    -1
                }
            }
        }

        @JvmStatic
        fun getSessionToken(bundle: Bundle?): SessionToken? {
            try {
                // A null bundle throws at the !! operator. That exception, like every
                // RuntimeException here, is caught below and turned into a null result.
                val tokenBundle = bundle!!.getParcelable<Bundle>("android.support.v4.media.session.SESSION_TOKEN2") ?: return null
                // The class loader has to be set before the nested parcelable is read, so that
                // ParcelImpl can be resolved from this library.
                tokenBundle.classLoader = CropUtils::class.java.classLoader
                val tokenObj = tokenBundle.getParcelable<Parcelable?>("a")
                // Anything other than a ParcelImpl under key "a", including a missing value,
                // throws here and so also ends in null.
                if (tokenObj !is ParcelImpl) {
                    throw IllegalArgumentException("Invalid parcel")
                }
                return tokenObj.while_
            } catch (e: RuntimeException) {
                return null
            }
        }

        @JvmStatic
        fun clearRange(objectArray: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // Clears from fromIndex inclusive to toIndex exclusive. It does nothing when fromIndex
            // is not below toIndex.
            var index = fromIndex
            while (index < toIndex) {
                objectArray[index] = null
                index++
            }
        }

        @JvmStatic
        suspend fun collectAllSuspend(source: List<*>, collector: FlowCollector) {
            val childCoroutines = ArrayList<SuspendBlock>()
            // The collector only registers blocks in childCoroutines through the scope. They run
            // afterwards, one after another, in the order they were added.
            collector.collect(CollectScope(source, childCoroutines, null))
            var exception: Throwable? = null
            // Every block runs even when an earlier one fails. The first Throwable is rethrown
            // after the loop, with each later one attached as suppressed.
            for (block in childCoroutines) {
                try {
                    block.invoke()
                } catch (t: Throwable) {
                    if (exception == null) {
                        exception = t
                    } else {
                        exception.addSuppressed(t)
                    }
                }
            }
            if (exception != null) {
                throw exception
            }
        }

        @JvmStatic
        fun convertDuration(duration: Long, sourceUnit: TimeUnitRef, targetUnit: TimeUnitRef): Long {
            return targetUnit.unit.convert(duration, sourceUnit.unit)
        }

        @JvmStatic
        fun logDebug(context: QueuedTask, logContext: LogContext, message: String) {
            // Left-justifies the message in a 22-character field so the logged lines line up. The
            // line is tag, padded message, a colon and the task's value, logged at fine level.
            val messageString: String = String.format("%-22s", message)
            TaskLogging.logger.fine("${logContext.tag} $messageString: ${context.value}")
        }

        @JvmStatic
        fun createLinearAnimation(config: KeyframeSource, options: AnimationConfig): KeyframeTypeSelector {
            // Builds with scale 1.0, the linear interpolator and the flag false, and tags the
            // result with type 0.
            return KeyframeTypeSelector(KeyframeBuilder.build(config, options, 1.0f, KeyframeInterpolators.LINEAR, false), 0)
        }

        @JvmStatic
        fun createSpringAnimation(config: KeyframeSelector, options: AnimationConfig, amplitude: Boolean): KeyframeListValue {
            // When amplitude is true, the scale comes from AnimationDefaults.value(); otherwise it
            // is 1.0. The result is tagged with type 4.
            val defaultAmplitude = if (amplitude) AnimationDefaults.value() else 1.0f
            var springAnimation = KeyframeBuilder.build(config, options, defaultAmplitude, KeyframeInterpolators.SPRING, false)
            return KeyframeListValue(springAnimation, 4)
        }

        @JvmStatic
        fun arrayEquals(arr: Array<Any?>, start: Int, end: Int, c: List<*>): Boolean {
            // end is used as a count, not an end index. The method compares arr[start] through
            // arr[start + end - 1] with c element by element using equals. A count different from
            // c.size fails at once, and a count of 0 against an empty list passes.
            if (end == c.size) {
                for (i in 0 until end) {
                    if (arr[start + i] != c[i]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun getThemeInt(context: Context, resId: Int, fallback: Int): Int {
            val tv = StatusBarHelper.resolveAttribute(context, resId)
            // Only a decimal-integer attribute value is returned. Any other type, or an attribute
            // that does not resolve, yields the fallback.
            if (tv != null && tv.type == 16 /* Type.INT_DEC */) {
                return tv.data
            }
            return fallback
        }

        @JvmStatic
        fun resolveInterpolator(context: Context, layoutRes: Int, linearInterpolator: Interpolator?): TimeInterpolator? {
            val typedValue = TypedValue()
            // An unresolved attribute returns the supplied fallback interpolator unchanged, which
            // may be null.
            if (!context.theme.resolveAttribute(layoutRes, typedValue, true)) return linearInterpolator
            require(typedValue.type == 3 /* Type.STRING */) { "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes." }
            val easingStr: String = typedValue.string.toString()
            if (isFunctionCall(easingStr, "cubic-bezier") || isFunctionCall(easingStr, "path")) {
                if (isFunctionCall(easingStr, "cubic-bezier")) {
                    // "cubic-bezier(" is 13 characters. The substring drops it and the last
                    // character, then splits on commas. "cubic-bezier(0.4,0,0.2,1)" gives four
                    // points.
                    val controlPoints: Array<String> = easingStr.substring(13, easingStr.length - 1).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    require(controlPoints.size == 4) { "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + controlPoints.size }
                    // Each control point must parse and lie in 0..1, otherwise parseControlPoint
                    // throws IllegalArgumentException.
                    return BezierFactory.createCubic(parseControlPoint(0, controlPoints), parseControlPoint(1, controlPoints), parseControlPoint(2, controlPoints), parseControlPoint(3, controlPoints))
                } else if (isFunctionCall(easingStr, "path")) {
                    val str: String = com.google.android.gms.internal.play_billing.aux_2.goto_(1, 5, easingStr)
                    val path: Path = Path()
                    val nodes: Array<AdCache> = AdLogger.parseSegments(str)
                    try {
                        // A parse failure is rethrown with the extracted text, so the bad string
                        // appears in the message.
                        AdCache.applyTo(nodes, path)
                    } catch (e: RuntimeException) {
                        throw RuntimeException("Error in parsing " + str, e)
                    }
                    return BezierFactory.createFromPath(path)
                }
            } else {
                // A string that is neither format is handled through the attribute's resource id,
                // which is loaded as an interpolator resource.
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
            }
            throw IllegalArgumentException("Invalid motion easing type: $easingStr")
        }

        @JvmStatic
        fun mergeKeyframes(config: KeyframeSource, options: AnimationConfig, converter: Int): KeyframeTypeSelector {
            // The converter value is stored on the CoN_2 object, which is then passed to
            // KeyframeBuilder as its interpolator.
            var interpolator = CoN_2()
            interpolator.if_ = converter
            var keyframes = KeyframeBuilder.build(config, options, 1.0f, interpolator, false)
            for (i in keyframes.indices) {
                // Every built keyframe must be a KeyframePair, otherwise the cast throws
                // ClassCastException.
                val frame = keyframes[i] as KeyframePair
                val start = frame.start as KeyframeTrack?
                val end = frame.end as KeyframeTrack?
                var mergedPair = frame
                if (start != null && end != null) {
                    val startTimes = start.times
                    val endTimes = end.times
                    // Times are merged only when both tracks exist and their counts differ.
                    // Equal-length tracks keep their own times even if the values differ.
                    if (startTimes.size != endTimes.size) {
                        val mergedTimes = FloatArray(startTimes.size + endTimes.size)
                        System.arraycopy(startTimes, 0, mergedTimes, 0, startTimes.size)
                        System.arraycopy(endTimes, 0, mergedTimes, startTimes.size, endTimes.size)
                        Arrays.sort(mergedTimes)
                        // NaN starts the scan because it equals nothing, so the first time is
                        // always kept. After that, only values different from the previous kept
                        // one are compacted to the front. Merging [0, 0.5, 1] with [0, 1] sorts to
                        // [0, 0, 0.5, 1, 1] and keeps [0, 0.5, 1].
                        var lastTime = Float.NaN
                        var dupIndex = 0
                        for (j in mergedTimes.indices) {
                            if (mergedTimes[j] != lastTime) {
                                mergedTimes[dupIndex++] = mergedTimes[j]
                                lastTime = mergedTimes[j]
                            }
                        }
                        val t = Arrays.copyOfRange(mergedTimes, 0, dupIndex)
                        // Both tracks are rebuilt on the same merged times, so the pair shares one
                        // time grid.
                        val startTrack = start.withTimes(t)
                        val endTrack = end.withTimes(t)
                        mergedPair = KeyframePair(startTrack, endTrack)
                    }
                }
                keyframes[i] = mergedPair
            }
            return KeyframeTypeSelector(keyframes, 1)
        }

        @JvmStatic
        fun createAccelerate(config: KeyframeSelector, options: AnimationConfig): KeyframeTypeSelector {
            // Scale 1.0, the accelerate interpolator and the flag false, tagged as type 2.
            var acceleratedAnimation = KeyframeBuilder.build(config, options, 1.0f, KeyframeInterpolators.ACCELERATE, false)
            return KeyframeTypeSelector(acceleratedAnimation, 2)
        }

        @JvmStatic
        fun createDecelerate(config: KeyframeSource, options: AnimationConfig): KeyframeTypeSelector {
            // Unlike the linear builder, this passes the default scale and the flag true, and tags
            // the result as type 3.
            var deceleratedAnimation = KeyframeBuilder.build(config, options, AnimationDefaults.value(), KeyframeInterpolators.DECELERATE, true)
            return KeyframeTypeSelector(deceleratedAnimation, 3)
        }

        @JvmStatic
        fun getDatabaseHolder(refHolder: FaceSwapHolder, database: SQLiteDatabase): DatabaseWrapper {
            var dbHolder = refHolder.databaseHolder
            // The cached wrapper is reused only while it wraps a database equal to the one passed.
            // Otherwise a new wrapper replaces it on the holder.
            if (dbHolder == null || (dbHolder as DatabaseWrapper).database != database) {
                dbHolder = DatabaseWrapper(database)
                refHolder.databaseHolder = dbHolder
            }
            return dbHolder as DatabaseWrapper
        }

        @JvmStatic
        fun parseReader(reader: JsonReaderBase): coN_2 {
            val oldReadState: Int = reader.readState
            // A read state of 2 is lowered to 1 for the parse. The finally block restores the
            // original value on every path, including when the parse throws.
            if (oldReadState == 2) {
                reader.readState = 1
            }
            try {
                return AuX_2.break_(reader)
            } catch (e: StackOverflowError) {
                throw nul_2("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw nul_2("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.restoreReadState(oldReadState)
            }
        }

        @JvmStatic
        fun formatDuration(diff: Long): String {
            val value: String
            // diff is in nanoseconds, judging by the divisors and units. Each branch adds or
            // subtracts half a unit before dividing, so values round away from zero. 1234567
            // becomes (1234567 + 500000) / 1000000 = 1 with the " ms" suffix, and -1500 becomes
            // (-1500 - 500) / 1000 = -2 with the µs suffix.
            if (diff <= -999500000) {
                value = StringConcat.appendLongThenString(StringBuilder(), (diff - 500000000) / 1000000000, " s ")
            } else if (diff <= -999500L) {
                value = StringConcat.appendLongThenString(StringBuilder(), (diff - 500000) / 1000000, " ms")
            } else if (diff <= 0L) {
                value = StringConcat.appendLongThenString(StringBuilder(), (diff - 500) / 1000, " \u00b5s")
            } else if (diff < 999500L) {
                value = StringConcat.appendLongThenString(StringBuilder(), (diff + 500) / 1000, " \u00b5s")
            } else if (diff < 999500000L) {
                value = StringConcat.appendLongThenString(StringBuilder(), (diff + 500000) / 1000000, " ms")
            } else {
                value = StringConcat.appendLongThenString(StringBuilder(), (diff + 500000000) / 1000000000, " s ")
            }
            // Right-aligns the text in a 6-character field, so "1 ms" becomes "  1 ms". Longer
            // text is not cut.
            return String.format("%6s", value)
        }

        @JvmStatic
        fun isFunctionCall(method: String, value: String): Boolean {
            // True only when the text starts with the name directly followed by "(" and ends with
            // FunctionNames.SUFFIX. Surrounding spaces make the match fail.
            return method.startsWith("$value(") && method.endsWith(FunctionNames.SUFFIX)
        }

        @JvmStatic
        fun parseJson(value: String): coN_2 {
            try {
                val reader = JsonReaderBase(StringReader(value))
                val json = parseReader(reader)
                // The input counts as fully read only when the parse result is a cON_2 or the next
                // token is 10. Any other token left over causes an error.
                if (!(json is cON_2 || reader.peekToken() == 10)) {
                    throw nUl_2("Did not consume the entire document.")
                }
                return json
            } catch (e: JsonReaderException) {
                throw nUl_2(e)
            } catch (e: NumberFormatException) {
                throw nUl_2(e)
            } catch (e: IOException) {
                throw com.google.gson.CoN_2(e)
            }
        }

        @JvmStatic
        fun joinToString(objectArray: Array<Any?>, offset: Int, length: Int, collection: BackedCollection): String {
            // Sized for about three characters per element plus the brackets. The builder grows if
            // more is needed.
            val result = StringBuilder(length * 3 + 2)
            result.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    result.append(", ")
                }
                val element = objectArray[offset + i]
                // The check uses identity, so an array that holds the collection itself prints a
                // marker instead of recursing.
                if (element === collection) {
                    result.append("(this Collection)")
                } else {
                    result.append(element)
                }
            }
            result.append("]")
            return result.toString()
        }

        @JvmStatic
        fun randomInt(intRange: IndexRange): Int {
            return if (!intRange.isEmpty()) {
                val first = intRange.first
                val last = intRange.last
                // Passing last + 1 as the bound would overflow when last is Int.MAX_VALUE. In that
                // case the range is shifted down by one and the one is added back, so first = 5
                // draws over 4 until MAX and then adds 1. The full Int range falls through to
                // nextInt() with no bounds.
                if (last < Int.MAX_VALUE) {
                    RandomHolder.GENERATOR.nextInt(first, last + 1)
                } else if (first > Int.MIN_VALUE) {
                    RandomHolder.GENERATOR.nextInt(first - 1, last) + 1
                } else {
                    RandomHolder.GENERATOR.nextInt()
                }
            } else {
                // An empty range throws with the range in the message.
                throw IllegalArgumentException("Cannot get random in empty range: $intRange")
            }
        }
    }

}
