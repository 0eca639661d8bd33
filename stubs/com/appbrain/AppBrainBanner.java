// Stand-in for AppBrain's banner (an ad service, not rebuilt): an empty view; no ad is fetched.
package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AppBrainBanner extends FrameLayout {
    public enum BannerSize { STANDARD }

    public AppBrainBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizes(BannerSize portraitSize, BannerSize landscapeSize) {
    }
}
