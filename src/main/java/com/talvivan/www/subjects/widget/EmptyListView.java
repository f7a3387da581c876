package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of a list's "nothing here" row (layout empty_data).
 */
public class EmptyListView extends LinearLayout {

    public EmptyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
