/*
 * End-to-end checks of the app on empty files in a temporary folder, two in Movies and one in
 * Camera. Each test registers the files in Robolectric's media store, starts MainActivity_CM
 * through Launch with the permission request answered, and reads the visible list through
 * Launch.rows, which also runs pending work on the main looper. Clicks go to child views of the
 * on-screen RecyclerView, so positions refer to rows as they are currently laid out.
 */
package com.valritia.popplayerhdvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valritia.popplayerhdvideo.activities.MainActivity_CM;
import com.valritia.popplayerhdvideo.activities.VideoPlayerActivity_CM;
import com.valritia.popplayerhdvideo.models.VideoDataModel_CM;
import com.valritia.popplayerhdvideo.utils_project.AppConstants_CM;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.Arrays;

/**
 * The app's jobs, started as Launch starts it, on three videos in two folders.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder phone = new TemporaryFolder();
    File a;

    @Before
    public void registerVideos() throws Exception {
        // newFile creates empty files, so every size reads "0.00 Kb".
        phone.newFolder("Movies");
        phone.newFolder("Camera");
        a = phone.newFile("Movies/a.mp4");
        phone.newFile("Movies/b.mp4");
        phone.newFile("Camera/c.mp4");
        Launch.register(phone.getRoot());
    }

    // The app started with storage allowed, showing the Movies folder's videos.
    MainActivity_CM openMovies() {
        MainActivity_CM activity = Launch.start(true);
        // Child 1 is Movies because folders are listed in path order, with Camera first.
        Launch.rowsOf(activity).getChildAt(1).performClick();
        // This is called for its looper idle, so the video list is laid out before the caller
        // touches it.
        Launch.rows(activity);
        return activity;
    }

    View rowView(MainActivity_CM activity, int position, int id) {
        return Launch.rowsOf(activity).getChildAt(position).findViewById(id);
    }

    boolean favourite(MainActivity_CM activity) {
        return ((MyApplication) activity.getApplication()).dbHelper.isUrlFavourite(a.getAbsolutePath());
    }

    @Test
    public void listsFoldersWithTheirVideoCounts() {
        // Camera/c.mp4 sorts before Movies/a.mp4, which gives Camera then Movies, with counts of 1
        // and 2 in their plural forms.
        assertEquals(Arrays.asList("Camera (1 Video)", "Movies (2 Videos)"), Launch.rows(Launch.start(true)));
    }

    @Test
    public void openingAFolderShowsOnlyItsVideos() {
        assertEquals(Arrays.asList("a.mp4 (0.00 Kb)", "b.mp4 (0.00 Kb)"), Launch.rows(openMovies()));
    }

    @Test
    public void gridSwitchShowsTwoColumnsOnTheScreensItOpens() {
        MainActivity_CM activity = Launch.start(true);
        shadowOf(activity).clickMenuItem(R.id.menu_grid);
        // There are two rows because there are two folders, and the switch shows the folders
        // screen as a two-column grid.
        assertEquals(2, Launch.rows(activity).size());
        assertEquals(2, ((GridLayoutManager) Launch.rowsOf(activity).getLayoutManager()).getSpanCount());
        Launch.rowsOf(activity).getChildAt(1).performClick();
        Launch.rows(activity);
        // The Movies list opened from the grid screen is also a two-column grid, so the setting
        // passes from the folder list to the video list.
        assertEquals(2, ((GridLayoutManager) Launch.rowsOf(activity).getLayoutManager()).getSpanCount());
    }

    @Test
    public void tappingAVideoPlaysItsFile() {
        MainActivity_CM activity = openMovies();
        rowView(activity, 0, R.id.toplinearcustom).performClick();
        // Tapping the row's main area starts the player with the tapped video as a Parcelable
        // extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity_CM.class.getName(), intent.getComponent().getClassName());
        VideoDataModel_CM model = intent.getParcelableExtra(AppConstants_CM.VIDEOCLASS);
        assertEquals(a.getAbsolutePath(), model.getUrl());

        VideoPlayerActivity_CM player = Robolectric.buildActivity(VideoPlayerActivity_CM.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(a.getAbsolutePath(), video.getVideoPath());
        // The START state shows the player began by itself, which VideoPlayerActivity_CM does only
        // when the autoplay preference is on.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void deletingAVideoRemovesItFromTheListAndTheGallery() {
        MainActivity_CM activity = openMovies();
        View delete = rowView(activity, 0, R.id.imageView_deleteoption);
        delete.performClick();
        // A second tap, before the list is laid out again, finds no position and does nothing.
        delete.performClick();
        assertEquals(Arrays.asList("b.mp4 (0.00 Kb)"), Launch.rows(activity));
        activity.onBackPressed();
        // After Back, the folders screen counts one video in Movies, so the delete reached the
        // gallery data and not just this list.
        assertEquals(Arrays.asList("Camera (1 Video)", "Movies (1 Video)"), Launch.rows(activity));
    }

    @Test
    public void favouriteTogglesTheStoredUrlAndTheMark() {
        MainActivity_CM activity = openMovies();
        rowView(activity, 0, R.id.imageView_favoption).performClick();
        // The tap writes the path to the database immediately.
        assertTrue(favourite(activity));
        // Running the looper lets the row rebind, and only then is the mark visible.
        Launch.rows(activity);
        assertEquals(View.VISIBLE, rowView(activity, 0, R.id.imageView_favvideo).getVisibility());

        rowView(activity, 0, R.id.imageView_favoption).performClick();
        assertFalse(favourite(activity));
        // The folder list still shows both videos; only the stored path and the mark change.
        assertEquals(Arrays.asList("a.mp4 (0.00 Kb)", "b.mp4 (0.00 Kb)"), Launch.rows(activity));
    }

    @Test
    public void favouritesScreenIsReadAfreshEachTime() {
        MainActivity_CM activity = openMovies();
        rowView(activity, 0, R.id.imageView_favoption).performClick();
        shadowOf(activity).clickMenuItem(R.id.menu_favourites);
        // Only a.mp4 was marked, so the favourites screen lists just that video.
        assertEquals(Arrays.asList("a.mp4 (0.00 Kb)"), Launch.rows(activity));

        ((MyApplication) activity.getApplication()).dbHelper.deleteFavUrl(a.getAbsolutePath());
        // The path removed directly from the database is gone from a newly opened favourites
        // screen.
        shadowOf(activity).clickMenuItem(R.id.menu_favourites);
        assertEquals(Arrays.asList(), Launch.rows(activity));
    }

    @Test
    public void privacyScreenOpensFromTheMenu() {
        MainActivity_CM activity = Launch.start(true);
        shadowOf(activity).clickMenuItem(R.id.menu_privacy);
        shadowOf(Looper.getMainLooper()).idle();
        // native_add can be found only after the looper runs the pending fragment transaction.
        assertNotNull(activity.findViewById(R.id.native_add));
    }

    @Test
    public void refusedPermissionFinishesAndOpensTheSettingsPage() {
        // start(false) marks the first requested permission as denied.
        MainActivity_CM activity = Launch.start(false);
        assertTrue(activity.isFinishing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
