/*
 * A single Runnable runs many unrelated deferred UI and background jobs. The kind value picks the
 * branch, and target is cast to the type that branch expects. Callers pair a kind with a matching
 * target and post the instance, and each call to run does that branch's work. A mismatched pair
 * fails with ClassCastException at the cast, and every kind above 28 falls to the bitmap-loading
 * branch. Several branches attach a GenerateFragment to their host activity, while others raise a
 * guard flag on a host before calling back into it.
 */
package app.ui

import ui.adapter.MultiTypeAdapter as ImageListAdapter
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import app.listeners.FullScreenAdCallback as ActivityRef
import app.listeners.TrackingTask as PostedTask
import com.wellevex.ai.avatar.maker.ai.art.generator.R
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothSelect_EditActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.GeneratingActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.FragmentHolder
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.PreviewFragment
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.SaveFolderFragment
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.VideoResultFragment
import com.bumptech.glide.Glide
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat as ContextHelper
import dispatch.DispatchCallback
import dispatch.DispatchEntry
import drag.DragHelper
import endicon.DropdownDelegate
import endicon.IconDelegate
import com.bumptech.glide.util.Executors as LoadExecutors
import app.listeners.FullScreenAdCallback as ActivityHolder
import host.ActivityAction
import host.ActivityHost
import recreation.ActivityRecreation
import recreation.RecreationCallbacks
import sheet.SettleTask
import sync.CountdownTask
import tasks.IndexedTask

class UiTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val task = target as PendingRunner
                // Clearing task after running it makes a later run a no-op, so the wrapped
                // Runnable fires at most once per assignment.
                if (task.task != null) {
                    task.task!!.run()
                    task.task = null
                }
            }
            1 -> DeferredAction.runPending(target as DeferredAction)
            2 -> {
                val host = target as ActivityHost
                // Sends code 1028 with ActivityAction(24) to the host's container before starting
                // its controller.
                host.send(host.getContainer(), 1028, ActivityAction(24))
                host.controller.start()
            }
            3 -> {
                val entry = target as DispatchEntry
                // The delivered flag stops a repeated run from delivering twice. A null listener
                // gets nothing, but the entry is still removed from its owner's pending set and
                // marked delivered.
                if (!entry.delivered) {
                    val listener = entry.listener
                    listener?.onResult(entry.value)
                    entry.owner.pending.remove(entry)
                    entry.delivered = true
                }
            }
            // Passes null as the delivered value.
            4 -> (target as DispatchCallback).deliver(null)
            5 -> (target as CarouselLayoutManager).C()
            6 -> {
                val mode = ClothSelect_EditActivity.DEFAULT_MODE
                val activity = target as ClothSelect_EditActivity
                // Builds the generation arguments from the activity's current edit state. This
                // flow fixes categoryType at 6 whatever the activity holds.
                val bundle = Bundle()
                bundle.putString("path", activity.encodedResult)
                bundle.putString("crop", activity.cropOption)
                bundle.putString("cropRadio", activity.cropRatio)
                bundle.putLong("width", activity.imageWidth)
                bundle.putLong("height", activity.imageHeight)
                bundle.putString("promptText", activity.prompt)
                bundle.putInt("categoryType", 6)
                bundle.putSerializable("toolsModel", activity.toolsModel)
                // The new fragment replaces any earlier reference in toolsFragment and is wired to
                // the activity before the transaction commits.
                activity.toolsFragment = GenerateFragment()
                activity.toolsFragment!!.activity = activity
                activity.toolsFragment!!.arguments = bundle
                val fm: FragmentManager = activity.getSupportFragmentManager()
                val ft: FragmentTransaction = fm.beginTransaction()
                // Because add keeps any fragment already in fl_tools_fragment, a second run stacks
                // another GenerateFragment in the container.
                ft.add(R.id.fl_tools_fragment, activity.toolsFragment!!)
                // commitAllowingStateLoss does not throw once the activity has saved its state,
                // but the transaction can then be lost on restore.
                ft.commitAllowingStateLoss()
            }
            7 -> {
                val host = (target as ActivityRef).target as ClothSelect_EditActivity
                // Acts only when hasDrawing is false, and sets eraserMode before refreshLater so
                // the refresh sees it.
                if (!host.hasDrawing) {
                    host.eraserMode = true
                    ClothSelect_EditActivity.refreshLater(host)
                }
            }
            8 -> {
                val code = CropImageViewActivity.defaultCode
                val activity = target as CropImageViewActivity
                val bundle = Bundle()
                bundle.putString("cropRadio", activity.cropRatio)
                bundle.putString("path", activity.imagePath)
                bundle.putSerializable("effectModel", activity.effectModel)
                bundle.putSerializable("toolsModel", activity.toolsModel)
                // The upscale flow always sends category 3 in place of its own categoryType.
                bundle.putInt("categoryType", if (activity.isUpScale) 3 else activity.categoryType)
                // cropResult and its uriContent must be non-null here; either one being null
                // throws before any fragment is created.
                bundle.putString("crop", (activity.cropResult!!.uriContent as Uri).path)
                // Width and height fall back to 512 when the crop result has no bitmap, so a null
                // bitmap gives 512 by 512.
                bundle.putLong("width", ((activity.cropResult!!.bitmap as Bitmap?)?.width ?: 512).toLong())
                bundle.putLong("height", ((activity.cropResult!!.bitmap as Bitmap?)?.height ?: 512).toLong())
                activity.cropFragment = GenerateFragment()
                activity.cropFragment!!.activity = activity
                activity.cropFragment!!.arguments = bundle
                val fm: FragmentManager = activity.getSupportFragmentManager()
                val ft: FragmentTransaction = fm.beginTransaction()
                ft.add(R.id.fl_tools_fragment, activity.cropFragment!!)
                ft.commitAllowingStateLoss()
            }
            9 -> {
                val host = (target as ActivityRef).target as CropImageViewActivity
                // Skipped while isBusy is set; otherwise isDirty is raised before postResultAction
                // runs.
                if (!host.isBusy) {
                    host.isDirty = true
                    host.postResultAction()
                }
            }
            10 -> {
                val host = (target as ActivityRef).target as FaceSwapActivity
                // Runs only when isLoading is false: hasFaces is set true first, then
                // startFaceSwap runs.
                if (!host.isLoading) {
                    host.hasFaces = true
                    host.startFaceSwap()
                }
            }
            11 -> {
                // The holder's target must be a GeneratingActivity, and startProcess is called
                // with no guard.
                val holder = target as ActivityHolder
                val unused = GeneratingActivity.START_INDEX
                (holder.target as GeneratingActivity).startProcess()
            }
            12 -> {
                val flag = ImageEditorActivity.DEFAULT_FLAG
                val activity = target as ImageEditorActivity
                val bundle = Bundle()
                // An editable value of true maps to "Male" and false maps to "Female".
                bundle.putString("gender", if (activity.editable) "Male" else "Female")
                bundle.putString("cropRadio", activity.cropRatio)
                bundle.putString("path", activity.sourcePath)
                bundle.putSerializable("effectModel", activity.effectModel)
                // Unlike kinds 6 and 16, this flow takes categoryType from the activity itself.
                bundle.putInt("categoryType", activity.categoryType)
                bundle.putString("crop", activity.cropPath)
                bundle.putLong("width", activity.imageWidth)
                bundle.putLong("height", activity.imageHeight)
                activity.fragment = GenerateFragment()
                activity.fragment!!.activity = activity
                activity.fragment!!.arguments = bundle
                val fm: FragmentManager = activity.getSupportFragmentManager()
                val ft: FragmentTransaction = fm.beginTransaction()
                ft.add(R.id.fl_tools_fragment, activity.fragment!!)
                ft.commitAllowingStateLoss()
            }
            13 -> {
                val host = (target as ActivityRef).target as ImageEditorActivity
                // Guarded by isSaving; isProcessing is set before loadPreviewImage runs.
                if (!host.isSaving) {
                    host.isProcessing = true
                    host.loadPreviewImage()
                }
            }
            14 -> {
                val app = target as MainApplication
                val enabled = MainApplication.isNativeAdEnabled
                // Any failure, such as the service being unavailable, is swallowed and nothing is
                // posted.
                try {
                    // getAdvertisingIdInfo blocks and must not be called on the main thread, so
                    // only its result crosses over, posted through mainHandler as a PostedTask of
                    // kind 0.
                    val data = AdvertisingIdClient.getAdvertisingIdInfo(app.applicationContext)
                    val id = data.id
                    MainApplication.mainHandler.post(PostedTask(id, 0))
                } catch (_: Exception) {
                }
            }
            15 -> {
                val finallyHandler = SplashScreenActivity.splashHandler
                (target as SplashScreenActivity).navigateNext()
            }
            16 -> {
                val index = Text_to_ImageActivity.startIndex
                val activity = target as Text_to_ImageActivity
                val bundle = Bundle()
                // This flow fixes categoryType at 5 and sends no path, crop or size values.
                bundle.putString("cropRadio", activity.aspectRatio)
                bundle.putString("promptText", activity.promptText)
                bundle.putInt("categoryType", 5)
                bundle.putSerializable("toolsModel", activity.toolsModel)
                activity.optionsDialog = GenerateFragment()
                activity.optionsDialog!!.activity = activity
                activity.optionsDialog!!.arguments = bundle
                val fm: FragmentManager = activity.getSupportFragmentManager()
                val ft: FragmentTransaction = fm.beginTransaction()
                // Unlike the add calls in kinds 6, 8 and 12, replace first removes whatever sits
                // in fl_tools_fragment, so repeated runs leave a single GenerateFragment.
                ft.replace(R.id.fl_tools_fragment, activity.optionsDialog!!)
                ft.commitAllowingStateLoss()
            }
            17 -> {
                val host = (target as ActivityRef).target as Text_to_ImageActivity
                // Acts only while isReady is false, setting isBusy before refreshLater.
                if (!host.isReady) {
                    host.isBusy = true
                    Text_to_ImageActivity.refreshLater(host)
                }
            }
            18 -> {
                val view = target as View
                // The system service is forced non-null, and flag 1 is
                // InputMethodManager.SHOW_IMPLICIT; the view should hold focus for the keyboard to
                // appear.
                ContextHelper.getSystemService(view.context, InputMethodManager::class.java)!!
                    .showSoftInput(view, 1)
            }
            19 -> {
                val activity = target as Activity
                // Does nothing for an activity that is already finishing.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 a plain recreate() is used; below that, a reflective relaunch
                    // path is tried first.
                    if (sdk >= 28) {
                        val hostClass = ActivityRecreation.hostClass
                        activity.recreate()
                    } else {
                        val hostClass = ActivityRecreation.hostClass
                        // API 26 and 27 relaunch through relaunchMethod. Other levels below 28
                        // still run the setup below but call recreate() inside it.
                        val needsFieldFix = sdk == 26 || sdk == 27
                        val field = ActivityRecreation.relaunchMethod
                        var handled = false
                        // The reflective route needs relaunchMethod on 26 and 27, and one of the
                        // two stop methods on every level. Without them handled stays false and
                        // the plain recreate at the end runs.
                        if ((!needsFieldFix || field != null) &&
                            (ActivityRecreation.stopActivityMethod != null || ActivityRecreation.stopActivityLegacyMethod != null)
                        ) {
                            try {
                                // A null token or thread object throws IllegalStateException,
                                // which is caught below, so recreation falls back to recreate().
                                val token: Any = ActivityRecreation.tokenField.get(activity)
                                    ?: throw IllegalStateException()
                                val resources: Any = ActivityRecreation.threadField.get(activity)
                                    ?: throw IllegalStateException()

                                val app = activity.application
                                // The callbacks are registered with the application before the
                                // relaunch starts. Task 7 then carries them and the token to the
                                // main handler.
                                val callbacks = RecreationCallbacks(activity)
                                app.registerActivityLifecycleCallbacks(callbacks)
                                val handler = ActivityRecreation.mainHandler
                                handler.post(IndexedTask(7, callbacks, token))

                                try {
                                    if (needsFieldFix) {
                                        // Invoked on the object read from threadField, passing the
                                        // token and fixed null, 0 and false arguments.
                                        field!!.invoke(
                                            resources,
                                            token,
                                            null,
                                            null,
                                            0,
                                            java.lang.Boolean.FALSE,
                                            null,
                                            null,
                                            java.lang.Boolean.FALSE,
                                            java.lang.Boolean.FALSE
                                        )
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    // the callbacks are unregistered whether or not the relaunch worked
                                    handler.post(IndexedTask(8, app, callbacks))
                                }
                                // Reached only when neither the reflective relaunch nor recreate()
                                // threw.
                                handled = true
                            } catch (_: Throwable) {
                                handled = false
                            }
                        }

                        // Every run that did not finish the reflective route ends in a plain
                        // recreate(), even one where recreate() inside the try threw.
                        if (!handled) {
                            activity.recreate()
                        }
                    }
                }
            }
            20 -> {
                val latch = target as CountdownTask
                // count and failure change only under lock, and the nested synchronized on the
                // same lock re-enters without blocking.
                synchronized(latch.lock) {
                    if (!latch.finished) {
                        // Each run takes one from count. With count 2, the first run leaves 1 and
                        // does nothing; the second reaches 0 and calls complete().
                        val remaining = latch.count - 1
                        latch.count = remaining
                        if (remaining <= 0) {
                            // While finished is still false, a run that takes count below zero
                            // records an IllegalStateException as failure instead of completing.
                            // For example, a third run on a count of 2 gives -1.
                            if (remaining < 0) {
                                val error = IllegalStateException()
                                synchronized(latch.lock) {
                                    latch.failure = error
                                }
                            } else {
                                latch.complete()
                            }
                        }
                    }
                }
            }
            21 -> {
                val holder = target as SettleTask
                // posted is reset first so the settle task can be posted again.
                holder.posted = false
                val behavior = holder.behavior as SideSheetBehavior<*>
                val dragHelper: DragHelper? = behavior.break_
                // While the drag helper still reports settling, continueSettling runs again with
                // the same targetState. Otherwise throws_ is applied only when this_ equals 2.
                if (dragHelper != null && dragHelper.shouldContinueSettling()) {
                    holder.continueSettling(holder.targetState)
                } else if (behavior.this_ == 2) {
                    behavior.throws_(holder.targetState)
                }
            }
            22 -> (target as IconDelegate).updateEndIcon(true)
            23 -> {
                val state = target as DropdownDelegate
                // The popup state is read once and used both to update the icon and to record
                // popupShowing, so the two stay in step.
                val showing = state.autoComplete.isPopupShowing
                state.updateEndIcon(showing)
                state.popupShowing = showing
            }
            24 -> (target as TextInputLayout).requestLayout()
            25 -> {
                val owner = target as androidx.lifecycle.cOm1
                // ON_PAUSE is dispatched only when import_ is zero, and native_ records that it
                // was.
                if (owner.import_ == 0) {
                    owner.native_ = true
                    owner.static_.case_(androidx.lifecycle.coN_2.ON_PAUSE)
                }
                // ON_STOP needs while_ at zero and native_ set. With both counters at zero, one
                // run dispatches ON_PAUSE, then ON_STOP, and then sets public_.
                if (owner.while_ == 0 && owner.native_) {
                    owner.static_.case_(androidx.lifecycle.coN_2.ON_STOP)
                    owner.public_ = true
                }
            }
            26 -> (target as GenerateFragment).onDelayElapsed()
            // controller is forced non-null, so a null controller throws NullPointerException.
            27 -> (target as PreviewFragment).controller!!.refresh()
            28 -> {
                val fragment = target as SaveFolderFragment
                // An empty list shows only the title. Otherwise title and image are hidden and the
                // list gets a two-column grid.
                if (fragment.items.isEmpty()) {
                    fragment.binding.title.setVisibility(View.VISIBLE)
                    fragment.binding.list.setVisibility(View.GONE)
                    fragment.binding.image.setVisibility(View.GONE)
                } else {
                    fragment.binding.title.setVisibility(View.GONE)
                    fragment.binding.image.setVisibility(View.GONE)
                    fragment.requireActivity()
                    // requireActivity throws IllegalStateException if the fragment has been
                    // detached by the time this runs.
                    fragment.binding.list.setLayoutManager(GridLayoutManager(fragment.requireActivity(), 2))
                    val adapter = ImageListAdapter(2)
                    adapter.source = fragment.requireActivity()
                    adapter.entries = fragment.items
                    // The adapter is stored on executorHolder before it is attached, and holderRef
                    // is set on that stored instance afterwards.
                    fragment.executorHolder = adapter
                    fragment.binding.list.setAdapter(adapter)
                    fragment.executorHolder!!.holderRef =
                        FragmentHolder(fragment)
                }
            }
            else -> {
                val executor = LoadExecutors.directExecutor()
                // Kind 29 and every higher value land here, and the target must be a
                // VideoResultFragment.
                val fragment = target as VideoResultFragment
                // Each image load has its own try, so a failed first load leaves firstBitmap
                // unchanged and the second load is still attempted.
                try {
                    val builder =
                        Glide.with(fragment.requireActivity()).asBitmap()
                            .load(fragment.target)
                    val width = fragment.imageSize.width()
                    val height = fragment.imageSize.height()
                    // submit loads on the direct executor into a blocking future target.
                    val futureTarget = builder.submit(width, height)
                    // get() blocks the calling thread until the bitmap is decoded at imageSize's
                    // width and height.
                    fragment.firstBitmap = futureTarget.get() as Bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val builder =
                        Glide.with(fragment.requireActivity()).asBitmap()
                            .load(fragment.secondTarget)
                    val width = fragment.imageSize.width()
                    val height = fragment.imageSize.height()
                    // submit loads on the direct executor into a blocking future target.
                    val futureTarget = builder.submit(width, height)
                    // Same blocking load for secondTarget; errors are only printed, and
                    // secondBitmap keeps its previous value.
                    fragment.secondBitmap = futureTarget.get() as Bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
