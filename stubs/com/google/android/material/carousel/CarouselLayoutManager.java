// Stands in for Material's CarouselLayoutManager (not in Material 1.2.1); C() is its internal
// re-layout step (UiTask kind 5).
package com.google.android.material.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays out like a plain LinearLayoutManager, unlike Material's carousel layout.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context);
    }

    public void C() {
        requestLayout();
    }
}
