/*
 * Shows a three-step contract signing progress bar. onFinishInflate binds three index/description
 * text pairs and three connector views. setIndexDescribeValue fills the labels and setSteps
 * restyles the steps reached so far, and both rely on those lookups having run first. Steps are
 * styled cumulatively, so reaching step n also styles every earlier step.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.ViewTools;

import java.util.List;

/**
 * 合同签订进度显示
 */
public class ContractProgressLayout extends FrameLayout {

    private TextView mTvLeftIndex;
    private TextView mTvLeftDescribe;
    private TextView mTvMiddleIndex;
    private TextView mTvMiddleDescribe;
    private TextView mTvRightIndex;
    private TextView mTvRightDescribe;
    private View mLeftIndicator;
    private View mRightIndicatorOne;
    private View mRightIndicatorTwo;

    public ContractProgressLayout(Context context) {
        super(context);
    }

    public ContractProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvLeftIndex = findViewById(R.id.layout_contract_progress_tv_left_index);
        mTvLeftDescribe = findViewById(R.id.layout_contract_progress_tv_left_describe);
        mTvMiddleIndex = findViewById(R.id.layout_contract_progress_tv_middle_index);
        mTvMiddleDescribe = findViewById(R.id.layout_contract_progress_tv_middle_describe);
        mTvRightIndex = findViewById(R.id.layout_contract_progress_tv_right_index);
        mTvRightDescribe = findViewById(R.id.layout_contract_progress_tv_right_describe);
        mLeftIndicator = findViewById(R.id.layout_contract_progress_left_indicator);
        mRightIndicatorOne = findViewById(R.id.layout_contract_progress_right_indicator_one);
        mRightIndicatorTwo = findViewById(R.id.layout_contract_progress_right_indicator_two);
    }

    public void setIndexDescribeValue(List<String> indexList, List<String> describeList) {
        // Only the first three entries of each list are used. If either list is shorter, every
        // label stays untouched. Entry i of both lists goes to the same position: 0 left, 1
        // middle, 2 right.
        if (indexList.size() < 3 || describeList.size() < 3) { // 该控件必须为 3组 数据
            return;
        }
        mTvLeftIndex.setText(indexList.get(0));
        mTvLeftDescribe.setText(describeList.get(0));

        mTvMiddleIndex.setText(indexList.get(1));
        mTvMiddleDescribe.setText(describeList.get(1));

        mTvRightIndex.setText(indexList.get(2));
        mTvRightDescribe.setText(describeList.get(2));
    }

    /**
     * 设置当前进行步骤
     *
     * @param steps 当前步数
     */
    public void setSteps(int steps) {
        // 0 -  第一步
        // 1 -  第二步
        // 2 -  第三步
        if (steps >= 0) {
            // Each step reached gets the white shape background, orange index text and white
            // description text; a negative value skips every block.
            mTvLeftIndex.setBackground(getContext().getResources().getDrawable(R.drawable.shape_solid_ffffff_50));
            mTvLeftIndex.setTextColor(getContext().getResources().getColor(R.color.color_ff9712));
            mTvLeftDescribe.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
        }
        // Reaching the middle step also passes true to setGone for the left connector and false
        // for both right connectors. With steps = 1, the left and middle steps are styled and the
        // right one keeps its layout styling.
        if (steps >= 1) {
            mTvMiddleIndex.setBackground(getContext().getResources().getDrawable(R.drawable.shape_solid_ffffff_50));
            mTvMiddleIndex.setTextColor(getContext().getResources().getColor(R.color.color_ff9712));
            mTvMiddleDescribe.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
            ViewTools.setGone(mLeftIndicator, true);
            ViewTools.setGone(mRightIndicatorOne, false);
            ViewTools.setGone(mRightIndicatorTwo, false);
        }
        // At step 2 all three blocks run in order, so right connector two, just set with false, is
        // set again here with true. Nothing is reset, so a later call with a smaller value leaves
        // earlier styling in place.
        if (steps >= 2) {
            mTvRightIndex.setBackground(getContext().getResources().getDrawable(R.drawable.shape_solid_ffffff_50));
            mTvRightIndex.setTextColor(getContext().getResources().getColor(R.color.color_ff9712));
            mTvRightDescribe.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
            ViewTools.setGone(mRightIndicatorTwo, true);
        }
    }

}
