package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the titles and texts of the feeds.
 */
public class StartCustomTextView extends AppCompatTextView {

    public StartCustomTextView(Context context) {
        super(context);
    }

    public StartCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
