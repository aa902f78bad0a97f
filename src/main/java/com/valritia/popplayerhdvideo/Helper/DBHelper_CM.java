/*
 * Stores favourite video paths in a one-column SQLite table where the path is the primary key, so
 * each path is stored at most once. Inserts, deletes and lookups all match on that column with a
 * bound argument. Each call gets its database from SQLiteOpenHelper when it runs.
 */
package com.valritia.popplayerhdvideo.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valritia.popplayerhdvideo.utils_project.AppConstants_CM;

import java.util.ArrayList;

/**
 * Keeps the favourite video URLs in SQLite, one row each.
 */
public class DBHelper_CM extends SQLiteOpenHelper {

    public DBHelper_CM(Context context) {
        super(context, AppConstants_CM.SQLITE_DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The path is the primary key, so a second insert of the same path is a conflict, which
        // insertFavUrl ignores.
        db.execSQL("CREATE TABLE " + AppConstants_CM.FAV_TABLE_NAME + " (" + AppConstants_CM.FAV_ADDRESS_URLS + " TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isUrlFavourite(String url) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), AppConstants_CM.FAV_TABLE_NAME,
                AppConstants_CM.FAV_ADDRESS_URLS + " = ?", new String[]{url}) > 0;
    }

    public void insertFavUrl(String url) {
        ContentValues values = new ContentValues();
        values.put(AppConstants_CM.FAV_ADDRESS_URLS, url);
        // CONFLICT_IGNORE makes marking a path that is already a favourite do nothing instead of
        // raising an error.
        getWritableDatabase().insertWithOnConflict(AppConstants_CM.FAV_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void deleteFavUrl(String url) {
        // Deleting a path that is not stored removes zero rows and has no other effect.
        getWritableDatabase().delete(AppConstants_CM.FAV_TABLE_NAME, AppConstants_CM.FAV_ADDRESS_URLS + " = ?", new String[]{url});
    }

    public ArrayList<String> getFavUrls() {
        ArrayList<String> urls = new ArrayList<>();
        // There is no ORDER BY, so the order of the returned paths is left to SQLite.
        Cursor cursor = getReadableDatabase().query(AppConstants_CM.FAV_TABLE_NAME, new String[]{AppConstants_CM.FAV_ADDRESS_URLS}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            urls.add(cursor.getString(0));
        }
        cursor.close();
        return urls;
    }
}
