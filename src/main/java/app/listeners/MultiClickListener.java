/*
 * Click listener whose three Object fields are cast according to the mode. Mode 0 opens a link
 * from the splash screen and closes its dialog, and mode 1 forwards to a static switch_ call. Mode
 * 2 binds an effect to a tool holder and any other mode binds a template preview, both only when
 * the network is available.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TemplateScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;
import com.applovin.impl.sdk.k;
import com.applovin.impl.u1_2;

import app.feedback.AppUtils;
import ui.adapter.EffectAdapter;
import ui.adapter.PreviewHolder2;
import ui.adapter.ToolHolder;

public final class MultiClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * These fields carry no type; each mode in onClick casts them, so a listener built with the
     * wrong objects for its mode throws ClassCastException on click.
     */
    public final Object target;
    public final Object data;
    public final Object extra;

    // The int argument after the holder is not stored.
    public MultiClickListener(RecyclerView.Adapter prN2, RecyclerView.ViewHolder parcelState, int ignored, EffectModel effectModel, int mode) {
        this.mode = mode;
        this.target = prN2;
        this.data = parcelState;
        this.extra = effectModel;
    }

    public MultiClickListener(Object target, Object data, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        Object data = this.data;
        Object target = this.target;

        switch (mode) {
            case 0:
                String url = (String) data;
                Dialog dialog = (Dialog) extra;

                Handler handler = SplashScreenActivity.splashHandler;
                SplashScreenActivity activity = (SplashScreenActivity) target;

                try {
                    // An empty url skips the link and only closes the dialog. A null url throws
                    // inside this try and is logged, and the dialog is still dismissed below.
                    if (!url.isEmpty()) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        try {
                            activity.startActivity(intent);

                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        // The splash activity is finished even when starting the viewer failed,
                        // because the inner catch only logs.
                        activity.finish();
                    }

                } catch (Exception exception) {
                    try {
                        exception.printStackTrace();

                    } catch (Exception exception2) {
                        exception2.printStackTrace();
                        return;
                    }
                }

                try {
                    // Dismissal has its own try, so a failure here does not escape onClick.
                    dialog.dismiss();

                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                break;

            case 1:
                // Casts the three fields and passes them, with the clicked view, unchanged to the
                // static switch_ method.
                u1_2.switch_((u1_2) target, (Activity) data, (k) extra, view);
                return;

            case 2:
                EffectAdapter adapter = (EffectAdapter) target;
                Context context = adapter.activity;
                // Without a network the effect is not bound, and a short toast with the
                // effect_may_not_apply_properly string is shown instead.
                if (AppUtils.isNetworkAvailable(context)) {
                    adapter.bindEffect((ToolHolder) data, (EffectModel) extra);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.effect_may_not_apply_properly), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                EffectAdapter adapter2 = (EffectAdapter) target;
                // Here the adapter's activity must be a TemplateScreen, while mode 2 only needs it
                // as a Context.
                AppCompatActivity appCompatActivity = (TemplateScreen) adapter2.activity;
                if (AppUtils.isNetworkAvailable(appCompatActivity)) {
                    PreviewHolder2 holder = (PreviewHolder2) data;
                    // Passes the holder together with its previewImage, previewContainer,
                    // lottieView, videoPlayer and previewFrame, so bindPreview receives each of
                    // them separately.
                    adapter2.bindPreview(holder, holder.previewImage, (EffectModel) extra, holder.previewContainer, holder.lottieView, holder.videoPlayer, holder.previewFrame);
                } else {
                    Toast.makeText(appCompatActivity, appCompatActivity.getResources().getString(R.string.effect_may_not_apply_properly), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
