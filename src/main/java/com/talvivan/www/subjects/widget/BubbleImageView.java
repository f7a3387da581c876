package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of a chat message, in its bubble (the chat item layouts give the bubble as the
 * background).
 */
public class BubbleImageView extends AppCompatImageView {

    public BubbleImageView(Context context) {
        super(context);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
