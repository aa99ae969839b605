// Stands in for Material's SideSheetBehavior (not in Material 1.2.1): break_ is its drag helper,
// this_ its state, throws_ sets the state (UiTask kind 21).
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior<V> {
    public DragHelper break_;
    public int this_;

    public void throws_(int state) {
        this_ = state;
    }
}
