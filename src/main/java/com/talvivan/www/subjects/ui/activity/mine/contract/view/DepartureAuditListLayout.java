/*
 * Shows two lists of ContractSigningListBean items, one for labour contracts and one for departure
 * agreements, each in its own RecyclerView. onFinishInflate binds the views with ButterKnife and
 * creates an adapter with an empty view for each list. It also hooks item clicks to open the
 * matching detail screen. setData and setOnViewClickListener both use those adapters, so they work
 * only after inflation.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractSigningListBean;
import com.talvivan.www.subjects.ui.adapter.ContractSigningListAdapter;
import com.talvivan.www.subjects.ui.adapter.DepartureSigningListAdapter;
import com.talvivan.www.subjects.utils.ActivityUtils;

import java.util.List;

import org.base.app.tools.CommonHelper;

public class DepartureAuditListLayout extends LinearLayout {

    @BindView(R.id.layout_departure_audit_list_tv_labor)
    TextView mTvLabor;
    @BindView(R.id.layout_departure_audit_list_tv_departure)
    TextView mTvDeparture;
    @BindView(R.id.layout_departure_audit_list_recycler_view_labor)
    RecyclerView mRecyclerViewLabor;
    @BindView(R.id.layout_departure_audit_list_recycler_view_departure)
    RecyclerView mRecyclerViewDeparture;
    private ContractSigningListAdapter mContractSigningListAdapter;
    private DepartureSigningListAdapter mDepartureSigningListAdapter;

    public DepartureAuditListLayout(Context context) {
        super(context);
    }

    public DepartureAuditListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before the adapters are attached; without it the RecyclerView fields
        // would still be null.
        ButterKnife.bind(this, this);
        // 劳务合同签订
        mContractSigningListAdapter = new ContractSigningListAdapter(getContext());
        // The empty view makes a list with no items show a placeholder instead of blank space.
        mContractSigningListAdapter.setEmptyView(CommonHelper.getEmptyView(getContext()));
        mRecyclerViewLabor.setAdapter(mContractSigningListAdapter);
        // 离职协议签订
        mDepartureSigningListAdapter = new DepartureSigningListAdapter(getContext());
        mDepartureSigningListAdapter.setEmptyView(CommonHelper.getEmptyView(getContext()));
        mRecyclerViewDeparture.setAdapter(mDepartureSigningListAdapter);
        // 点击劳务合同
        mContractSigningListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A labour item opens its detail screen with the item's id and type, passing null
                // as the last argument.
                ContractSigningListBean item = mContractSigningListAdapter.getItem(position);
                ActivityUtils.startLaborContractSigningDetailsActivity(getContext(), item.getId(), item.getType(), null);
            }
        });
        // 点击离职协议
        mDepartureSigningListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A departure item opens its detail screen with only the item's id.
                ContractSigningListBean item = mDepartureSigningListAdapter.getItem(position);
                ActivityUtils.startInitiateDepartureDetailsActivity(getContext(), item.getId());
            }
        });
    }

    /**
     * Each call replaces the contents of both lists. The two lists are independent, so one can be
     * empty while the other has items.
     */
    public void setData(List<ContractSigningListBean> laborList, List<ContractSigningListBean> departureList) {
        mContractSigningListAdapter.setNewData(laborList);
        mDepartureSigningListAdapter.setNewData(departureList);
    }

    /**
     * Forwards the listener to the departure adapter only; the labour list gets no such listener
     * here.
     */
    public void setOnViewClickListener(DepartureSigningListAdapter.OnViewClickListener viewClickListener) {
        mDepartureSigningListAdapter.setOnViewClickListener(viewClickListener);
    }
}
