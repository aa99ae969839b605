package app.support

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.ComponentActivity
/* Not built: the types these use are not in this build (README).
import app.activity.BackDispatcher
*/
import ads.AdManager
/* Not built: the types these use are not in this build (README).
import app.analytics.ActivityAction
import app.audio.AudioReleaseState
import app.audio.PlaybackNotifier
import app.database.DaoTask
import app.database.EffectRecord
import app.logging.AdLogger
import app.media.SyncToken
import app.action.AudioFormat
import app.player.InsetsControllerStyler
import app.player.LegacyStyler
import app.player.PlaybackFailure
import app.player.PlaybackTimeline
import app.player.PlaybackUpdate
import app.action.PlayerRenderer
import app.action.PlayerStateMonitor
import app.player.TimelineHolder
import app.session.SessionReference
import app.source.ResponseItem
import app.sync.AdapterClickListener
import app.generator.ResponseCallback
import app.view.IndexMath
import app.view.Preconditions
*/
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase_Impl
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.ImageResultFragment as SaveImageFragment
/* Not built: the types these use are not in this build (README).
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a
import com.applovin.impl.h2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.`ViewIndexer$schedule$indexingTask$1`
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
*/
import java.util.concurrent.ScheduledFuture

/** Deferred action; [kind] selects what [run] does with [arg1] and [arg2]. */
class DispatchRunnable: Runnable {
    val kind: Int
    val arg1: Any?
    val arg2: Any?
    constructor(kind: Int, arg1: Any?, arg2: Any?) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /* Not built: the types these use are not in this build (README).
    /**
     * Used by SerialExecutor in mode 1. The executor goes in arg1 and the task in arg2, the same
     * layout kind 0 uses.
     */
    constructor(runnable: Runnable, executor: SerialExecutor) {
        kind = 9
        arg2 = runnable
        arg1 = executor
    }
    */


    override fun run() {
        when (kind) {
            /* Not built: the types these use are not in this build (README).
            // Kinds 0 and 9 run a task queued by SerialExecutor.
            0, 9 -> {
                val runnable = arg2 as Runnable?
                val executor = arg1 as SerialExecutor
                try {
                    runnable!!.run()
                } finally {
                    // Scheduling happens in finally, so a throwing or null task still frees the
                    // queue. Otherwise active would stay set and no later task would run.
                    executor.scheduleNext()
                }
            }
            1 -> {
                val componentActivity = arg1 as ComponentActivity
                val layer = arg2 as BackDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(componentActivity, layer)
            }
            2 -> {
                val player = arg1 as PlayerRenderer
                val pendingSeek = arg2 as PlaybackUpdate
                val newState = pendingSeek.operationAcks
                // Updates are batched. Example: 3 pending acks and an update acking 2 leave 1, so
                // nothing is published. The next update acking 1 reaches 0 and publishes.
                player.pendingOperationAcks -= newState
                val playbackState = player.pendingOperationAcks
                // The discontinuity and play-when-ready reasons are kept even while acks are still
                // pending, so the final publish carries them.
                if (pendingSeek.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = pendingSeek.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (pendingSeek.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = pendingSeek.playWhenReadyChangeReason
                }
                if (playbackState == 0) {
                    val timeline = pendingSeek.playbackInfo.timeline
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // position are reset.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val itemList = (timeline as InsetsControllerStyler).timelines.asList()
                        // Each timeline pairs one to one with a holder by index. A count mismatch
                        // fails the state check.
                        Preconditions.checkState(itemList.size == player.timelineHolders.size)
                        var index = 0
                        while (index < itemList.size) {
                            val itemState = player.timelineHolders[index] as TimelineHolder
                            val position = itemList[index]
                            itemState.timeline = position as PlaybackTimeline
                            index++
                        }
                    }
                    var isPendingOperation = true
                    // This value is passed on unchanged when no discontinuity position is
                    // computed.
                    var pendingSeekPos = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // A pending discontinuity is reported only if the period or the start
                        // position actually changed.
                        isPendingOperation = (pendingSeek.playbackInfo.periodId != player.playbackInfo.periodId
                                || pendingSeek.playbackInfo.startPositionUs != player.playbackInfo.positionUs)
                        if (isPendingOperation) {
                            // For an empty timeline or an ad period the start position is used as
                            // is. Otherwise the period's offset in its window is added. Example:
                            // 2,000,000 plus 500,000 gives 2,500,000.
                            if (timeline.isEmpty() || pendingSeek.playbackInfo.periodId.isAd()) {
                                pendingSeekPos = pendingSeek.playbackInfo.startPositionUs
                            } else {
                                val newState = pendingSeek.playbackInfo
                                val period = newState.periodId
                                pendingSeekPos = newState.startPositionUs
                                val periodId = period.periodUid
                                val period1 = player.period
                                timeline.getPeriodByUid(periodId, period1)
                                pendingSeekPos += period1.positionInWindowUs
                            }
                        }
                    } else {
                        isPendingOperation = false
                    }
                    // The flag is cleared before publishing so it does not carry into the next
                    // batch.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        pendingSeek.playbackInfo,
                        1,
                        player.pendingPlayWhenReadyChangeReason,
                        isPendingOperation,
                        player.pendingDiscontinuityReason,
                        pendingSeekPos,
                        -1,
                        false
                    )
                }
            }
            3 -> {
                val message = arg2 as LegacyStyler
                arg1 as PlayerStateMonitor
                try {
                    // The empty block only waits until no other thread holds the message's
                    // monitor.
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The message is marked processed in finally, so it is released even if
                        // the handler throws.
                        message.markAsProcessed(true)
                    }
                } catch (failure: PlaybackFailure) {
                    // A PlaybackFailure is logged, then rethrown unchecked.
                    Preconditions.logError("Unexpected error delivering message on external thread.", failure)
                    throw RuntimeException(failure)
                }
            }
            4 -> {
                val preferencesProvider = arg1 as PlaybackNotifier
                val preferences = arg2 as SyncToken
                synchronized(preferences) {}
                val track = preferencesProvider.player;
                val trackSelector = IndexMath.version
                val collector = track.engine.analyticsCollector
                collector.sendEvent(collector.createEventTime(collector.queueTracker.readingPeriodId as ResponseItem), 1013, ActivityAction(6))
            }
            5 -> {
                val track = arg1 as AudioTrack
                val dispatcher = arg2 as AdapterClickListener
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The signal and the count decrement run even if flush or release throws. The
                    // last pending release shuts down the shared executor and nulls it so it is
                    // not reused.
                    dispatcher.signal()
                    synchronized(AudioReleaseState.releaseLock) {
                        AudioReleaseState.pendingReleaseCount--
                        if (AudioReleaseState.pendingReleaseCount == 0) {
                            AudioReleaseState.releaseExecutor.shutdown()
                            AudioReleaseState.releaseExecutor = null
                        }
                    }
                }
            }
            // A session is acquired only while the manager still holds references and this
            // reference is not released. Otherwise nothing happens. playbackLooper must be set.
            6 -> {
                val message = arg1 as SessionReference
                val reportSource = arg2 as AudioFormat?
                val dispatcher = message.manager
                if (dispatcher.referenceCount != 0 && !message.isReleased) {
                    message.session = dispatcher.acquireSession(dispatcher.playbackLooper!!, message.eventDispatcher, reportSource, false)
                    dispatcher.preacquiredReferences.add(message)
                }
            }
            // Stores a record pairing the activity's pendingTag with the response, through a
            // database task.
            7 -> {
                val wallpaperTask = arg1 as ResponseCallback
                val wallpaperResponse = arg2 as String?
                val activity = wallpaperTask.value as PhotoSelectionGenerateView
                val wallpaperDao = activity.effectDao
                val wallpaperUrl = activity.pendingTag
                val task = EffectRecord(wallpaperUrl, wallpaperResponse)
                AdLogger.runDatabaseTask(wallpaperDao.database as AppDatabase_Impl, false, true, DaoTask(1, wallpaperDao, task))
            }
            8 -> {
                val mutex = arg1 as View?
                val listener = arg2 as MetadataViewObserver?
                MetadataViewObserver.if_(mutex, listener)
            }
            */
            // Nothing happens if the fragment has no activity. On success the share screen opens
            // with the uri and the hosting activity finishes. On error only a toast is shown.
            10 -> {
                val shareCallback = arg1 as SaveImageFragment
                val uri = arg2 as Uri?
                shareCallback.let { fragment ->
                    if(fragment.activity!=null) {
                        if (!fragment.hasError) {
                            val savePath = Intent(
                                fragment.hostContext,
                                ShareScreenActivity::class.java
                            )
                            savePath.putExtra("path", uri)
                            savePath.putExtra("ratepop", false)
                            savePath.putExtra("iscreation", false)
                            savePath.putExtra("isImage", true)
                            savePath.putExtra("cropRatio", fragment.cropRatio)
                            fragment.startActivity(savePath)
                            fragment.activity?.finish()
                            AdManager.onActivityFinished(fragment.activity)
                        } else {
                            val Error = "Image not a save. Some error."
                            val toast = Toast.makeText(fragment.hostContext, Error, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                }
            }
            /* Not built: the types these use are not in this build (README).
            // From here on each kind only forwards arg1 and arg2 to a static helper. The casts fix
            // the expected types, and a mismatch throws ClassCastException.
            11 -> {
                val activity = arg1 as AppLovinFullscreenActivity?
                val interval = arg2 as Long?
                AppLovinFullscreenActivity.new_(activity, interval)
            }
            12 -> {
                val activity = arg1 as AppLovinFullscreenActivity?
                val renderer = arg2 as h2_2?
                AppLovinFullscreenActivity.if_(activity, renderer)
            }
            13 -> {
                val adView = arg1 as a?
                val event = arg2 as MotionEvent?
                a.if_(adView, event)
            }
            14 -> {
                val adView = arg1 as a?
                val webView = arg2 as WebView?
                a.const_(adView, webView)
            }
            15 -> {
                val adView = arg1 as a?
                val ad = arg2 as AppLovinAd?
                a.this_(adView, ad)
            }
            16 -> {
                val adView = arg1 as b_2?
                val nativeAd = arg2 as AppLovinNativeAdImpl?
                b_2.for_(adView, nativeAd)
            }
            17 -> {
                val imageView = arg1 as ImageView?
                val bitmap = arg2 as Bitmap?
                ImageViewUtils.if_(imageView, bitmap)
            }
            18 -> {
                val adView = arg1 as AppLovinAdapterAdViewListener?
                val ad = arg2 as AppLovinAd?
                AppLovinAdapterAdViewListener.if_(adView, ad)
            }
            19 -> {
                val tokenManager = arg1 as AccessTokenManager?
                val completionCallback = arg2 as AccessToken.AccessTokenRefreshCallback?
                AccessTokenManager.new_(tokenManager, completionCallback)
            }
            20 -> {
                val event = arg1 as Context?
                val applicationId = arg2 as String?
                FacebookSdk.try_(event, applicationId)
            }
            21 -> {
                val stream = arg1 as ArrayList<*>?
                val loadQueue = arg2 as GraphRequestBatch?
                GraphRequest.if_(stream, loadQueue)
            }
            22 -> {
                val configOptions = arg1 as GraphRequestBatch.OnProgressCallback?
                val stream = arg2 as ProgressOutputStream?
                ProgressOutputStream.try_(configOptions, stream)
            }
            23 -> {
                val request = arg1 as AccessTokenAppIdPair?
                val event = arg2 as AppEvent?
                AppEventQueue.try_(request, event)
            }
            24 -> {
                val request = arg1 as AccessTokenAppIdPair?
                val events = arg2 as SessionEventsState?
                AppEventQueue.if_(request, events)
            }
            25 -> {
                val flushReason = arg1 as Context?
                val logger = arg2 as AppEventsLoggerImpl?
                AppEventsLoggerImpl.for_(flushReason, logger)
            }
            // The helper takes the bundle first, so the stored arguments are passed in reverse
            // order.
            26 -> {
                val applicationId = arg1 as String?
                val fragment = arg2 as Bundle?
                CodelessLoggingEventListener.if_(fragment, applicationId)
            }
            27 -> {
                val indexer = arg1 as ViewIndexer?
                val triggerTime = arg2 as `ViewIndexer$schedule$indexingTask$1`?
                ViewIndexer.for_(indexer, triggerTime)
            }
            28 -> {
                val request = arg1 as String?
                val indexer = arg2 as ViewIndexer?
                ViewIndexer.if_(request, indexer)
            }
            else -> {
                // Every kind not listed above, including unknown values, ends up here.
                val future = arg1 as ScheduledFuture<*>?
                val taskCompletionSource = arg2 as TaskCompletionSource<Void>?
                Task.for_(future, taskCompletionSource)
            }
            */
        }
    }
}
