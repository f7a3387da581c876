/*
 * Plays one video handed in through the launching intent and lets the user change playback speed.
 * The video URL arrives under extra "data" and the title under "data2". initViews reads both
 * extras and sets the title, then initData makes this activity the player's listener and starts
 * playback with the JZMediaExo engine. A speed picked in the lazily built popup reaches
 * changeSpeed through speedChange, and changeSpeed passes it to the engine, the data source and
 * the player view. releaseRes resets the player and drops the reference to it.
 */
package com.talvivan.www.subjects.ui.activity;

import android.view.Gravity;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.JZDataSource;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.JZMediaExo;
import com.talvivan.www.subjects.widget.AGVideo;
import com.talvivan.www.subjects.widget.VideoSpeedPopup;

import org.base.app.activity.BaseTitleActivity;

/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseTitleActivity implements AGVideo.JzVideoListener, VideoSpeedPopup.SpeedChangeListener {

    private String mVideoUrl;
    private String mTitle;
    private JZDataSource mJzDataSource;
    @BindView(R.id.activity_video_play_agvideo)
    AGVideo mAGVideo;

    private VideoSpeedPopup videoSpeedPopup;//视频倍速选择 PopupWindow

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initActionBarData() {

    }

    @Override
    protected void initViews() {
        mVideoUrl = getIntent().getStringExtra("data");
        mTitle = getIntent().getStringExtra("data2");
        setTitle(mTitle);
    }

    @Override
    protected void initData() {
        super.initData();
        mAGVideo.setJzVideoListener(this);

        // The player is given an empty title; the activity's own title bar shows mTitle instead.
        mJzDataSource = new JZDataSource(mVideoUrl, "");
        // Screen mode 0 and the engine class are fixed here, and mVideoUrl must already have been
        // read by initViews.
        mAGVideo.setUp(mJzDataSource, 0, JZMediaExo.class);//此方式设置播放内核
        mAGVideo.startVideo();
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // The null check makes a repeated release harmless, because the field is cleared right
        // after reset.
        if (mAGVideo!=null){
            mAGVideo.reset();
            mAGVideo=null;
        }
    }

    /**
     * 关闭倍速选择 pop
     */
    private void dismissSpeedPopAndEpisodePop() {

        if (null != videoSpeedPopup) {
            videoSpeedPopup.dismiss();
        }
    }

    @Override
    public void backClick() {
        dismissSpeedPopAndEpisodePop();
        AGVideo.backPress();
    }

    @Override
    public void selectPartsClick() {
        dismissSpeedPopAndEpisodePop();
        AGVideo.backPress();
    }

    @Override
    public void speedClick() {
        // The popup is built on first use and then reused, and since its listener is this
        // activity, a chosen speed comes back through speedChange.
        if (videoSpeedPopup == null) {
            videoSpeedPopup = new VideoSpeedPopup(this);
            videoSpeedPopup.setSpeedChangeListener(this);
        }
        videoSpeedPopup.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @Override
    public void throwingScreenClick() {

    }

    @Override
    public void speedChange(float speed) {
        //视频速度改变
        changeSpeed(speed);
    }

    @Override
    public void nextClick() {

    }

    /**
     * 改变视频倍速
     *
     * @param speed
     */
    private void changeSpeed(float speed) {
        Object[] objects = new Object[1];
        objects[0] = speed;
        mAGVideo.mediaInterface.setSpeed(speed);
        // Stores a one-element array holding the speed in the data source's first objects slot;
        // this needs objects to be non-null and at least one element long.
        mJzDataSource.objects[0] = objects;
        Toast.makeText(this, "正在以" + speed + "X倍速播放", Toast.LENGTH_SHORT).show();
        mAGVideo.speedChange(speed);
    }

    @Override
    public String setPagerName() {
        return "视频播放(竖屏)";
    }
}
