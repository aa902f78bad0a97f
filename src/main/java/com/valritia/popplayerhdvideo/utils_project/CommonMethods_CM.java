/*
 * Static helpers for the player. They keep a disk cache of thumbnails under the app cache's
 * thumbnails folder, round bitmap corners, and resolve content or file URIs to filesystem paths
 * through MediaStore. They also format durations and sizes, check for running activities, and look
 * up or delete videos. A cache round trip uses getCacheFileForBitmap to name the file,
 * putBitmapInDiskCache to write it and getBitmap to read it back. None of these helpers keep state
 * between calls.
 */
package com.valritia.popplayerhdvideo.utils_project;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;

import com.valritia.popplayerhdvideo.Helper.GalleryHelper_CM;
import com.valritia.popplayerhdvideo.models.VideoDataModel_CM;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonMethods_CM {


    /**
     * The file name is the decimal hashCode of the URI, so the same URI maps to the same cache
     * file on every call. The directory is created first if it is missing.
     */
    public static File getCacheFileForBitmap(Context context, Uri video_uri) {
        String cacheDirPath = getCacheDir(context);
        int hash = video_uri.hashCode();
        return new File(cacheDirPath, String.valueOf(hash));
    }

    // Returns the path of the thumbnail cache directory, creating it if needed
    public static String getCacheDir(Context context) {
        File cacheFile = new File(context.getCacheDir(), "thumbnails");
        if (!cacheFile.exists())
            cacheFile.mkdirs();
        return cacheFile.getAbsolutePath();
    }

    /**
     * Writes the bitmap as PNG, where the quality value has no effect. Any failure is only
     * printed, so callers cannot tell whether the file was written.
     */
    public static void putBitmapInDiskCache(File outFile, Bitmap in) {
        try {
            outFile.createNewFile();
            FileOutputStream out = new FileOutputStream(outFile);
            try {
                in.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file does not exist or cannot be decoded as an image.
     */
    public static Bitmap getBitmap(String path) {

        Bitmap bitmap = null;
        try {
            File f = new File(path);
            if (f.exists()) {
                FileInputStream in = new FileInputStream(path);
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Draws a white rounded rectangle first, then draws the source with SRC_IN so its pixels are
     * kept only inside that shape. Corners outside the shape stay transparent. A null input is
     * returned unchanged.
     */
    public static Bitmap trandformRoundEdges(final Bitmap bitmap,float topLeft,float topRight,float bottomRight,float bottomLeft) {
        if (bitmap == null)
            return bitmap;
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        Path boxPath = new Path();
        // The radii go in x,y pairs, clockwise from the top left, as Path.addRoundRect expects.
        float[] radii = new float[]{topLeft,topLeft,topRight,topRight,bottomRight,bottomRight,bottomLeft,bottomLeft};

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);


        boxPath.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(boxPath, paint);


        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);


        return output;
    }

    /**
     * Asks MediaStore for the MINI_KIND thumbnail of the video with this row id, decoded at full
     * scale.
     */
    public static Bitmap bitmapSet(Context context, long imagesId) {
        ContentResolver cr = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (cr != null) {
            return MediaStore.Video.Thumbnails.getThumbnail(cr, imagesId, MediaStore.Video.Thumbnails.MINI_KIND, options);
        }
        return null;
    }

    /**
     * Treats the first column of the URI's row as a document id and keeps the text after the last
     * colon, so "video:42" becomes "42". It then looks that id up in external video media and
     * returns its DATA path with %20 turned into spaces. It returns null when there is no cursor,
     * no first row or no media match.
     */
    public static String getContentPath(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        String final_path = null;
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                String document_id = cursor.getString(0);
                document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
                cursor.close();

                cursor = context.getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Video.Media._ID + " = ? ", new String[]{document_id}, null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    String columnVal = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    File absoluteFile = new File(columnVal);
                    final_path = absoluteFile.getAbsolutePath().replace("%20", " ");
                }
            }
            // the media-store cursor, or the first one when it held no document id
            cursor.close();

            return final_path;
        } else {
            return null;
        }

    }

    public static String getFilePath(Uri uri) {
        String final_path = uri.toString();
        if (final_path.startsWith("file://"))
            final_path = final_path.replace("file://", "");
        else if (final_path.startsWith("//")) {
            final_path = final_path.replace("//", "/");
        }

        File absoluteFile = new File(final_path);
        final_path = absoluteFile.getAbsolutePath().replace("%20", " ");

        return final_path;
    }

    /**
     * Example: 125000 ms gives "2 min, 5 sec". Zero gives a placeholder string instead.
     */
    public static String getDuration(long millis) {
        if (millis == 0) return " ** min : ** sec";
        else {
            return String.format("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes(millis),
                    TimeUnit.MILLISECONDS.toSeconds(millis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
            );
        }
    }

    /**
     * Example: 3723000 ms gives "1:02:03". Hours wrap at 24, so durations of a day or more lose
     * whole days.
     */
    public static String getDurationForController(long durationInMillis) {
        long second = (durationInMillis / 1000) % 60;
        long minute = (durationInMillis / (1000 * 60)) % 60;
        long hour = (durationInMillis / (1000 * 60 * 60)) % 24;

        return String.format("%d:%02d:%02d", hour, minute, second);
    }

    /**
     * Uses 1024-based thresholds with two decimals, so 1536 gives "1.50 Kb". Sizes of 1024 Gb or
     * more match no branch and return an empty string.
     */
    public static String getFileSize(long size) {
        String hrSize = "";

        DecimalFormat dec = new DecimalFormat("0.00");

        float fileSize;
        float bytes = size;

        if (bytes < 1024 * 1024) {
            fileSize = bytes / 1024.0f;
            hrSize = dec.format(fileSize) + " Kb";
        } else if (bytes < 1024 * 1024 * 1024) {
            fileSize = bytes / (1024.0f * 1024.0f);
            hrSize = dec.format(fileSize) + " Mb";
        } else if (bytes < 1024.0f * 1024.0f * 1024.0f * 1024.0f) {
            fileSize = bytes / (1024.0f * 1024.0f * 1024.0f);
            hrSize = dec.format(fileSize) + " Gb";
        }

        return hrSize;
    }

    /**
     * Compares each running task's top activity class name to the given class without regard to
     * case.
     */
    public static Boolean isActivityRunning(Activity contextActivity, Class activityClass) {
        ActivityManager activityManager = (ActivityManager) contextActivity.getBaseContext().
                getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (activityClass.getName().equalsIgnoreCase(task.topActivity.getClassName()))
                return true;
        }
        return false;
    }


    /**
     * Loads the whole gallery and scans it linearly. The loop never breaks, so when several videos
     * share the URL, the last one wins. It returns null when none match.
     */
    public static VideoDataModel_CM getDataModelFromUrl(Context context, String urlData) {

        GalleryHelper_CM galleryHelper = new GalleryHelper_CM();
        ArrayList<VideoDataModel_CM> videos = galleryHelper.fetchGalleryVideo(context).allVideos;
        VideoDataModel_CM dataModel = null;
        if (videos != null) {
            for (VideoDataModel_CM model : videos) {
                if (model.getUrl().equals(urlData))
                    dataModel = model;
            }
        }

        return dataModel;
    }

    /**
     * Finds the MediaStore row whose DATA column equals the path and deletes only the first match,
     * by its _ID URI.
     */
    public static void deletingfromMemory(Context context, String mPath) {
        ContentResolver resolver = context.getContentResolver();
        String[] projection = new String[]{MediaStore.Video.VideoColumns._ID};
        String selection = MediaStore.Video.Media.DATA + " = ?";
        String[] selectionArgs = new String[]{mPath};
        Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor media = resolver.query(queryUri, projection, selection, selectionArgs, null);
        if (media.moveToFirst()) {
            // File found inside MediaStore, lets delete it
            long id = media.getLong(media.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            resolver.delete(deleteUri, null, null);
        }

        media.close();
    }
}
