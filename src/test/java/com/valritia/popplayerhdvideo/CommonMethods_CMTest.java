package com.valritia.popplayerhdvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valritia.popplayerhdvideo.utils_project.CommonMethods_CM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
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
        assertEquals(" ** min : ** sec", CommonMethods_CM.getDuration(0));
        assertEquals("2 min, 5 sec", CommonMethods_CM.getDuration(125000));
        assertEquals("1:01:01", CommonMethods_CM.getDurationForController(90061000));
    }

    @Test
    public void fileSizeUnitsAndBounds() {
        assertEquals("1.50 Kb", CommonMethods_CM.getFileSize(1536));
        assertEquals("1.00 Mb", CommonMethods_CM.getFileSize(1024 * 1024));
        assertEquals("1.00 Gb", CommonMethods_CM.getFileSize(1024 * 1024 * 1024));
        assertEquals("", CommonMethods_CM.getFileSize(1024L * 1024 * 1024 * 1024));
    }

    @Test
    public void filePathFromFileAndDoubleSlashForms() {
        assertEquals("/sdcard/my video.mp4", CommonMethods_CM.getFilePath(Uri.parse("file:///sdcard/my%20video.mp4")));
        assertEquals("/sdcard/a.mp4", CommonMethods_CM.getFilePath(Uri.parse("//sdcard/a.mp4")));
    }

    @Test
    public void contentPathAndModelLookUpTheMediaStore() throws Exception {
        File video = phone.newFile("a.mp4");
        Launch.register(phone.getRoot());
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID}, null, null, null);
        cursor.moveToFirst();
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
        cursor.close();

        assertEquals(video.getAbsolutePath(), CommonMethods_CM.getContentPath(context, uri));
        assertNull(CommonMethods_CM.getContentPath(context, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 999)));
        assertEquals(video.getAbsolutePath(), CommonMethods_CM.getDataModelFromUrl(context, video.getAbsolutePath()).getUrl());
        assertNull(CommonMethods_CM.getDataModelFromUrl(context, "/sdcard/none.mp4"));
    }
}
