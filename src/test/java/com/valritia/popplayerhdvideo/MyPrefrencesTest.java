/*
 * Robolectric tests that a new MyPrefrences reports the expected defaults, and that every setter's
 * value is read back by a second instance built on the same application. The test therefore
 * expects values to be stored rather than held only in the object. settings() fixes the order of
 * the eight getters, and both expected lists follow that order.
 */
package com.valritia.popplayerhdvideo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.valritia.popplayerhdvideo.utils_project.MyPrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPrefrencesTest {
    Context context = RuntimeEnvironment.getApplication();

    List<Object> settings(MyPrefrences p) {
        return Arrays.asList(p.getAUTOCONTROLHIDE(), p.getISAUTOPLAY(), p.getISREPEATLOOPING(), p.getPRIMARYCOLOR(),
                p.getACCENTCOLOR(), p.getINVERTTHEME(), p.getNAVTHEME(), p.getISADSTOSTOP());
    }

    @Test
    public void defaultsAsWritten() {
        assertEquals(Arrays.asList(true, true, true, 0xFF03A9F4, 0xFF000000, false, true, false), settings(new MyPrefrences(context)));
    }

    @Test
    public void eachSettingIsReadBackByANewInstance() {
        MyPrefrences p = new MyPrefrences(context);
        p.set_AUTOCONTROLHIDE(false);
        p.setISAUTOPLAY(false);
        p.setISREPEATLOOPING(false);
        p.setPRIMARYCOLOR(1);
        p.setACCENTCOLOR(2);
        p.setINVERTTHEME(true);
        p.setNAVTHEME(false);
        p.setISADSTOSTOP(true);
        // Every value written differs from its default, so a setter that stored nothing would fail
        // here.
        assertEquals(Arrays.asList(false, false, false, 1, 2, true, false, true), settings(new MyPrefrences(context)));
    }
}
