package com.talvivan.www.subjects.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/**
 * Plays the video of a list while it is in sight: when scrolling stops, the first visible item whose
 * player is shown whole starts; while scrolling, the playing video is released once its item leaves
 * the visible rows or shows less than the given part of it.
 */
public class AutoPlayUtils {

    public static void onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition, int lastVisiblePosition) {
        for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
            View child = recyclerView.getChildAt(i);
            if (child == null) {
                continue;
            }
            View view = child.findViewById(jzvdId);
            if (view instanceof Jzvd && view.getVisibility() == View.VISIBLE) {
                Jzvd player = (Jzvd) view;
                Rect rect = new Rect();
                if (player.getLocalVisibleRect(rect) && rect.height() == player.getHeight()) {
                    if (player.state != Jzvd.STATE_PLAYING && player.jzDataSource != null) {
                        player.startVideo();
                    }
                    return;
                }
            }
        }
    }

    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        Jzvd player = Jzvd.CURRENT_JZVD;
        if (player == null || player.screen == Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        int position = player.positionInList;
        if (position >= 0 && (position < firstVisiblePosition || position > lastVisiblePosition)) {
            Jzvd.releaseAllVideos();
            return;
        }
        Rect rect = new Rect();
        if (!player.getLocalVisibleRect(rect) || rect.height() < player.getHeight() * percent) {
            Jzvd.releaseAllVideos();
        }
    }
}
