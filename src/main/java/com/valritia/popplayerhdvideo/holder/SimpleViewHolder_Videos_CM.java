/*
 * Handles the taps on one row of a video list: opening the player, deleting the file, and toggling
 * favourite status in the application's database. The handlers read and replace the adapter's
 * videoDataModels, so holder and adapter share that list, and every handler relies on the adapter
 * position being an index into it. After any tap, onClick refreshes favourites, closes the swipe
 * panel and redraws the whole list.
 */
package com.valritia.popplayerhdvideo.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.valritia.popplayerhdvideo.MyApplication;
import com.valritia.popplayerhdvideo.Helper.GalleryHelper_CM;
import com.valritia.popplayerhdvideo.R;
import com.valritia.popplayerhdvideo.activities.VideoPlayerActivity_CM;
import com.valritia.popplayerhdvideo.adapters.Videos_RecycleAdapter_CM;
import com.valritia.popplayerhdvideo.models.VideoDataModel_CM;
import com.valritia.popplayerhdvideo.utils_project.AppConstants_CM;
import com.valritia.popplayerhdvideo.utils_project.CommonMethods_CM;

import java.util.ArrayList;
import java.util.List;

/**
 * Row for one video, with swipe actions for delete and favourite.
 */
public class SimpleViewHolder_Videos_CM extends RecyclerView.ViewHolder implements View.OnClickListener {

    public LinearLayout toplinearcustom;
    public SwipeLayout swipeRevealLayout;
    public TextView txtTitle, txtSize;
    public ImageView imgIcon;
    public ImageView thumbImage;
    public ImageView imageView_favvideo;
    public ImageView imageView_deleteoption;
    public ImageView imageView_favoption;
    /**
     * The adapter that owns this row; the handlers read and replace its videoDataModels list.
     */
    Videos_RecycleAdapter_CM recyclerAdapter;
    public Activity activity;
    /**
     * Set when the row belongs to the favourites screen; onitemfav checks it before removing a
     * row.
     */
    boolean favouriteList;

    public SimpleViewHolder_Videos_CM(Activity mainActivity, Videos_RecycleAdapter_CM recyclerAdapter, View itemView, boolean isGridStyle, boolean favouriteList) {
        super(itemView);
        this.activity = mainActivity;
        this.recyclerAdapter = recyclerAdapter;
        this.favouriteList = favouriteList;
        imgIcon = itemView.findViewById(R.id.imgIcon);
        toplinearcustom = itemView.findViewById(R.id.toplinearcustom);
        swipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout);
        txtTitle = itemView.findViewById(R.id.txtTitle);
        txtSize = itemView.findViewById(R.id.txtSize);
        // thumbImage and imgIcon point to the same view, so the click listener set on imgIcon
        // applies to both.
        thumbImage = itemView.findViewById(R.id.imgIcon);

        imageView_favvideo = itemView.findViewById(R.id.imageView_favvideo);
        imageView_deleteoption = itemView.findViewById(R.id.imageView_deleteoption);
        imageView_favoption = itemView.findViewById(R.id.imageView_favoption);
        // The row body, icon and swipe buttons all share this one handler, which tells them apart
        // by view id.
        imgIcon.setOnClickListener(this);
        toplinearcustom.setOnClickListener(this);

        imageView_deleteoption.setOnClickListener(this);
        imageView_favoption.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The handlers below index videoDataModels with this position; it is -1 while the list is
        // being rebound, and the tap is then ignored.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION)
            return;
        int id = v.getId();
        // The ids are distinct, so at most one of these branches runs for a tap.
        if (id == R.id.toplinearcustom || id == R.id.imgIcon) {
            onitemclick(position);

        }
        if (id == R.id.imageView_deleteoption) {
            onitemdelete(position);
        }
        if (id == R.id.imageView_favoption) {
            onitemfav(position);
        }
        // The steps from here on run after every tap, whichever control was pressed, including a
        // plain open.
        new GalleryHelper_CM().fetchFavourteVideos(activity);
        swipeRevealLayout.close(true);
        recyclerAdapter.notifyDataSetChanged();
    }


    public void onitemclick(int position) {
        loadActivity(position);
    }


    public void loadActivity(final int position) {
        System.gc();
        // Checked before startActivity, so it tells whether a player was already running before
        // this launch.
        boolean isActivityRunning = CommonMethods_CM.isActivityRunning(activity, VideoPlayerActivity_CM.class);

        // The intent is explicit, so the application context is enough to start the player.
        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayerActivity_CM.class);
        // The selected model travels to the player as the AppConstants_CM.VIDEOCLASS extra.
        intent.putExtra(AppConstants_CM.VIDEOCLASS, recyclerAdapter.videoDataModels.get(position));
        activity.startActivity(intent);

        // an already open player is replaced by the new one
        if (isActivityRunning) {
            activity.finish();
        }
    }

    private void onitemdelete(int position) {
        // The file is deleted from storage through its URL first; the URL is read before the list
        // changes.
        CommonMethods_CM.deletingfromMemory(activity, recyclerAdapter.videoDataModels.get(position).getUrl());
        refreshListAfterDeleteItem(position);
    }

    /**
     * Builds a new list instead of editing the adapter's list in place: it copies, removes by
     * index, then filters out nulls; e.g. [A, B, C] with position 1 gives [A, C].
     */
    private void refreshListAfterDeleteItem(int position) {
        List<VideoDataModel_CM> copy = new ArrayList<>();
        for (VideoDataModel_CM model : recyclerAdapter.videoDataModels) {
            copy.add(model);
        }
        // Because position is an int, this is remove(int), which removes by index rather than by
        // object.
        copy.remove(position);

        // drop null entries before handing the list back to the adapter
        ArrayList<VideoDataModel_CM> tempList = new ArrayList<>();
        for (VideoDataModel_CM model : copy) {
            if (model != null) {
                tempList.add(model);
            }
        }
        recyclerAdapter.setVideoDataModels(tempList);
        // Called after setVideoDataModels, so it works on the shortened list.
        recyclerAdapter.getSpaceForAds();
        recyclerAdapter.notifyDataSetChanged();
    }

    private void onitemfav(int position) {
        // Toggles the favourite state. Removing a favourite also drops the row from the favourites
        // list; adding one leaves the row in place.
        if (((MyApplication) activity.getApplicationContext()).dbHelper.isUrlFavourite(this.recyclerAdapter.videoDataModels.get(position).getUrl())) {
            ((MyApplication) activity.getApplicationContext()).dbHelper.deleteFavUrl(this.recyclerAdapter.videoDataModels.get(position).getUrl());
            if (favouriteList)
                refreshListAfterDeleteItem(position);
        } else {
            ((MyApplication) activity.getApplicationContext()).dbHelper.insertFavUrl(this.recyclerAdapter.videoDataModels.get(position).getUrl());
        }
    }


}
