/*
 * Shows the activity's thirdIcon while the prompt field holds any text and hides it when the field
 * is empty; the other two watcher methods do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity;

public final class PromptTextWatcher implements TextWatcher {
    public final Text_to_ImageActivity activity;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public PromptTextWatcher(Text_to_ImageActivity text_to_ImageActivity) {
        this.activity = text_to_ImageActivity;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // An empty field hides the button.
        if (charSequence.length() > 0) {
            // charSequence is the whole field text after the edit, so a paste or deleting the last
            // character updates visibility at once.
            this.activity.binding.thirdIcon.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.thirdIcon.setVisibility(View.GONE);
        }
    }
}
