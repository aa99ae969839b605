/*
 * Runnable that updates a dots page indicator according to mode. Mode 1 resizes the dot list to
 * the pager's page count, restyles each dot and, when the pager has an adapter, attaches a
 * page-change tracker. Every other mode only calls refreshDots.
 */
package app.ui.click

import app.dotsindicator.DotsTracker
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import util.AdLogger

class DotsUpdateTask(val indicator: DotsIndicatorBase, val mode: Int) : Runnable {
    override fun run() {
        val target = indicator
        when (mode) {
            0 -> target.refreshDots()
            1 -> {
                // Match the number of dots to the pager's page count
                val dotList = target.dots
                // Example: 3 dots and 5 pages adds 2 dots, while 5 dots and 3 pages removes the
                // last 2 from both the layout and the list, keeping the two in step.
                if (dotList.size < target.pager!!.count) {
                    target.addDots(target.pager!!.count - dotList.size)
                } else if (dotList.size > target.pager!!.count) {
                    var i = 0
                    val remove = dotList.size - target.pager!!.count
                    while (i < remove) {
                        // Removing dots needs the concrete DotsIndicator's layout, so this path
                        // requires that type.
                        val dotsIndicator = target as DotsIndicator
                        val childCount = dotsIndicator.linearLayout.childCount
                        dotsIndicator.linearLayout.removeViewAt(childCount - 1)
                        dotList.removeAt(dotList.size - 1)
                        i++
                    }
                }
                target.resetDotViews()
                for (current in dotList) {
                    val v = current
                    AdLogger.applyDotStyle(target.selectedPosition.toInt(), v)
                }
                if (target.pager!!.hasAdapter()) {
                    target.pager!!.attachObserver()
                    val tracker = DotsTracker(target as DotsIndicator)
                    target.pager!!.addPageChangeListener(tracker)
                    // Seeds the tracker with the pager's current position and a zero offset.
                    tracker.onPageScrolled(0.0f, target.pager!!.currentPosition)
                }
            }
            2 -> target.refreshDots()
            else -> target.refreshDots()
        }
    }


}
