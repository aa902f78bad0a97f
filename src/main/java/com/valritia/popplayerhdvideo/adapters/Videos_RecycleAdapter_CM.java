/*
 * Shows a list of videos with an ad row after every fourth video. The constructor copies the given
 * list into a new one with null entries as ad slots, and getItemViewType, onCreateViewHolder and
 * onBindViewHolder all treat null as an ad. Binding a video row reads its favourite mark from the
 * database and its thumbnail from a disk cache; on a miss it builds the thumbnail and caches it.
 */
package com.valritia.popplayerhdvideo.adapters;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.popplayerhdvideo.MyApplication;
import com.valritia.popplayerhdvideo.R;
import com.valritia.popplayerhdvideo.activities.MainActivity_CM;
import com.valritia.popplayerhdvideo.holder.SimpleViewHolder_Videos_CM;
import com.valritia.popplayerhdvideo.holder.ViewHolder_Ads_CM;
import com.valritia.popplayerhdvideo.models.VideoDataModel_CM;
import com.valritia.popplayerhdvideo.utils_project.CommonMethods_CM;

import java.io.File;
import java.util.ArrayList;

/**
 * Video rows with an ad slot, a null entry, after every ADS_SPACE videos.
 */
public class Videos_RecycleAdapter_CM extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int ADS_SPACE = 4;
    static final int TYPE_VIDEO = 0, TYPE_ADS = 1;
    public ArrayList<VideoDataModel_CM> videoDataModels;
    MainActivity_CM mainActivity;
    boolean isGrid, favouriteList;

    public Videos_RecycleAdapter_CM(MainActivity_CM mainActivity, boolean isGrid, boolean favouriteList, ArrayList<VideoDataModel_CM> list) {
        this.mainActivity = mainActivity;
        this.isGrid = isGrid;
        this.favouriteList = favouriteList;
        videoDataModels = list;
        // Swaps in a new list, so the caller's, such as a folder's in
        // Folders_RecycleAdapter_CM.hashList, is never changed.
        getSpaceForAds();
    }

    public void setVideoDataModels(ArrayList<VideoDataModel_CM> videoDataModels) {
        // The list is used as given, so ad slots appear only if it already holds nulls or if
        // getSpaceForAds runs afterwards.
        this.videoDataModels = videoDataModels;
    }

    /**
     * Expects a list without ad slots.
     */
    public void getSpaceForAds() {
        ArrayList<VideoDataModel_CM> withAds = new ArrayList<>();
        for (int i = 0; i < videoDataModels.size(); i++) {
            withAds.add(videoDataModels.get(i));
            // With ADS_SPACE at 4, slots follow indexes 3, 7, 11 and so on: 10 videos give 12
            // entries, and 8 videos give 10 entries ending in an ad slot. Calling this again would
            // add slots to a list that already has them.
            if ((i + 1) % ADS_SPACE == 0)
                withAds.add(null);
        }
        videoDataModels = withAds;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are the ad slots, so a null video in the input list would also be shown as
        // an ad.
        return videoDataModels.get(position) == null ? TYPE_ADS : TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADS)
            return new ViewHolder_Ads_CM(inflater.inflate(R.layout.row_ads_cm, parent, false));
        View view = inflater.inflate(R.layout.row_video_cm, parent, false);
        return new SimpleViewHolder_Videos_CM(mainActivity, this, view, isGrid, favouriteList);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        VideoDataModel_CM model = videoDataModels.get(position);
        // Ad rows are only inflated; nothing is bound to them here.
        if (model == null)
            return;
        SimpleViewHolder_Videos_CM holder = (SimpleViewHolder_Videos_CM) viewHolder;
        holder.txtTitle.setText(model.getTitle());
        holder.txtSize.setText(CommonMethods_CM.getFileSize(model.getSize()));
        // Each bind does one database lookup, so the mark reflects the stored favourites every
        // time the row is rebound.
        boolean favourite = ((MyApplication) mainActivity.getApplicationContext()).dbHelper.isUrlFavourite(model.getUrl());
        holder.imageView_favvideo.setVisibility(favourite ? View.VISIBLE : View.GONE);

        // The cache file is keyed by the video's media store content uri, which is built from its
        // id.
        File cacheFile = CommonMethods_CM.getCacheFileForBitmap(mainActivity, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, model.getId()));
        Bitmap bitmap = CommonMethods_CM.getBitmap(cacheFile.getAbsolutePath());
        // On a cache miss the thumbnail is built from the id and written to the cache only if
        // building succeeded, so a failed build is tried again on the next bind.
        if (bitmap == null) {
            bitmap = CommonMethods_CM.bitmapSet(mainActivity, model.getId());
            if (bitmap != null)
                CommonMethods_CM.putBitmapInDiskCache(cacheFile, bitmap);
        }
        // Every corner is rounded with the same radius of 12; when there is no thumbnail at all,
        // the plain video icon is shown.
        if (bitmap != null)
            holder.thumbImage.setImageBitmap(CommonMethods_CM.trandformRoundEdges(bitmap, 12, 12, 12, 12));
        else
            holder.thumbImage.setImageResource(R.drawable.ic_video);
    }

    @Override
    public int getItemCount() {
        return videoDataModels.size();
    }
}
