/*
 * Iterates over one of four sources chosen by mode: the children of a ViewGroup (0), an
 * IndexedList (1), an iterator that first skips some elements (2), or an array (any other mode).
 * position is the next index, except in mode 2, where it counts the elements still to skip. Only
 * mode 0 supports remove; every other mode throws UnsupportedOperationException.
 */
package app.lifecycle

import lists.IndexedList
import markers.Indexable
import android.view.ViewGroup
import sequences.SizedCollection
import java.util.NoSuchElementException

open class MultiIterator : MutableIterator<Any?>, Indexable {
    val mode: Int
    val source: Any
    var position: Int

    constructor(array: Array<out Any?>) {
        mode = 3
        source = array
        position = 0
    }

    constructor(iterable: SizedCollection) {
        mode = 2
        source = iterable.items.iterator()
        // position starts as the skip count, so count 2 over a, b, c makes the first next return
        // c.
        position = iterable.count
    }

    /**
     * type picks the mode directly; with mode 2, node must be an Iterator, and nothing is skipped.
     */
    constructor(node: Any, type: Int) {
        position = 0
        mode = type
        source = node
    }

    override fun hasNext(): Boolean = when (mode) {
        0 -> position < (source as ViewGroup).childCount
        1 -> position < (source as IndexedList<*>).size()
        2 -> {
            // Skip the leading elements still to be dropped
            while (position > 0) {
                val pointer = source as Iterator<*>
                if (!pointer.hasNext()) break

                pointer.next()
                position = position - 1
            }
            (source as Iterator<*>).hasNext()
        }

        else -> position < (source as Array<*>).size
    }

    override fun next(): Any? = when (mode) {
        0 -> {
            // position advances before the lookup, so a missing child still moves it past the end.
            val idx = position
            position = idx + 1
            (source as ViewGroup).getChildAt(idx)
                ?: throw IndexOutOfBoundsException()
        }

        1 -> if (hasNext()) {
            val idx = position
            position = idx + 1
            (source as IndexedList<Any?>).get(idx)
        } else throw NoSuchElementException()

        2 -> {
            // Repeats the skip so next works even if hasNext was never called; an exhausted
            // iterator ends the skip early.
            while (position > 0) {
                val pointer = source as Iterator<*>
                if (!pointer.hasNext()) break

                pointer.next()
                position = position - 1
            }
            (source as Iterator<*>).next()
        }

        else -> try {
            val idx = position
            position = idx + 1
            (source as Array<out Any?>)[idx]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so later calls fail at the same index, and reports the failure
            // as the NoSuchElementException that Iterator expects.
            position = position - 1
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        when (mode) {
            // Removes the child returned last and steps position back so the following child is
            // not skipped.
            0 -> (source as ViewGroup).removeViewAt(--position)
            1 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            2 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
