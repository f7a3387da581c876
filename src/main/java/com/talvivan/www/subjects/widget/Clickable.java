package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A clickable part of a text, in its own colour and without underline.
 */
public class Clickable extends ClickableSpan {

    private final Context context;
    private int colorRes;
    private View.OnClickListener listener;

    public Clickable(Context context) {
        this.context = context;
    }

    /**
     * The colour (a colour resource) and what a click does.
     */
    public void setColorOrListener(int colorRes, View.OnClickListener listener) {
        this.colorRes = colorRes;
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (colorRes != 0) {
            ds.setColor(ContextCompat.getColor(context, colorRes));
        }
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }
}
