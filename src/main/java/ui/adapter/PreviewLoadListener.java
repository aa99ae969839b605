/*
 * Toggles only two views: success hides loadingView, and failure hides it and shows retryView.
 */
package ui.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import imageload.ImageLoadListener;
import loaderror.LoadError;

/**
 * Preview image load listener: the loading animation goes away either way; a failed load shows
 * the retry (lock) view, whose tap binds the preview again.
 */
public final class PreviewLoadListener implements ImageLoadListener {
    public final LottieAnimationView loadingView;
    public final FrameLayout retryView;

    public PreviewLoadListener(LottieAnimationView loadingView, FrameLayout retryView) {
        this.loadingView = loadingView;
        this.retryView = retryView;
    }

    @Override
    public void onLoadFailed(LoadError loadError) {
        loadingView.setVisibility(View.GONE);
        // The loading view is hidden first so the two never show together after a failure.
        retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResourceReady(Object resource) {
        loadingView.setVisibility(View.GONE);
    }
}
