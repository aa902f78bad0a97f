/*
 * Shows the videos marked as favourites in a grid or single-column list, with interstitial and
 * small banner ads. Only the grid flag goes through the arguments. The list itself is fetched from
 * GalleryHelper_CM inside onCreateView, so each time the view is rebuilt it shows the favourites
 * as they stand at that moment.
 */
package com.valritia.popplayerhdvideo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.popplayerhdvideo.AdsFlowWise.AllBannerAds;
import com.valritia.popplayerhdvideo.AdsFlowWise.AllIntertitial;
import com.valritia.popplayerhdvideo.Helper.GalleryHelper_CM;
import com.valritia.popplayerhdvideo.R;
import com.valritia.popplayerhdvideo.activities.MainActivity_CM;
import com.valritia.popplayerhdvideo.adapters.Videos_RecycleAdapter_CM;
import com.valritia.popplayerhdvideo.utils_project.AppConstants_CM;

public class FavortiesFragment_CM extends Fragment {
    View view;
    boolean isGrid = false;
    RecyclerView recycleview;
    Videos_RecycleAdapter_CM videos_recycleAdapter;
    FrameLayout MainContainer, native_add;

    /**
     * Only the layout choice is stored; favourites are not passed in, because they are looked up
     * when the view is created.
     */
    public static FavortiesFragment_CM newInstance(boolean isGrid) {

        FavortiesFragment_CM fragment = new FavortiesFragment_CM();
        Bundle args = new Bundle();
        args.putBoolean(AppConstants_CM.ISGRID, isGrid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            isGrid = getArguments().getBoolean(AppConstants_CM.ISGRID, false);
        }
        view = inflater.inflate(R.layout.fragment_favorties_cm, container, false);
        // As on the all-videos screen, an interstitial is loaded and then shown on every view
        // creation.
        AllIntertitial.loadAds(getContext());
        AllIntertitial.showAds(getActivity());
        FrameLayout mainContainer = view.findViewById(R.id.MainContainer);
        ImageView img_square = view.findViewById(R.id.img_square);
        AllBannerAds.Small_Banner(getActivity(), mainContainer, img_square);
        recycleview = view.findViewById(R.id.recycleview);
        // The favourites are fetched on the calling thread before the view is returned; true marks
        // this adapter as the favourites list, where the all-videos screen passes false.
        videos_recycleAdapter = new Videos_RecycleAdapter_CM((MainActivity_CM) getActivity(), isGrid, true, new GalleryHelper_CM().fetchFavourteVideos(getContext()));
        // Span count 2 for the grid, 1 for a single column.
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(), isGrid ? 2 : 1));
        recycleview.setAdapter(videos_recycleAdapter);
        recycleview.getLayoutManager().setItemPrefetchEnabled(false);
        return view;
    }

}
