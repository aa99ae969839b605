/*
 * Acts as a general-purpose holder whose behaviour depends on kind, keeping two untyped slots,
 * primary and secondary, that each method casts to the types it needs. Constructors set the kind
 * and fill the slots: color and stop arrays, billing client info with a logger, a load request
 * with its loader, a weight row, or companion defaults for the kind-only constructor. Flow
 * collection, load callbacks, span building, billing logging, weight printing and hashed cache
 * keys each read the slots their own way. A caller may only use the methods that match how the
 * instance was built, because any other pairing fails a cast at runtime.
 */
package app.billing3

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import app.abort.AbortException
import app.cache.HexDigits
import app.cache.LruMap
import app.callback.LoadCallback
import app.collect.CollectAction
import app.config.StringConstants
import app.destination.Destinations
import app.digest.DigestHolder
import app.encoding.Encoding
import app.engine.SourceLoader
import app.factory.KindFactory
import app.flow.Collector
import app.flow.FlowCatch
import app.flow.FlowSource
import app.flow.OwnedCollector
import app.key.CacheKey
import app.logging.BillingLogTransport
import app.model.LoadRequest
import app.pool.Pools
import app.transport.Transport
import app.upstream.Upstream
import app.weights.WeightRow
import app.weights.WeightedItem
import com.bumptech.glide.load.data.AUx_2
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzku
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.internal.play_billing.zzlq
import com.google.common.reflect.CON_2
import java.util.regex.Matcher

class BillingConfig(val kind: Int, var primary: Any?, var secondary: Any?) : SpanCallback, FlowSource<Any?>, LoadCallback, AUx_2 {
    /**
     * Fills both slots from the companion defaults for the given kind.
     */
    constructor(kind: Int) : this(kind, initPrimary(kind), initSecondary(kind))

    /**
     * Two colors get stops 0 and 1.
     */
    constructor(start: Int, stop: Int) : this(9, intArrayOf(start, stop), floatArrayOf(0f, 1f))

    /**
     * The center color sits at stop 0.5, halfway between the ends.
     */
    constructor(start: Int, center: Int, stop: Int) : this(9, intArrayOf(start, center, stop), floatArrayOf(0f, 0.5f, 1f))

    constructor(context: Context, clientInfo: zzku) : this(6, clientInfo, buildLogger(context))

    /**
     * Both arrays are sized by colors, so stops needs at least as many entries as colors or the
     * copy throws IndexOutOfBoundsException.
     */
    constructor(colors: ArrayList<Int>, stops: ArrayList<Float>) : this(9, IntArray(colors.size) { colors[it] }, FloatArray(colors.size) { stops[it] })

    constructor(matcher: Matcher, input: String) : this(1, matcher, null)

    /**
     * The request goes into primary and the loader into secondary, the order that else_ and new_
     * cast them back in.
     */
    constructor(loader: SourceLoader, request: LoadRequest) : this(7, request, loader)

    /**
     * Primary starts null, so toString for this kind prints "[ ] null" until a WeightedItem is
     * assigned to primary.
     */
    constructor(row: WeightRow?) : this(8, null, row)

    companion object {
        // Kind 5 gets null, kind 10 a list, kind 11 a map, and every other kind an LruMap built
        // with 1000L, which getHashedKey uses as its cache.
        private fun initPrimary(kind: Int): Any? {
            return when (kind) {
                5 -> null
                10 -> ArrayList<Any?>()
                11 -> HashMap<Any?, Any?>()
                else -> LruMap(1000L)
            }
        }

        // Kind 11 gets null so that getCachedMap can fill this slot on first use; the default pool
        // is what getHashedKey later treats as CON_2.
        private fun initSecondary(kind: Int): Any? {
            return when (kind) {
                5 -> null
                10 -> ArrayList<Any?>()
                11 -> null
                else -> Pools.threadSafe(10, KindFactory(5))
            }
        }

        // Any Throwable during transport setup only sets failed, so the logger is always returned
        // and construction never throws here.
        private fun buildLogger(context: Context): BillingLogTransport {
            val logger = BillingLogTransport()
            try {
                Transport.initialize(context)
                logger.transport = Transport.getInstance().newFactory(Destinations.PRIMARY)
                    .getTransport(StringConstants.playBillingLibraryKey, Encoding("proto"), KindFactory(9))
            } catch (t: Throwable) {
                logger.failed = true
            }
            return logger
        }
    }

    /**
     * Synchronized so the snapshot is built once; it copies primary at the first call, and later
     * changes to primary do not show up in the returned map.
     */
    @Synchronized
    fun getCachedMap(): Map<*, *> {
        if (secondary as Map<*, *>? == null) {
            secondary = java.util.Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<*, *>
    }

    override suspend fun collect(prompt: Collector<Any?>) {
        // Kind 2 hands upstream failures to a handler; other kinds stop quietly on an abort raised for their own collector
        when (kind) {
            2 -> {
                // collectCatching returns the upstream failure or null; on failure the handler in
                // secondary gets the same collector so it can still emit.
                val error = FlowCatch.collectCatching(primary as FlowSource<Any?>, prompt)
                if (error != null) {
                    (secondary as suspend (Collector<Any?>, Throwable) -> Unit).invoke(prompt, error)
                }
            }
            else -> {
                val upstream = primary as Upstream
                // The wrapper is the identity that an abort is matched against below.
                val ownedCollector = OwnedCollector(secondary as CollectAction, prompt)
                try {
                    upstream.collect(ownedCollector)
                } catch (e: AbortException) {
                    // Aborts raised for any other collector are rethrown, so only this collector's
                    // own stop is swallowed.
                    if (e.owner !== ownedCollector) {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Receives loaded data and acts only while the loader's active load is this very request,
     * compared by identity, so results from a superseded load are dropped.
     */
    override fun else_(messages: Any?) {
        val loader = secondary as SourceLoader
        val request = primary as LoadRequest
        val activeLoad = loader.activeLoad
        if (activeLoad != null && activeLoad === request) {
            val currentLoader = secondary as SourceLoader
            val currentRequest = primary as LoadRequest
            val cacheStrategy = currentLoader.helper.cacheStrategy
            // Non-null data whose fetcher's try_() value the cache strategy accepts is parked in
            // pendingData and the work is rescheduled with 2; null or non-cacheable data goes
            // straight to onFetcherReady with the loader's original key.
            if (messages != null && cacheStrategy.isCacheable(currentRequest.fetcher.try_())) {
                currentLoader.pendingData = messages
                currentLoader.callback.reschedule(2)
                return
            }
            val callback = currentLoader.callback
            val sourceKey = currentRequest.sourceKey
            val fetcher = currentRequest.fetcher
            callback.onFetcherReady(sourceKey, messages, fetcher, fetcher.try_(), currentLoader.originalKey)
        }
    }

    /**
     * Failures pass the same identity check as else_, so errors from a superseded load are
     * ignored.
     */
    override fun new_(e: Exception) {
        val loader = secondary as SourceLoader
        val request = primary as LoadRequest
        val activeLoad = loader.activeLoad
        if (activeLoad != null && activeLoad === request) {
            val currentLoader = secondary as SourceLoader
            val currentRequest = primary as LoadRequest
            val callback = currentLoader.callback
            val originalKey = currentLoader.originalKey
            val fetcher = currentRequest.fetcher
            callback.onFetcherFailed(
                originalKey,
                e,
                fetcher,
                fetcher.try_()
            )
        }
    }

    override fun getSpannable(
        string: CharSequence,
        start: Int,
        end: Int,
        spanOptional: SpanInfo
    ): Boolean {
        // Info with bit 4 set in its flags is skipped, yet true is still returned.
        if ((spanOptional.flags and 4) > 0) {
            return true
        }
        // The builder is created lazily on the first span, wrapping the given text when it is
        // already Spannable and a SpannableString copy otherwise.
        if (primary as SpanBuilder? == null) {
            primary = SpanBuilder(if (string is Spannable) string else SpannableString(string))
        }
        val spanned = MetadataSpan(spanOptional)
        (primary as SpanBuilder).setSpan(spanned, start, end, 33) // Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        return true
    }

    /**
     * Stays null until getSpannable has added a span.
     */
    override fun getPrimarySpannable(): Any? {
        return primary as SpanBuilder?
    }

    /**
     * A null event is skipped; otherwise the client info in primary and the event are built into
     * one message and sent through the logger in secondary.
     */
    fun logAppEvent(event: zzjz?) {
        if (event == null) {
            return
        }
        try {
            val builder = zzlk.zzc()
            builder.zzo(primary as zzku)
            builder.zza(event)
            (secondary as BillingLogTransport).log(builder.zzf() as zzlk)
        } catch (t: Throwable) {
            // Any failure in building or sending is reported under the BillingLogger tag and not
            // rethrown.
            zze.zzm("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Same path as logAppEvent, with the event attached through zzm.
     */
    fun logRequestEvent(event: zzkd?) {
        if (event == null) {
            return
        }
        try {
            val builder = zzlk.zzc()
            builder.zzo(primary as zzku)
            builder.zzm(event)
            (secondary as BillingLogTransport).log(builder.zzf() as zzlk)
        } catch (t: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * There is no null check here, unlike the two methods above.
     */
    fun logEvent(event: zzlq) {
        try {
            val builder = zzlk.zzc()
            builder.zzo(primary as zzku)
            builder.zzp(event)
            (secondary as BillingLogTransport).log(builder.zzf() as zzlk)
        } catch (t: Throwable) {
            // Logging failures are reported and otherwise ignored.
            zze.zzm("BillingLogger", "Unable to log.", t)
        }
    }

    override fun toString(): String {
        // Kind 8 lists the item's nine weights ahead of the item itself
        return when (kind) {
            8 -> {
                var message = "[ "
                if (primary as WeightedItem? != null) {
                    // Reads indexes 0 through 8, so weights must hold at least nine entries.
                    for (i in 0..8) {
                        message += (primary as WeightedItem).weights[i]
                        message += " "
                    }
                }
                return "$message] ${primary as WeightedItem?}"
            }
            else -> super.toString()
        }
    }

    /**
     * Returns the hex form of the key's digest, reusing an LRU entry when one exists.
     */
    fun getHashedKey(key: CacheKey): String {
        // The LruMap is locked only for the lookup, so the digest work below runs without holding
        // it.
        var cachedKey = synchronized(primary as LruMap) { (primary as LruMap).get(key) as String? }

        if (cachedKey == null) {
            // A DigestHolder is taken from the pool in secondary and handed back in the finally
            // block even when updateDigest throws.
            val digest = (secondary as CON_2).abstract_() as DigestHolder
            try {
                key.updateDigest(digest.messageDigest)
                val bytes = digest.messageDigest.digest()
                val buffer = HexDigits.buffer
                // The shared buffer is locked while it is filled and copied into the String, and
                // String(buffer) takes the whole buffer, so its length must be twice the digest
                // size.
                synchronized(buffer) {
                    for (i in bytes.indices) {
                        val b = bytes[i].toInt()
                        val index = i * 2
                        val digits = HexDigits.digits
                        // Each byte gives two characters, high nibble first: byte 0x3A writes
                        // digits[3] then digits[10].
                        buffer[index] = digits[(b and 0xff) ushr 4]
                        buffer[index + 1] = digits[b and 0xf]
                    }
                    cachedKey = String(buffer)
                }
            } finally {
                (secondary as CON_2).s(digest)
            }
        }
        // Two threads that miss on the same key both compute a digest and both put, the later put
        // replacing the earlier.
        return synchronized(primary as LruMap) { (primary as LruMap).put(key, cachedKey); cachedKey!! }
    }
}
