package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import android.view.View;

/**
 * Clicks on GenerateFragment's icons: kind 0 (pause icon) pauses or resumes the progress bar, any
 * other kind (close icon, shown once generation ends) closes the screen that holds the fragment.
 */
public final class GenerateClickListener implements View.OnClickListener {
    public final GenerateFragment fragment;
    public final int kind;

    public GenerateClickListener(GenerateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            if (fragment.progressAnimator != null) {
                if (fragment.progressAnimator.isPaused()) {
                    fragment.progressAnimator.resume();
                } else {
                    fragment.progressAnimator.pause();
                }
            }
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
