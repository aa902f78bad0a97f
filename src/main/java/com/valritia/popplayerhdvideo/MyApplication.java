/*
 * Creates the single DBHelper_CM that screens and helpers reach through the application context.
 */
package com.valritia.popplayerhdvideo;

import android.app.Application;

import com.valritia.popplayerhdvideo.Helper.DBHelper_CM;

public class MyApplication extends Application {
    public DBHelper_CM dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        dbHelper = new DBHelper_CM(this);
    }
}
