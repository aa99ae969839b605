/*
 * Observes touches only: each event reaches detector, whose single-tap-up override returns true,
 * and that true over a row sends the row's adapter position to the listener.
 */
package touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import selection.ItemSelectListener;

/**
 * Turns a single tap on a RecyclerView row into listener.onSelect(row position).
 */
public final class ItemTouchHandler implements RecyclerView.OnItemTouchListener {
    public final ItemSelectListener listener;
    public final GestureDetector detector;

    public ItemTouchHandler(Context context, ItemSelectListener listener) {
        this.listener = listener;
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Without this true, detector.onTouchEvent would return false on the tap's up
                // event and no selection would fire.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && detector.onTouchEvent(e)) {
            listener.onSelect(recyclerView.getChildAdapterPosition(child));
        }
        // Never intercepts, so scrolling and clicks on the row views keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
