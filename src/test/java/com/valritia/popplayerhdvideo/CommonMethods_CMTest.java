/*
 * Unit checks for CommonMethods_CM helpers: duration text, size units, extracting paths from file
 * and content uris, and media store lookups by path. Content uris are answered by the Documents
 * provider, which is registered under the "documents" authority and, in one test, under the media
 * store authority as well, so the helper's queries can be steered.
 */
package com.valritia.popplayerhdvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valritia.popplayerhdvideo.utils_project.CommonMethods_CM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CommonMethods_CMTest {
    @Rule
    public TemporaryFolder phone = new TemporaryFolder();
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void durations() {
        // Zero gives the placeholder text rather than "0 min, 0 sec".
        assertEquals(" ** min : ** sec", CommonMethods_CM.getDuration(0));
        // 125000 ms is 125 s, which is 2 min and 5 sec.
        assertEquals("2 min, 5 sec", CommonMethods_CM.getDuration(125000));
        // 90061000 ms is 25 h 1 min 1 s, and the expected text shows only 1 of the 25 hours.
        assertEquals("1:01:01", CommonMethods_CM.getDurationForController(90061000));
    }

    @Test
    public void fileSizeUnitsAndBounds() {
        // 1536 / 1024 = 1.5, shown with two decimals.
        assertEquals("1.50 Kb", CommonMethods_CM.getFileSize(1536));
        assertEquals("1.00 Mb", CommonMethods_CM.getFileSize(1024 * 1024));
        assertEquals("1.00 Gb", CommonMethods_CM.getFileSize(1024 * 1024 * 1024));
        // The long literal keeps 1024 to the fourth power from overflowing int; no unit covers
        // that size, so the text is empty.
        assertEquals("", CommonMethods_CM.getFileSize(1024L * 1024 * 1024 * 1024));
    }

    @Test
    public void filePathFromFileAndDoubleSlashForms() {
        // The %20 in the file uri comes back decoded as a space.
        assertEquals("/sdcard/my video.mp4", CommonMethods_CM.getFilePath(Uri.parse("file:///sdcard/my%20video.mp4")));
        assertEquals("/sdcard/a.mp4", CommonMethods_CM.getFilePath(Uri.parse("//sdcard/a.mp4")));
    }

    // A documents provider that answers each uri with its last segment as the document id, and
    // with a DATA path under /sdcard; it keeps the last cursor it gave.
    public static class Documents extends ContentProvider {
        static MatrixCursor last;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            last = new MatrixCursor(new String[]{"document_id", MediaStore.Video.Media.DATA});
            last.addRow(new Object[]{uri.getLastPathSegment(), "/sdcard/" + uri.getLastPathSegment()});
            return last;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void contentPathAndModelLookUpTheMediaStore() throws Exception {
        File video = phone.newFile("a.mp4");
        // Registering the file gives it a real media store row, and that row's id is read back
        // next.
        Launch.register(phone.getRoot());
        Robolectric.setupContentProvider(Documents.class, "documents");
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID}, null, null, null);
        cursor.moveToFirst();
        long id = cursor.getLong(0);
        cursor.close();

        // The provider answers with the document id "video:<id>", and the helper finds that id's
        // path in the media store; the id one past it has no row, so the result is null.
        assertEquals(video.getAbsolutePath(), CommonMethods_CM.getContentPath(context, Uri.parse("content://documents/video:" + id)));
        assertNull(CommonMethods_CM.getContentPath(context, Uri.parse("content://documents/video:" + (id + 1))));
        // Looking up the registered file's path finds its row, while an unregistered path gives
        // null.
        assertEquals(video.getAbsolutePath(), CommonMethods_CM.getDataModelFromUrl(context, video.getAbsolutePath()).getUrl());
        assertNull(CommonMethods_CM.getDataModelFromUrl(context, "/sdcard/none.mp4"));
    }

    @Test
    public void contentPathClosesTheMediaStoreCursor() {
        Robolectric.setupContentProvider(Documents.class, "documents");
        // Registering Documents as the media store too makes the path lookup answer with DATA set
        // to "/sdcard/" plus the last segment of the media store uri, here "media".
        Robolectric.setupContentProvider(Documents.class, MediaStore.AUTHORITY);
        assertEquals("/sdcard/media", CommonMethods_CM.getContentPath(context, Uri.parse("content://documents/video:7")));
        // last is the cursor returned by that lookup, so this shows the helper closed it.
        assertTrue(Documents.last.isClosed());
    }
}
