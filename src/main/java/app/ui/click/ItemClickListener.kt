/*
 * Handles item clicks across several lists and the dots indicator. The kind given at construction
 * picks the branch, and target is cast to the type that branch expects, so a mismatched pair
 * throws ClassCastException. Most branches store position as the selected index, hand the chosen
 * image path to the owning screen and call notifyDataSetChanged so rows redraw. Others start a
 * screen with Intent extras, some followed by an interstitial ad. Position must be a valid index
 * into the target's list; only kind 0 checks it.
 */
package app.ui.click

import android.content.Intent
import android.view.View
import app.action.ActionDispatcher
import app.database.FaceRecentImage
import app.database.RecentImage
import app.listeners.GalleryAdapter
import app.listeners.ImageSelectionHolder
import app.listeners.ToolsCallbackHandler
import ads.AdManager
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FeaturesActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TemplateScreen
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ToolsActivity
import androidx.fragment.app.Fragment as ImageFragment
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.CategoryResponse
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.Setting
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.io.Serializable
import ui.adapter.CategoryAdapter
import ui.adapter.FeatureAdapter
import ui.adapter.MediaSelectionAdapter
import ui.adapter.MultiTypeAdapter
import ui.adapter.SettingAdapter

/**
 * Shared click listener; [kind] selects which item click is handled and
 * [target] is the adapter or view that owns the clicked item.
 */
class ItemClickListener(val position: Int, val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val pos = position
        val ctx = target
        when (kind) {
            0 -> {
                val dotsView = ctx as DotsIndicator
                if (dotsView.dotsClickable) {
                    val pager = dotsView.pager
                    // A null pager counts as zero pages, so pos < max fails and the tap is
                    // ignored.
                    val max = pager?.count ?: 0
                    if (pos < max) {
                        dotsView.pager!!.setCurrentPosition(pos)
                    }
                }
            }
            1 -> {
                val adapter = ctx as GalleryAdapter
                val list = ImageSelectionActivity.sharedAlbumList
                // Clicks do nothing until the shared album list has entries.
                if (list.size > 0) {
                    val selectedAdapter = ImageSelectionActivity.selectedAdapter
                    if (selectedAdapter != null) {
                        // Clears the selection in the other adapter so only one list shows a
                        // selected item; -1 means none.
                        selectedAdapter.selectedPosition = -1
                        selectedAdapter.notifyDataSetChanged()
                    }
                    // This adapter's items hold the picker (AlbumLoaderTask sets them).
                    val adapterHolder = adapter.items as ImageSelectionHolder
                    // The path comes from the shared album list at the tapped position, not from
                    // this adapter's own items.
                    val path = ImageSelectionActivity.sharedAlbumList[pos] as String?
                    val screen = adapterHolder.activity
                    // Stored on GalleryAdapter itself rather than on this instance; kind 7 resets
                    // the same field to -1.
                    GalleryAdapter.selectedIndex = pos
                    screen.unusedText = path
                    adapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val adapterRef = ctx as MultiTypeAdapter
                val data = (adapterRef.entries as ArrayList<*>)
                // A null entry at pos is ignored; otherwise that entry is the image path sent to
                // the share screen.
                if (data[pos] != null) {
                    val listener = adapterRef.holderRef as ActionDispatcher
                    val path = (adapterRef.entries as ArrayList<*>)[pos] as String
                    val screen = listener.target as ImageFragment
                    val selected = Intent(screen.activity, ShareScreenActivity::class.java)
                    selected.putExtra("path", path)
                    selected.putExtra("iscreation", true)
                    selected.putExtra("ratepop", false)
                    selected.putExtra("isImage", true)
                    screen.startActivity(selected)
                }
            }
            3 -> {
                val galleryRef = ctx as MediaSelectionAdapter
                // Marks the tapped face image as selected and gives its path to the face-swap
                // screen as the target image before redrawing.
                galleryRef.selectedPosition = pos
                val callbackRef = galleryRef.payload as ActionDispatcher
                val imageEntry = galleryRef.items[pos] as FaceRecentImage
                val target = callbackRef.target as FaceSwapActivity
                target.targetImagePath = imageEntry.path
                galleryRef.notifyDataSetChanged()
            }
            4 -> {
                val menuRef = ctx as FeatureAdapter
                menuRef.selectedPosition = pos
                val hostRef = menuRef.host as ActionDispatcher
                val screen = hostRef.target as FeaturesActivity
                // Selecting a feature makes the back icon on the features screen visible.
                screen.binding.backIcon.setVisibility(View.VISIBLE)
                menuRef.notifyDataSetChanged()
            }
            5 -> {
                val selectorRef = ctx as GalleryAdapter
                val list = (selectorRef.items as ArrayList<*>)
                if (list.size > 0) {
                    val holderRef = selectorRef.holder as ImageSelectionHolder
                    // Each item here is a map with "path" and "size" keys; only the path is handed
                    // to the screen.
                    val dataItem = (selectorRef.items as ArrayList<*>)[pos] as HashMap<*, *>
                    val path = dataItem["path"] as String?
                    val meta = (selectorRef.items as ArrayList<*>)[pos] as HashMap<*, *>
                    val size = meta["size"] as String?
                    val albums = ImageSelectionActivity.sharedAlbumList
                    val screen = holderRef.activity
                    // Uses selectedListIndex, a separate field from the selectedIndex written in
                    // kinds 1 and 7.
                    GalleryAdapter.selectedListIndex = pos
                    // Checked rows in the list view are cleared and the photo adapter redrawn
                    // before the new path is stored.
                    screen.binding.lv.clearChoices()
                    screen.photoAdapter.notifyDataSetChanged()
                    screen.unusedText = path
                }
            }
            6 -> {
                val menuRef = ctx as CategoryAdapter
                // Passes the tapped category's effect model, type and name to the template screen,
                // then shows an interstitial ad after starting it.
                val selected = Intent(menuRef.activity, TemplateScreen::class.java)
                val array = menuRef.categories
                selected.putExtra("effectModel", (array.categoryList[pos] as CategoryResponse.Category).effectModel)
                selected.putExtra("categoryType", (array.categoryList[pos] as CategoryResponse.Category).categoryType)
                selected.putExtra("categoryName", (array.categoryList[pos] as CategoryResponse.Category).categoryName)
                menuRef.activity.startActivity(selected)
                AdManager.showInterstitialAd(menuRef.activity)
            }
            7 -> {
                val menuRef = ctx as MediaSelectionAdapter
                menuRef.selectedPosition = pos
                val holderRef = menuRef.payload as ImageSelectionHolder
                val meta = menuRef.items[pos] as RecentImage
                val path = meta.path
                val screen = holderRef.activity
                val adapterRef = screen.bucketAdapter
                if (adapterRef != null) {
                    // Choosing a recent image clears the bucket list's selection so only one list
                    // shows a selection; a null bucket adapter skips this.
                    GalleryAdapter.selectedIndex = -1
                    adapterRef.notifyDataSetChanged()
                }
                screen.unusedText = path
                menuRef.notifyDataSetChanged()
            }
            8 -> {
                val menuRef = ctx as SettingAdapter
                val callbackRef = menuRef.clickCallback
                // With no callback the tap is ignored; otherwise the callback receives 1 whichever
                // row was tapped.
                if (callbackRef != null) {
                    menuRef.settings[pos] as Setting?
                    callbackRef.onSelect(1)
                }
            }
            else -> {
                // Any kind outside 0 to 8 lands here and opens a tool screen from the tapped
                // ToolsDatum.
                val adapterRef = ctx as MultiTypeAdapter
                val handlerRef = adapterRef.holderRef as ToolsCallbackHandler
                val item = (adapterRef.source as List<*>)[pos] as ToolsDatum
                val selector = ToolsActivity.toolsModel
                val menuRef = handlerRef.host
                // Open the screen that matches the tool type
                when (item.name) {
                    "face_change" -> {
                        val featureIntent = Intent(menuRef, FaceSwapActivity::class.java)
                        featureIntent.putExtra("toolsModel", item)
                        menuRef.startActivity(featureIntent)
                    }
                    "cloths_change" -> {
                        val featureIntent = Intent(menuRef, ImageSelectionActivity::class.java)
                        // Both image-selection entries open the same screen and set a different
                        // boolean flag, isOutFit or isUpScale.
                        featureIntent.putExtra("isOutFit", true)
                        featureIntent.putExtra("toolsModel", item)
                        val entryList = adapterRef.entries
                        // The adapter's entries go along as the ratio model and must be
                        // Serializable for the Intent.
                        featureIntent.putExtra("ratioModel", entryList as Serializable?)
                        menuRef.startActivity(featureIntent)
                    }
                    "upscale" -> {
                        val featureIntent = Intent(menuRef, ImageSelectionActivity::class.java)
                        featureIntent.putExtra("isUpScale", true)
                        featureIntent.putExtra("toolsModel", item)
                        menuRef.startActivity(featureIntent)
                    }
                    "text_to_image" -> {
                        val featureIntent = Intent(menuRef, Text_to_ImageActivity::class.java)
                        featureIntent.putExtra("toolsModel", item)
                        menuRef.startActivity(featureIntent)
                    }
                }
                // Shown for every tool tap, including names that match no branch and open nothing.
                AdManager.showInterstitialAd(menuRef)
            }
        }
    }

}
