package com.talvivan.www.subjects.widget.signature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Scrolls its content sideways; the screens put it inside a vertical scroll view (the search
 * screen's hot-search cards, the signature pad).
 */
public class HVScrollView extends HorizontalScrollView {

    public HVScrollView(Context context) {
        super(context);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
