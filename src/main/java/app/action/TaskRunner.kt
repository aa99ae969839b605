/*
 * Packs a deferred action into a Runnable: the constructor stores a target, two arguments and an
 * integer kind, and run() switches on kind, casts the three stored values to the types that branch
 * expects and calls into them. Kinds 0 to 6 hold app logic: filling a response builder from loaded
 * results, forwarding responses or errors to an activity host or a retry handler, delivering a
 * request outcome to its callback, and saving an edited bitmap to a URI before posting a UI task.
 * Every higher kind hands the three values unchanged to one static helper on a library class. If
 * the kind and the stored types do not match, the casts throw ClassCastException when run()
 * executes, not when the runner is built.
 */
package app.action

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import app.ads.AdCallback
import config.AppConfig
import app.feedback.AppUtils
import app.database.ArrayHolder
import app.database.TaskWrapper
import app.files.UriUtils
import app.host.ActivityHost
import app.host.ResponseBuilder
import app.items.RetryHandler
import app.items.RetryState
import app.network.RequestCall
import app.network.RequestCallback
import app.network.RequestResult
import app.nodes.text.ImageNames
import app.permission.PermissionChecker
import app.response.ResponseInfo
import app.response.ResponseItem
import app.result.ResultSource
import app.result.ResultValue
import app.tasks.UiTask
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.ImageFragment
import com.applovin.impl.sdk.ad.b_2
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.applovin.impl.a1_2
import com.applovin.impl.adview.a
import com.applovin.impl.d5
import com.applovin.impl.g4
import com.applovin.impl.h_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.q4
import com.applovin.impl.r1
import com.applovin.impl.r4
import com.applovin.impl.s3
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.network.d
import com.applovin.impl.sdk.network.e
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x6
import com.applovin.impl.y1
import com.applovin.impl.y7
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.io.OutputStream

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [arg1] and [arg2].
 */
class TaskRunner
    (
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int
) :
    Runnable {
    // The casts to generic types such as Pair<Int, ResponseItem> and List<b_2> cannot be checked
    // at runtime because of erasure, so a wrong element type fails later, when an element is used.
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0 to 28 falls to the final else branch, so an unknown kind is treated
        // as the config-parameter case rather than rejected.
        when (this.kind) {
            0 -> {
                // Kind 0: target is the TaskState that owns the host, arg1 supplies the loaded
                // items and arg2 is the item to mark as current.
                val state = this.target as TaskState
                val loaded = (this.arg1 as ResultSource).items()
                val parameters = state.host.parameters
                val builder = state.host.builder
                builder.results = ResultValue.from(loaded)
                // first and current are assigned only when something loaded; on an empty list,
                // results is replaced but first and current keep whatever they held before.
                if (loaded.isNotEmpty()) {
                    builder.first = loaded[0]
                    builder.current = this.arg2 as ResponseItem
                }
                // resolved is computed only while it is still null, so later runs keep the first
                // resolution even when results change afterwards.
                if (builder.resolved == null) {
                    builder.resolved =
                        ResponseBuilder.resolve(parameters, builder.results, builder.first, builder.config)
                }
                // The snapshot is taken after every builder field is set, so update sees the new
                // results and items.
                builder.update(parameters.snapshot())
            }
            1 -> {
                // Kinds 1 and 2 unwrap the same chain, TaskWrapper to TaskHolder to ActivityHost,
                // and read the int and item from an android.util.Pair.
                val wrapper =
                    ((this.target as TaskWrapper).value as TaskHolder).host as ActivityHost
                val data = this.arg1 as Pair<Int, ResponseItem>
                wrapper.onResponse(data.first, data.second, this.arg2 as ResponseInfo)
            }
            2 -> {
                val wrapper =
                    ((this.target as TaskWrapper).value as TaskHolder).host as ActivityHost
                val data = this.arg1 as Pair<Int, ResponseItem>
                wrapper.onError(data.first, data.second, this.arg2 as Exception)
            }
            3 -> {
                // Kind 3 takes the index and key from the retry state and the error from arg2.
                val state = this.target as RetryState
                val handler = this.arg1 as RetryHandler
                handler.onError(state.index, state.key, this.arg2 as Exception)
            }
            4 -> {
                val call = ((this.target as ArrayHolder).value as RequestCall)
                // Cancellation is checked at delivery time: a call canceled after its result
                // arrived is reported through onFailure with an IOException("Canceled"), and the
                // result in arg2 is dropped.
                if (call.delegate.isCanceled()) {
                    (this.arg1 as RequestCallback).onFailure(call, IOException("Canceled"))
                } else {
                    (this.arg1 as RequestCallback).onResponse(call, this.arg2 as RequestResult)
                }
            }
            5 -> {
                // Kind 5 passes the given throwable to onFailure with no cancellation check.
                val call = ((this.target as ArrayHolder).value as RequestCall)
                (this.arg1 as RequestCallback).onFailure(call, this.arg2 as Throwable)
            }
            6 -> {
                // Kind 6: target is the fragment, arg1 the bitmap to save and arg2 the destination
                // URI.
                var outputStream: OutputStream
                val outputUri = this.arg2 as Uri
                val fragment = this.target as ImageFragment

                try {
                    val initialized = MainApplication.initialized
                    var vip_type = AppConfig.isVip()
                    val bitmap = this.arg1 as Bitmap
                    // Stamp the watermark unless the user is VIP or it was removed
                    if (!vip_type && !fragment.watermarkRemoved) {
                        var paint = Paint(Paint.ANTI_ALIAS_FLAG)
                        paint.setStyle(Paint.Style.FILL)
                        paint.setColor(Color.BLACK)
                        val matrix = fragment.watermarkMatrix(bitmap)
                        // The Canvas wraps the same bitmap, so the watermark is drawn into the
                        // caller's bitmap itself and ends up in the saved PNG.
                        val canvas = Canvas(bitmap)
                        canvas.drawBitmap(bitmap, 0f, 0f, Paint())
                        // watermark!! throws if no watermark is loaded; the catch below turns that
                        // into saveFailed.
                        canvas.drawBitmap(fragment.watermark!!, matrix, null)
                    }

                    // openOutputStream can return null; the !! turns that into an exception that
                    // the catch below handles the same way as a write error.
                    outputStream = fragment.activity!!.contentResolver.openOutputStream(outputUri)!!
                    // PNG is lossless, so the quality value 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                    outputStream.close()
                } catch (err2: Exception) {
                    err2.printStackTrace()
                    // A failed save only sets the flag; execution goes on to the block below,
                    // which still posts the UI task, so that task can read saveFailed.
                    fragment.saveFailed = true
                }

                // The cache copy and the UI post happen only while the fragment still has an
                // activity that is not finishing.
                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                    if (PermissionChecker.isGranted()) {
                        var cacheDir = fragment.activity!!.cacheDir
                        cacheDir = File(cacheDir, "/Image/")
                        // The file name is built from the current time down to milliseconds, so
                        // two saves a millisecond apart get different names.
                        val tmp = "Images_" + SimpleDateFormat("ddMMyyhhmmssSSS").format(Date()) + ImageNames.SUFFIX
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs()
                        }

                        try {
                            // The copy into the cache folder runs only on API 29 and above; on
                            // older versions only the folder is created. A failed copy is printed
                            // and does not stop the post.
                            if (Build.VERSION.SDK_INT >= 29) {
                                fragment.requireActivity()
                                AppUtils.copyFile(
                                    UriUtils.getPath(fragment.requireActivity(), outputUri),
                                    cacheDir.path, tmp
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    // Posts UiTask kind 10 with the fragment and the URI to the fragment's
                    // handler, so the follow-up runs on that handler's thread.
                    fragment.handler.post(UiTask(10, fragment, outputUri))
                }
            }
            // Kinds 7 to 28 and the else branch do no work of their own: each one casts the three
            // values and calls one static helper, so whoever builds the runner must store the
            // types that helper takes.
            7 -> a1_2.new_(this.target as a1_2, this.arg1 as b_2, this.arg2 as AdCallback)
            8 -> a1_2.if_(this.target as a1_2, this.arg1 as List<b_2>, this.arg2 as AdCallback)
            9 -> a.goto_(this.target as a, this.arg1 as String, this.arg2 as String)
            10 -> d5.for_(this.target as d5, this.arg1 as r4, this.arg2 as q4.a)
            11 -> g4.if_(this.target as g4, this.arg1 as Executor, this.arg2 as g4.b_2)
            12 -> l2_2.default_(this.target as MaxAdReviewListener, this.arg1 as String, this.arg2 as MaxAd)
            13 -> MaxAdViewImpl.case_(
                this.target as MaxAdViewImpl,
                this.arg1 as com.applovin.impl.mediation.ads.a.a_2,
                this.arg2 as h_2
            )
            14 -> MaxFullscreenAdImpl.b_2.if_(
                this.target as MaxFullscreenAdImpl.b_2,
                this.arg1 as String,
                this.arg2 as MaxError
            )
            15 -> r1.class_(this.target as r1, this.arg1 as com.applovin.impl.b_2, this.arg2 as g4)
            16 -> s3.try_(this.target as s3, this.arg1 as String, this.arg2 as Runnable)
            17 -> s3.goto_(this.target as s3, this.arg1 as View, this.arg2 as List<View>)
            18 -> com.applovin.impl.sdk.network.b_2.for_(
                this.target as com.applovin.impl.sdk.network.b_2,
                this.arg1 as d,
                this.arg2 as AppLovinPostbackListener
            )
            19 -> ImageViewUtils.else_(this.target as k, this.arg1 as Bitmap, this.arg2 as ImageView)
            20 -> u0_2.if_(this.target as u0_2, this.arg1 as q0_2, this.arg2 as Activity)
            // Here the target is cast to k, not to x6, to match what the helper on x6 takes.
            21 -> x6.if_(this.target as k, this.arg1 as String, this.arg2 as b_2)
            22 -> y7.try_(this.target as y7, this.arg1 as e, this.arg2 as AppLovinPostbackListener)
            23 -> z1_2.for_(this.target as z1_2, this.arg1 as y1, this.arg2 as List<y1>)
            24 -> InAppPurchaseAutoLogger.if_(
                this.target as kotlin.jvm.internal.nUl_2,
                this.arg1 as InAppPurchaseUtils.BillingClientVersion,
                this.arg2 as Context
            )
            // Kind 25 passes a cancellation token, a completion source and a callable to the
            // helper on Task's companion.
            25 -> Task.Companion.if_(
                this.target as CancellationToken,
                this.arg1 as TaskCompletionSource<Any>,
                this.arg2 as Callable<Any>
            )
            26 -> CustomTabLoginMethodHandler.if_(
                this.target as CustomTabLoginMethodHandler,
                this.arg1 as LoginClient.Request,
                this.arg2 as Bundle
            )
            27 -> NativeAppLoginMethodHandler.if_(
                this.target as NativeAppLoginMethodHandler,
                this.arg1 as LoginClient.Request,
                this.arg2 as Bundle
            )
            // Kind 28 passes a throwable and a string map to the helper on CrashlyticsCore.
            28 -> CrashlyticsCore.break_(
                this.target as CrashlyticsCore,
                this.arg1 as Throwable,
                this.arg2 as Map<String, String>
            )
            else -> ConfigGetParameterHandler.if_(
                this.target as BiConsumer<String, ConfigContainer>,
                this.arg1 as String,
                this.arg2 as ConfigContainer
            )
        }
    }
}
