/*
 * Checks GPermission_CM.checkAndRequestPermissions on a plain activity. Granted entries are
 * removed from the caller's list, the rest are requested with code 1001, and the call returns true
 * once nothing is left to ask for.
 */
package com.valritia.popplayerhdvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.valritia.popplayerhdvideo.utils_project.GPermission_CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GPermission_CMTest {

    @Test
    public void grantedEntriesLeaveTheListAndTheRestAreRequested() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        ArrayList<String> list = new ArrayList<>(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO));

        // The result is false because RECORD_AUDIO is still missing, and the list is edited in
        // place.
        assertFalse(GPermission_CM.checkAndRequestPermissions(activity, list));
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), list);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With all three permissions granted, the same list now passes.
        assertTrue(GPermission_CM.checkAndRequestPermissions(activity, list));
    }
}
