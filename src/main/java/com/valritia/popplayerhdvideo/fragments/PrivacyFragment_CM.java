/*
 * Shows a fixed privacy screen from its layout and keeps references to the native_add and
 * MainContainer frames in it; no list, adapter or ad call runs here.
 */
package com.valritia.popplayerhdvideo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valritia.popplayerhdvideo.R;
import com.valritia.popplayerhdvideo.utils_project.AppConstants_CM;

public class PrivacyFragment_CM extends Fragment {
    View view;
    FrameLayout MainContainer, native_add;
    private static final String ARG_PARAM = "param";

    /**
     * Same factory shape as the other fragments, storing the grid flag under
     * AppConstants_CM.ISGRID.
     */
    public static PrivacyFragment_CM newInstance(boolean isGrid) {

        PrivacyFragment_CM fragment = new PrivacyFragment_CM();
        Bundle args = new Bundle();
        args.putBoolean(AppConstants_CM.ISGRID, isGrid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_privacy_cm, container, false);
        // Both lookups depend on the layout declaring these ids; findViewById returns null for an
        // id that is not in the inflated layout.
        native_add = view.findViewById(R.id.native_add);
        MainContainer = view.findViewById(R.id.MainContainer);
        return view;
    }
}
