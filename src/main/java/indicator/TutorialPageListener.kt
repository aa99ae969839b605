/*
 * Page listener for the tutorial pager that relabels the button each time a page is selected.
 */
package indicator

import androidx.viewpager.widget.ViewPager
import com.wellevex.ai.avatar.maker.ai.art.generator.R
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TutorialActivity

/**
 * Keeps the tutorial's next button label in step with a swiped page: the last page reads
 * get_started, the others next.
 */
class TutorialPageListener(val activity: TutorialActivity, val kind: Int) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // With no adapter the count is 0 and last is -1, so no position matches and the label
        // stays next. With 4 pages, position 3 shows get_started.
        val last = (activity.binding.viewPager.adapter?.count ?: 0) - 1
        activity.binding.titleText.setText(if (position == last) R.string.get_started else R.string.next)
    }
}
