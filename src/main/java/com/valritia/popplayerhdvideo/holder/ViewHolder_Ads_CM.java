/*
 * Holds an ad row in a RecyclerView, exposing its linear_ads container so that an ad view can be
 * placed in it.
 */
package com.valritia.popplayerhdvideo.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valritia.popplayerhdvideo.R;

public class ViewHolder_Ads_CM extends RecyclerView.ViewHolder {
    public LinearLayout linear_ads;

    public ViewHolder_Ads_CM(View itemView) {
        super(itemView);
        linear_ads = itemView.findViewById(R.id.linear_ads);
    }
}
