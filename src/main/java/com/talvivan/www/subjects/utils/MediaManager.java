/*
 * Shares one static MediaPlayer across calls. Starting a new clip resets the player, so any clip
 * still playing stops. After release the field is null, and the next playSound builds a new
 * player.
 */
package com.talvivan.www.subjects.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one voice message at a time: playSound starts a clip (a file path or URL), reset stops it,
 * release frees the player.
 */
public class MediaManager {

    private static MediaPlayer mediaPlayer;

    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset() returns a used player to its idle state, in which setDataSource is allowed
            // again.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setDataSource(path);
            // prepare() is synchronous: the calling thread waits until the source is ready, which
            // for a URL includes network loading.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // On failure nothing is retried. The next playSound resets the player before using it
            // again.
            LogUtil.error("MediaManager", "play " + path + ": " + e);
            ToastUtil.myToast("播放失败");
        }
    }

    public static void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
