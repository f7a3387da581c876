/*
 * Binds the player view into VideoPlayActivity.mAGVideo, looking it up in the activity's decor
 * view when no source is given; a missing or wrongly typed view fails binding at once. unbind
 * clears the field and may run only once, since a second call finds target null and throws.
 */
package com.talvivan.www.subjects.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.AGVideo;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.mAGVideo = Utils.findRequiredViewAsType(source, R.id.activity_video_play_agvideo, "field 'mAGVideo'", AGVideo.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAGVideo = null;
  }
}
