/*
 * Click listener that opens the owning CategoryAdapter's color picker, with the picker argument
 * fixed by the position given at construction.
 */
package ui.adapter;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener{
    public final int mode;
    public final CategoryAdapter owner;

    public ClickDispatcher(CategoryAdapter adapter, int position){
        mode = position;
        owner = adapter;
    }

    @Override
    public final void onClick(View view){
        // Modes 0 to 3 pass mode plus one (mode 2 gives 3); any other mode, negatives included,
        // passes 5.
        switch(mode) {
            case 0:
                owner.showColorPicker(1);
                return;
            case 1:
                owner.showColorPicker(2);
                return;
            case 2:
                owner.showColorPicker(3);
                return;
            case 3:
                owner.showColorPicker(4);
                return;
            default:
                owner.showColorPicker(5);
        }
    }
}
