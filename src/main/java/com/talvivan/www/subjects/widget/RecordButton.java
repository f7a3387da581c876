/*
 * Drives a MediaRecorder from the button's touch events. Pressing starts an AMR recording into a
 * new file in the cache directory; releasing stops it, and finish decides whether to hand the file
 * to the listener or delete it. recorder is non-null only between a successful start and the next
 * finish. finish returns at once when it is null, so a failed start or a repeated release does
 * nothing. The label switches between the press and release prompts.
 */
package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.io.File;

/**
 * "Hold to talk": records a voice message while pressed and, on release, hands the recording's path
 * and length in seconds to the listener. A recording shorter than a second, or one the finger slid
 * off the button to cancel, is dropped.
 */
public class RecordButton extends AppCompatButton {

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioFilePath, int time);
    }

    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private File file;
    /**
     * Set only after start succeeds, so the measured length leaves out the recorder setup.
     */
    private long startTime;

    public RecordButton(Context context) {
        super(context);
        setText("按住 说话");
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setText("松开 结束");
                start();
                return true;
            case MotionEvent.ACTION_UP:
                setText("按住 说话");
                // Only the vertical position is checked: releasing above or below the button
                // cancels, but sliding sideways does not.
                boolean inside = event.getY() >= 0 && event.getY() <= getHeight();
                finish(inside);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setText("按住 说话");
                // A cancelled gesture, for instance when a parent takes over the touch, always
                // drops the recording.
                finish(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void start() {
        // The current time in the name gives each recording its own file.
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            LogUtil.error("RecordButton", "record: " + e);
            // The recorder is released on any failure during setup; setting it to null keeps
            // finish from touching it.
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
        }
    }

    private void finish(boolean send) {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when nothing usable was recorded, for example right after start; such a
            // recording is never sent.
            send = false;
        }
        recorder.release();
        recorder = null;
        // Whole seconds, rounded down: 1.9 s counts as 1, and 0.8 s counts as 0, which is refused
        // as too short.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (send && seconds < 1) {
            ToastUtil.myToast("说话时间太短");
            send = false;
        }
        if (send && listener != null) {
            listener.onFinishedRecord(file.getAbsolutePath(), seconds);
        } else {
            // A recording that is not handed to a listener is deleted, including when no listener
            // is set.
            file.delete();
        }
    }
}
