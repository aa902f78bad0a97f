/*
 * Shows a given list of videos in a RecyclerView, either as a two-column grid or as a single
 * column, and puts interstitial and small banner ads on screen each time its view is built. The
 * list and the layout choice reach it only through the arguments Bundle that newInstance fills in.
 * onCreateView reads them back before it builds the adapter, so an instance made any other way
 * shows an empty single-column list.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valritia.popplayerhdvideo.AdsFlowWise.AllBannerAds;
import com.valritia.popplayerhdvideo.AdsFlowWise.AllIntertitial;
import com.valritia.popplayerhdvideo.R;
import com.valritia.popplayerhdvideo.activities.MainActivity_CM;
import com.valritia.popplayerhdvideo.adapters.Videos_RecycleAdapter_CM;
import com.valritia.popplayerhdvideo.models.VideoDataModel_CM;
import com.valritia.popplayerhdvideo.utils_project.AppConstants_CM;

import java.util.ArrayList;

public class AllVideosFragment_CM extends Fragment {
    View view;
    /**
     * Starts empty, so the adapter still gets a list when no arguments were set; otherwise it is
     * replaced by the list from the arguments.
     */
    ArrayList<VideoDataModel_CM> arrayList = new ArrayList<>();
    boolean isGrid = false;
    RecyclerView recycleview;
    Videos_RecycleAdapter_CM videos_recycleAdapter;
    FrameLayout MainContainer, native_add;

    /**
     * Stores the list as a parcelable array list, plus the grid flag, in the fragment arguments,
     * which the framework keeps when it recreates the fragment; VideoDataModel_CM must therefore
     * be Parcelable.
     */
    public static AllVideosFragment_CM newInstance(ArrayList<VideoDataModel_CM> arraydata, boolean isGrid) {

        AllVideosFragment_CM fragment = new AllVideosFragment_CM();
        Bundle args = new Bundle();
        args.putParcelableArrayList(AppConstants_CM.ARRAYDATA, arraydata);
        args.putBoolean(AppConstants_CM.ISGRID, isGrid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            arrayList = getArguments().getParcelableArrayList(AppConstants_CM.ARRAYDATA);
            isGrid = getArguments().getBoolean(AppConstants_CM.ISGRID, false);
        }
        view = inflater.inflate(R.layout.fragment_all_videos_cm, container, false);
        // The interstitial is loaded and then shown on every view creation, including when the
        // view is rebuilt on return from the back stack.
        AllIntertitial.loadAds(getContext());
        AllIntertitial.showAds(getActivity());
        FrameLayout mainContainer = view.findViewById(R.id.MainContainer);
        ImageView img_square = view.findViewById(R.id.img_square);
        AllBannerAds.Small_Banner(getActivity(), mainContainer, img_square);
        recycleview = view.findViewById(R.id.recycleview);
        ((SimpleItemAnimator) recycleview.getItemAnimator()).setSupportsChangeAnimations(false);
        // The third argument is false here, where the favourites screen passes true for the same
        // adapter.
        videos_recycleAdapter = new Videos_RecycleAdapter_CM((MainActivity_CM) getActivity(), isGrid, false, arrayList);
        // A span count of 1 makes GridLayoutManager behave as a plain vertical list, so one
        // manager type covers both modes, e.g. isGrid true gives 2 columns.
        recycleview.setLayoutManager(new GridLayoutManager(getActivity(), isGrid ? 2 : 1));
        recycleview.setAdapter(videos_recycleAdapter);
        // Prefetch off means upcoming rows are not bound ahead of scrolling.
        recycleview.getLayoutManager().setItemPrefetchEnabled(false);
        return view;
    }

}
