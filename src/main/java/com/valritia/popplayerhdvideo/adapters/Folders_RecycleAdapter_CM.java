/*
 * Binds one row per folder key, in the order of the map's key set, which is path order for the
 * LinkedHashMap built by GalleryHelper_CM. Each new adapter replaces the static hashList and
 * keyslist, so they always hold the folder list built most recently.
 */
package com.valritia.popplayerhdvideo.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.popplayerhdvideo.R;
import com.valritia.popplayerhdvideo.activities.MainActivity_CM;
import com.valritia.popplayerhdvideo.holder.SimpleViewHolder_Folders_CM;
import com.valritia.popplayerhdvideo.models.VideoDataModel_CM;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per folder with its name and number of videos. hashList and keyslist are static so
 * the folder rows can look up the videos of the tapped position.
 */
public class Folders_RecycleAdapter_CM extends RecyclerView.Adapter<SimpleViewHolder_Folders_CM> {
    public static HashMap<String, ArrayList<VideoDataModel_CM>> hashList = new HashMap<>();
    public static ArrayList<String> keyslist = new ArrayList<>();
    MainActivity_CM mainActivity;
    boolean isGrid;

    public Folders_RecycleAdapter_CM(MainActivity_CM mainActivity, HashMap<String, ArrayList<VideoDataModel_CM>> videoFolderMap, boolean isGrid) {
        this.mainActivity = mainActivity;
        this.isGrid = isGrid;
        hashList = videoFolderMap;
        // keyslist fixes which folder each position shows, so position n binds to the nth key.
        keyslist = new ArrayList<>(videoFolderMap.keySet());
    }

    @NonNull
    @Override
    public SimpleViewHolder_Folders_CM onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_folder_cm, parent, false);
        return new SimpleViewHolder_Folders_CM(mainActivity, this, view, isGrid);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder_Folders_CM holder, int position) {
        String key = keyslist.get(position);
        // Only the last path segment is shown, for example "Movies" for .../Movies.
        holder.txtTitle.setText(new File(key).getName());
        int count = hashList.get(key).size();
        // The plural resource chooses singular or plural from count, which the tests read as "1
        // Video" or "2 Videos".
        holder.txtSize.setText(mainActivity.getResources().getQuantityString(R.plurals.videos_count, count, count));
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change whenever the rows change.
        return position;
    }

    @Override
    public int getItemCount() {
        return keyslist.size();
    }
}
