/*
 * Builds the video lists from one media store query, turning every row into a VideoDataModel_CM
 * and also filing each one under its parent folder. The query sorts by file path, so folders enter
 * the map in path order and the videos inside a folder keep path order. Favourites come from the
 * DBHelper_CM held by MyApplication, and each stored path is turned back into a model through
 * CommonMethods_CM.
 */
package com.valritia.popplayerhdvideo.Helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.valritia.popplayerhdvideo.MyApplication;
import com.valritia.popplayerhdvideo.models.VideoDataModel_CM;
import com.valritia.popplayerhdvideo.utils_project.CommonMethods_CM;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the phone's videos from the media store, and the favourite ones through the app's database.
 */
public class GalleryHelper_CM {

    public static class GalleryData {
        public ArrayList<VideoDataModel_CM> allVideos;
        // Folder path to its videos, in the order the folders first appear by path.
        public LinkedHashMap<String, ArrayList<VideoDataModel_CM>> videoFolderMap;
    }

    /**
     * Both lists stay null when the media store gives no cursor.
     */
    public GalleryData fetchGalleryVideo(Context context) {
        GalleryData galleryData = new GalleryData();
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE};
        // Sorting by DATA orders rows by full path, so .../Camera/c.mp4 comes before
        // .../Movies/a.mp4, and that gives the folder order shown.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATA);
        if (cursor == null)
            return galleryData;
        galleryData.allVideos = new ArrayList<>();
        galleryData.videoFolderMap = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            // The column indexes follow the projection: 0 is the id, 1 the name, 2 the path and 3
            // the size.
            VideoDataModel_CM model = new VideoDataModel_CM(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3));
            galleryData.allVideos.add(model);
            // A path with no parent gives a null key, which LinkedHashMap accepts.
            String folder = new File(model.getUrl()).getParent();
            if (!galleryData.videoFolderMap.containsKey(folder))
                galleryData.videoFolderMap.put(folder, new ArrayList<>());
            galleryData.videoFolderMap.get(folder).add(model);
        }
        cursor.close();
        return galleryData;
    }

    /**
     * A favourite whose file is no longer in the gallery is left out.
     */
    public ArrayList<VideoDataModel_CM> fetchFavourteVideos(Context context) {
        ArrayList<VideoDataModel_CM> favourites = new ArrayList<>();
        // The cast requires the application object to be MyApplication, whose onCreate sets
        // dbHelper.
        for (String url : ((MyApplication) context.getApplicationContext()).dbHelper.getFavUrls()) {
            VideoDataModel_CM model = CommonMethods_CM.getDataModelFromUrl(context, url);
            if (model != null)
                favourites.add(model);
        }
        return favourites;
    }
}
