/*
 * Turns a SeekBar's progress into a percentage label on one of two hosts, selected by type: a
 * GeneratingActivity for type 0, and a GenerateFragment for any other value. Only progress changes
 * are handled; touch start and stop do nothing.
 */
package app.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.GeneratingActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment;

import java.util.Locale;

public final class ProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final Object host;

    /**
     * host must match type, or the cast in onProgressChanged throws ClassCastException.
     */
    public ProgressListener(Object obj, int i) {
        this.type = i;
        this.host = obj;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.type) {
            case 0:
                TextView textView = ((GeneratingActivity) this.host).binding.textLabel;
                Locale locale = Locale.ENGLISH;
                // Progress is read as hundredths of a percent using integer division. For example,
                // 4550 shows "45%" and 99 shows "0%".
                textView.setText((i / 100) + "%");
                return;
            default:
                TextView progressText = ((GenerateFragment) this.host).binding.durationText;
                Locale englishLocale = Locale.ENGLISH;
                progressText.setText((i / 100) + "%");
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
