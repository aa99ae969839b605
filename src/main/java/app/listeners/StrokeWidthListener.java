/*
 * Seek bar listener that passes the bar's progress to the cloth edit screen's draw board as a
 * stroke width. Mode 0 sets the drawing line's width and any other mode the eraser's; touch start
 * and stop are ignored.
 */
package app.listeners;

import android.widget.SeekBar;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothSelect_EditActivity;

public final class StrokeWidthListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final ClothSelect_EditActivity activity;

    public StrokeWidthListener(ClothSelect_EditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (mode) {
            case 0:
                // Progress is used unchanged, so the width range equals the seek bar's range. The
                // fromUser flag is not read, so user and programmatic changes are treated alike.
                activity.binding.drawBoard.setLineStrokeWidth(i);
                break;
            default:
                activity.binding.drawBoard.setEraserStrokeWidth(i);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
