/*
 * A TextView that always reports itself focused, so focus-dependent behaviour such as marquee text
 * scrolling runs as though the view held real focus.
 */
package com.talvivan.www.subjects.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/*
 * 自定义TextView实现文字的强制滚动
 * */
public class MarqueeTextView extends TextView
{
    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public MarqueeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MarqueeTextView(Context context)
    {
        super(context);
    }

    /**
     * Returns true whatever the actual focus state; without this override, scrolling would stop
     * whenever another view takes focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
