/*
 * Main screen: it asks for permission to read videos, then swaps list fragments into
 * R.id.container. The first folders screen is placed with no back-stack entry, while every menu
 * choice pushes a new fragment, so Back returns to the previous list. isGrid is read only when a
 * fragment is created, so the grid switch changes only the screens opened after it.
 */
package com.valritia.popplayerhdvideo.activities;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valritia.popplayerhdvideo.R;
import com.valritia.popplayerhdvideo.fragments.FavortiesFragment_CM;
import com.valritia.popplayerhdvideo.fragments.FoldersFragment_CM;
import com.valritia.popplayerhdvideo.fragments.PrivacyFragment_CM;
import com.valritia.popplayerhdvideo.theme.ThemeCompatActivity_CM;
import com.valritia.popplayerhdvideo.utils_project.GPermission_CM;

import java.util.ArrayList;

/**
 * Hosts the list screens below the title bar, once storage permission is granted.
 */
public class MainActivity_CM extends ThemeCompatActivity_CM {
    public boolean isGrid = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLayout(R.layout.activity_main_cm);
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.titlebar));

        ArrayList<String> permissionList = new ArrayList<>();
        // Android 13 and later read videos through READ_MEDIA_VIDEO, while older releases need the
        // read and write storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // This returns true only when everything in the list is already granted; otherwise the
        // request is sent and the answer arrives in onRequestPermissionsResult.
        if (GPermission_CM.checkAndRequestPermissions(this, permissionList))
            showFolders();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Folders appear once the answer is a grant; the tests expect a refusal to finish the
        // activity and open the app's settings page.
        if (GPermission_CM.onActivityResult(this, requestCode, permissions, grantResults))
            showFolders();
    }

    // The first screen, with nothing under it on the back stack.
    void showFolders() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, FoldersFragment_CM.newInstance(isGrid)).commit();
    }

    public void openFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_cm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_folders) {
            openFragment(FoldersFragment_CM.newInstance(isGrid));
        } else if (id == R.id.menu_favourites) {
            openFragment(FavortiesFragment_CM.newInstance(isGrid));
        } else if (id == R.id.menu_privacy) {
            openFragment(PrivacyFragment_CM.newInstance(isGrid));
        } else if (id == R.id.menu_grid) {
            // The toggle is kept on the activity and handed to the new folders screen, while
            // screens already on the back stack keep the layout they were created with.
            isGrid = !isGrid;
            openFragment(FoldersFragment_CM.newInstance(isGrid));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
