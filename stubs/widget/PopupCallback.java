// Stands in for Material's clear-text end-icon delegate (ActionClickListener action 7): the field
// it clears and the step after clearing.
package widget;

import android.widget.EditText;

public class PopupCallback {
    public EditText editText;

    public void onClearFinished() {
    }
}
