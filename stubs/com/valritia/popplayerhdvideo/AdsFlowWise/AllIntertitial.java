/*
 * Stand-in for the ad network's interstitials: none is loaded and none is shown.
 */
package com.valritia.popplayerhdvideo.AdsFlowWise;

import android.app.Activity;
import android.content.Context;

public class AllIntertitial {
    public static void loadAds(Context context) {
    }

    public static void showAds(Activity activity) {
    }
}
