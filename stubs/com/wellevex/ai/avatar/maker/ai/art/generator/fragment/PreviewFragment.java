// Stands in for the target type of UiTask kind 27, a class the first commit lacks and nothing in it
// creates: a fragment whose preview controller is refreshed.
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import androidx.fragment.app.Fragment;

public class PreviewFragment extends Fragment {
    public interface Controller {
        void refresh();
    }

    public Controller controller;
}
