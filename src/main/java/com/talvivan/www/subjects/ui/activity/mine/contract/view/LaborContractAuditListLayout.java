/*
 * Shows a list of contract-signing records under a three-step progress bar, with up to two action
 * buttons whose labels, icons and visibility follow the status of the first record.
 * onFinishInflate binds the views, sets up the progress bar and connects the list adapter. setData
 * copies the incoming list, hides every action view, shows only the ones that status needs, and
 * hands the copy to the adapter. Item taps and both button taps go to the single listener set
 * through setOnViewClickListener, and each tap is dropped while that listener is null.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractSigningListBean;
import com.talvivan.www.subjects.ui.adapter.ContractSigningListAdapter;
import com.talvivan.www.subjects.ui.adapter.DepartureSigningListAdapter;
import com.talvivan.www.subjects.utils.ViewTools;

import java.util.ArrayList;
import java.util.List;

import org.base.app.tools.CommonHelper;
import org.base.app.utils.DisplayUtils;

/**
 * 劳务合同签署列表布局
 */

public class LaborContractAuditListLayout extends LinearLayout {

    @BindView(R.id.layout_labor_contract_audit_list_layout_status_left_view)
    LinearLayout mViewLeft;
    @BindView(R.id.layout_labor_contract_audit_list_layout_status_right_view)
    LinearLayout mViewRight;
    @BindView(R.id.layout_labor_contract_audit_list_state_layout)
    LinearLayout mLayoutState;
    @BindView(R.id.layout_labor_contract_audit_list_layout_status_line)
    View mViewline;
    @BindView(R.id.layout_labor_contract_audit_list_tv_status_left)
    TextView mTvStatusLeft;
    @BindView(R.id.layout_labor_contract_audit_list_tv_status_right)
    TextView mTvStatusRight;
    @BindView(R.id.layout_labor_contract_audit_list_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_labor_contract_audit_list_progress_view)
    ContractProgressLayout mContractProgressLayout;

    /**
     * Created in onFinishInflate and protected so subclasses can reach the adapter; it is null
     * before inflation finishes.
     */
    protected ContractSigningListAdapter mContractSigningListAdapter;
    /**
     * Null until setOnViewClickListener is called, so every callback site checks it before use.
     */
    private DepartureSigningListAdapter.OnViewClickListener mOnViewClickListener;
    /**
     * Copy owned by this layout: it is cleared and refilled on each setData call, so later changes
     * to the caller's list do not reach it; this instance is what the adapter receives.
     */
    private List<ContractSigningListBean> mDataList = new ArrayList<>();

    /**
     * These three are read from the first record on each non-empty setData; an empty list leaves
     * the previous values in place.
     */
    private int mStatus;
    private ContractSigningListBean mBean;
    private String mId;

    public LaborContractAuditListLayout(Context context) {
        super(context);
    }

    public LaborContractAuditListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Must come first because every bound field is null until this runs; this layout is both
        // the binding target and the view tree searched by id.
        ButterKnife.bind(this,this);

        // The three index labels pair with the three descriptions by position, so both lists must
        // stay the same length and order.
        List<String> indexValue = new ArrayList<>();
        indexValue.add("3");indexValue.add("4");indexValue.add("5");

        List<String> describeValue = new ArrayList<>();
        describeValue.add("提交审核");describeValue.add("等待通知");describeValue.add("签署成功");

        mContractProgressLayout.setIndexDescribeValue(indexValue,describeValue);

        // The empty view takes the list's place whenever setData supplies no records.
        mContractSigningListAdapter = new ContractSigningListAdapter(getContext());
        mContractSigningListAdapter.setEmptyView(CommonHelper.getEmptyView(getContext()));
        mRecyclerView.setAdapter(mContractSigningListAdapter);
        // A row tap sends its real position and item to onReftClick, the same callback the right
        // button uses, but the button sends -1 in place of a position.
        mContractSigningListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContractSigningListBean mData = mContractSigningListAdapter.getItem(position);
                if (mOnViewClickListener != null){
                    mOnViewClickListener.onReftClick(position,mData);
                }
            }
        });
    }

    /**
     * mList must be non-null because addAll throws on null; call this only after inflation has
     * bound the views.
     */
    public void setData(List<ContractSigningListBean> mList){
        mDataList.clear();
        mDataList.addAll(mList);

        // Everything is hidden first so a status that shows fewer views does not keep views from
        // an earlier call: after status 0 shows all four, a status 1 call leaves the divider and
        // right button hidden.
        ViewTools.setGone(mLayoutState,true);
        ViewTools.setGone(mViewLeft,true);
        ViewTools.setGone(mViewline,true);
        ViewTools.setGone(mViewRight,true);


        if (mDataList.size() > 0){

            // All five icons are built on every non-empty call, though at most two are used;
            // setCompoundDrawables draws with the bounds already set on each drawable, hence the
            // explicit 20dp square.
            Drawable noticeDrawable = CommonHelper.setTint(getContext().getResources().getDrawable(R.mipmap.home_notice), Color.parseColor("#ff9712"));
            noticeDrawable.setBounds(0, 0, DisplayUtils.dip2px(getContext(),20), DisplayUtils.dip2px(getContext(),20));

            Drawable editDrawable = getContext().getResources().getDrawable(R.mipmap.resume_edit);
            editDrawable.setBounds(0, 0, DisplayUtils.dip2px(getContext(),20), DisplayUtils.dip2px(getContext(),20));

            Drawable reasonDrawable = getContext().getResources().getDrawable(R.mipmap.ic_how);
            reasonDrawable.setBounds(0, 0, DisplayUtils.dip2px(getContext(),20), DisplayUtils.dip2px(getContext(),20));

            Drawable leaveDrawable = getContext().getResources().getDrawable(R.mipmap.icon_user_reduction);
            leaveDrawable.setBounds(0, 0, DisplayUtils.dip2px(getContext(),20), DisplayUtils.dip2px(getContext(),20));

            Drawable signDrawable = getContext().getResources().getDrawable(R.mipmap.icon_crourtier_no);
            signDrawable.setBounds(0, 0, DisplayUtils.dip2px(getContext(),20), DisplayUtils.dip2px(getContext(),20));

            // Only the first record decides which buttons appear, and it is also the record the
            // buttons report when tapped.
            mBean = mDataList.get(0);
            mStatus = mBean.getStatus();
            mId = mBean.getId();
            // Statuses 0 and 3 show both buttons and the divider at step 1; 1 and 5 show the left
            // button at step 2; 4 shows the right button at step 1; 6 shows the left button at
            // step 1; 2 only sets step 1; any other value leaves everything hidden and the step
            // unchanged.
            switch (mStatus){
                case 0:
                    mContractProgressLayout.setSteps(1);
                    ViewTools.setGone(mLayoutState,false);
                    ViewTools.setGone(mViewLeft,false);
                    ViewTools.setGone(mViewline,false);
                    ViewTools.setGone(mViewRight,false);
                    mTvStatusLeft.setText("通知管理员");
                    // Adds a 5dp gap between the icon and the label.
                    mTvStatusLeft.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), 5f));
                    mTvStatusLeft.setCompoundDrawables(noticeDrawable, null, null, null);
                    mTvStatusRight.setText("修改");
                    mTvStatusRight.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), 5f));
                    mTvStatusRight.setCompoundDrawables(editDrawable, null, null, null);
                    break;
                case 1:
                    mContractProgressLayout.setSteps(2);
                    ViewTools.setGone(mLayoutState,false);
                    ViewTools.setGone(mViewLeft,false);
                    mTvStatusLeft.setText("发起离职");
                    mTvStatusLeft.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), 5f));
                    mTvStatusLeft.setCompoundDrawables(leaveDrawable, null, null, null);
                    break;
                case 2:
                    mContractProgressLayout.setSteps(1);
                    break;
                case 3:
                    mContractProgressLayout.setSteps(1);
                    ViewTools.setGone(mLayoutState,false);
                    ViewTools.setGone(mViewLeft,false);
                    ViewTools.setGone(mViewline,false);
                    ViewTools.setGone(mViewRight,false);
                    mTvStatusLeft.setText("原因");
                    mTvStatusLeft.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), 5f));
                    mTvStatusLeft.setCompoundDrawables(reasonDrawable, null, null, null);
                    mTvStatusRight.setText("修改");
                    mTvStatusRight.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), 5f));
                    mTvStatusRight.setCompoundDrawables(editDrawable, null, null, null);
                    break;
                case 4:
                    mContractProgressLayout.setSteps(1);
                    ViewTools.setGone(mLayoutState,false);
                    ViewTools.setGone(mViewRight,false);
                    mTvStatusRight.setText("重新签署");
                    mTvStatusRight.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), 5f));
                    mTvStatusRight.setCompoundDrawables(signDrawable, null, null, null);
                    break;
                case 5:
                    mContractProgressLayout.setSteps(2);
                    ViewTools.setGone(mLayoutState,false);
                    ViewTools.setGone(mViewLeft,false);
                    mTvStatusLeft.setText("发起离职");
                    mTvStatusLeft.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), 5f));
                    mTvStatusLeft.setCompoundDrawables(leaveDrawable, null, null, null);
                    break;
                case 6:
                    mContractProgressLayout.setSteps(1);
                    ViewTools.setGone(mLayoutState,false);
                    ViewTools.setGone(mViewLeft,false);
                    mTvStatusLeft.setText("通知管理员");
                    mTvStatusLeft.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(), 5f));
                    mTvStatusLeft.setCompoundDrawables(noticeDrawable, null, null, null);
                    break;
            }
        }

        // Runs for empty lists too, so the adapter drops old rows and shows its empty view.
        mContractSigningListAdapter.setNewData(mDataList);
    }

    /**
     * Both buttons pass -1 as the position so the listener can tell a button tap from a row tap,
     * together with the stored first record.
     */
    @OnClick({R.id.layout_labor_contract_audit_list_layout_status_left_view, R.id.layout_labor_contract_audit_list_layout_status_right_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_labor_contract_audit_list_layout_status_left_view:
                if (mOnViewClickListener != null){
                    mOnViewClickListener.onLeftClick(-1,mBean);
                }
                break;
            case R.id.layout_labor_contract_audit_list_layout_status_right_view:
                if (mOnViewClickListener != null){
                    mOnViewClickListener.onReftClick(-1,mBean);
                }
                break;
        }
    }

    /**
     * Passing null turns off every tap callback of this layout.
     */
    public void setOnViewClickListener(DepartureSigningListAdapter.OnViewClickListener mOnViewClickListener) {
        this.mOnViewClickListener = mOnViewClickListener;
    }
}
