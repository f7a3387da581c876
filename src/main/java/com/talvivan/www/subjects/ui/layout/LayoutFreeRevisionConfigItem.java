/*
 * A settings row with a title and a right-hand part that shows either a plus/minus counter
 * (LayoutFreeRevisionPedometer) or plain text, chosen by setControl. The child views are found in
 * onFinishInflate, so they exist only when this row is built from XML that contains those ids.
 * Each counter step is checked through one OnChangeCheckListener; a true result rejects the step.
 * setValue, getValue and setScope pass straight through to the counter.
 */
package com.talvivan.www.subjects.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;

public class LayoutFreeRevisionConfigItem extends RelativeLayout {
    //右侧控件布局
    private View mViewControl;
    //右侧控件 -- 加减控件
    private LayoutFreeRevisionPedometer mPedometer;
    //右侧控件 -- 显示控件
    private TextView mTvShow;
    private TextView mTvTitle;
    /**
     * 变化监听
     */
    private OnChangeCheckListener mOnChangeCheckListener;

    public LayoutFreeRevisionConfigItem(Context context) {
        super(context);
    }

    public LayoutFreeRevisionConfigItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Control container and counter must be in the inflated layout: the counter is used right
        // away, and setControl uses both views without a null check.
        mViewControl = findViewById(R.id.layout_free_revision_config_item_control);
        mTvShow = findViewById(R.id.layout_free_revision_config_item_show);
        mTvTitle = findViewById(R.id.layout_free_revision_config_item_title);
        mPedometer = findViewById(R.id.layout_free_revision_config_item_pedometer);
        mPedometer.setOnCheckValueListener(new LayoutFreeRevisionPedometer.OnCheckValueListener() {
            @Override
            public boolean checkReduce(int value) {
                // Both directions call the same changeCheck with the new value, so the listener
                // sees the value but not whether it went up or down.
                if (mOnChangeCheckListener != null) {
                    return mOnChangeCheckListener.changeCheck(value);
                } else {
                    // With no listener set, false lets every in-range step go ahead.
                    return false;
                }
            }

            @Override
            public boolean checkAdd(int value) {
                if (mOnChangeCheckListener != null) {
                    return mOnChangeCheckListener.changeCheck(value);
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * value is the counter's value after the step; returning true makes the counter undo it.
     */
    public interface OnChangeCheckListener{
        boolean changeCheck(int value);
    }

    /**
     * 设置数据
     * @param info
     */
    public void setData(FreeRevisionIntegralConfigInfo info) {
        // A null info or a row whose title view was not found is left unchanged.
        if (info != null) {
            if (mTvTitle != null) {
                mTvTitle.setText(info.getTitle());
            }
        }
    }

    /**
     * Requires inflation; the title view is not null-checked here.
     */
    public String getTitle(){
        return mTvTitle.getText().toString();
    }

    /**
     * 设置右侧控件
     * @param canChangeValue
     */
    public void setControl(boolean canChangeValue) {
        // true shows the counter and hides the text; false does the reverse, so exactly one of the
        // two is visible.
        if (canChangeValue == true) {
            mViewControl.setVisibility(VISIBLE);
            mTvShow.setVisibility(GONE);
        } else {
            mViewControl.setVisibility(GONE);
            mTvShow.setVisibility(VISIBLE);
        }
    }

    public void setValue(int value){
        if (mPedometer != null) {
            mPedometer.setValue(value);
        }
    }

    public void setRightText(String value){
        if (mTvShow != null) {
            mTvShow.setText(value);
        }
    }

    /**
     * Returns 0 when there is no counter view, for example when the row was never inflated.
     */
    public int getValue(){
        if (mPedometer != null) {
            return mPedometer.getValue();
        }

        return 0;
    }

    /**
     * 设置控制控件值范围
     * @param min   最小值
     * @param max   最大值
     */
    public void setScope(int min, int max) {
        if (mPedometer != null) {
            mPedometer.setScope(min, max);
        }
    }

    public void setOnChangeCheckListener(OnChangeCheckListener onChangeCheckListener) {
        this.mOnChangeCheckListener = onChangeCheckListener;
    }
}
