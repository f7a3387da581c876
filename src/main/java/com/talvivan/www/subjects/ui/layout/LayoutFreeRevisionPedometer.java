/*
 * A counter with decrease and increase buttons and a text view showing its current value. Button
 * clicks keep the value within mMin..mMax, which default to 0 and 100. Each click moves the value
 * by one, asks the OnCheckValueListener about the new value, and steps back if the listener
 * returns true. The text changes only for steps that are kept. setValue and setScope set the state
 * directly, without the range check or the listener.
 */
package com.talvivan.www.subjects.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvivan.www.subjects.R;

public class LayoutFreeRevisionPedometer extends LinearLayout {
    /**
     * 最小值
     */
    private int mMin = 0;
    /**
     * 最大值
     */
    private int mMax = 100;
    /**
     * 当前值
     */
    private int mCurValue = 0;
    /**
     * 减少值
     */
    private View mViewReduce;
    /**
     * 增加值
     */
    private View mViewAdd;
    /**
     * 显示内容
     */
    private TextView mTvContent;
    /**
     * 监听
     */
    private OnCheckValueListener mOnCheckValueListener = null;

    /**
     * 上下文
     */
    private Context mContext;

    public LayoutFreeRevisionPedometer(Context context) {
        super(context);
        this.mContext = context;
    }

    public LayoutFreeRevisionPedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mViewReduce = findViewById(R.id.layout_free_revision_pedometer_reduce);
        mViewAdd = findViewById(R.id.layout_free_revision_pedometer_add);
        mTvContent = findViewById(R.id.layout_free_revision_pedometer_content);
        mViewReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the lower bound the click does nothing: with min 0 and a current value of 0,
                // the value never goes to -1 and the listener is not asked.
                if (mCurValue <= mMin) {
                    return;
                }
                mCurValue--;
                if (mOnCheckValueListener != null) {
                    // Decrements first so the listener sees the new value; for example, 5 becomes
                    // 4, the listener is asked about 4, and on true it goes back to 5 and the text
                    // still reads 5.
                    if (mOnCheckValueListener.checkReduce(mCurValue)) {
                        //如果直接返回true，则不能进行减的操作
                        mCurValue++;
                        return;
                    }
                }
                if (mTvContent != null) {
                    mTvContent.setText(mCurValue + "");
                }
            }
        });

        mViewAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the upper bound (100 by default) the click is ignored before the listener is
                // asked.
                if (mCurValue >= mMax) {
                    return;
                }
                mCurValue++;
                if (mOnCheckValueListener != null) {
                    if (mOnCheckValueListener.checkAdd(mCurValue)) {
                        // A rejected increase undoes the step, so the value and the displayed text
                        // stay as they were.
                        mCurValue--;
                        return;
                    }
                }

                if (mTvContent != null) {
                    mTvContent.setText(mCurValue + "");
                }
            }
        });
    }

    /**
     * 设置数据
     * @param value
     */
    public void setValue(int value) {
        // The value is stored as given, even outside mMin..mMax, and the listener is not asked;
        // the text is updated only if the content view has been found.
        mCurValue = value;
        if (mTvContent != null) {
            mTvContent.setText(mCurValue + "");
        }
    }

    /**
     * 获取数据
     * @return
     */
    public int getValue() {
        return mCurValue;
    }

    /**
     * 设置范围
     * @param min
     * @param max
     */
    public void setScope(int min, int max) {
        // Only changes the bounds for later clicks; the current value is not moved into the new
        // range.
        mMin = min;
        mMax = max;
    }

    /**
     * Returning true from either method rejects the step; the value passed in is the one after the
     * step.
     */
    public interface OnCheckValueListener {
        boolean checkReduce(int value);

        boolean checkAdd(int value);
    }

    public void setOnCheckValueListener(OnCheckValueListener onCheckValueListener) {
        this.mOnCheckValueListener = onCheckValueListener;
    }
}
