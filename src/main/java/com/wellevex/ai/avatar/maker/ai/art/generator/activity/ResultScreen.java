/*
 * Hosts the outcome of a generation request. onCreate reads the request from the intent, may post
 * an encrypted effect download, loads a banner for non-premium users who have network, and builds
 * a pager. The pager's image fragment gets every extra, and a video fragment is added only when
 * categoryType is 2. A report-type dialog is built once up front. Back presses and taps on img
 * open an options bottom sheet instead of leaving, and taps on iv open an input sheet. Each click
 * listener receives this activity plus a mode number. The lifecycle overrides act on adView only
 * when a banner was created.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import app.ui.ActivityThemeHelper;

import androidx.core.view.ViewCompat;

import dialogs.ThemedDialog;

import logging.AdLogger;

import app.ui.binding.TextPanelBinding;
import app.ui.binding.GridItemBinding2;
import app.ui.binding.EditScreenBinding;
import app.ui.binding.TabPagerBinding3;

import app.api.ApiService;
import app.api.MediaCallbackAdapter;

import app.listeners.ReportClickListener;
import app.listeners.ResultDismissListener;

import ads.AdManager;

import app.feedback.AppUtils;

import config.AppConfig;

import app.binding.ViewBindingInflater;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.messages.MessageStrings;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.ImageResultFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.VideoResultFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;

import app.work.internal.PlayerCallback;

import adapter.ViewPagerAdapter;

import compat.ColorCompat;

/**
 * Result screen: shows the generated image, plus a video tab when categoryType is 2, with a banner
 * ad, a report-type picker dialog and two bottom-sheet menus.
 */
public class ResultScreen extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public String imageUrl, promptText;
    public String cropMode, gender;
    public long imageWidth, imageHeight;

    /**
     * Mode read from the intent (default 0). Value 2 adds the video tab and shows the tab bar;
     * value 3 hides iv when no effect model is given.
     */
    public int categoryType;
    /**
     * The 16:9 initializer only lasts until onCreate replaces it with the "cropRadio" extra, which
     * is null when that extra is absent.
     */
    public String cropRatio = "16:9";
    public TabPagerBinding3 binding;
    public EffectModel effectModel;
    public String extraLabel, title, subtitle, label;
    public AdView adView;
    /**
     * Report-type dialog, created once in onCreate. Its content is dialogBinding, which is
     * inflated with no parent view.
     */
    public AlertDialog alertDialog;
    public GridItemBinding2 dialogBinding;
    public TextPanelBinding menuBinding;

    /**
     * Bottom-sheet dialogs are created lazily on first use and then reused, while their content
     * bindings (secondaryBinding, menuBinding) are inflated anew on every open.
     */
    public ThemedDialog secondaryDialog, optionsDialog;
    public EditScreenBinding secondaryBinding;

    /**
     * Time of the last accepted back press, in elapsedRealtime milliseconds, used to drop repeat
     * presses within one second.
     */
    public long lastClickTime = 0;
    public ApiService apiService;
    /**
     * Icons for the image and video tabs, in pager order; they are applied only when both tabs
     * exist.
     */
    public final int[] tabIcons = {R.drawable.ic_image, R.drawable.ic_video_edit};
    /**
     * Behaviors of frameLayout and frameLayout2 in the main layout. Opening a sheet dialog first
     * collapses the matching behavior if it is expanded.
     */
    public BottomSheetBehavior topSheetBehavior, finalSheetBehavior;
    public ViewPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThemeHelper.applyTheme(this);
        binding = (TabPagerBinding3) ViewBindingInflater.setContentView(this, R.layout.tab_screen);
        // Pads the root by the system bar insets so content clears the status and navigation bars.
        // The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_container), (v, insets) -> {
            androidx.core.graphics.Insets systemBars = insets.getInsets(
                    androidx.core.view.WindowInsetsCompat.Type.systemBars()
            );
            v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
            );
            return insets;
        });
        AppUtils.setSystemBarColors(this, ColorCompat.getColor(this, R.color.colorPrimary), ColorCompat.getColor(this, R.color.colorPrimary));
        // API client used both for the effect download and for sendReport.
        apiService = AppConfig.getApiService(this);
        AppUtils.logAnalyticsEvent(null, "Activity_Result");
        // These extras are forwarded to the image fragment below; any missing string extra stays
        // null.
        imageUrl = getIntent().getStringExtra("url");
        categoryType = getIntent().getIntExtra("categoryType", 0);
        gender = getIntent().getStringExtra("gender");
        cropRatio = getIntent().getStringExtra("cropRadio");
        effectModel = (EffectModel) getIntent().getSerializableExtra("effectModel");
        cropMode = getIntent().getStringExtra("crop");
        // Width and height each default to 512 when the extra is absent.
        imageWidth = getIntent().getLongExtra("width", 512);
        imageHeight = getIntent().getLongExtra("height", 512);
        promptText = getIntent().getStringExtra("promptText");


        // With an effect model, its id is built into {"effect_id": id}, encrypted, and sent as
        // {"data": ...}. Without network no request is made, but iv is still shown.
        if (effectModel != null) {
            String effectId = effectModel.getEffectId();
            JsonObject param = new JsonObject();
            param.addProperty("effect_id", effectId);
            // The mode-8 callback is wrapped in a second MediaCallbackAdapter, and that wrapper is
            // what receives the download response.
            MediaCallbackAdapter responseCallback = new MediaCallbackAdapter(8);
            if (AppUtils.isNetworkAvailable(this)) {

                JsonObject object = new JsonObject();
                object.addProperty("data", AppUtils.encrypt(param.toString()));
                apiService.downloadEffect(object).enqueue(new MediaCallbackAdapter(responseCallback));
            }
            binding.iv.setVisibility(View.VISIBLE);
        } else {
            // Without an effect model, iv is hidden only for categoryType 3.
            if (categoryType == 3) binding.iv.setVisibility(View.GONE);
            else binding.iv.setVisibility(View.VISIBLE);
        }

        // A banner is made only for a non-premium user with network. In both other cases the
        // container is hidden and adView stays null, which the lifecycle overrides check for.
        if (!AppConfig.isPremium()) {
            if (AppUtils.isNetworkAvailable(this)) {
                adView = new AdView(this);
                AdManager.loadBanner(this, binding.adContainer, adView, "ca-app-pub-0000000000000000/0000000000", "banner_result");
            } else {
                binding.adContainer.setVisibility(View.GONE);
            }
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }

        // BottomSheetBehavior.from needs views whose layout params carry a bottom-sheet behavior,
        // so this must run after setContentView.
        topSheetBehavior = BottomSheetBehavior.from(binding.frameLayout);
        finalSheetBehavior = BottomSheetBehavior.from(binding.frameLayout2);

        // The tab bar is visible only when the video tab will also exist.
        if (categoryType == 2) {
            binding.vpTabs.setVisibility(View.VISIBLE);
        } else {
            binding.vpTabs.setVisibility(View.GONE);
        }

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(ResultScreen.this);
        dialogBinding = (GridItemBinding2) ViewBindingInflater.inflate(R.layout.report_options, LayoutInflater.from(this), null);
        builderSingle.setView(dialogBinding.root);
        // Starts the report dialog with none of its option images marked as selected.
        clearChipSelection();

        // Each cell sets the report type from its option's text (ReportClickListener modes 1, 2, 3, 8
        // and default).
        dialogBinding.cellFive.setOnClickListener(new ReportClickListener(this, 1));
        dialogBinding.cellOne.setOnClickListener(new ReportClickListener(this, 2));
        dialogBinding.cellThree.setOnClickListener(new ReportClickListener(this, 3));
        dialogBinding.cellTwo.setOnClickListener(new ReportClickListener(this, 8));
        dialogBinding.cellFour.setOnClickListener(new ReportClickListener(this, 9));

        // Cancelable, so the back key dismisses the report dialog; it is only built here, not
        // shown.
        builderSingle.setCancelable(true);
        alertDialog = builderSingle.create();
        // The image fragment is always page 0 and receives every extra this activity read.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        Fragment imageScreenFragment = new ImageResultFragment();
        Bundle result = new Bundle();
        result.putString("url", imageUrl);
        result.putInt("categoryType", categoryType);
        result.putString("gender", gender);
        // cropRatio here is the value read from the intent.
        result.putString("cropRadio", cropRatio);
        result.putSerializable("effectModel", effectModel);
        result.putString("crop", cropMode);
        result.putLong("width", imageWidth);
        result.putLong("height", imageHeight);
        result.putString("promptText", promptText);
        imageScreenFragment.setArguments(result);
        pagerAdapter.fragmentList.add(imageScreenFragment);
        pagerAdapter.titleList.add(getString(R.string.image));

        // The video fragment becomes page 1 only for categoryType 2, and it receives just the url,
        // crop and cropRadio values.
        if (categoryType == 2) {
            Fragment videoScreen = new VideoResultFragment();
            Bundle result1 = new Bundle();
            result1.putString("url", imageUrl);
            result1.putString("crop", cropMode);
            result1.putString("cropRadio", cropRatio);
            videoScreen.setArguments(result1);
            pagerAdapter.fragmentList.add(videoScreen);
            pagerAdapter.titleList.add(getString(R.string.video));
        }

        binding.vpPager.setCurrentItem(0);
        binding.vpPager.setAdapter(pagerAdapter);
        binding.vpPager.setPagingEnabled(false);
        // Links the tab bar to the pager, giving one tab per fragment added above.
        binding.vpTabs.setupWithViewPager(binding.vpPager);


        // getTabAt(1) exists only when the video fragment was added, so the icons are set under
        // the same categoryType 2 check.
        if (categoryType == 2) {
            binding.vpTabs.getTabAt(0).setIcon(tabIcons[0]);
            binding.vpTabs.getTabAt(1).setIcon(tabIcons[1]);
        }

        // Both views use onClick, which tells them apart by identity.
        binding.img.setOnClickListener(this);
        binding.iv.setOnClickListener(this);

    }


    /**
     * Marks all five option images of the report dialog as not selected. It needs dialogBinding,
     * so it can only run after the inflate in onCreate.
     */
    public final void clearChipSelection() {
        dialogBinding.imageOne.setSelected(false);
        dialogBinding.imageTwo.setSelected(false);
        dialogBinding.imageThree.setSelected(false);
        dialogBinding.imageFour.setSelected(false);
        dialogBinding.imageFive.setSelected(false);
    }

    /**
     * Rather than leaving, opens the options sheet, whose left and right frames use listener modes
     * 6 and 7. A press within 1000 ms of the last accepted one is ignored: e.g. a press at 5400 ms
     * after one at 5000 ms returns at once.
     */
    @Override
    public final void onBackPressed() {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (optionsDialog == null) {
            optionsDialog = new ThemedDialog(ResultScreen.this, R.style.DialogTheme);
        }
        // Collapses the page's own top sheet, if expanded, before the dialog opens.
        if (topSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            topSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // A new menu layout is inflated on every press and replaces the reused dialog's content.
        menuBinding = (TextPanelBinding) ViewBindingInflater.inflate(R.layout.sheet_text, LayoutInflater.from(this), null);
        menuBinding.textValue.setVisibility(View.GONE);

        menuBinding.frameLeft.setOnClickListener(new ReportClickListener(this, 6));
        menuBinding.frameRight.setOnClickListener(new ReportClickListener(this, 7));

        optionsDialog.setContentView(menuBinding.root);
        android.view.Window window = optionsDialog.getWindow();
        // Looks up the material design_bottom_sheet container in the dialog window and makes it
        // transparent, so only the inflated layout's own background is drawn. This needs the
        // dialog's layout to contain that view.
        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        if (optionsDialog.getWindow() != null) {
            optionsDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Skips showing the dialog while the activity is finishing.
        if (!isFinishing()) {
            if (optionsDialog.getWindow() != null) {
                // The window is non-focusable while show() runs and focusable again afterwards, so
                // the sheet's views can take input once it is visible.
                optionsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            optionsDialog.show();
            optionsDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        // Set after show, again on every press. Mode 1 separates this sheet's dismissal from the
        // iv sheet's mode 0.
        optionsDialog.setOnDismissListener(new ResultDismissListener(this, 1));
    }

    /**
     * Builds the report JSON: message, attachmentPath under MessageStrings.REPORT_KEY, email as
     * email_id and the title argument as report_type. It then passes the JSON and apiService to
     * AdLogger.submitReport, with a mode-15 PlayerCallback as the callback.
     */
    public final void sendReport(String email, String message, String title, String attachmentPath) {
        JsonObject param = new JsonObject();
        param.addProperty("message", message);
        param.addProperty(MessageStrings.REPORT_KEY, attachmentPath);
        param.addProperty("email_id", email);
        param.addProperty("report_type", title);
        AdLogger.submitReport(new PlayerCallback(this, 15), apiService, this, param);
    }

    @Override
    public void onClick(View v) {
        // img acts like the back button after logging an analytics event, so it also opens
        // the options sheet.
        if (v == binding.img) {
            AppUtils.logAnalyticsEvent(null, "Result_back");
            onBackPressed();
        } else if (v == binding.iv) {
            if (secondaryDialog == null) {
                secondaryDialog = new ThemedDialog(ResultScreen.this, R.style.DialogTheme);
            }
            if (finalSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                finalSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            secondaryBinding = (EditScreenBinding) ViewBindingInflater.inflate(R.layout.input_edit, LayoutInflater.from(this), null);
            secondaryBinding.image.setOnClickListener(new ReportClickListener(this, 0));
            secondaryBinding.container.setOnClickListener(new ReportClickListener(this, 4));
            secondaryBinding.root.setOnClickListener(new ReportClickListener(this, 5));
            secondaryDialog.setContentView(secondaryBinding.getRoot());
            View bottomSheet = secondaryDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);

            if (secondaryDialog.getWindow() != null) {
                secondaryDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            if (!isFinishing()) {
                if (secondaryDialog.getWindow() != null) {
                    secondaryDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                secondaryDialog.show();
                secondaryDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                // Resize mode lets the keyboard shrink the window instead of covering the input
                // field.
                secondaryDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

            secondaryDialog.setOnDismissListener(new ResultDismissListener(this, 0));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // adView is null after a premium or offline start, so there is nothing to destroy in that
        // case.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
