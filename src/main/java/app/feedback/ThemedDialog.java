/*
 * Dialog whose content layout is chosen in onCreate by variant: 0 uses a fixed layout id, and any
 * other value uses dialog_exit.
 */
package app.feedback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;

public final class ThemedDialog extends Dialog {
    /**
     * Set at construction and read only in onCreate to pick the layout.
     */
    public final int variant;

    public ThemedDialog(Context context, int themeRes, int variant) {
        super(context, themeRes);
        this.variant = variant;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (variant) {
            case 0: 
                super.onCreate(savedInstanceState);
                setContentView(2131558516);
                break;
            default:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_exit);
                break;
        }
    }
}
