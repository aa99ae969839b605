/*
 * context must be set before the pager asks for pages, or the lateinit access throws; layoutIds
 * fixes the page count, and each page's view is also its key object.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of the tutorial: one inflated layout per entry of layoutIds.
 */
class OnboardingPagerAdapter : PagerAdapter() {
    lateinit var context: Context
    var layoutIds: IntArray = IntArray(0)

    override fun getCount(): Int = layoutIds.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(layoutIds[position], container, false)
        // The adapter adds the view to the container here itself and removes it in destroyItem, so
        // the pair stays balanced.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
