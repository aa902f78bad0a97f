/*
 * Base activity that inflates the layout given to setLayout and then tints the window bars and the
 * view with id titlebar from the stored primary color. The tint is applied in onCreate and again
 * in every onResume, so a color changed in the preferences shows once the activity returns to the
 * front. When the invert preference is on, the stored color is XORed with 0xffffff, which flips
 * the RGB channels and keeps alpha. The layout must be set before onCreate runs, because that
 * value is passed straight to setContentView.
 */
package com.valritia.popplayerhdvideo.theme;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valritia.popplayerhdvideo.R;
import com.valritia.popplayerhdvideo.utils_project.MyPrefrences;

public class ThemeCompatActivity_CM extends AppCompatActivity {
    /**
     * Static and shared by every instance; each onCreate replaces it with a wrapper bound to the
     * newest activity.
     */
    static MyPrefrences myPrefrences;
    int layout;

    public static void setPrimaryDarkColor(Activity activity, int primary_color, boolean changeNavBar) {
        int alpha = Color.alpha(primary_color);
        int red = Color.red(primary_color);
        int green = Color.green(primary_color);
        int blue = Color.blue(primary_color);
        float factor = 0.9f;
        // Scales each RGB channel to 90% and keeps alpha, so red 200 becomes 180. Math.min never
        // clamps here because the factor is below 1. Bar colors are only set on API 21 and above.
        int primary_color_dark = Color.argb(alpha,
                Math.min(Math.round((red * factor)), 255),
                Math.min(Math.round((green * factor)), 255),
                Math.min(Math.round((blue * factor)), 255));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(primary_color_dark);
            if (changeNavBar)
                activity.getWindow().setNavigationBarColor(primary_color_dark);
        }
    }

    /**
     * Walks the view tree depth-first and gives every TextView leaf the accent color. Child
     * ViewGroups are recursed into rather than colored.
     */
    public static void setAccentColor(ViewGroup view, Integer accentColor) {
        for (int i = 0, l = view.getChildCount(); i < l; i++) {

            View child = view.getChildAt(i);

            if (child instanceof ViewGroup) {
                setAccentColor((ViewGroup) child, accentColor);

            } else {
                if (child instanceof TextView) {

                    TextView text = (TextView) child;
                    text.setTextColor(accentColor);
                }
            }
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myPrefrences = new MyPrefrences(this);

        setContentView(layout);

        refreshUI();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUI();
    }

    /**
     * Example: the default 0xFF03A9F4 XOR 0xffffff gives 0xFFFC560B, so the bars and title bar
     * both get the inverted color.
     */
    public void refreshUI() {

        //INVERT THE PRIMARY COLOR HERE
        setPrimaryDarkColor(this, myPrefrences.getINVERTTHEME() ? myPrefrences.getPRIMARYCOLOR() ^ 0xffffff : myPrefrences.getPRIMARYCOLOR(), myPrefrences.getNAVTHEME());
        setPrimaryColor(this, myPrefrences.getINVERTTHEME() ? myPrefrences.getPRIMARYCOLOR() ^ 0xffffff : myPrefrences.getPRIMARYCOLOR());
    }

    public void setPrimaryColor(Activity activity, int color) {
        // The inflated layout must contain R.id.titlebar; otherwise findViewById returns null and
        // this call throws.
        activity.findViewById(R.id.titlebar).setBackgroundColor(color);
    }

}
