/*
 * Routes work by the integer `type` fixed at construction, with `value` holding the object that
 * the chosen role acts on. Constructors either build `value` themselves (a counter, a deque, a
 * map, an audio builder, an ad cache, a selection state, a context holder, billing details) or
 * take it from the caller. Each method casts `value` to the class its role expects, so a method
 * called on an instance built for another role throws ClassCastException. The roles are: HTTP and
 * JSON callbacks that reach an editor screen, a photo screen, a video fragment or the splash
 * screen; SQL argument binding; inset handling for a top bar; a file cache for network downloads;
 * bitmap-to-buffer conversion; and migration registration.
 */
package app.tasks

import accessibility.AdCache
import accessibility.BinderDeathRecipient
import accessibility.LegacyAdCache
import accessibility.WindowStyleHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.ViewUtils
import androidx.core.content.jHdP.gGmyTqc
import androidx.fragment.app.Fragment
import androidx.fragment.app.nUl_2
import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesImpls
import androidx.profileinstaller.ProfileInstallReceiver
import app.action.ActionDispatcher
import app.api.JsonResponseListener
import app.feedback.AppUtils
import androidx.core.view.OnApplyWindowInsetsListener as InsetsApplier
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.ViewCompat as SplashHolder
import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import androidx.core.view.ViewCompat as ViewTagHelper
import app.listeners.PhotoSelectionCallback
import app.database.ConfigResultHandler as BillingParams
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity
import app.api.JsonResponseListener as ApiResponseHandler
import androidx.fragment.app.Fragment as ExitFragment
import app.ui.UiTask
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.SwipeDirections
import com.google.gson.CON_2
import com.zalneren.BindableStatement
import com.zalneren.SqlExecutor
import compat.ColorCompat
import connection.ConnectionStore
import factory.SessionFactory
import image.PixelBuffer
import migration.SchemaMigration
import network.BinderConnection
import app.http.ApiCall as HttpCall
import network.HttpCallback
import http.ApiResponse as JsonResponse
import network.ResponseFuture
import payload.ResponsePayload
import pool.PooledItem
import profile.InstallResultCallback
import query.BoundQuery
import androidx.activity.result.ActivityResult as IntentExtra
import result.ResultCallback
import R.ResultHolder
import scheduler.Scheduler
import selection.SelectionState
import session.ClientSession
import setup.ContextHolder
import source.SessionSource
import ui.StatusGuardDelegate
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.Objects
import java.util.Optional
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

class ProcessErrorHandler : InsetsApplier, JsonResponseListener, SqlExecutor, WindowStyleHelper, HttpCallback,
    BinderConnection, ResultCallback, InstallResultCallback, ViewCommand, SessionFactory {
    /**
     * Chooses the branch taken in the first constructor, in the network callbacks and in toString;
     * it is fixed once set.
     */
    @JvmField
    val type: Int
    /**
     * Holds the object that the current role works on; each method casts it to the class it needs.
     */
    @JvmField
    var value: Any? = null

    /**
     * Builds `value` for types 28, 3, 15, 18, 19 and 21; every other type gets SelectionState(4).
     * Roles that wrap an existing screen or listener (12, 13, 20, 8) must use the (value, type)
     * constructor instead, or their casts fail.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            28 -> value = ConnectionStore(Scheduler.shared)
            3 -> {
                value = AtomicInteger(0)
            }
            15 -> value = ArrayDeque<Any>(0)
            18 -> value = LinkedHashMap<Any?, Any?>()
            19 -> value = AudioAttributes.Builder()
            21 -> {
                // Both caches receive this instance; on API 26 and above AdCache is used, and
                // below that LegacyAdCache.
                if (Build.VERSION.SDK_INT >= 26) {
                    value = AdCache(this)
                } else {
                    value = LegacyAdCache(this)
                }
            }
            else -> value = SelectionState(4)
        }
    }

    /**
     * Leaves `value` null, which is the state toPixelBuffer needs on its first call; `marker` is
     * not read.
     */
    constructor(type: Int, marker: Boolean) {
        this.type = type
    }

    /**
     * Type 24 wraps the context in a new ContextHolder.
     */
    constructor(context: Context) {
        this.type = 24
        val holder = ContextHolder()
        holder.context = context
        this.value = holder
    }

    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    /**
     * Type 25 keeps only the billing details; a non-null details object of another class makes the
     * cast throw.
     */
    constructor(params: BillingParams) {
        this.type = 25
        this.value = params.details as zzco?
    }

    /**
     * Returns null for every `n`.
     */
    fun resolveTask(n: Int): BinderDeathRecipient? {
        return null
    }

    /**
     * Returns null for every `n`.
     */
    fun findTask(n: Int): BinderDeathRecipient? {
        return null
    }

    /**
     * Needs `value` to be the AudioAttributes.Builder made by type 19; each call builds a new
     * AudioAttributes from that builder and wraps it.
     */
    fun buildAudioAttributes(): AudioAttributesImpl {
        return AudioAttributesImpls.api21((value as AudioAttributes.Builder).build())
    }

    /**
     * Reuses the PixelBuffer cached in `value` while width, height and channel count still match,
     * and allocates a new one otherwise; either way the bitmap's pixels are copied into it.
     * `value` must be null or a PixelBuffer, or the first cast throws.
     */
    fun toPixelBuffer(bitmap: Bitmap?): PixelBuffer? {
        if (bitmap == null) {
            return null
        }
        // Byte count per pixel for each config; any other config gives 0, which yields a stride of
        // 0 and an empty buffer.
        val channels = when (bitmap.config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.ARGB_8888 -> 4
            else -> 0
        }
        val current = value as PixelBuffer?
        if (current == null || current.width != bitmap.width
            || (value as PixelBuffer).height != bitmap.height || (value as PixelBuffer).channels != channels) {
            val width = bitmap.width
            val height = bitmap.height
            val pixels = PixelBuffer()
            // Depth is always 8 here, so this is 1 byte per element.
            val bytesPerElement = Math.abs(8) / 8
            pixels.width = width
            pixels.height = height
            pixels.depth = 8
            pixels.channels = channels
            // Row stride rounded up to a multiple of 8 bytes
            val stride = ((width * channels * bytesPerElement + 7) and 7.inv()) / bytesPerElement
            pixels.stride = stride
            pixels.buffers = arrayOfNulls<Buffer>(1)
            // Direct buffer in native byte order, sized height × stride bytes.
            val buffer = ByteBuffer.allocateDirect(height * stride * bytesPerElement).order(ByteOrder.nativeOrder())
            pixels.buffers[0] = when (val depth = pixels.depth) {
                -64 -> buffer.asLongBuffer()
                -32 -> buffer.asIntBuffer()
                -16 -> buffer.asShortBuffer()
                -8, 8 -> buffer
                16 -> buffer.asShortBuffer()
                32 -> buffer.asFloatBuffer()
                64 -> buffer.asDoubleBuffer()
                else -> throw UnsupportedOperationException("Unsupported depth value: " + depth)
            }
            value = pixels
        }
        // Rewinds to position 0 so each copy fills the buffer from the start, whether the buffer
        // is new or reused.
        bitmap.copyPixelsToBuffer((value as PixelBuffer).buffers[0].position(0))
        return value as PixelBuffer
    }

    /**
     * Type 12 and 13 handle a report result, type 20 prepares the selected video effect, and every
     * other type makes the splash screen load ads whatever the JSON says.
     */
    override fun onSuccess(json: JSONObject?) {
        when(type)
        {
            12->{
                val imageEditorActivity=value as ImageEditorActivity
                try {
                    // A false status does nothing; a null JSON or a missing "status" key throws
                    // here and goes to the catch, which logs the error and offers a retry dialog.
                    if (json!!.getBoolean("status")) {
                        Toast.makeText(imageEditorActivity, "Report Send", Toast.LENGTH_SHORT).show()
                        imageEditorActivity.exitDialog.dismiss()
                    }
                } catch (e: Exception) {
                    AppUtils.logAnalyticsEvent(null, "TemplateReport_Exception")
                    AppUtils.showNoInternetDialog(imageEditorActivity, ActionDispatcher(imageEditorActivity, 12))
                }
            }
            13-> {
                val photoGeneraterActivity=value as PhotoSelectionGenerateView
                try {
                    if (json!!.getBoolean("status")) {
                        Toast.makeText(photoGeneraterActivity, "Report Send", Toast.LENGTH_SHORT).show()
                        photoGeneraterActivity.sheetHelper!!.dismiss()
                    }
                } catch (e: Exception) {
                    AppUtils.logAnalyticsEvent(null, "TemplateReport_Exception")
                    AppUtils.showNoInternetDialog(photoGeneraterActivity, PhotoSelectionCallback(photoGeneraterActivity, 2))
                }
            }
            // The video effect is extracted: the result screen loads it from the cache.
            20 -> (value as com.wellevex.ai.avatar.maker.ai.art.generator.fragment.VideoResultFragment).let { it.prepareEffect(it.selectedEffect) }
            else->{
                // The splash screen goes on to load ads after both success and failure, so its
                // flow continues either way.
                val splashScreenActivity = value as SplashScreenActivity
                splashScreenActivity.loadAds()
            }
        }
    }

    /**
     * Type 20 reuses onFailure's toast; types 12 and 13 log a no-network event before showing the
     * retry dialog.
     */
    override fun onError() {
        when(type)
        {
            // The video effect could not be decoded: the result screen says so, as on a failure.
            20 -> onFailure()
            12->{
                AppUtils.logAnalyticsEvent(null, "TemplateReport_noNetWork")
                val imageEditorActivity=value as ImageEditorActivity
                AppUtils.showNoInternetDialog(imageEditorActivity, ActionDispatcher(imageEditorActivity, 12))
            }
            13->{
                AppUtils.logAnalyticsEvent(null, "TemplateReport_noNetWork")
                val photoGeneraterActivity=value as PhotoSelectionGenerateView
                AppUtils.showNoInternetDialog(photoGeneraterActivity, PhotoSelectionCallback(photoGeneraterActivity, 2))
            }
            else->{
                val splashScreenActivity = value as SplashScreenActivity
                splashScreenActivity.loadAds()
            }

        }
    }

    /**
     * Each type shows the same retry path as onError, but logs a different event name.
     */
    override fun onFailure() {
        when(type)
        {
            // The video effect could not be fetched or stored: the result screen says so.
            20 -> (value as com.wellevex.ai.avatar.maker.ai.art.generator.fragment.VideoResultFragment).activity?.let {
                Toast.makeText(it, it.getString(com.wellevex.ai.avatar.maker.ai.art.generator.R.string.no_connection), Toast.LENGTH_SHORT).show()
            }
            12->{
                AppUtils.logAnalyticsEvent(null, "TemplateReport_onFailure")
                val imageEditorActivity=value as ImageEditorActivity
                AppUtils.showNoInternetDialog(imageEditorActivity, ActionDispatcher(imageEditorActivity, 12))
            }
            13->{
                AppUtils.logAnalyticsEvent(null, "TemplateReport_onFailure")
                val photoGeneraterActivity=value as PhotoSelectionGenerateView
                AppUtils.showNoInternetDialog(photoGeneraterActivity, PhotoSelectionCallback(photoGeneraterActivity, 2))
            }
            else->{
                val splashScreenActivity = value as SplashScreenActivity
                splashScreenActivity.loadAds()
            }

        }
    }

    /**
     * Type 8 fails the waiting future with the throwable; every other type passes a failure to the
     * wrapped listener, which may itself be another instance of this class whose type then picks
     * the screen.
     */
    override fun onTaskError(task: HttpCall, e: Throwable) {
        when(type)
        {
            8-> {
                val responseFuture = value as ResponseFuture
                responseFuture.completeExceptionally(e)
            }
            else->{
                val responseHandler = value as ApiResponseHandler
                task.toString()
                responseHandler.onFailure()
            }
        }
    }

    /**
     * Type 8 completes the future with the raw response, null included; other types decode the
     * body and call the wrapped listener.
     */
    override fun onTaskComplete(task: HttpCall?, response: JsonResponse?) {
        when(type)
        {
            8-> {
                val responseFuture = value as ResponseFuture
                responseFuture.complete(response)
            }
            else->{
                val responseHandler = value as ApiResponseHandler
                // A null response, a body of another class, a decryption error or bad JSON all
                // throw inside this try and end in onError, as an unsuccessful HTTP status or an
                // empty body does.
                try {
                    val body = response!!.body as CON_2?
                    if (response.rawResponse.isSuccessful() && body != null) {
                        // The body field is decrypted before parsing, so the listener receives the
                        // plain JSON object.
                        responseHandler.onSuccess(JSONObject(AppUtils.decrypt(body.case_().if_())))
                    } else {
                        responseHandler.onError()
                    }
                } catch (e: Exception) {
                    responseHandler.onError()
                }
            }
        }

    }

    /**
     * Keeps the top bar below the system bars by setting its margins from the insets. It adds a
     * guard view that fills the status bar area and consumes the top inset when the bar does not
     * overlay content. Example: if the fitted rect comes back with top 63, the bar gets a 63 px
     * top margin and a 63 px tall guard, and unless overlayActionBar is set, the insets passed on
     * have top 0.
     */
    override fun onApplyWindowInsets(v: View, insets: InsetsCompat): InsetsCompat {
        val originalTopInset = insets.systemWindowInsetTop
        val delegate = value as StatusGuardDelegate
        var topInset = insets.systemWindowInsetTop
        var layoutChanged = false
        var topStatusBarSpaceVisible = false
        val appBarLayout = delegate.topBarView
        if (appBarLayout != null && appBarLayout.layoutParams is ViewGroup.MarginLayoutParams) {
            val lp = delegate.topBarView.layoutParams as ViewGroup.MarginLayoutParams
            if (delegate.topBarView.isShown) {
                // The two rects are created together on first use and reused on later inset
                // passes.
                if (delegate.insetsRect == null) {
                    delegate.insetsRect = Rect()
                    delegate.localInsetsRect = Rect()
                }
                val r = delegate.insetsRect
                val exactRect = delegate.localInsetsRect
                r.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                // Fits the raw insets against the root layout; the resulting left, top and right
                // values become the bar's margins.
                ViewUtils.computeFitSystemWindows(delegate.rootLayout, r, exactRect)
                val inset = r.top
                val inset1 = r.left
                val inset2 = r.right
                val rootView = delegate.rootLayout
                val rootWindowInsets = SplashHolder.getRootWindowInsets(rootView)
                val leftInset = if (rootWindowInsets == null) 0 else rootWindowInsets.systemWindowInsetLeft
                val rightInset = if (rootWindowInsets == null) 0 else rootWindowInsets.systemWindowInsetRight
                // Margins are written only when they differ, so an unchanged inset pass triggers
                // no new layout.
                if (lp.topMargin == inset && lp.leftMargin == inset1 && lp.rightMargin == inset2) {
                    layoutChanged = false
                } else {
                    lp.topMargin = inset
                    lp.leftMargin = inset1
                    lp.rightMargin = inset2
                    layoutChanged = true
                }
                val context = delegate.context
                // The guard is created at most once, only when there is a top inset, and starts
                // GONE; the last step of this method sets its real visibility.
                if (inset > 0 && delegate.statusGuardView == null) {
                    val guard = View(context)
                    delegate.statusGuardView = guard
                    guard.visibility = View.GONE
                    // The guard is as tall as the bar's top margin and is offset by the root
                    // window's own left and right insets.
                    val lp2 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lp.topMargin, Gravity.TOP or Gravity.LEFT)
                    lp2.leftMargin = leftInset
                    lp2.rightMargin = rightInset
                    delegate.rootLayout.addView(delegate.statusGuardView, -1, lp2)
                } else {
                    val dummyView: View? = delegate.statusGuardView
                    if (dummyView != null) {
                        val lp2 = dummyView.layoutParams as ViewGroup.MarginLayoutParams
                        // Later passes resize the existing guard only when its height or side
                        // margins are out of date.
                        if (lp2.height != lp.topMargin || lp2.leftMargin != leftInset || lp2.rightMargin != rightInset) {
                            lp2.height = lp.topMargin
                            lp2.leftMargin = leftInset
                            lp2.rightMargin = rightInset
                            delegate.statusGuardView.layoutParams = lp2
                        }
                    }
                }
                val guardView: View? = delegate.statusGuardView
                topStatusBarSpaceVisible = guardView != null
                // The color is chosen only while the guard is not yet visible; one of two color
                // resources is picked by whether a light status bar is requested.
                if (topStatusBarSpaceVisible && guardView!!.visibility != View.VISIBLE) {
                    guardView.setBackgroundColor(if ((guardView.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) ColorCompat.getColor(context, 2131099654) else ColorCompat.getColor(context, 2131099653))
                }
                // When the guard fills the status bar area and the bar does not overlay content,
                // the top inset is consumed so child views do not pad for it again.
                if (!delegate.overlayActionBar && topStatusBarSpaceVisible) {
                    topInset = 0
                }
            } else {
                // A hidden bar loses its top margin and the guard is hidden below.
                if (lp.topMargin != 0) {
                    lp.topMargin = 0
                    layoutChanged = true
                } else {
                    layoutChanged = false
                }
                topStatusBarSpaceVisible = false
            }
            if (layoutChanged) {
                delegate.topBarView.layoutParams = lp
            }
        } else {
            topStatusBarSpaceVisible = false
        }
        val statusGuard: View? = delegate.statusGuardView
        if (statusGuard != null) {
            statusGuard.visibility = if (topStatusBarSpaceVisible) View.VISIBLE else View.GONE
        }
        // Insets are rebuilt only when the top value changed; the result then goes through the
        // default ViewCompat handling.
        return ViewTagHelper.onApplyWindowInsets(v, if (originalTopInset != topInset) insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, topInset, insets.systemWindowInsetRight, insets.systemWindowInsetBottom) else insets)
    }

    /**
     * Needs `value` to be the object whose `import_` is a Context; the directory lives in that
     * context's cache dir.
     */
    fun getNetworkCacheDir(): File {
        val networkCache = value as com.applovin.impl.sdk.auX_2
        val cacheDir = File((networkCache.import_ as Context).cacheDir, "lottie_network_cache")
        // A plain file with the directory's name is deleted first, because mkdirs cannot create
        // the directory over it.
        if (cacheDir.isFile) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs()
        }
        // Returned even if mkdirs failed, so callers may get a path that does not exist.
        return cacheDir
    }

    /**
     * Checks only final, non-temp names, trying JSON, ZIP and GZIP in that order; the first file
     * that exists wins, and null means none does.
     */
    fun findCachedFile(cacheKey: String): File? {
        val jsonFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(getNetworkCacheDir(), cacheFileName(cacheKey, CacheFileType.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    /**
     * Always returns false and handles nothing.
     */
    fun handleEvent(id: Int, code: Int, extras: Bundle?): Boolean {
        return false
    }

    /**
     * Writes to the temp name, which findCachedFile never looks for, so a partly written download
     * is not returned as cached.
     */
    @Throws(IOException::class)
    fun writeToCache(
        url: String,
        `is`: InputStream,
        extension: CacheFileType
    ): File {
        val fileName = cacheFileName(url, extension, true)
        val file = File(getNetworkCacheDir(), fileName)
        // Both streams are closed by use even when a read or write throws, and the IOException
        // then reaches the caller.
        `is`.use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                // Copies in 1024-byte chunks until read returns -1.
                while ((input.read(buffer).also { read = it }) != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        }
        return file
    }

    /**
     * SQLite argument indexes start at 1, so slot 0 of each array is skipped and the arrays hold
     * one more entry than there are arguments. Example: bindingTypes [0, 1, 3] binds argument 1 as
     * a long and argument 2 as a string.
     */
    override fun execute(stmt: BindableStatement) {
        val args = value as BoundQuery
        val numColumns = args.bindingTypes.size
        for (i in 1 until numColumns) {
            // Codes 1 to 5 pick long, double, string, blob or null; any other code leaves that
            // argument unbound, and a null string or blob throws.
            when (args.bindingTypes[i]) {
                1 -> {
                    stmt.bindLong(i, args.longValues[i])
                }
                2 -> {
                    stmt.bindDouble(i, args.doubleValues[i])
                }
                3 -> {
                    stmt.bindString(i, args.stringValues[i]!!)
                }
                4 -> {
                    stmt.bindBlob(i, args.blobValues[i]!!)
                }
                5 -> {
                    stmt.bindNull(i)
                }
            }
        }
    }

    /**
     * Same BoundQuery as execute, so the SQL and its bindings come from one object.
     */
    override fun getSql(): String {
        return (value as BoundQuery).sql
    }

    /**
     * Accessibility dismiss action: if the behavior allows it, the view slides one full width
     * aside, turns transparent and the listener is told it was dismissed. Example: width 300 in
     * LTR with direction 0 gives an offset of +300. Returns false and changes nothing otherwise.
     */
    override fun perform(child: View, arguments: ViewCommand.CommandArguments?): Boolean {
        val helper = value as SwipeDismissBehavior<*>
        if (helper.canSwipeDismissView(child)) {
            val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction: Int = SwipeDirections.of(helper)
            // Dismiss towards the left for start-to-end in RTL or end-to-start in LTR
            val opposite = (direction == 0 && isRtl) || (direction == 1 && !isRtl)
            child.offsetLeftAndRight(if (opposite) -child.width else child.width)
            child.alpha = 0.0f
            helper.listener?.onDismiss(child)
            return true
        }
        return false
    }

    /**
     * Each call builds a new ClientSession from the holder's source and token; either cast throws
     * if the holder holds another class.
     */
    override fun createSession(): Any {
        val holder = value as ResultHolder
        return ClientSession(
            holder.source as SessionSource?,
            holder.token as com.google.common.reflect.CON_2?
        )
    }

    /**
     * Passes the payload to the wrapped connection and wraps the answer, so a null result becomes
     * an empty Optional.
     */
    override fun getOptionalValue(o: Any?): Any {
        val body = o as ResponsePayload?
        return Optional.ofNullable<Any>(
            (value as BinderConnection).getOptionalValue(body)
        )
    }

    /**
     * Only header positions are selected; other positions are ignored, and nothing is ever
     * deselected here.
     */
    fun updateSelection(position: Int, isHeader: Boolean) {
        val selection = value as SelectionState
        if (isHeader) {
            selection.select(position)
        }
    }

    /**
     * Acts only on RESULT_OK with result data: it reads the "path" extra, stores it as the face
     * name and opens the crop screen in face-swap mode. Result data with no extras throws.
     */
    override fun handleResult(data: Any?) {
        val intentExtra = data as IntentExtra
        val result = intentExtra.data
        if (result != null && intentExtra.resultCode == Activity.RESULT_OK) {
            val faceName = result.extras!!.getString("path")
            val activity = value as FaceSwapActivity
            activity.faceName = faceName
            val intent = Intent(activity, CropImageViewActivity::class.java)
            intent.putExtra("path", activity.faceName)
            intent.putExtra("isFaceSwap", true)
            activity.cropLauncher!!.launch(intent)
        }
    }

    /**
     * runOnUiThread runs the task at once on the UI thread and queues it otherwise, so the task
     * may run after finish is called; a detached fragment makes the `!!` throw.
     */
    fun closeScreen() {
        val fragment: Fragment = value as ExitFragment
        fragment.activity!!.runOnUiThread(UiTask(this, 0))
        fragment.activity!!.finish()
    }

    /**
     * Synchronized on this instance so concurrent releases do not corrupt the unbounded deque made
     * by type 15; key and data are cleared so a pooled item keeps no old references.
     */
    @Synchronized
    fun release(item: PooledItem) {
        item.key = null
        item.data = null
        (value as ArrayDeque<Any>).offer(item)
    }

    /**
     * Indexes migrations by start version, then by end version in a TreeMap, so end versions stay
     * sorted. Example: adding 1→3 and then 1→2 gives {1: {2, 3}}.
     */
    fun addMigration(migration: SchemaMigration) {
        val migrations = value as LinkedHashMap<Any?, Any?>
        val start = migration.startVersion
        var target = migrations[start]
        if (target == null) {
            target = TreeMap<Any?, Any?>()
            migrations[start] = target
        }
        val map = target as TreeMap<Any?, Any?>
        val end = migration.endVersion
        // A second migration with the same start and end replaces the first; the two toString
        // calls do not change the result.
        if (map.containsKey(end)) {
            Objects.toString(map[end])
            migration.toString()
        }
        map[end] = migration
    }

    /**
     * Only type 27 builds its own text, from a prefix constant, `value` and a closing '>'; all
     * other types use Object's default.
     */
    override fun toString(): String {
        when (type) {
            27 -> {
                return nUl_2.while_(StringBuilder(gGmyTqc.kFwlfd), value as String?, '>')
            }
        }
        return super.toString()
    }

    /**
     * Every code is passed on as the receiver's result code; for codes 6, 7 and 8 `obj` must be
     * null or a Throwable, or the cast throws.
     */
    override fun onMessage(what: Int, obj: Serializable?) {
        if (what == 6 || what == 7 || what == 8) {
            val error = obj as Throwable?
        }
        (value as ProfileInstallReceiver).setResultCode(what)
    }

    companion object {
        /**
         * Builds the cache file name from the key, the extension's suffix and an optional ".temp"
         * prefix on that suffix, always starting with "lottie_cache_".
         */
        @JvmStatic
        fun cacheFileName(
            cacheKey: String,
            extension: CacheFileType,
            isTemp: Boolean
        ): String {
            var suffix = extension.extension
            if (isTemp) {
                suffix = ".temp$suffix"
            }
            var fileName = cacheKey.replace("\\W+".toRegex(), "")
            // The limit shrinks with the suffix so the full name stays bounded; a 5-character
            // suffix leaves 237 characters for the key.
            val maxLength = 242 - suffix.length
            // Keys that are too long are replaced by their MD5 hex digest.
            if (fileName.length > maxLength) {
                try {
                    val messageDigest = MessageDigest.getInstance("MD5")
                    // MD5 gives 16 bytes, which are written as 32 lowercase hex characters, well
                    // under the limit.
                    val digest = messageDigest.digest(fileName.toByteArray())
                    val sb = StringBuilder()
                    for (b in digest) {
                        sb.append(String.format("%02x", b))
                    }
                    fileName = sb.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    // Without MD5, fall back to prefix trimming.
                    fileName = fileName.substring(0, maxLength)
                }
            }
            return "lottie_cache_$fileName$suffix"
        }
    }
}
