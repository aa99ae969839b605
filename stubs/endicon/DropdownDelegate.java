// Stands in for Material's dropdown-menu end-icon delegate (UiTask kind 23).
package endicon;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate extends IconDelegate {
    public AutoCompleteTextView autoComplete;
    public boolean popupShowing;
}
