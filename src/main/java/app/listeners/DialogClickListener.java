/*
 * Handles clicks in several screens, with the mode picking the action and fixing what target and
 * payload must hold. The first constructor stores an activity and a dialog, and the second an
 * EffectAdapter and an EffectModel. The casts in onClick throw if a mode is paired with the wrong
 * constructor. Mode 0 runs the splash settings check and mode 1 runs the update callback, each
 * then closing its dialog. Mode 2 and other modes log a category_item_click event, open
 * ImageSelectionActivity with the chosen effect, and show an interstitial. The default mode
 * instead returns the effect to TemplateScreen when that screen is in replace mode.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionDispatcher;
import app.feedback.AppUtils;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.InfoPhotoSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TemplateScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;
import ads.AdManager;
import prefs.AppPrefs;
import ui.adapter.CategoryAdapter;
import ui.adapter.EffectAdapter;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public DialogClickListener(Activity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = activity;
        this.payload = dialog;
    }

    /**
     * The position argument is not stored.
     */
    public DialogClickListener(RecyclerView.Adapter holder, EffectModel model, int position, int mode) {
        this.mode = mode;
        this.target = holder;
        this.payload = model;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Dialog dialog = (Dialog) payload;
                Handler handler = SplashScreenActivity.splashHandler;
                SplashScreenActivity activity = (SplashScreenActivity) target;
                try {
                    activity.checkSavedSettings();
                    // The dismiss comes after checkSavedSettings, so if the check throws, the
                    // dialog stays open.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            case 1:
                // Without a network the click does nothing and the dialog stays open.
                if (AppUtils.isNetworkAvailable((Activity) target)) {
                    AppUtils.callback.onUpdate();
                    ((Dialog) payload).dismiss();
                    return;
                }

                return;

            case 2: {
                EffectAdapter adapter = (EffectAdapter) target;
                // The adapter's tag must be an ActionDispatcher whose target is a CategoryAdapter;
                // its activity starts the next screens.
                CategoryAdapter categoryAdapter = (CategoryAdapter) ((ActionDispatcher) adapter.tag).target;

                Bundle bundle = new Bundle();
                EffectModel model = ((EffectModel) payload);
                bundle.putString("name", model.getName());
                bundle.putString("id", model.getId());
                AppUtils.logAnalyticsEvent(bundle, "category_item_click");

                FragmentActivity activity1;
                Intent intent = new Intent(activity1 = categoryAdapter.activity, ImageSelectionActivity.class);
                intent.putExtra("categoryName", adapter.mediaUrl);
                intent.putExtra("effectModel", model);
                intent.putExtra("effectList", adapter.effects);

                // playerIndex is passed on as categoryType and also decides whether the info
                // screen follows.
                int tmp = adapter.playerIndex;
                intent.putExtra("categoryType", Integer.valueOf(tmp));
                activity1.startActivity(intent);

                if (tmp == 1) {
                    boolean initialized = MainApplication.isInitialized;
                    // Only an explicit FALSE counts; a null premium state skips the info screen.
                    // That screen is started second, so it opens above ImageSelectionActivity.
                    if (Boolean.FALSE.equals(AppPrefs.getPremiumState())) {
                        AppPrefs.markShown();
                        activity1.startActivity(new Intent(activity1, InfoPhotoSelectionActivity.class));
                    }
                }

                // The interstitial is shown only after the activities have been started.
                AdManager.showInterstitial(activity1);
                return;
            }

            default: {
                EffectAdapter adapter = (EffectAdapter) target;
                ActionDispatcher dispatcher =
                        (ActionDispatcher) adapter.tag;
                // In this mode the dispatcher's target must be a TemplateScreen.
                final TemplateScreen templateScreen = (TemplateScreen) dispatcher.target;
                int selectedPosition = TemplateScreen.selectedPosition;

                Bundle bundle1 = new Bundle();
                EffectModel model1 = ((EffectModel) payload);
                bundle1.putString("name", model1.getName());
                bundle1.putString("id", model1.getId());
                AppUtils.logAnalyticsEvent(bundle1, "category_item_click");

                // In replace mode the screen returns RESULT_OK (-1) with the category name, effect
                // and type, without the effect list, and finishes. No activity is started and no
                // ad is shown.
                if (templateScreen.replaceMode) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("categoryName", adapter.mediaUrl);
                    intent1.putExtra("effectModel", model1);
                    intent1.putExtra("categoryType", adapter.playerIndex);
                    templateScreen.setResult(-1, intent1);
                    templateScreen.finish();
                    return;
                }

                // Outside replace mode the flow matches mode 2, with TemplateScreen as the
                // starting activity.
                Intent intent = new Intent(templateScreen, ImageSelectionActivity.class);
                intent.putExtra("categoryName", adapter.mediaUrl);
                intent.putExtra("effectModel", model1);
                intent.putExtra("effectList", adapter.effects);

                int tmp = adapter.playerIndex;
                intent.putExtra("categoryType", tmp);
                templateScreen.startActivity(intent);

                if (tmp == 1) {
                    boolean initialized = MainApplication.isInitialized;
                    if (Boolean.FALSE.equals(AppPrefs.getPremiumState())) {
                        AppPrefs.markShown();
                        templateScreen.startActivity(new Intent(templateScreen, InfoPhotoSelectionActivity.class));
                    }
                }

                AdManager.showInterstitial(templateScreen);
                return;
            }
        }
    }
}
