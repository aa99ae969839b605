// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog (Material) under the
// name the app imports: a bottom-sheet dialog with the given theme.
package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ThemedDialog extends BottomSheetDialog {
    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }
}
