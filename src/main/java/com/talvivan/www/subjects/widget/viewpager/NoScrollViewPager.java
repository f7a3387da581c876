package com.talvivan.www.subjects.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager that the user cannot swipe, under the name the evaluation list uses.
 */
public class NoScrollViewPager extends com.talvivan.www.subjects.widget.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
