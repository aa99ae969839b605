/*
 * Builds the argument bundle for an upscale GenerateFragment from the activity's crop ratio, crop
 * mode, tools model and size. It stores the new fragment in activity.editFragment with a back
 * reference to the activity, then adds it to the fl_tools_fragment container.
 */
package action;

import android.os.Bundle;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpScaleEditActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.GenerateFragment;

/**
 * Starts the upscale of the upscale step's image: a GenerateFragment for category 3 (upscale)
 * with the image, its crop ratio and size is added over the screen.
 */
public final class DeferredTask implements Runnable {
    public final UpScaleEditActivity activity;
    public final int kind;

    public DeferredTask(UpScaleEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing is added once the activity is finishing, so a run that arrives late does not
        // build a fragment for a screen that is closing.
        if (activity.isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("cropRadio", activity.cropRatio);
        bundle.putString("path", activity.cropMode);
        bundle.putString("crop", activity.cropMode);
        bundle.putSerializable("toolsModel", activity.toolsModel);
        bundle.putInt("categoryType", 3);
        bundle.putLong("width", activity.width);
        bundle.putLong("height", activity.height);
        // The fragment is kept on the activity and given the activity before the commit, so the
        // activity can reach it again later.
        activity.editFragment = new GenerateFragment();
        activity.editFragment.activity = activity;
        activity.editFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where commit would throw. If that state is restored, the add is lost.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_tools_fragment, activity.editFragment)
                .commitAllowingStateLoss();
    }
}
