/*
 * Watches touches without consuming them: each event goes to a GestureDetector whose only override
 * returns true on a single tap-up, and when that fires over a row, the row's adapter position goes
 * to the listener.
 */
package recycler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import selection.ItemSelectListener;

/**
 * Reports the adapter position of a tapped row to the listener; scrolls and other gestures are
 * left to the list.
 */
public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public final ItemSelectListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, ItemSelectListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here is what makes gestureDetector.onTouchEvent report true for
                // the up event of a tap.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1) for a row being
            // removed; the listener gets the value as is.
            listener.onSelect(view.getChildAdapterPosition(child));
        }
        // Always false, so the list keeps scrolling and its row views still receive their own
        // clicks.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
