// Stand-in for the ChatView library (com.cxd.chatview.moudle): a chat bubble that holds its children on a rounded light background.
package com.cxd.chatview.moudle;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ChatView extends LinearLayout {

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(0xFFFFFFFF);
            bubble.setStroke(1, 0xFFDDDDDD);
            bubble.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            setBackground(bubble);
        }
    }
}
