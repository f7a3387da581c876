/*
 * Extends MarqueeView with a centring switch. After the flag changes or a new list starts, every
 * TextView child gets either full centring or vertical centring only.
 */
package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;

/**
 * The marquee of the home page; its lines can be centred.
 */
public class CustomMarqueeView extends MarqueeView {

    /**
     * False by default, so lines are only centred vertically until setTextGravityCenter(true) is
     * called.
     */
    private boolean textGravityCenter;

    public CustomMarqueeView(Context context) {
        super(context);
    }

    public CustomMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextGravityCenter(boolean center) {
        textGravityCenter = center;
        applyGravity();
    }

    @Override
    public void startWithList(List<? extends CharSequence> texts) {
        super.startWithList(texts);
        // Applied again after each new list, because the base class supplies the line views.
        applyGravity();
    }

    private void applyGravity() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setGravity(textGravityCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            }
        }
    }
}
