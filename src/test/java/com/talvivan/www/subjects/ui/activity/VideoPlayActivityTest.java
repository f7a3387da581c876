/*
 * Opens the tutorial player with a video URL as "data" and a title as "data2", then checks the
 * title bar and the player view, and that the back button finishes the activity.
 */
package com.talvivan.www.subjects.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.helpcenter.TutorialVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The video player that details and the help centre's tutorials open: it shows the video's title
 * above the player, and the back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void playsTheTutorialUnderItsTitleAndClosesOnBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialVideoActivity.class)
                .putExtra("data", "http://www.service.example/files/2/v.mp4").putExtra("data2", "投递简历");
        TutorialVideoActivity player = Robolectric.buildActivity(TutorialVideoActivity.class, intent).setup().get();

        // The title bar's ids come from the org.base.app library's R class, not from the app's
        // own.
        assertEquals("投递简历", ((TextView) player.findViewById(org.base.app.R.id.layout_title_view_title)).getText().toString());
        // isShown is true only if the player and all of its ancestors are visible.
        assertTrue(player.findViewById(R.id.activity_video_play_agvideo).isShown());

        player.findViewById(org.base.app.R.id.layout_title_view_back).performClick();
        // The back button is expected to finish the player rather than start another screen.
        assertTrue(player.isFinishing());
    }
}
