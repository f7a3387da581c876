/*
 * Shows a contract-signing list under a fixed three-step progress header, with an action bar whose
 * buttons depend on the status of the first list item. onFinishInflate binds the views, labels the
 * progress steps and wires the adapter. After that, setData is called with each new list: it
 * resets the bar, reads the status of item 0, sets the progress step and bar buttons, and hands
 * the list to the adapter. Row taps and both bar buttons go to one listener set through
 * setOnViewClickListener. Row taps carry the row position, while bar taps carry -1 and the
 * remembered first item.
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

public class ServiceProviderInAuditListLayout extends LinearLayout {
    @BindView(R.id.layout_service_provider_in_audit_list_layout_status_left_view)
    LinearLayout mViewLeft;
    @BindView(R.id.layout_service_provider_in_audit_list_layout_status_right_view)
    LinearLayout mViewRight;
    @BindView(R.id.layout_service_provider_in_audit_list_state_layout)
    LinearLayout mLayoutState;
    @BindView(R.id.layout_service_provider_in_audit_list_layout_status_line)
    View mViewline;
    @BindView(R.id.layout_service_provider_in_audit_list_tv_status_left)
    TextView mTvStatusLeft;
    @BindView(R.id.layout_service_provider_in_audit_list_tv_status_right)
    TextView mTvStatusRight;
    @BindView(R.id.layout_service_provider_in_audit_list_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_service_provider_in_audit_list_progress_view)
    ContractProgressLayout mContractProgressLayout;
    /**
     * The layout's own list. setData clears and refills it, then passes this same instance to the
     * adapter, so the field is never reassigned.
     */
    private List<ContractSigningListBean> mDataList = new ArrayList<>();
    protected ContractSigningListAdapter mContractSigningListAdapter;

    /**
     * Code-only constructor. A view built this way and never inflated from XML never gets
     * onFinishInflate, so its bound fields and adapter stay null and setData would fail.
     */
    public ServiceProviderInAuditListLayout(Context context) {
        super(context);
    }

    public ServiceProviderInAuditListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds this layout both as the target and as the view source, which fills every @BindView
        // field and the two bar click handlers. Everything below relies on those fields being
        // non-null.
        ButterKnife.bind(this,this);

        // Index labels and descriptions are paired by position, so a step added to one list needs
        // a matching entry in the other.
        List<String> indexs = new ArrayList<>();
        indexs.add("3");
        indexs.add("4");
        indexs.add("5");
        List<String> describes = new ArrayList<>();
        describes.add("提交审核");
        describes.add("等待通知");
        describes.add("签署成功");
        mContractProgressLayout.setIndexDescribeValue(indexs,describes);

        mContractSigningListAdapter = new ContractSigningListAdapter(getContext());
        mContractSigningListAdapter.setSingleTime(true);
        // The adapter shows this view when setData supplies an empty list.
        mContractSigningListAdapter.setEmptyView(CommonHelper.getEmptyView(getContext()));
        mRecyclerView.setAdapter(mContractSigningListAdapter);
        mContractSigningListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps go through onReftClick with the real row position. The right bar button
                // uses the same callback with -1, so the listener tells them apart by position.
                ContractSigningListBean bean = mContractSigningListAdapter.getItem(position);
                if (mOnViewClickListener != null){
                    mOnViewClickListener.onReftClick(position,bean);
                }
            }
        });
    }


    /**
     * The list must not be null, since addAll would throw before anything is reset.
     */
    public void setData(List<ContractSigningListBean> list){
        mDataList.clear();
        mDataList.addAll(list);

        // Every call starts with the whole bar and its three parts set gone, so buttons from an
        // earlier status do not carry over. Only the switch cases below bring parts back.
        ViewTools.setGone(mLayoutState,true);
        ViewTools.setGone(mViewLeft,true);
        ViewTools.setGone(mViewline , true);
        ViewTools.setGone(mViewRight,true);

        // With an empty list none of the status handling runs. The bar stays hidden, the progress
        // step keeps its previous value and mBean keeps the previous first item.
        if (mDataList.size() > 0){
            // Each icon gets explicit 20dp bounds because setCompoundDrawables draws a drawable
            // inside its current bounds, which are empty until set.
            Drawable drawable = CommonHelper.setTint(getContext().getResources().getDrawable(R.mipmap.home_notice), Color.parseColor("#ff9712"));
            drawable.setBounds(0, 0, DisplayUtils.dip2px(getContext(),20), DisplayUtils.dip2px(getContext(),20));

            Drawable drawable1 = getContext().getResources().getDrawable(R.mipmap.resume_edit);
            drawable1.setBounds(0, 0, DisplayUtils.dip2px(getContext(),20), DisplayUtils.dip2px(getContext(),20));
            Drawable drawable2 = getContext().getResources().getDrawable(R.mipmap.ic_how);
            drawable2.setBounds(0, 0, DisplayUtils.dip2px(getContext(),20), DisplayUtils.dip2px(getContext(),20));
            Drawable drawable3 = getContext().getResources().getDrawable(R.mipmap.icon_user_reduction);
            drawable3.setBounds(0, 0, DisplayUtils.dip2px(getContext(),20), DisplayUtils.dip2px(getContext(),20));

            Drawable drawable4 = getContext().getResources().getDrawable(R.mipmap.icon_crourtier_no);
            drawable4.setBounds(0, 0, DisplayUtils.dip2px(getContext(),20), DisplayUtils.dip2px(getContext(),20));
            // The first entry decides the state bar
            mBean = mDataList.get(0);
            mStatus = mBean.getStatus();
            mId = mBean.getId();
            // The status picks the progress step and the bar buttons. For example, status 4 gives
            // step 1 and a bar with only the right button, reading 重新签署. Statuses 1 and 2 only set
            // the step and leave the bar hidden. A status outside 0 to 6 matches no case, so the
            // step is unchanged and the bar stays hidden.
            switch (mStatus){
                case 0:   // 修改
                    mContractProgressLayout.setSteps(1);
                    ViewTools.setGone(mLayoutState,false);
                    ViewTools.setGone(mViewLeft,false);
                    ViewTools.setGone(mViewline , false);
                    ViewTools.setGone(mViewRight,false);
                    mTvStatusLeft.setText("通知管理员");
                    mTvStatusLeft.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(),5));
                    mTvStatusLeft.setCompoundDrawables(drawable,null,null,null);

                    mTvStatusRight.setText("修改");
                    mTvStatusRight.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(),5));
                    mTvStatusRight.setCompoundDrawables(drawable1,null,null,null);
                    break;
                case 1:
                    mContractProgressLayout.setSteps(2);
                    break;
                case 2:
                    mContractProgressLayout.setSteps(1);
                    break;
                case 3:   // 原因
                    mContractProgressLayout.setSteps(1);
                    ViewTools.setGone(mLayoutState,false);
                    ViewTools.setGone(mViewLeft,false);
                    ViewTools.setGone(mViewline , false);
                    ViewTools.setGone(mViewRight,false);
                    mTvStatusLeft.setText("原因");
                    mTvStatusLeft.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(),5));
                    mTvStatusLeft.setCompoundDrawables(drawable2,null,null,null);
                    mTvStatusRight.setText("修改");
                    mTvStatusRight.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(),5));
                    mTvStatusRight.setCompoundDrawables(drawable1,null,null,null);
                    break;
                case 4: // 重新签署
                    mContractProgressLayout.setSteps(1);
                    ViewTools.setGone(mLayoutState,false);
                    // Only the right half comes back here, so the divider and left button stay
                    // gone.
                    ViewTools.setGone(mViewRight,false);
                    mTvStatusRight.setText("重新签署");
                    mTvStatusRight.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(),5));
                    mTvStatusRight.setCompoundDrawables(drawable4,null,null,null);
                    break;
                case 5:  // 发起离职
                    mContractProgressLayout.setSteps(2);
                    ViewTools.setGone(mLayoutState,false);
                    // Left-only variant: the divider and right button stay gone.
                    ViewTools.setGone(mViewLeft,false);
                    mTvStatusLeft.setText("发起离职");
                    mTvStatusLeft.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(),5));
                    mTvStatusLeft.setCompoundDrawables(drawable3,null,null,null);
                    break;
                case 6:
                    mContractProgressLayout.setSteps(1);
                    ViewTools.setGone(mLayoutState,false);
                    ViewTools.setGone(mViewLeft,false);
                    mTvStatusLeft.setText("通知管理员");
                    mTvStatusLeft.setCompoundDrawablePadding(DisplayUtils.dip2px(getContext(),5));
                    mTvStatusLeft.setCompoundDrawables(drawable,null,null,null);
                    break;
            }
        }

        // Runs for empty lists too, so the adapter switches to its empty view.
        mContractSigningListAdapter.setNewData(mDataList);
    }

    /**
     * First item of the most recent non-empty list, passed to the listener by both bar buttons. It
     * is null until such a list arrives, and during that time the bar is hidden.
     */
    private ContractSigningListBean mBean;
    private int mStatus;

    private String mId;

    /**
     * The generated binding attaches this to both bar containers. Bar clicks report position -1
     * because they are not tied to a row.
     */
    @OnClick({R.id.layout_service_provider_in_audit_list_layout_status_left_view,
            R.id.layout_service_provider_in_audit_list_layout_status_right_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_service_provider_in_audit_list_layout_status_left_view:
                if (mOnViewClickListener != null){
                    mOnViewClickListener.onLeftClick(-1,mBean);
                }
                break;
            case R.id.layout_service_provider_in_audit_list_layout_status_right_view:
                if (mOnViewClickListener != null){
                    mOnViewClickListener.onReftClick(-1,mBean);
                }
                break;
        }
    }

    /**
     * A single listener, of the type declared by the departure-signing adapter. Setting a new one
     * replaces the old one, and while it is null every click is ignored.
     */
    private DepartureSigningListAdapter.OnViewClickListener mOnViewClickListener;

    public void setOnViewClickListener(DepartureSigningListAdapter.OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }
}
