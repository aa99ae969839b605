/*
 * Wraps one of several unrelated payloads in a single class. Each constructor stores its payload
 * in data, gives start and end its own meaning, and records in kind which constructor ran. Each
 * method casts data back to the type it needs, so it only works on an instance from the matching
 * constructor; any other instance makes the cast throw ClassCastException. The pager form tracks
 * the pair of dots a scroll sits between, resizing and recolouring them and resetting dots it
 * leaves. The grid form stores bytes row by row and prints them, and the other forms read sizes
 * from a byte source or resource ids from styled XML attributes.
 */
package app.dotsindicator

import constraints.ConstraintApplier
import R.PositionRange
import R.WindowedSource
import helpers.AdLogger
import helpers.DotRanges
import app.action.AudioFormat
import app.ui.click.DotDrawable
import app.view.ByteSource
import app.view.IndexMath
import app.view.Preconditions
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.util.DialogWindowHelper
import ranges.IndexRange
import android.content.Context
import android.content.res.XmlResourceParser
import android.util.SparseArray
import android.util.Xml
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.R

class DotsTracker : PositionRange {
    // Tells which constructor built this instance; toString only prints the byte grid for kind 0
    val kind: Int
    val data: Any?

    override var start: Int
    override var end: Int

    constructor() {
        kind = 6
        data = arrayOfNulls<DotsTracker>(256)
        start = 0
        end = 0
    }

    constructor(width: Int, height: Int, format: Int) {
        kind = format
        when (format) {
            6 -> {
                data = null
                start = width
                // Keeps the low three bits of height and maps 0 to 8, so end is always 1 to 8;
                // height 13 gives 5 and height 16 gives 8.
                end = (height and 7).let { if (it == 0) 8 else it }
            }

            else -> {
                data = Array(height) { ByteArray(width) }
                start = width
                end = height
            }
        }
    }

    constructor(count: Int, capacity: Int, sparse: SparseArray<*>) {
        kind = 4
        start = count
        end = capacity
        data = sparse
    }

    constructor(pager: DotsIndicator) {
        kind = 1
        data = pager
        start = -1
        end = -1
    }

    constructor(provider: WindowedSource, info: AudioFormat) {
        kind = 3
        data = provider.source
        val view = data as ByteSource
        view.limit = 12
        var value = view.readInt()
        if ("audio/raw" == info.mimeType) {
            val frameSize = IndexMath.frameSize(info.channelCount, info.bytesPerSample)
            // A size that is zero or not a whole number of frames falls back to the frame size
            if (value == 0 || value % frameSize != 0) {
                Preconditions.checkAligned()
                value = frameSize
            }
        }
        // A stored size of zero becomes -1, so getStartOrDefault reads from the source instead;
        // for raw audio with frame size 4, a read value of 10 was already replaced by 4.
        start = if (value != 0) value else -1
        end = view.readInt()
    }

    constructor(context: Context, parser: XmlResourceParser) {
        kind = 2
        data = ArrayList<Any>()
        start = 0
        end = -1
        val attrs = Xml.asAttributeSet(parser)
        val styled = context.obtainStyledAttributes(attrs, R.styleable.this_)
        val count = styled.indexCount
        var idx = 0
        while (idx < count) {
            when (val attr = styled.getIndex(idx)) {
                0 -> start = styled.getResourceId(attr, start)
                1 -> {
                    end = styled.getResourceId(attr, end)
                    val type = context.resources.getResourceTypeName(end)
                    context.resources.getResourceName(end)
                    // Only a layout resource is inflated, with no parent, and handed to
                    // ConstraintApplier; other resource types just leave their id in end.
                    if ("layout" == type) {
                        val inflated: ConstraintLayout =
                            LayoutInflater.from(context).inflate(end, null) as ConstraintLayout
                        ConstraintApplier().apply(inflated)
                    }
                }
            }
            idx += 1
        }
        styled.recycle()
    }

    constructor(payload: ByteArray, first: Int, second: Int) {
        kind = 5
        data = payload
        start = first
        end = second
    }

    /**
     * Adds index and progress into one float position; its whole part picks the left dot and its
     * fraction drives the size and colour blend toward the next dot.
     */
    fun onPageScrolled(progress: Float, index: Int) {
        var adjusted = index + progress
        val indicator = data as DotsIndicator
        val maximum = (indicator.dots.size - 1).toFloat()
        // Nudges the last position just below the final dot; with 5 dots, index 4 and progress 0
        // give 3.9999, so left is 3, right is 4 and fraction is near 1.
        if (adjusted == maximum) adjusted = maximum - 1.0E-4f

        val left = adjusted.toInt()
        val right = left + 1
        if (right > maximum || left < 0) return

        val fraction = adjusted % 1.0f
        val leftDot = indicator.dots[left]

        DialogWindowHelper.lerpScaled(
            1.0f,
            fraction,
            (indicator.default_ - 1.0f) * indicator.dotsSize,
            indicator.dotsSize
        ).toInt().let { AdLogger.setSize(it, leftDot) }

        if (right >= 0 && right < indicator.dots.size) {
            // The right dot grows linearly with fraction; with dotsSize 10, default_ 2 and
            // fraction 0.5 its size is 10 + 10 × 1 × 0.5 = 15.
            val rightDot = indicator.dots[right]
            (indicator.dotsSize + indicator.dotsSize * (indicator.default_ - 1) * fraction).toInt()
                .let { AdLogger.setSize(it, rightDot) }
            val drawableLeft = leftDot.background as DotDrawable
            val drawableRight = rightDot.background as DotDrawable
            if (indicator.selectedDotColor != indicator.dotsColor) {
                val evaluator = indicator.private_
                val toLeft = evaluator.evaluate(
                    fraction, indicator.selectedDotColor, indicator.dotsColor
                ) as Int
                val toRight = evaluator.evaluate(
                    fraction, indicator.dotsColor, indicator.selectedDotColor
                ) as Int
                drawableRight.setColor(toRight)
                // With extends_ set, a left dot at or before the pager's current position keeps
                // the full selected colour instead of fading.
                if (indicator.extends_ && left <= indicator.pager!!.currentPosition) {
                    drawableLeft.setColor(indicator.selectedDotColor)
                } else {
                    drawableLeft.setColor(toLeft)
                }
            }
        }
        indicator.invalidate()

        // start and end still hold the previous left and right, so dots the old pair covered and
        // the new pair does not are reset to plain size; nothing is reset on the first call.
        if (start != -1) {
            if (left > start) {
                for (i in DotRanges.range(start, left)) resetDot(i)
            }

            if (right < end) {
                resetDot(end)
                for (i in IndexRange(right + 1, end, 1)) resetDot(i)
            }
        }
        start = left
        end = right
    }

    fun resetDot(index: Int) {
        val indicator = data as DotsIndicator
        AdLogger.setSize(indicator.dotsSize.toInt(), indicator.dots[index])
        indicator.for_(index)
    }

    override fun getStartOrDefault(): Int {
        // -1 means no size was stored, so the value comes from the next int of the ByteSource held
        // in data.
        return if (start != -1) start else (data as ByteSource).readInt()
    }

    /**
     * The value is truncated to a byte, so 300 is stored as 44.
     */
    operator fun set(x: Int, y: Int, value: Int) {
        val rows: Array<ByteArray> = data as Array<ByteArray>
        rows[y][x] = value.toByte()
    }

    operator fun set(x: Int, y: Int, bit: Boolean) {
        val rows: Array<ByteArray> = data as Array<ByteArray>
        rows[y][x] = if (bit) 1 else 0
    }

    operator fun get(x: Int, y: Int): Byte {
        val rows: Array<ByteArray> = data as Array<ByteArray>
        return rows[y][x]
    }

    override fun toString(): String = if (kind != 0) super.toString() else buildString {
        val rows = end
        val cols = start
        ensureCapacity(cols * 2 * rows + 2)
        for (y in 0 until rows) {
            val currentRow = (data as Array<ByteArray>)[y]
            for (x in 0 until cols) {
                // Each cell takes two characters; one row [1, 0, 5] prints as " 1 0  " and then a
                // newline.
                when (currentRow[x]) {
                    0.toByte() -> append(" 0")
                    1.toByte() -> append(" 1")
                    else -> append("  ")
                }
            }
            append('\n')
        }
    }
}
