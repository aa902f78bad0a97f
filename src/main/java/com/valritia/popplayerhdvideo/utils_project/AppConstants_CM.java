/*
 * Shared constants: intent and preference keys, the database and table names, ad placement IDs, a
 * request code, and the system UI flag sets used to enter and leave fullscreen playback.
 */
package com.valritia.popplayerhdvideo.utils_project;

import android.view.View;

public class AppConstants_CM {
    public static final String VIDEOPOSITION = "videoposition";
    public static final String ARRAYDATA = "arraydata";
    public static final String ISGRID = "isGrid";
    public static final String ONLINE_ADDRESS_URLS = "onlineAddressUrl";
    public static final String FAV_ADDRESS_URLS = "favAddressUrl";
    public static final String SQLITE_DATABASE_NAME = "videoplayer.db";
    public static final String FAV_TABLE_NAME = "favsaved";
    public static final String URL_TABLE_NAME = "urlsaved";
    public static final String VIDEOCLASS = "videoclass";
    /**
     * Keeps the layout stable in immersive mode without hiding the status or navigation bar.
     */
    public static final int showFlag = View.SYSTEM_UI_FLAG_IMMERSIVE |
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    /**
     * Hides both the status and navigation bars with sticky immersive mode, and lays content out
     * behind them so the view does not jump when the bars reappear.
     */
    public static final int hideFlag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
            View.SYSTEM_UI_FLAG_FULLSCREEN |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;


    public static final String FBPlacementID_BANNER = "YOUR_FB_PLACEMENT_ID_BANNER";
    public static final String FBPlacementID_INTERSTTIAL = "YOUR_FB_PLACEMENT_ID_INTERSTITIAL";
    public static final String FBPlacementID_NATIVE_ONE = "YOUR_FB_PLACEMENT_ID_NATIVE";
    public static final String FBPlacementID_NATIVE_TWO = "YOUR_FB_PLACEMENT_ID_NATIVE";

    public static final int MINISCREEN_REQUEST_CODE = 5463;

    public static String AppLink = "https://play.google.com/store/apps/developer?id=Sample+Studio";
}
