/*
 * Adapts one object to many callback interfaces: each instance wraps a target in `self` and a
 * selector in `kind`, and every method casts `self` to the type that its branch needs before it
 * forwards to that target. Activity results from crop screens and the billing proxy, decrypted
 * JSON HTTP responses, WebView provider factory calls, media track labels, progress updates for
 * the video processing dialog, stream-to-file copies and a job scheduler id counter all run
 * through that one pair. The constructors fix the pair, so the type of `self` must match the
 * branches that the chosen `kind` reaches, or a ClassCastException is thrown when the callback
 * fires. The companion object holds a static `instance` slot and the SQL that creates the work
 * tables, plus a check that compares the live table layouts with the expected ones.
 */
package app.work.internal

import android.app.Activity
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Toast

import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothSelect_EditActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.GeneratingActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ResultScreen
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.VideoProcessingDialogActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zze

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CompletableFuture

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONArray
import org.json.JSONObject

import app.accessibility.ViewCommand
import app.action.ActionDispatcher
import com.google.android.exoplayer2.Format as AudioFormat
import app.action.ServiceException
import app.api.JsonResponseListener
import app.billing.PurchaseUpdateHandler
import app.billing2.BillingConnection
import app.billing2.BillingResult as BillingResponse
import app.billing2.PriceDetails
import app.billing2.SessionArgs as StoreProduct
import app.billing3.PurchaseQuery
import app.boundary.BoundaryCasts
import app.constants.ColumnNames
import app.database.ConfigResultHandler
import app.encoding.DataEncoder
import app.encoding.EncodeOptions
import app.feedback.AppUtils
import app.handlers.MessageCallback
import app.http.ApiCall
import http.ApiResponse as JsonResponse
import app.http.RequestCallback
import app.listeners.BitmapLoadTarget
import app.migration.ValidationResult
import app.paging.PermissionChecker
import com.google.android.exoplayer2.util.Util as DeviceInfo
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import app.prefs.PreferenceEntry
import app.api.JsonResponseListener as ResponseHandler
import app.remote.ResponseListener
import app.schema.TableColumn
import app.schema.TableForeignKey
import app.schema.TableIndex
import app.schema.TableSchema
import app.sqlite.SqlDatabase
import app.support.BillingContext
import billingstate.BillingStateListener
import app.tasks.FaceSwapHolder
import app.tasks.ProcessErrorHandler
import app.webview.ProviderFactory
import androidx.activity.result.ActivityResult as IntentExtra
import parcel.ResultListener

/**
 * Implements several unrelated listener interfaces so that one instance can be passed wherever any
 * of them is expected; each method reads only the parts of `self` that it casts to.
 */
class PlayerCallback : RequestCallback, ResultListener, JsonResponseListener, ProviderFactory, ResponseListener, DataEncoder, ViewCommand, BillingStateListener {
    /**
     * Target of every callback; its runtime type must match what the active kind's branch casts
     * to, because nothing checks it at construction.
     */
    @JvmField
    val self: Any
    /**
     * Branch selector for the methods that use `when(kind)`; methods without a `when` ignore it
     * and depend only on the type of `self`.
     */
    @JvmField
    val kind: Int

    /**
     * General form: the caller supplies both the target and the kind, so the pairing rules live
     * entirely at the call site.
     */
    constructor(self: Any, type: Int) {
        this.self = self
        this.kind = type
    }
    /**
     * Index 24 gets an empty ArrayDeque as its target; any other index gets a bare Any and also
     * builds a main-looper Handler that calls back into this instance through
     * MessageCallback(this, 1).
     */
    constructor(idx: Int) {
        kind = idx
        when (idx) {
            24 -> self = ArrayDeque<Any>()
            else -> {
                self = Any()
                Handler(Looper.getMainLooper(), MessageCallback(this, 1))
            }
        }
    }
    /**
     * Fixes kind 29 with Resources as the target, which is what buildFeatureLabel,
     * buildLanguageLabel and joinNonEmpty cast `self` to.
     */
    constructor(idx: Resources) {
        kind = 29
        self = idx
    }
    /**
     * Fixes kind 27 and turns a JSON array into a list of PriceDetails. A null array gives an
     * empty list, and entries that are not objects are skipped, so [{…}, 5, {…}] yields two
     * entries.
     */
    constructor(aux: JSONArray?) {
        kind = 27
        val productDetailsList = mutableListOf<PriceDetails>()
        if (aux != null) {
            for (i in 0 until aux.length()) {
                val productDetailsJson = aux.optJSONObject(i)
                if (productDetailsJson != null) {
                    productDetailsList.add(PriceDetails(productDetailsJson))
                }
            }
        }
        self = productDetailsList
    }

    /**
     * Sends an activity result by kind: 12 updates a ClothSelect_EditActivity, 14 updates an
     * ImageEditorActivity, and every other kind is handled as the result of the billing proxy
     * activity.
     */
    override fun onActivityResult(`object`: IntentExtra) {
        when (kind) {
            12 -> {
                val result = `object` as IntentExtra
                val intent = result.data
                // Does nothing unless the result is RESULT_OK and carries an intent; a cancelled
                // crop leaves the activity's fields untouched.
                if (intent != null && result.resultCode == Activity.RESULT_OK) {
                    val bundle = result.data!!.extras
                    if (bundle != null) {
                        val path = bundle.getString("crop")
                        val activity = self as ClothSelect_EditActivity
                        activity.cropOption = path
                        activity.cropRatio = bundle.getString("cropRadio")
                        // Width and height default to 512 when the extras lack them, and are
                        // widened to Long to fit the activity's fields.
                        activity.imageWidth = bundle.getInt("width", 512).toLong()
                        activity.imageHeight = bundle.getInt("height", 512).toLong()
                        // Loads the cropped file as a Bitmap; BitmapLoadTarget(this, 1) receives
                        // it, so this instance stays the handler for the loaded image.
                        if (!activity.cropOption.isNullOrEmpty()) {
                            val requestBuilder = com.bumptech.glide.Glide.with(activity).asBitmap().load(activity.cropOption)
                            requestBuilder.into(
                                BitmapLoadTarget(
                                    this,
                                    1
                                )
                            )
                        }
                    }
                }
            }

            // Same extras as kind 12, but the cropped path is loaded straight into the editor's
            // first image view instead of going through a bitmap target.
            14 -> {
                val result = `object` as IntentExtra
                val intent = result.data
                if (intent != null && result.resultCode == Activity.RESULT_OK) {
                    val bundle = intent.extras
                    if (bundle != null) {
                        val path = bundle.getString("crop")
                        val activity = self as ImageEditorActivity
                        activity.cropPath = path
                        activity.cropRatio = bundle.getString("cropRadio")
                        activity.imageWidth = bundle.getInt("width", 512).toLong()
                        activity.imageHeight = bundle.getInt("height", 512).toLong()
                        // An empty or missing crop path skips the load, so the view keeps its
                        // current image while the size fields are still overwritten.
                        if (!activity.cropPath.isNullOrEmpty()) {
                            com.bumptech.glide.Glide.with(activity).load(activity.cropPath)
                                .into(activity.binding.image1)
                        }
                    }
                }
            }

            else -> {
                // Billing branch: the returned intent is turned into a billing response code,
                // which is forwarded to the activity's receiver and may be logged, and the proxy
                // activity is then closed.
                val result = `object` as IntentExtra
                val activity = self as ProxyBillingActivityV2
                val intent = result.data
                // Derives a billing result from the returned intent, which may be null, and keeps
                // only its response code.
                val billingResponseCode =
                    zze.zzf(
                        intent,
                        "ProxyBillingActivityV2"
                    ).responseCode
                // The receiver is optional; when it is null, the code and extras are dropped, but
                // the activity still finishes below.
                val receiver = activity.public_
                if (receiver != null) {
                    receiver.send(billingResponseCode, intent?.extras)
                }
                val resultCode = result.resultCode
                // Logs only abnormal endings, meaning a result code other than RESULT_OK or a
                // nonzero billing code; a clean result logs nothing.
                if (resultCode != Activity.RESULT_OK || billingResponseCode != 0) {
                    zze.zzl(
                        "ProxyBillingActivityV2",
                        "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + billingResponseCode
                    )
                }
                // Finishes whatever the outcome, so the proxy activity never stays on screen after
                // it reports.
                activity.finish()
            }
        }
    }

    /**
     * Returns the stored counter when it lies in 0..i and advances it for the next caller.
     * Example: stored 5 and i = 10 returns 5 and stores 6; stored 12 and i = 10 stores 1 and
     * returns 0, so the next call returns 1.
     */
    fun nextJobSchedulerId(i:Int): Int {
        // Locks on the class object rather than on the instance, so every PlayerCallback
        // serialises this read-and-increment against all the others.
        synchronized(PlayerCallback::class.java) {
            val workDatabase = self as WorkDatabase
            // new_, import_ and super_ bracket the read and the write; super_ sits in finally, so
            // it runs even when the read or the write throws.
            workDatabase.new_()
            var nextId = 0
            try {
                val storedId: Long? = workDatabase.public_().continue_("next_job_scheduler_id")
                // A missing key counts as 0; the stored Long is narrowed with toInt.
                nextId = if (storedId != null) storedId.toInt() else 0
                // Writes the next value at once; at Int.MAX_VALUE it wraps to 0 instead of
                // overflowing to a negative number.
                workDatabase.public_().c(
                    PreferenceEntry("next_job_scheduler_id", (if (nextId == Int.MAX_VALUE) 0 else nextId + 1).toLong())
                )
                workDatabase.import_()
            } finally {
                workDatabase.super_()
            }
            // A value outside the range, negative ones included, resets the counter and returns 0;
            // the reset write at 215 happens after the bracket above has closed.
            if (nextId in 0..i) {
                return nextId
            }
            workDatabase.public_().c(
                PreferenceEntry("next_job_scheduler_id", 1L)
            )
            return 0
        }
    }
    /**
     * Queries existing in-app and subscription purchases once, then requests
     * product details for the configured products when billing is ready.
     */
    override fun onProductDetailsResponse(billingResult: BillingResponse) {
        // The target must be a BillingContext, and its listenerA is dereferenced with !! on every
        // query path below.
        val billing = self as BillingContext
        // purchaseSent makes the purchase queries run at most once per BillingContext, however
        // many times this callback fires.
        if (!billing.purchaseSent) {
            billing.subsProducts!!.size
            if (billing.inAppProducts != null) {
                // The query parameter is a FaceSwapHolder tagged "inapp"; the handler index (1 for
                // in-app, 2 for subs) tells PurchaseUpdateHandler which result it receives.
                val purchaseParams = FaceSwapHolder(24, false)
                purchaseParams.payload = "inapp"
                (billing.listenerA!!).queryPurchases(
                    PurchaseQuery(purchaseParams),
                    PurchaseUpdateHandler(billing, 1)
                )
            }
            if (billing.subsProducts != null) {
                val purchaseParams = FaceSwapHolder(24, false)
                purchaseParams.payload = "subs"
                (billing.listenerA!!).queryPurchases(
                    PurchaseQuery(purchaseParams),
                    PurchaseUpdateHandler(billing, 2)
                )
            }
        }
        // Set even when the response code below is not 0, so a failed first response still
        // prevents repeat purchase queries.
        billing.purchaseSent = true
        // Product details are requested only for response code 0; any other code ends the method
        // once the purchase queries are done.
        if (billingResult.responseCode == 0) {
            // Requires inAppProducts to be non-null here; a null list throws from !! rather than
            // being skipped as in the purchase block.
            if (billing.inAppProducts!!.size > 0) {
                val productsList = ConfigResultHandler('\u0000', 25)
                productsList.setProducts(billing.inAppProducts!!)
                // Guards against setProducts leaving productList null, and fails loudly instead of
                // sending an empty details query.
                if (productsList.productList == null) {
                    throw IllegalArgumentException("Product list must be set to a non empty list.")
                }
                val detailsParams = ProcessErrorHandler(productsList)
                // Handler index 3 marks in-app details; subscriptions use index 4 below.
                billing.listenerA!!.queryProductDetails(
                    detailsParams,
                    PurchaseUpdateHandler(billing, 3)
                )
            }
            if (billing.subsProducts!!.size > 0) {
                val productsList = ConfigResultHandler('\u0000', 25)
                productsList.setProducts(billing.subsProducts!!)
                if (productsList.productList == null) {
                    throw IllegalArgumentException("Product list must be set to a non empty list.")
                }
                val detailsParams = ProcessErrorHandler(productsList)
                for (billingProduct in billing.subsProducts!!) {
                    val product = billingProduct as StoreProduct
                }
                (billing.listenerA!!).queryProductDetails(
                    detailsParams,
                    PurchaseUpdateHandler(billing, 4)
                )
                // Returns right after the subscription query; without subscriptions, the method
                // falls through and ends anyway.
                return
            }
        }
    }

    /**
     * Routes a completed HTTP call by kind. 9, 10 and the default decrypt the body and parse it as
     * JSON; 7 completes a CompletableFuture and 8 resumes a coroutine, both with the raw body.
     */
    override fun onJsonResponse(call: ApiCall, response: JsonResponse) {
      when(kind){
          // Kind 9 calls only onError: a successful decrypt and parse produces no callback, while
          // a failed status, a null body or any exception from the cast, decryption or parsing
          // reaches onError.
          9->{
              val handler = self as FaceSwapHolder
              try {
                  val body = response.body as com.google.gson.CON_2?
                  if (response.status.isSuccessful && body != null) {
                      JSONObject(AppUtils.decrypt(body.case_().if_()))
                  } else {
                      handler.onError()
                  }
              } catch (e: Exception) {
                  handler.onError()
              }
          }
          // Kind 10 passes the parsed object to onSuccess; ResponseHandler is an alias of
          // JsonResponseListener, so this matches the default branch.
          10->{
              val handler = self as ResponseHandler
              try {
                  val body = response.body as com.google.gson.CON_2?
                  if (response.status.isSuccessful && body != null) {
                      val decryptedResponse = AppUtils.decrypt(body.case_().if_())
                      handler.onSuccess(JSONObject(decryptedResponse))
                  } else {
                      handler.onError()
                  }
              } catch (e: Exception) {
                  handler.onError()
              }
          }
          // An HTTP error status becomes a ServiceException that wraps the whole response, so
          // callers can inspect it; a success completes with the body uncast.
          7->{
              val handler = self as CompletableFuture<Any?>
              if (response.status.isSuccessful) {
                  handler.complete(response.body)
              } else {
                  handler.completeExceptionally(ServiceException(response))
              }
          }
          // The same contract as kind 7, delivered through resumeWith, so a suspended coroutine
          // sees either the body or a thrown ServiceException.
          8->{
              val handler = self as kotlin.coroutines.Continuation<Any?>
              if (response.status.isSuccessful) {
                  handler.resumeWith(kotlin.Result.success(response.body))
              } else {
                  handler.resumeWith(kotlin.Result.failure(ServiceException(response)))
              }
          }
          else->{
              // Default branch; any exception, including a non-JSON decrypted string, is turned
              // into onError rather than escaping to the HTTP client.
              val handler = self as JsonResponseListener
              try {
                  val body = response.body as com.google.gson.CON_2?
                  if (response.status.isSuccessful && body != null) {
                      val decryptedResponse = AppUtils.decrypt(body.case_().if_())
                      handler.onSuccess(JSONObject(decryptedResponse))
                  } else {
                      handler.onError()
                  }
              } catch (e: Exception) {
                  handler.onError()
              }
          }
      }

    }
    /**
     * Delegates to the wrapped factory and wraps the returned object in the boundary interface
     * through BoundaryCasts, so callers get a typed proxy.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryCasts.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (self as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Transport-level failure. Kinds 7 and 8 pass the original Throwable through unchanged, unlike
     * HTTP status errors, which arrive wrapped in ServiceException.
     */
    override fun onFailure(call: ApiCall, t: Throwable) {
        when(kind){
            9->{
                (self as FaceSwapHolder).onError()
            }
            10->{
                val handler = self as ResponseHandler
                // The toString result is discarded; the listener only learns that a failure
                // happened, not why.
                call.toString()
                handler.onFailure()
            }
            7->{
                (self as CompletableFuture<Any?>).completeExceptionally(t)
            }
            8->{
                (self as kotlin.coroutines.Continuation<Any?>).resumeWith(kotlin.Result.failure(t))
            }
            else->{
                val handler = self as JsonResponseListener
                call.toString()
                handler.onFailure()

            }
        }

    }

    /**
     * Builds a label from role bits in format.roleFlags, adding one resource string per matched
     * mask. Example: roleFlags 6 matches masks 2 and 4, and joinNonEmpty joins those two strings.
     */
    fun buildFeatureLabel(format: AudioFormat): String {
        val resources = self as Resources
        var label = ""
        if ((format.roleFlags and 2) != 0) {
            label = resources.getString(2131951856)
        }
        if ((format.roleFlags and 4) != 0) {
            label = joinNonEmpty(label, resources.getString(2131951859))
        }
        if ((format.roleFlags and 8) != 0) {
            label = joinNonEmpty(label, resources.getString(2131951858))
        }
        // Mask 0x440 tests two bits at once; either or both being set adds the same single string
        // once.
        if ((format.roleFlags and 0x440) != 0) {
            label = joinNonEmpty(label, resources.getString(2131951857))
        }
        return label
    }
    /**
     * Combines a capitalised display name for the language with the role label, and falls back to
     * the format's own label only when both are empty.
     */
    fun buildLanguageLabel(format: AudioFormat): String {
        val language = format.language
        // An empty tag or "und" yields no language part, so only role flags or the raw label can
        // produce text.
        var languageLabel =
            if (TextUtils.isEmpty(language) || "und" == language) "" else {
                val sdk = DeviceInfo.SDK_INT
                // API 21 and later parse the tag as a BCP 47 language tag; older versions pass it
                // whole to the Locale constructor.
                val lang = if(sdk >= 21){
                    Locale.forLanguageTag(language)
                }else{
                    Locale(language)
                }
                // On API 24 and later, the name is rendered in the DISPLAY category locale, which
                // can differ from the format locale.
                val loc = if(sdk >=24){
                    Locale.getDefault(Locale.Category.DISPLAY)
                }else{
                    Locale.getDefault()
                }
                val lang2 = lang.getDisplayName(loc)

                if (!TextUtils.isEmpty(lang2)) {
                    // Capitalize the first code point of the display name
                    try {
                        // Splits after the first code point rather than the first char, so a
                        // leading surrogate pair is upper-cased whole. Example: "english" becomes
                        // "English".
                        val cap = lang2.offsetByCodePoints(0, 1)
                        lang2.substring(0,cap).uppercase(loc) + lang2.substring(cap)
                    } catch (e: IndexOutOfBoundsException) {
                        lang2
                    }
                } else {
                    ""
                }
            }
        languageLabel = joinNonEmpty(languageLabel, buildFeatureLabel(format))
        // The raw format label is used only when neither the language nor the roles produced text;
        // a null label gives an empty string.
        if (TextUtils.isEmpty(languageLabel)) {
            val label = format.label
            languageLabel = if (label == null || TextUtils.isEmpty(label)) "" else label
        }
        return languageLabel
    }

    /**
     * Mirrors one percentage into both the text and the bar. Example: 42 shows "42%" and sets the
     * progress to 42.
     */
    fun updateProgress(progressPercent: Int) {
        val progressString = "$progressPercent%"
        val activity = self as VideoProcessingDialogActivity
        activity.binding.textMessage.text = progressString
        activity.binding.progressLoading.progress = progressPercent
    }

    /**
     * Removes the temporary video before showing the message, and resets the cancelled flag so
     * that a later run starts clear.
     */
    fun showToast(message: String) {
        val activity = self as VideoProcessingDialogActivity
        AppUtils.deleteTempVideo(activity)
        // The toast uses the activity's `self` field as its context, not the activity itself.
        Toast.makeText(activity.self, message, Toast.LENGTH_SHORT).show()
        if (activity.isCancelled) {
            activity.isCancelled = false
        }
    }

    /**
     * Switches the dialog into its finished state: the temporary video is removed, the footer is
     * swapped for a playing animation and the resulting URI is stored on the activity.
     */
    fun onImageUriReady(uri: Uri) {
        val activity = self as VideoProcessingDialogActivity
        AppUtils.deleteTempVideo(activity)
        activity.binding.layoutFooter.visibility = View.GONE
        activity.binding.animationEmpty.visibility = View.VISIBLE

        activity.binding.animationEmpty.playAnimation()
        activity.mediaUri = uri
        // INVISIBLE rather than GONE keeps the back button's space in the layout, so the remaining
        // views do not shift.
        activity.binding.imageBack.visibility = View.INVISIBLE
        activity.binding.textAction.text = activity.resources.getString(2131951871)
        activity.binding.imageBadge.visibility = View.VISIBLE

    }
    /**
     * Exposes the wrapped factory's statics through the same BoundaryCasts wrapping as
     * createWebView.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (self as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    /**
     * Passes the wrapped factory's feature list straight through, without wrapping.
     */
    override fun getSupportedFeatures2(): Array<String> {
        return (self as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Folds the values left to right and skips empty ones; the first kept value stands alone, and
     * each later one is combined through a two-argument format resource. Example: ("", "A", "B")
     * gives "A", then the resource formatted with "A" and "B".
     */
    fun joinNonEmpty(vararg values: String?): String {
        var joined = ""
        for (value in values) {
            // A null element throws from !!, so callers must pass non-null strings even though the
            // parameter type allows null.
            if (value!!.isNotEmpty()) {
                joined = if (TextUtils.isEmpty(joined)) {
                    value
                } else {
                    (self as Resources).getString(2131951852, joined, value)
                }
            }
        }
        return joined
    }

    /**
     * Works out the previous index from the ViewPager2 passed in, but moves the pager held by the
     * PermissionChecker target. It returns true even when paging is blocked, so the command always
     * counts as handled.
     */
    override fun goToPreviousPage(view: View): Boolean {
        val viewPager = view as ViewPager2
        val itemIndex = viewPager.getCurrentItem() - 1
        val viewPager2 = (self as PermissionChecker).viewPager as ViewPager2
        // Honours the pager's user-input switch, so a locked pager is not moved by this command.
        if (viewPager2.isUserInputEnabled) {
            viewPager2.setCurrentItem(itemIndex)
        }
        return true
    }
    /**
     * Failure without details. Kind 13 pauses the generating screen, kind 15 logs an event and
     * shows a no-network dialog, and the default logs an event and has the fragment handle the
     * failure.
     */
    override fun onFailure() {
        val handler = self
        when(kind){
            13->{
                val startIndex = GeneratingActivity.START_INDEX
                (handler as GeneratingActivity).pauseAndScheduleStep(0)
            }
            15->{

                AppUtils.logAnalyticsEvent(null,"TemplateReport_onFailure")
                val defaultIndex = ResultScreen.DEFAULT_INDEX
                val activity = handler as ResultScreen
                // ActionDispatcher(activity, 14) is the action attached to the dialog, wired back
                // to the same ResultScreen.
                AppUtils.showNoInternetDialog(activity,ActionDispatcher(activity, 14))
            }
            else->{
                AppUtils.logAnalyticsEvent(null,"FaceSwap_GenerateFragment_onFailure")
                val generateFragment = handler as GenerateFragment
                generateFragment.handleFailure(0)
            }
        }
    }

    /**
     * Handles a parsed server reply. A missing or non-boolean "status" throws JSONException, which
     * each branch catches and treats as a failure.
     */
    override fun onSuccess(jSONObject: JSONObject) {
        val handler = self;
        when(kind){
            13->{
                val handler = handler as GeneratingActivity
                try {
                    // On success, the server's job_id becomes the process id before startProcess
                    // runs, so the process starts with the new id.
                    if (jSONObject.getBoolean("status")) {
                        handler.processId= jSONObject.getString("job_id");
                        handler.startProcess();
                    } else {
                        // A false status pauses the progress animation; a message dialog appears
                        // only when data.msg exists, otherwise the screen simply stays paused.
                        val animator = handler.progressAnimator
                        animator?.pause()
                        if (jSONObject.has("data") && jSONObject.getJSONObject("data").has("msg")) {
                            AppUtils.showAlertDialog(handler,
                                jSONObject.getJSONObject("data").getString("msg"),
                                ActionDispatcher(handler, 11));
                        }
                    }
                } catch (e: Exception) {
                    // A malformed reply is handled like a network failure: the screen pauses and
                    // schedules step 0.
                    val startIndex = GeneratingActivity.START_INDEX
                    handler.pauseAndScheduleStep(0)
                }
            }
            15->{
                val activity = handler as ResultScreen
                try {
                    // A false status does nothing, so the report dialog stays open.
                    if (jSONObject.getBoolean("status")) {
                        Toast.makeText(
                            activity,
                            "Report Send",
                            Toast.LENGTH_SHORT
                        ).show()
                        // The dialog is dismissed only after the success toast, on a true status.
                        activity.secondaryDialog.dismiss()
                    }
                } catch (e3: Exception) {
                    AppUtils.logAnalyticsEvent(null, "TemplateReport_Exception")
                    val defaultIndex = ResultScreen.DEFAULT_INDEX
                    AppUtils.showNoInternetDialog(activity,ActionDispatcher(activity, 14))
                }
            }
            else->{
                val handler = handler as GenerateFragment
                try {
                    // A false status is ignored here; only a true status with a job_id moves the
                    // fragment on to checkProcess.
                    if (jSONObject.getBoolean("status")) {
                        handler.processId = jSONObject.getString("job_id");
                        handler.checkProcess();
                    }
                } catch (e: Exception) {
                    // A parse failure is logged under its own event name and then takes the same
                    // handleFailure(0) path as a network error.
                    AppUtils.logAnalyticsEvent(null,"FaceSwap_GenerateFragment_Exception")
                    handler.handleFailure(0)
                }
            }
        }
    }

    /**
     * Same routing as onFailure(), with distinct analytics event names, so no-network cases can be
     * told apart from failures in the logs.
     */
    override fun onError() {
        val handler = self
        when(kind){
            13->{
                val startIndex = GeneratingActivity.START_INDEX
                (handler as GeneratingActivity).pauseAndScheduleStep(0)
            }
            15->{
                AppUtils.logAnalyticsEvent(null,"TemplateReport_noNetWork")
                val defaultIndex = ResultScreen.DEFAULT_INDEX
                val activity = handler as ResultScreen
                AppUtils.showNoInternetDialog(activity,ActionDispatcher(activity, 14))
            }
            else->{
                AppUtils.logAnalyticsEvent(null,"FaceSwap_GenerateFragment_noNetWork")
                val handler = handler as GenerateFragment
                handler.handleFailure(0)
            }
        }
    }

    /**
     * Copies the whole input stream into the file through a 64 KiB buffer taken from the pool. The
     * result is true only when every byte was written and the first close succeeded; an
     * IOException gives false. The input stream is left open.
     */
    override fun writeStreamToFile(data: Any, file: File, state: EncodeOptions): Boolean {
        val inputStream = data as InputStream
        val byteArrayPool = self as BufferPool
        // The buffer is borrowed from the pool and given back in finally, so a failed copy does
        // not leak it.
        val bArray = byteArrayPool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var fileOutputStream: OutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            var read: Int
            // Reads until the stream returns -1, writing only the `read` bytes each time, so a
            // short final read does not write stale bytes from the buffer.
            while ((inputStream.read(bArray).also { read = it }) != -1) {
                fileOutputStream.write(bArray, 0, read)
            }
            // Closing inside the try lets a flush failure count as failure; the close in finally
            // runs again, which does nothing on an already closed FileOutputStream.
            fileOutputStream.close()
            success = true
        } catch (e: IOException) {
            // The failure is swallowed, and the false return is the only signal the caller gets.
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (_: IOException) {
                }
            }

            byteArrayPool.put(bArray)
        }

        return success
    }

    companion object {
        /**
         * Static slot for a shared instance; it starts null and is not assigned anywhere in this
         * class.
         */
        var instance: PlayerCallback? = null
        /**
         * Creates all tables in the specified database.
         */
        @JvmStatic
        fun createAllTables(db: SqlDatabase) {
            // Every statement uses IF NOT EXISTS, so a repeated call leaves existing tables and
            // rows alone. The child tables reference WorkSpec with ON UPDATE and ON DELETE
            // CASCADE, so removing a WorkSpec row removes its dependencies, tags, names, system id
            // and progress.
            db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
            db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
            // Twenty-five columns keyed by the TEXT id; only input_merger_class_name,
            // required_network_type and content_uri_triggers may be NULL, which validateSchema
            // expects as well.
            db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
            db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
            db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
            db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
            db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
            db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
            db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE keeps a single row under the fixed id, overwriting its identity
            // hash on each call instead of adding duplicates.
            db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
        }
        /**
         * Compares each expected table layout with the one found in the database.
         */
        @JvmStatic
        fun validateSchema(db: SqlDatabase): ValidationResult {
            // Checks the tables in order (Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName,
            // WorkProgress, Preference) and returns at the first mismatch, with the expected and
            // found layouts in the message. Success needs all seven to match; room_master_table is
            // not checked.
            val _columnsDependency: MutableMap<String, TableColumn> = HashMap(2)
            // The first TableColumn number matches the column's position in the primary key in
            // createAllTables (1 and 2 for the composite key, 0 outside it), and the boolean
            // matches NOT NULL.
            _columnsDependency.put("work_spec_id", TableColumn(1, "work_spec_id", "TEXT", null, true, 1))
            _columnsDependency.put("prerequisite_id", TableColumn(2, "prerequisite_id", "TEXT", null, true, 1))
            val _foreignKeysDependency: MutableSet<TableForeignKey> = HashSet(2)
            _foreignKeysDependency.add(
                TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"),
                    Arrays.asList("id")))
            _foreignKeysDependency.add(
                TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"),
                    Arrays.asList("id")))
            val _indicesDependency: MutableSet<TableIndex> = HashSet(2)
            _indicesDependency.add(TableIndex("index_Dependency_work_spec_id",
                Arrays.asList("work_spec_id")))
            _indicesDependency.add(TableIndex(
                "index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")))
            val _infoDependency: TableSchema = TableSchema("Dependency", _columnsDependency,
                _foreignKeysDependency, _indicesDependency)
            val _existingDependency: TableSchema  = TableSchema.read(db, "Dependency")
            // The equality check covers columns, foreign keys and indices together, so an index
            // missing from an existing database fails validation just as a wrong column would.
            if (_infoDependency != _existingDependency) {
                return ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n"
                        + " Expected:\n" + _infoDependency + "\n" + " Found:\n" + _existingDependency)
            }
            // Sized for the 25 WorkSpec columns created above.
            val _columnsWorkSpec: MutableMap<String, TableColumn> = HashMap(25)
            _columnsWorkSpec.put("id", TableColumn(1, "id", "TEXT", null, true, 1))
            _columnsWorkSpec.put("state", TableColumn(0, "state", "INTEGER", null, true, 1))
            _columnsWorkSpec.put("worker_class_name", TableColumn(0, "worker_class_name", "TEXT",
                null, true, 1))
            _columnsWorkSpec.put("input_merger_class_name", TableColumn(0, "input_merger_class_name",
                "TEXT", null, false, 1))
            _columnsWorkSpec.put("input", TableColumn(0, "input", "BLOB", null, true, 1))
            _columnsWorkSpec.put("output", TableColumn(0, "output", "BLOB", null, true, 1))
            _columnsWorkSpec.put("initial_delay", TableColumn(0, "initial_delay", "INTEGER", null,
                true, 1))
            _columnsWorkSpec.put("interval_duration", TableColumn(0, "interval_duration", "INTEGER", null,
                true, 1))
            _columnsWorkSpec.put("flex_duration", TableColumn(0, "flex_duration", "INTEGER", null, true,
                1))
            _columnsWorkSpec.put("run_attempt_count", TableColumn(0, "run_attempt_count", "INTEGER",
                null, true, 1))
            _columnsWorkSpec.put("backoff_policy", TableColumn(0, "backoff_policy", "INTEGER", null, true,
                1))
            _columnsWorkSpec.put("backoff_delay_duration", TableColumn(0, "backoff_delay_duration",
                "INTEGER", null, true, 1))
            _columnsWorkSpec.put("period_start_time", TableColumn(0, "period_start_time", "INTEGER",
                null, true, 1))
            _columnsWorkSpec.put("minimum_retention_duration",
                TableColumn(0, "minimum_retention_duration", "INTEGER", null, true, 1))
            _columnsWorkSpec.put("schedule_requested_at", TableColumn(0, "schedule_requested_at", "INTEGER",
                null, true, 1))
            _columnsWorkSpec.put("run_in_foreground", TableColumn(0, "run_in_foreground", "INTEGER", null,
                true, 1))
            _columnsWorkSpec.put("out_of_quota_policy", TableColumn(0, "out_of_quota_policy", "INTEGER",
                null, true, 1))
            _columnsWorkSpec.put("required_network_type", TableColumn(0, "required_network_type", "INTEGER",
                null, false, 1))
            _columnsWorkSpec.put("requires_charging", TableColumn(0, "requires_charging", "INTEGER", null,
                true, 1))
            _columnsWorkSpec.put("requires_device_idle", TableColumn(0, "requires_device_idle",
                "INTEGER", null, true, 1))
            _columnsWorkSpec.put("requires_battery_not_low", TableColumn(0,
                "requires_battery_not_low", "INTEGER", null, true, 1))
            // The map key is the literal column name, while the TableColumn takes its name from
            // ColumnNames.storageNotLowColumn; the comparison uses whatever that constant holds.
            _columnsWorkSpec.put("requires_storage_not_low", TableColumn(0, ColumnNames.storageNotLowColumn,
                "INTEGER", null, true, 1))
            _columnsWorkSpec.put("trigger_content_update_delay", TableColumn(0,
                "trigger_content_update_delay", "INTEGER", null, true, 1))
            _columnsWorkSpec.put("trigger_max_content_delay", TableColumn(0, "trigger_max_content_delay",
                "INTEGER", null, true, 1))
            _columnsWorkSpec.put("content_uri_triggers", TableColumn(0, "content_uri_triggers", "BLOB",
                null, false, 1))
            // WorkSpec is the parent table, so it expects no foreign keys of its own, only its two
            // time-column indices.
            val _foreignKeysWorkSpec: MutableSet<TableForeignKey> = HashSet(0)
            val _indicesWorkSpec: MutableSet<TableIndex> = HashSet(2)
            _indicesWorkSpec.add(TableIndex("index_WorkSpec_schedule_requested_at",
                Arrays.asList("schedule_requested_at")))
            _indicesWorkSpec.add(TableIndex(
                "index_WorkSpec_period_start_time", Arrays.asList("period_start_time")))
            val _infoWorkSpec: TableSchema = TableSchema("WorkSpec", _columnsWorkSpec,
                _foreignKeysWorkSpec, _indicesWorkSpec)
            val _existingWorkSpec: TableSchema = TableSchema.read(db, "WorkSpec")
            if (_infoWorkSpec != _existingWorkSpec) {
                return ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                        + " Expected:\n" + _infoWorkSpec + "\n" + " Found:\n" + _existingWorkSpec)
            }
            val _columnsWorkTag: MutableMap<String, TableColumn> = HashMap(2)
            _columnsWorkTag.put("tag", TableColumn(1, "tag", "TEXT", null, true, 1))
            _columnsWorkTag.put("work_spec_id", TableColumn(2, "work_spec_id", "TEXT", null, true, 1))
            val _foreignKeysWorkTag: MutableSet<TableForeignKey> = HashSet(1)
            _foreignKeysWorkTag.add(
                TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"),
                    Arrays.asList("id")))
            val _indicesWorkTag: MutableSet<TableIndex> = HashSet(1)
            _indicesWorkTag.add(TableIndex("index_WorkTag_work_spec_id",
                Arrays.asList("work_spec_id")))
            val _infoWorkTag: TableSchema = TableSchema("WorkTag", _columnsWorkTag,
                _foreignKeysWorkTag, _indicesWorkTag)
            val _existingWorkTag: TableSchema = TableSchema.read(db, "WorkTag")
            if (_infoWorkTag != _existingWorkTag) {
                return ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n"
                        + " Expected:\n" + _infoWorkTag + "\n" + " Found:\n" + _existingWorkTag)
            }
            val _columnsSystemIdInfo: MutableMap<String, TableColumn> = HashMap(2)
            _columnsSystemIdInfo.put("work_spec_id", TableColumn(1, "work_spec_id", "TEXT", null, true, 1))
            _columnsSystemIdInfo.put("system_id", TableColumn(0, "system_id", "INTEGER", null, true, 1))
            val _foreignKeysSystemIdInfo: MutableSet<TableForeignKey> = HashSet(1)
            _foreignKeysSystemIdInfo.add(
                TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"),
                    Arrays.asList("id")))
            // SystemIdInfo and WorkProgress expect no indices, because each one's single-column
            // primary key already covers work_spec_id.
            val _indicesSystemIdInfo: MutableSet<TableIndex> = HashSet(0)
            val _infoSystemIdInfo: TableSchema = TableSchema("SystemIdInfo",
                _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo)
            val _existingSystemIdInfo: TableSchema = TableSchema.read(db, "SystemIdInfo")
            if (_infoSystemIdInfo != _existingSystemIdInfo) {
                return ValidationResult(false,
                    "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                            + " Expected:\n" + _infoSystemIdInfo + "\n" + " Found:\n" + _existingSystemIdInfo)
            }
            val _columnsWorkName: MutableMap<String, TableColumn> = HashMap(2)
            _columnsWorkName.put("name", TableColumn(1, "name", "TEXT", null, true, 1))
            _columnsWorkName.put("work_spec_id", TableColumn(2, "work_spec_id", "TEXT", null, true, 1))
            val _foreignKeysWorkName: MutableSet<TableForeignKey> = HashSet(1)
            _foreignKeysWorkName.add(
                TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"),
                    Arrays.asList("id")))
            val _indicesWorkName: MutableSet<TableIndex> = HashSet(1)
            _indicesWorkName.add(TableIndex("index_WorkName_work_spec_id",
                Arrays.asList("work_spec_id")))
            val _infoWorkName: TableSchema = TableSchema("WorkName", _columnsWorkName,
                _foreignKeysWorkName, _indicesWorkName)
            val _existingWorkName: TableSchema = TableSchema.read(db, "WorkName")
            if (_infoWorkName != _existingWorkName) {
                return ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n"
                        + " Expected:\n" + _infoWorkName + "\n" + " Found:\n" + _existingWorkName)
            }
            val _columnsWorkProgress: MutableMap<String, TableColumn> = HashMap(2)
            _columnsWorkProgress.put("work_spec_id", TableColumn(1, "work_spec_id", "TEXT", null, true, 1))
            _columnsWorkProgress.put("progress", TableColumn(0, "progress", "BLOB", null, true, 1))
            val _foreignKeysWorkProgress: MutableSet<TableForeignKey> = HashSet(1)
            _foreignKeysWorkProgress.add(
                TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"),
                    Arrays.asList("id")))
            val _indicesWorkProgress: MutableSet<TableIndex> = HashSet(0)
            val _infoWorkProgress: TableSchema = TableSchema("WorkProgress",
                _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress)
            val _existingWorkProgress: TableSchema  = TableSchema.read(db, "WorkProgress")
            if (_infoWorkProgress != _existingWorkProgress) {
                return ValidationResult(false,
                    "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                            + " Expected:\n" + _infoWorkProgress + "\n" + " Found:\n" + _existingWorkProgress)
            }
            val _columnsPreference: MutableMap<String, TableColumn> = HashMap(2)
            _columnsPreference.put("key", TableColumn(1, "key", "TEXT", null, true, 1))
            // long_value is the only nullable Preference column, matching the nullable INTEGER in
            // createAllTables; nextJobSchedulerId reads and writes this table through
            // PreferenceEntry.
            _columnsPreference.put("long_value", TableColumn(0, "long_value", "INTEGER", null, false,
                1))
            val _foreignKeysPreference: MutableSet<TableForeignKey> = HashSet(0)
            val _indicesPreference: MutableSet<TableIndex> = HashSet(0)
            val _infoPreference: TableSchema = TableSchema("Preference",
                _columnsPreference, _foreignKeysPreference, _indicesPreference)
            val _existingPreference: TableSchema = TableSchema.read(db, "Preference")
            if (_infoPreference != _existingPreference) {
                return ValidationResult(false,
                    "Preference(androidx.work.impl.model.Preference).\n"
                            + " Expected:\n" + _infoPreference + "\n" + " Found:\n" + _existingPreference)
            }
            // Reached only after all seven tables match, with no message attached.
            return ValidationResult(true, null)
        }
    }
}
