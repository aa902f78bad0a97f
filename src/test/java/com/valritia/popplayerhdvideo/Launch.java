/*
 * Test-side driver used both by the tests and by a manual run. register walks a folder tree and
 * adds each video file to Robolectric's media store, start creates MainActivity_CM and answers the
 * permission request it made, and rows reads the on-screen list after letting the main looper run.
 * launch chains these steps to print the app's screens for the folder named by the videos system
 * property.
 */
package com.valritia.popplayerhdvideo;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.popplayerhdvideo.activities.MainActivity_CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric, the host: `mvn test -Dtest=Launch -Dvideos=DIR`. It registers
 * each file under DIR in the media store as the phone's media scanner would, taps Allow on the
 * storage permission request, then prints the title bar, the folder rows and each folder's videos.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        // Without the property, the current directory is scanned.
        register(new File(System.getProperty("videos", ".")));
        MainActivity_CM activity = start(true);
        System.out.println("Title bar: " + ((Toolbar) activity.findViewById(R.id.titlebar)).getTitle());
        List<String> folders = rows(activity);
        for (int i = 0; i < folders.size(); i++) {
            System.out.println("Folder: " + folders.get(i));
            // Each folder is opened by clicking its row, which works only for folders that are
            // laid out on screen.
            rowsOf(activity).getChildAt(i).performClick();
            for (String video : rows(activity))
                System.out.println("    Video: " + video);
            activity.onBackPressed();
            // Idling lets the back-stack pop finish, so the folder rows are back before the next
            // click.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void register(File file) {
        // listFiles returns null for a plain file, so null marks a leaf; a directory recurses into
        // its children and stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children)
                register(child);
            return;
        }
        // The text after the last dot is taken as the extension; with no dot, lastIndexOf gives
        // -1, so the whole name is used.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf('.') + 1));
        // Only files whose extension the mime map knows as video/ are registered; everything else
        // is skipped.
        if (mime == null || !mime.startsWith("video/"))
            return;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The store names its own path on insert; the scanner records where the file really is.
        values.clear();
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        resolver.update(uri, values, null, null);
    }

    // Starts the app and answers its storage permission request as the user would.
    public static MainActivity_CM start(boolean allow) {
        MainActivity_CM activity = Robolectric.buildActivity(MainActivity_CM.class).setup().get();
        // The activity must already have asked for permission in onCreate, or there would be no
        // request to read here.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        // Results default to 0, which is PERMISSION_GRANTED, and granting on the shadow
        // application also makes later checks pass; on refusal only the first entry is set to
        // denied.
        if (allow)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        else
            results[0] = PackageManager.PERMISSION_DENIED;
        // 1001 matches the request code that GPermission_CM uses, as GPermission_CMTest asserts.
        activity.onRequestPermissionsResult(1001, asked, results);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static RecyclerView rowsOf(MainActivity_CM activity) {
        return activity.findViewById(R.id.recycleview);
    }

    // The title and size of each row shown; an ad slot shows as "ad".
    public static List<String> rows(MainActivity_CM activity) {
        // Idling first runs pending fragment transactions and layout, so the children read here
        // belong to the current screen.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = rowsOf(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            TextView title = recyclerView.getChildAt(i).findViewById(R.id.txtTitle);
            TextView size = recyclerView.getChildAt(i).findViewById(R.id.txtSize);
            // Ad rows have no txtTitle, so a null title marks an ad; only attached children are
            // listed, not every item in the adapter.
            rows.add(title == null ? "ad" : title.getText() + " (" + size.getText() + ")");
        }
        return rows;
    }
}
