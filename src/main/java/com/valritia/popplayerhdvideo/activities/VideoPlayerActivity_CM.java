/*
 * Plays one video in a VideoView using the platform MediaController. The loop and control-hiding
 * settings are read from MyPrefrences when the player is prepared, and autoplay is read once at
 * creation.
 */
package com.valritia.popplayerhdvideo.activities;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.valritia.popplayerhdvideo.R;
import com.valritia.popplayerhdvideo.models.VideoDataModel_CM;
import com.valritia.popplayerhdvideo.utils_project.AppConstants_CM;
import com.valritia.popplayerhdvideo.utils_project.MyPrefrences;

/**
 * Plays the video passed as the AppConstants_CM.VIDEOCLASS extra, as MyPrefrences' playback
 * settings say.
 */
public class VideoPlayerActivity_CM extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_cm);
        final MyPrefrences myPrefrences = new MyPrefrences(this);
        VideoDataModel_CM videoDataModel = getIntent().getParcelableExtra(AppConstants_CM.VIDEOCLASS);

        videoView = findViewById(R.id.videoView);
        final MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(mediaPlayer -> {
            // Looping is set on every prepare, so it follows whatever the stored preference is at
            // that moment.
            mediaPlayer.setLooping(myPrefrences.getISREPEATLOOPING());
            // A timeout of 0 keeps the controls shown until they are hidden by hand.
            if (!myPrefrences.getAUTOCONTROLHIDE())
                mediaController.show(0);
        });
        videoView.setVideoPath(videoDataModel.getUrl());
        // VideoView accepts start before the file is prepared and begins playing once it is ready;
        // with autoplay off, the user starts playback from the controls.
        if (myPrefrences.getISAUTOPLAY())
            videoView.start();
    }
}
