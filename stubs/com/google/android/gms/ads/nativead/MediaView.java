// Stands in for Google Mobile Ads' MediaView: shows a plain "Ad" placeholder.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.StandIn;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
        addView(StandIn.placeholder(context));
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(StandIn.placeholder(context));
    }

    /**
     * Ignored here; the SDK shows the content's image or video.
     */
    public void setMediaContent(NativeAd.MediaContent content) {}
}
