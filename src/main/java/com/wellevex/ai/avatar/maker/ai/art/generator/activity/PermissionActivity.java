/*
 * Shows the permission screen. On creation it applies the theme, sets the layout, window insets
 * and edge-to-edge colors, and logs a screen event. It then wires two text views and, for
 * non-premium users with a network connection, shows a native ad. Tapping the title either asks
 * for the media-read permission or, when it is already held, opens Dashboard and finishes. The
 * answer to the permission request returns to onRequestPermissionsResult under code 852, which
 * opens Dashboard or shows the dialog from PermissionDialogHelper.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;

import app.ui.ActivityThemeHelper;

import compat.ViewTagHelper;

import app.binding.ViewBindingInflater;

import app.ui.binding.HeaderBinding;

import app.feedback.AppUtils;

import ads.AdController;
import ads.AdManager;

import app.listeners.MultiCallbackListener;

import config.AppConfig;

import permissions.PermissionDialogHelper;

import compat.ColorCompat;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * PermissionActivity is the UI screen responsible for requesting and handling
 * the storage/media permission from the user. It guides the user through the
 * permission flow and displays a native ad when one is available.
 */
public class PermissionActivity extends BaseActivity implements View.OnClickListener {
    public static int defaultCode;

    public HeaderBinding binding;

    // Lifecycle method called when activity is created
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.applyTheme(this);
        // The binding must be assigned here, before the listeners and text below are attached to
        // its views.
        binding = (HeaderBinding) ViewBindingInflater.setContentView(this, 2131558440);
        View rootView = findViewById(R.id.activity_main);
        ViewTagHelper.setOnApplyWindowInsetsListener(rootView, new MultiCallbackListener(6));
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.new_tab_bg_end), ColorCompat.getColor(this, R.color.new_tab_bg_end));
        AppUtils.logAnalyticsEvent(null, "Activity_Permission");
        binding.tvTitle.setOnClickListener(this); // request permission
        binding.tvSubTitle.setOnClickListener(this); // open the privacy page
        Resources resources = getResources();
        String text = resources.getString(R.string.home_follow_us);
        // The string resource is parsed as legacy HTML, so markup inside it is rendered as styled
        // text rather than shown literally.
        binding.tvSubTitle.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        // The ad container is shown only when both conditions hold; offline users and premium
        // users never get an ad request from this screen.
        if (AppUtils.isNetworkAvailable(this) && !AppConfig.isPremium()) {
            binding.frame1.setVisibility(View.VISIBLE);
            // A native ad may already be held in AdManager's static field; if so it is shown at
            // once instead of loading a new one.
            NativeAd ad = AdManager.permissionNativeAd;
            if (ad != null) {
                AdManager.populateNativeAd(this, ad, (ConstraintLayout) binding.title.content, binding.frame2, com.wellevex.ai.avatar.maker.ai.art.generator.R.layout.ad_unified);
                // Clearing the static field means a cached ad is displayed at most once; the next
                // visit falls through to a fresh load.
                AdManager.permissionNativeAd = null;
            } else {
                // With no cached ad, a new one is requested for the "native_screen_permission"
                // placement into the same containers.
                AdManager.loadNativeAd(this, (ConstraintLayout) binding.title.content, binding.frame2, R.layout.ad_unified, binding.frame1, "native_screen_permission", "ca-app-pub-0000000000000000/0000000000");
            }
        } else {
            // INVISIBLE rather than GONE keeps the ad area's space in the layout, so the rest of
            // the screen does not shift.
            binding.frame1.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.tvTitle) {
            // Check permission and request if not granted

            if (!PermissionDialogHelper.hasStoragePermission()) {
                // API 33 and later use READ_MEDIA_IMAGES; older versions fall back to
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    String[] permissioninfos = {Manifest.permission.READ_MEDIA_IMAGES};
                    // Code 852 must match the check in onRequestPermissionsResult, or the answer
                    // is ignored.
                    requestPermissions(permissioninfos, 852);
                } else {
                    String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permission, 852);
                }
            } else {
                // Permission already granted
                Intent intent = new Intent(this, Dashboard.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so back from Dashboard does
                // not return here.
                finish();
            }
        } else if (view == binding.tvSubTitle) {
            // Open link in browser
            AdController.getInstance().appOpenEnabled = false;
            Intent intent = new Intent("android.intent.action.VIEW");
            String str = "https://apps.example/privacy-policy.html";
            intent.setData(Uri.parse(str));
            startActivity(intent);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, strArr, grantResults);
        // An empty result array, as happens when the request is interrupted, counts as a denial; 0
        // is PERMISSION_GRANTED, and only the first entry is checked.
        boolean isGranted = grantResults.length > 0 && grantResults[0] == 0;
        if (requestCode == 852) {
            if (!isGranted) {
                // On denial the user stays on this screen with the dialog; the return skips the
                // Dashboard launch.
                PermissionDialogHelper.createPermissionDialog(this).show();
                return;
            }
            Intent intent = new Intent(this, Dashboard.class);
            startActivity(intent);
            finish();
        }
    }
}
