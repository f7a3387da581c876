package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text view of the titles and texts of the feeds (a GifTextView, as the Q&A rows that other
 * lists share are used as both).
 */
public class StartCustomTextView extends GifTextView {

    public StartCustomTextView(Context context) {
        super(context);
    }

    public StartCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
