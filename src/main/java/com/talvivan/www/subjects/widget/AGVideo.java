/*
 * Extends the JzvdStd player with two text buttons, speed and episode selection, added to its top
 * bar. They are hidden in normal screen mode and shown in full screen. Taps on them, and the back
 * action, go to a JzVideoListener set by the screen. Without a listener the two buttons do nothing
 * and back falls to the player's default. setUp gives the data source a default speed entry before
 * the base player uses it.
 */
package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

/**
 * The course video player: the standard player whose full-screen top bar also offers the playback
 * speed and the episode list; its back key and these two go to the screen's JzVideoListener.
 */
public class AGVideo extends JzvdStd {

    /**
     * Null until setJzVideoListener is called; onClick and clickBack check it before calling.
     */
    private JzVideoListener jzVideoListener;
    private TextView speedTextView;
    private TextView selectPartsTextView;

    public interface JzVideoListener {
        void backClick();

        void selectPartsClick();

        void speedClick();

        void throwingScreenClick();

        void nextClick();
    }

    public AGVideo(Context context) {
        super(context);
    }

    public AGVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        speedTextView = addTopButton(context, "倍速");
        selectPartsTextView = addTopButton(context, "选集");
    }

    private TextView addTopButton(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Converts 10 dp to pixels for the current density, e.g. 30 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        textView.setPadding(padding, 0, padding, 0);
        // Starts hidden; setScreenFullscreen shows it and setScreenNormal hides it again.
        textView.setVisibility(View.GONE);
        // The player itself is the click listener, so taps on these buttons reach the onClick
        // override below.
        textView.setOnClickListener(this);
        topContainer.addView(textView);
        return textView;
    }

    public void setJzVideoListener(JzVideoListener listener) {
        jzVideoListener = listener;
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        // The screens keep the chosen speed in the first extra slot of the data source.
        if (jzDataSource.objects == null) {
            // Example: a source with no extras gets objects = [[1.0f]], a nested array whose first
            // entry is the normal speed.
            jzDataSource.objects = new Object[]{new Object[]{1.0f}};
        }
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
    }

    /**
     * Shows the chosen speed on the speed button.
     */
    public void speedChange(float speed) {
        // Exactly 1.0 shows the plain label; 1.5f shows "1.5X".
        speedTextView.setText(speed == 1.0f ? "倍速" : speed + "X");
    }

    @Override
    public void onClick(View v) {
        if (v == speedTextView) {
            if (jzVideoListener != null) {
                jzVideoListener.speedClick();
            }
        } else if (v == selectPartsTextView) {
            if (jzVideoListener != null) {
                jzVideoListener.selectPartsClick();
            }
        } else {
            // Any other view keeps the base player's click handling.
            super.onClick(v);
        }
    }

    @Override
    protected void clickBack() {
        if (jzVideoListener != null) {
            jzVideoListener.backClick();
        } else {
            super.clickBack();
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        speedTextView.setVisibility(View.VISIBLE);
        selectPartsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        speedTextView.setVisibility(View.GONE);
        selectPartsTextView.setVisibility(View.GONE);
    }
}
