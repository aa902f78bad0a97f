/*
 * Robolectric tests of Videos_RecycleAdapter_CM. The adapter copies the video list with an empty
 * ad slot after every four videos. When binding a row it takes the thumbnail from MediaStore and
 * writes it to a cache file, which CommonMethods_CM locates from the content URI. It shows the
 * ic_video placeholder when neither source gives a bitmap. thumbnail() binds a fresh holder and
 * reports which resource built its image.
 */
package com.valritia.popplayerhdvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.valritia.popplayerhdvideo.activities.MainActivity_CM;
import com.valritia.popplayerhdvideo.adapters.Videos_RecycleAdapter_CM;
import com.valritia.popplayerhdvideo.holder.SimpleViewHolder_Videos_CM;
import com.valritia.popplayerhdvideo.models.VideoDataModel_CM;
import com.valritia.popplayerhdvideo.utils_project.CommonMethods_CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaStore;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Videos_RecycleAdapter_CMTest {
    MainActivity_CM activity = Launch.start(true);

    ArrayList<VideoDataModel_CM> videos(int count) {
        ArrayList<VideoDataModel_CM> list = new ArrayList<>();
        for (int i = 0; i < count; i++)
            list.add(new VideoDataModel_CM(i, "v" + i, "/sdcard/v" + i + ".mp4", 0));
        return list;
    }

    @Test
    public void anAdSlotFollowsEveryFourVideosInACopyOfTheList() {
        ArrayList<VideoDataModel_CM> list = videos(9);
        Videos_RecycleAdapter_CM adapter = new Videos_RecycleAdapter_CM(activity, false, false, list);
        // Nine videos give positions 0-3 videos, 4 a slot, 5-8 videos, 9 a slot and 10 the last
        // video: eleven items.
        assertEquals(11, adapter.getItemCount());
        assertNull(adapter.videoDataModels.get(4));
        assertNull(adapter.videoDataModels.get(9));
        assertEquals(9, list.size());
    }

    // The resource a row's thumbnail was made from; 0 for a bitmap.
    int thumbnail(Videos_RecycleAdapter_CM adapter, int position) {
        SimpleViewHolder_Videos_CM holder = (SimpleViewHolder_Videos_CM) adapter.createViewHolder(Launch.rowsOf(activity), 0);
        adapter.bindViewHolder(holder, position);
        return shadowOf(holder.imgIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void thumbnailsAreCachedOnDiskAndThePlaceholderShowsWithoutOne() {
        Videos_RecycleAdapter_CM adapter = new Videos_RecycleAdapter_CM(activity, false, false, videos(2));
        // With this stub set, thumbnail lookups in MediaStore return the 8-by-8 bitmap until reset
        // clears it.
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertNotEquals(R.drawable.ic_video, thumbnail(adapter, 0));
        File cache = CommonMethods_CM.getCacheFileForBitmap(activity, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 0));
        assertTrue(cache.exists());
        // Reading the cached file leaves it closed.
        UnixOperatingSystemMXBean system = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        // Twenty reads that each left a descriptor open would add twenty; the margin of ten leaves
        // room for descriptors opened elsewhere in the JVM. The cast holds only on a Unix-like
        // JVM.
        long open = system.getOpenFileDescriptorCount();
        for (int i = 0; i < 20; i++)
            CommonMethods_CM.getBitmap(cache.getAbsolutePath());
        assertTrue(system.getOpenFileDescriptorCount() < open + 10);

        // With the stub cleared, position 0 still gets a bitmap, which can only come from its
        // cache file, while position 1 has no cache file and falls back to the placeholder.
        ShadowMediaStore.reset();
        assertNotEquals(R.drawable.ic_video, thumbnail(adapter, 0));
        assertEquals(R.drawable.ic_video, thumbnail(adapter, 1));
    }
}
