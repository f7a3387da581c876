/*
 * Offers five playback speeds in a popup. The constructor inflates the layout and sends each speed
 * row's taps to onClick. onClick turns the tapped row into a speed, passes it to the listener set
 * through setSpeedChangeListener and dismisses the popup.
 */
package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talvivan.www.subjects.R;

/**
 * The playback speeds that a full-screen video offers; a tap hands the speed to the listener and
 * closes the popup.
 */
public class VideoSpeedPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Null until setSpeedChangeListener is called, and then a tap only closes the popup.
     */
    private SpeedChangeListener speedChangeListener;

    public interface SpeedChangeListener {
        void speedChange(float speed);
    }

    public VideoSpeedPopup(Context context) {
        super(context);
        View mainView = LayoutInflater.from(context).inflate(R.layout.popup_video_speed, null);
        mainView.findViewById(R.id.tv_speed_0_75).setOnClickListener(this);
        mainView.findViewById(R.id.tv_speed_1_0).setOnClickListener(this);
        mainView.findViewById(R.id.tv_speed_1_25).setOnClickListener(this);
        mainView.findViewById(R.id.tv_speed_1_5).setOnClickListener(this);
        mainView.findViewById(R.id.tv_speed_2_0).setOnClickListener(this);
        setContentView(mainView);
        // Only as wide as the speed list, but as tall as the area it is shown in.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with setFocusable, this lets a tap outside or the back key close the popup
        // without a speed being chosen.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setSpeedChangeListener(SpeedChangeListener listener) {
        speedChangeListener = listener;
    }

    @Override
    public void onClick(View view) {
        float speed;
        switch (view.getId()) {
            case R.id.tv_speed_0_75:
                speed = 0.75f;
                break;
            case R.id.tv_speed_1_25:
                speed = 1.25f;
                break;
            case R.id.tv_speed_1_5:
                speed = 1.5f;
                break;
            case R.id.tv_speed_2_0:
                speed = 2.0f;
                break;
            // Covers the 1.0 row and any other view, so normal speed is the fallback.
            default:
                speed = 1.0f;
                break;
        }
        if (speedChangeListener != null) {
            speedChangeListener.speedChange(speed);
        }
        // Runs even without a listener, so every tap closes the popup.
        dismiss();
    }
}
