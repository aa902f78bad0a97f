/*
 * A single folder row whose tap opens AllVideosFragment_CM with that folder's videos. It reads the
 * static keyslist and hashList of Folders_RecycleAdapter_CM, which it shares with the adapter. Row
 * position i must therefore map to the i-th key in keyslist, and that key must map to its video
 * list in hashList.
 */
package com.valritia.popplayerhdvideo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritia.popplayerhdvideo.R;
import com.valritia.popplayerhdvideo.activities.MainActivity_CM;
import com.valritia.popplayerhdvideo.adapters.Folders_RecycleAdapter_CM;
import com.valritia.popplayerhdvideo.fragments.AllVideosFragment_CM;
import com.valritia.popplayerhdvideo.models.VideoDataModel_CM;

import java.util.ArrayList;

public class SimpleViewHolder_Folders_CM extends RecyclerView.ViewHolder implements View.OnClickListener {
    public LinearLayout toplinearcustom;
    public TextView txtTitle, txtSize;
    public ImageView imgIcon;
    MainActivity_CM mainActivity;
    boolean isGridStyle;
    RecyclerView.Adapter recyclerAdapter;

    /**
     * The whole row view is the click target; it is wired once here and reused on every rebind.
     */
    public SimpleViewHolder_Folders_CM(MainActivity_CM mainActivity, RecyclerView.Adapter adapter, View itemView, boolean isGridStyle) {
        super(itemView);
        this.mainActivity = mainActivity;
        this.isGridStyle = isGridStyle;
        this.recyclerAdapter = adapter;
        txtTitle = itemView.findViewById(R.id.txtTitle);
        txtSize = itemView.findViewById(R.id.txtSize);
        imgIcon = itemView.findViewById(R.id.imgIcon);
        toplinearcustom = itemView.findViewById(R.id.toplinearcustom);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition returns NO_POSITION (-1) while the list is rebinding; the range check
        // in onitemclick drops it.
        onitemclick(getAdapterPosition());

    }

    public void onitemclick(int position) {
        System.gc();
        // The bound comes from hashList but the index is used on keyslist, so keyslist needs at
        // least as many entries; e.g. with 3 folders, only positions 0 to 2 pass.
        if (position >= 0 && position < Folders_RecycleAdapter_CM.hashList.size()) {
            String key = Folders_RecycleAdapter_CM.keyslist.get(position);
            ArrayList<VideoDataModel_CM> arrayList = Folders_RecycleAdapter_CM.hashList.get(key);
            // The new fragment takes the activity's current isGrid setting, not this holder's
            // isGridStyle.
            mainActivity.openFragment(AllVideosFragment_CM.newInstance(arrayList, mainActivity.isGrid));
        }
    }

}
