/*
 * Runtime permission helpers. checkAndRequestPermissions asks only for the permissions not yet
 * granted, using request code 1001. The activity then passes its permission result to
 * onActivityResult, which reports whether all of them were granted. On a denial it finishes the
 * activity, and in the no-rationale case it also opens the app's settings page through
 * customPermissionDialog.
 */
package com.valritia.popplayerhdvideo.utils_project;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

public class GPermission_CM {
    /**
     * Changes the caller's list in place, removing every permission that is already granted.
     * Returns true only when nothing is left to request.
     */
    public static boolean checkAndRequestPermissions(Activity mAct, List<String> permissionList) {
        for (int i = 0; i < permissionList.size(); i++) {
            if (ContextCompat.checkSelfPermission(mAct, permissionList.get(i)) == PackageManager.PERMISSION_GRANTED) {
                //remove the permission which is already granted
                permissionList.remove(i);
                // Steps back so the element that shifted into slot i after the removal is checked
                // too.
                i--;

            }
        }
        //see if we need to request any permission
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(mAct, permissionList.toArray(new String[permissionList.size()]), 1001);
            return false;

        } else {
            return true;
        }

    }

    /**
     * The result ends in "1" only when every entry was granted, because the loop stops at the
     * first denial. Either kind of denial finishes the activity. When no rationale should be
     * shown, the settings page is opened as well. Empty result arrays and other request codes
     * return false.
     */
    public static boolean onActivityResult(Activity mAct, int requestCode, final String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1001: {// If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    String permissionsDeny = "";
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            permissionsDeny = "1";
                        } else {

                            // Permission is denied
                            String per = permissions[i];
                            if (ActivityCompat.shouldShowRequestPermissionRationale(mAct, per)) {
                                permissionsDeny = "2";

                                mAct.finish();
                            } else {
                                permissionsDeny = "0";

                                mAct.finish();
                            }
                            break;
                        }
                    }

                    if (permissionsDeny.endsWith("1")) {
                        //Do your work in case of user granting the permission
                        return true;
                    } else if (permissionsDeny.endsWith("0")) {
                        customPermissionDialog(mAct);
                    } else if (permissionsDeny.endsWith("2")) {

                    }
                }
                return false;
            }
            default:
                return false;
        }
    }

    // Opens the app's system settings page so the user can grant the permission there
    public static void customPermissionDialog(final Activity c) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", c.getPackageName(), null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);

        // Reuses request code 1001, the same code as the permission request.
        c.startActivityForResult(intent, 1001);
    }
}
