/*
 * Plays one YouTube video whose id arrives in the "YOUTUBE" extra. onCreate asks the player view
 * to initialize with the configured key, with this activity as the listener. The success callback
 * then loads the video.
 */
package com.syrara.lambanh365;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class XemVideo extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    YouTubePlayerView youTubePlayerView;
    String youtube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xem_video);

        // Read before initialize, because the success callback may run at once and loadVideo needs
        // this field set.
        youtube = getIntent().getStringExtra("YOUTUBE");
        youTubePlayerView = findViewById(R.id.youtubePlayer);
        youTubePlayerView.initialize(Config.YOUTUBE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.loadVideo(youtube);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // On failure the reason from the result is shown in a long toast.
        Toast.makeText(this, "Không phát được video: " + result, Toast.LENGTH_LONG).show();
    }
}
