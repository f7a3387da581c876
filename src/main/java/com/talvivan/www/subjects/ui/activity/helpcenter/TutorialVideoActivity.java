package com.talvivan.www.subjects.ui.activity.helpcenter;

import android.content.Context;
import android.content.Intent;

import com.talvivan.www.subjects.ui.activity.VideoPlayActivity;

/**
 * 新手教程视频: the app's video player (extras "data" the video, "data2" the title).
 */
public class TutorialVideoActivity extends VideoPlayActivity {

    public static void start(Context context, String url, String title) {
        context.startActivity(new Intent(context, TutorialVideoActivity.class).putExtra("data", url).putExtra("data2", title));
    }
}
