/*
 * Carries one video between screens and is Parcelable so it can travel in an Intent extra. Fields
 * are written and read in the same order (id, title, path, size), and the Parcel constructor
 * relies on that order through the main constructor.
 */
package com.valritia.popplayerhdvideo.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gallery video: its media store id, title, file path and size in bytes.
 */
public class VideoDataModel_CM implements Parcelable {
    long id;
    String title;
    String url;
    long size;

    public VideoDataModel_CM(long id, String title, String url, long size) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.size = size;
    }

    protected VideoDataModel_CM(Parcel in) {
        // Java evaluates arguments left to right, so these reads follow writeToParcel's order;
        // reordering either side would swap the title and the path.
        this(in.readLong(), in.readString(), in.readString(), in.readLong());
    }

    public static final Creator<VideoDataModel_CM> CREATOR = new Creator<VideoDataModel_CM>() {
        @Override
        public VideoDataModel_CM createFromParcel(Parcel in) {
            return new VideoDataModel_CM(in);
        }

        @Override
        public VideoDataModel_CM[] newArray(int size) {
            return new VideoDataModel_CM[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeLong(size);
    }
}
