/*
 * Wraps a SharedPreferences file for the player and theme options, one typed getter and setter per
 * key. Each getter supplies its own default when the key has never been written. Every setter
 * writes through one shared editor and calls apply, so the value is stored asynchronously.
 */
package com.valritia.popplayerhdvideo.utils_project;

import android.content.Context;
import android.content.SharedPreferences;

import com.valritia.popplayerhdvideo.R;

public class MyPrefrences {
    public static final String ISADSTOSTOP = "isAdsToStop";
    private static final String PRIMARYCOLOR = "primarycolor";
    private static final String ACCENTCOLOR = "accentcolor";
    private static final String ISREPEATLOOPING = "isRepeatLooping";
    private static final String INVERTTHEME = "inverttheme";
    private static final String ISAUTOPLAY = "isAutoPlay";
    private static final String ISAUTOHIDE = "isautoHide";
    private static final String NAVTHEME = "navtheme";


    //SHAREDPREFERENCES VARIABLES
    private static String PREFS_NAME = "PREFS_NAME";
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Context context;

    /**
     * The file name comes from the app_name string, so changing that string switches to a
     * different file and older values are no longer read.
     */
    public MyPrefrences(Context context) {

        // Overwrites the static file name each time an instance is created, so all instances use
        // the same name.
        PREFS_NAME = context.getResources().getString(R.string.app_name);
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        editor = preferences.edit();
    }

    public void set_AUTOCONTROLHIDE(boolean s) {
        editor.putBoolean(ISAUTOHIDE, s);
        editor.apply();
    }

    public Boolean getAUTOCONTROLHIDE() {
        return preferences.getBoolean(ISAUTOHIDE, true);
    }

    public Boolean getISAUTOPLAY() {
        return preferences.getBoolean(ISAUTOPLAY, true);
    }

    public void setISAUTOPLAY(boolean s) {
        editor.putBoolean(ISAUTOPLAY, s);
        editor.apply();
    }

    public Boolean getISREPEATLOOPING() {
        return preferences.getBoolean(ISREPEATLOOPING, true);
    }

    public void setISREPEATLOOPING(boolean s) {
        editor.putBoolean(ISREPEATLOOPING, s);
        editor.apply();
    }

    public Integer getPRIMARYCOLOR() {
        // Defaults to the opaque color 0xFF03A9F4, which refreshUI may invert.
        return preferences.getInt(PRIMARYCOLOR, 0xFF03A9F4);
    }

    public void setPRIMARYCOLOR(int s) {
        editor.putInt(PRIMARYCOLOR, s);
        editor.apply();
    }

    public Integer getACCENTCOLOR() {
        // Defaults to opaque black.
        return preferences.getInt(ACCENTCOLOR, 0xFF000000);
    }

    public void setACCENTCOLOR(int s) {
        editor.putInt(ACCENTCOLOR, s);
        editor.apply();
    }

    public boolean getINVERTTHEME() {
        return preferences.getBoolean(INVERTTHEME, false);
    }

    public void setINVERTTHEME(boolean s) {
        editor.putBoolean(INVERTTHEME, s);
        editor.apply();
    }

    public boolean getNAVTHEME() {
        return preferences.getBoolean(NAVTHEME, true);
    }

    public void setNAVTHEME(boolean s) {
        editor.putBoolean(NAVTHEME, s);
        editor.apply();
    }

    public boolean getISADSTOSTOP() {
        return preferences.getBoolean(ISADSTOSTOP, false);
    }

    public void setISADSTOSTOP(boolean s) {
        editor.putBoolean(ISADSTOSTOP, s);
        editor.apply();
    }
}
