/*
 * An EditText that splits its trimmed content into 12-character rows during measurement and draws
 * those rows rising continuously from below the view in onDraw. onMeasure fills textList and
 * onDraw reads it, so rows only change when the view is re-measured. The shared step offset grows
 * each frame and wraps back to zero after every row has scrolled past the top.
 */
package com.talvivan.www.subjects.widget.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollEditText extends EditText {

    private float width;
    private String text;
    /**
     * Vertical scroll offset in pixels, advanced by 0.3 per drawn frame.
     */
    private float step = 0.0f;
    private Paint mPaint = new Paint();
    private List<String> textList = new ArrayList();

    public VerticalScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollEditText(Context context) {
        super(context);
    }

    /**
     * Rebuilds the rows from the current text on every measure pass, so edits show up only after a
     * new layout request.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e("textviewscroll", "==onMeasure==");
        //EditText本身的宽度
        width = MeasureSpec.getSize(widthMeasureSpec);
        //Mode.EXACTLY就是使用setLayoutParams，或者xml设置layout_width为布局宽度，或者对应高度为fill_parent或者match_parent的情况
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
        } else {
            // The width must be exact, for example a fixed size or match_parent; any other mode
            // aborts measurement with this exception.
            throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
        }
        //输入框的内容
        text = getText().toString().trim();
        // Empty or whitespace-only text clears the rows and returns, so nothing is drawn.
        textList.clear();
        if (text == null | text.length() == 0) {
            return;
        }
        Log.e("textviewscroll", "==text==" + text);
        textList.clear();
        StringBuilder builder = null;
        // 每12个字符为一行
        for (int i = 0; i < text.length(); i++) {
            // A new row starts at indices 0, 12, 24 and so on; a 30-character text gives rows of
            // 12, 12 and 6 characters.
            if (i % 12 == 0) {
                if (builder != null) {
                    textList.add(builder.toString());
                }
                Log.e("textviewscroll", "==i%12==0==");
                builder = new StringBuilder();
            }
            if (i % 12 <= 11) {
                Log.e("textviewscroll", "==i%12<=11==" + text.charAt(i));
                builder.append(text.charAt(i));
            }
        }
        // Saves the final, possibly shorter row, which the loop never stores; builder is non-null
        // here because the empty case returned earlier.
        textList.add(builder.toString());
        Log.e("textviewscroll", textList.size() + "=====>" + textList.toString());
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (textList.size() == 0) {
            return;
        }

        mPaint.setTextSize(40);
        for (int i = 0; i < textList.size(); i++) {
            // Row i sits at height + 40·(i+1) − step + 30; with height 100, row 0 starts at y =
            // 170, below the view, and rises as step grows.
            canvas.drawText(textList.get(i), 0, getHeight() + mPaint.getTextSize() * (i + 1) - step + 30, mPaint);
        }
        // Requesting another draw from inside onDraw keeps the animation running frame after
        // frame.
        invalidate();
        step += 0.3f;
        // Wraps once every row has moved up by height + rows·40; with height 100 and 3 rows, step
        // resets at 220.
        if (step >= (getHeight() + textList.size() * mPaint.getTextSize())) {
            step = 0;
        }
    }
}
