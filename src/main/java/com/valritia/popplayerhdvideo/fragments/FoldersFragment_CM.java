/*
 * Lists the device's video folders from the gallery in a grid or a single column, under a small
 * banner ad; unlike the video screens, this one shows no interstitial. The grid flag is read once
 * in onCreate, while the gallery is queried again on every onCreateView. Row taps are handled by
 * SimpleViewHolder_Folders_CM, which opens AllVideosFragment_CM for the chosen folder.
 */
package com.valritia.popplayerhdvideo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.popplayerhdvideo.AdsFlowWise.AllBannerAds;
import com.valritia.popplayerhdvideo.Helper.GalleryHelper_CM;
import com.valritia.popplayerhdvideo.R;
import com.valritia.popplayerhdvideo.activities.MainActivity_CM;
import com.valritia.popplayerhdvideo.adapters.Folders_RecycleAdapter_CM;
import com.valritia.popplayerhdvideo.utils_project.AppConstants_CM;

public class FoldersFragment_CM extends Fragment {
    View view;
    /**
     * No initializer, so it defaults to false and stays false when there are no arguments.
     */
    boolean isGrid;
    RecyclerView recycleview;
    Folders_RecycleAdapter_CM folders_recycleAdapter;
    FrameLayout MainContainer, native_add;

    public static FoldersFragment_CM newInstance(boolean isGrid) {

        FoldersFragment_CM fragment = new FoldersFragment_CM();
        Bundle args = new Bundle();
        args.putBoolean(AppConstants_CM.ISGRID, isGrid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reading the flag here sets it once per fragment instance, before any call to onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isGrid = getArguments().getBoolean(AppConstants_CM.ISGRID, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_folders_cm, container, false);
        FrameLayout mainContainer = view.findViewById(R.id.MainContainer);
        ImageView img_square = view.findViewById(R.id.img_square);
        AllBannerAds.Small_Banner(getContext(), mainContainer, img_square);
        recycleview = view.findViewById(R.id.recycleview);
        // The gallery scan runs each time the view is created.
        GalleryHelper_CM.GalleryData galleryData = new GalleryHelper_CM().fetchGalleryVideo(getContext());
        // When the map is null, no adapter or layout manager is set and the RecyclerView stays
        // empty, but the view with its banner is still returned.
        if (galleryData.videoFolderMap != null) {
            folders_recycleAdapter = new Folders_RecycleAdapter_CM((MainActivity_CM) getActivity(), galleryData.videoFolderMap, isGrid);
            // Must come before setAdapter: RecyclerView.Adapter throws if stable ids are changed
            // once it has observers.
            folders_recycleAdapter.setHasStableIds(true);
            recycleview.setLayoutManager(new GridLayoutManager(getActivity(), isGrid ? 2 : 1));
            recycleview.setAdapter(folders_recycleAdapter);
            recycleview.getLayoutManager().setItemPrefetchEnabled(false);
        }
        return view;
    }

}
