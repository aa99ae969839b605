/*
 * Shows a back icon and an HTML-formatted label. onCreate applies the default theme, sets the
 * layout, window insets and edge-to-edge colors, logs a screen event and makes both views
 * clickable. The icon routes to onBackPressed. The label opens a web page with ACTION_VIEW and
 * shows a toast instead if starting that activity throws.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;

import app.ui.ActivityThemeHelper;

import insets.ViewInsetsHelper;

import app.binding.ViewBindingInflater;

import app.ui.binding.ToolbarBinding2;

import app.feedback.AppUtils;

import app.listeners.MultiCallbackListener;

import compat.ColorCompat;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

/**
 * The {@code ProActiveActivity} shows a back button and a link that opens
 * the privacy policy page in an external browser.
 */
public class ProActiveActivity extends BaseActivity implements View.OnClickListener {
    public static final int defaultCode = 0;

    public ToolbarBinding2 binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.applyDefaultTheme(this);
        binding = (ToolbarBinding2) ViewBindingInflater.setContentView(this, 2131558442);
        View rootView = findViewById(R.id.activity_main);
        ViewInsetsHelper.setOnApplyWindowInsetsListener(rootView, new MultiCallbackListener(8));
        AppUtils.setupEdgeToEdge(this, ColorCompat.getColor(this, R.color.new_tab_bg_end), ColorCompat.getColor(this, R.color.new_tab_bg_end));
        AppUtils.logAnalyticsEvent(null, "Activity_ProActive");
        // The string is parsed as legacy HTML, so its markup is rendered rather than shown
        // literally.
        String text = this.getResources().getString(R.string.home_follow_us);
        binding.label.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        binding.icon.setOnClickListener(this);
        binding.label.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.icon) {
            onBackPressed();
        } else if (view == binding.label) {
            Resources resource = this.getResources();
            // Read before the try so the catch block can append it to the error message.
            String str = resource.getString(2131952117);
            // Starting the activity throws ActivityNotFoundException when no app handles the link;
            // the catch below covers that case and any other exception.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://apps.example/privacy-policy.html"));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } catch (Exception e) {
                e.printStackTrace();
                // The toast shows the generic error string followed directly by the resource
                // string read above, with no separator.
                String str3 = resource.getString(R.string.something_went_wrong_trylater) + str;
                Toast.makeText(this, str3, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
