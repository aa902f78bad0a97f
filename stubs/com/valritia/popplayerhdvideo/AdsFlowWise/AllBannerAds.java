/*
 * Stand-in for the ad network's banners: it serves no ad, so the banner's container is hidden.
 */
package com.valritia.popplayerhdvideo.AdsFlowWise;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AllBannerAds {
    public static void Small_Banner(Context context, FrameLayout container, ImageView placeholder) {
        container.setVisibility(View.GONE);
    }
}
