// Stand-in for the VideoPlayer library (com.video.player.lib): keeps the player that plays now, for the screen's lifecycle calls.
package com.video.player.lib.manager;

import com.video.player.lib.view.VideoPlayerTrackView;

public class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private VideoPlayerTrackView current;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Makes player the one that plays now, stopping the one before. */
    public void setCurrentPlayer(VideoPlayerTrackView player) {
        if (current != null && current != player) {
            current.stop();
        }
        current = player;
    }

    /** True when the back key is left to the screen; this stand-in's players have no full-screen mode to leave. */
    public boolean isBackPressed() {
        return true;
    }

    public void onPause() {
        if (current != null) {
            current.pause();
        }
    }

    public void onDestroy() {
        if (current != null) {
            current.stop();
            current = null;
        }
    }
}
