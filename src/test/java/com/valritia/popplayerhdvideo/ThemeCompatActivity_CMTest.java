/*
 * Robolectric tests of how the theme base class colours MainActivity_CM from MyPrefrences. The
 * title bar takes the primary colour and the system bars a darker shade, and the invert setting
 * flips the colour's RGB bits. A colour saved while the activity is paused shows after resume, and
 * the static setAccentColor reaches text in nested view groups. Settings are written through the
 * prefrences field before the activity is launched or resumed, because the colours are read at
 * those points.
 */
package com.valritia.popplayerhdvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valritia.popplayerhdvideo.activities.MainActivity_CM;
import com.valritia.popplayerhdvideo.theme.ThemeCompatActivity_CM;
import com.valritia.popplayerhdvideo.utils_project.MyPrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemeCompatActivity_CMTest {
    MyPrefrences prefrences = new MyPrefrences(RuntimeEnvironment.getApplication());

    int titleBarColour(MainActivity_CM activity) {
        // Throws ClassCastException if the title bar's background is anything but a ColorDrawable.
        return ((ColorDrawable) activity.findViewById(R.id.titlebar).getBackground()).getColor();
    }

    @Test
    public void barsTakeThePrimaryColourAndItsDarkerShade() {
        MainActivity_CM activity = Launch.start(true);
        assertEquals(0xFF03A9F4, titleBarColour(activity));
        // The darker shade keeps each channel near nine tenths: 0xFF03A9F4 is rgb(3, 169, 244),
        // and 169 becomes 152, 244 becomes 220 and 3 stays 3.
        assertEquals(Color.rgb(3, 152, 220), activity.getWindow().getStatusBarColor());
        assertEquals(Color.rgb(3, 152, 220), activity.getWindow().getNavigationBarColor());
    }

    @Test
    public void invertFlipsTheRgbBitsAndTheNavBarKeepsItsColourWithoutTheNavSetting() {
        prefrences.setINVERTTHEME(true);
        prefrences.setNAVTHEME(false);
        MainActivity_CM activity = Launch.start(true);
        // Each RGB byte is XORed with FF while alpha stays: 03 becomes FC, A9 becomes 56 and F4
        // becomes 0B.
        assertEquals(0xFFFC560B, titleBarColour(activity));
        assertNotEquals(activity.getWindow().getStatusBarColor(), activity.getWindow().getNavigationBarColor());
    }

    @Test
    public void aColourChangedOnAnotherScreenIsAppliedOnResume() {
        // setup() takes the activity through create, start and resume, so the pause and resume
        // below run the real lifecycle callbacks.
        ActivityController<MainActivity_CM> controller = Robolectric.buildActivity(MainActivity_CM.class).setup();
        controller.pause();
        prefrences.setPRIMARYCOLOR(Color.RED);
        controller.resume();
        assertEquals(Color.RED, titleBarColour(controller.get()));
    }

    @Test
    public void accentColourReachesTextViewsInNestedGroups() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        FrameLayout group = new FrameLayout(context);
        TextView outer = new TextView(context), inner = new TextView(context);
        root.addView(outer);
        root.addView(group);
        group.addView(inner);
        ThemeCompatActivity_CM.setAccentColor(root, Color.GREEN);
        assertEquals(Color.GREEN, outer.getCurrentTextColor());
        assertEquals(Color.GREEN, inner.getCurrentTextColor());
    }
}
