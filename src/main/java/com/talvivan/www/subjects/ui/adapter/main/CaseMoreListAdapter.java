/*
 * Renders grouped sections from CaseMoreData: each item_case_more row shows a group name and a
 * nested vertical RecyclerView of GetAllWorkListBean entries held by a new HomeCaseAdapter.
 * Tapping a nested entry starts CaseActivity with that entry's id under the "position" extra. Taps
 * on the load area and the more label send the outer row's current position to the listener as
 * onRefuse and onMore.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.CaseMoreData;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.MyLayoutManager;

public class CaseMoreListAdapter extends BaseQuickAdapter<CaseMoreData, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener listener;
    /**
     * Public and reassigned on every convert, so it points at the inner adapter of whichever row
     * was bound last, not at any particular row.
     */
    public HomeCaseAdapter Allusionadapter;

    public CaseMoreListAdapter(Context mContext) {
        super(R.layout.item_case_more);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CaseMoreData item) {

        LinearLayout ll_load = (LinearLayout) helper.getView(R.id.ll_load);
        TextView tv_more = (TextView) helper.getView(R.id.tv_more);

        helper.setText(R.id.tv_name, item.getName());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // A new layout manager and adapter are made on each bind, replacing what a recycled row
        // carried, so the nested data and its click handling match the current item.
        recyclerView.setLayoutManager(new MyLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        Allusionadapter = new HomeCaseAdapter(mContext);
        recyclerView.setAdapter(Allusionadapter);
        Allusionadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When isFastClick reports true the tap is ignored and no activity starts.
                if (MyUtils.isFastClick()) {
                    return;
                }
                //案例
                GetAllWorkListBean bean = (GetAllWorkListBean) adapter.getData().get(position);
                Intent intentCompany = new Intent(mContext, CaseActivity.class);
                intentCompany.putExtra("position", bean.getId());
                mContext.startActivity(intentCompany);
            }
        });
        // Only a null info list shows the empty-state image and hides the load area; an empty but
        // non-null list still takes this branch.
        if (item.getInfo() != null) {
            Allusionadapter.setNewData(item.getInfo());
            // Resource 0 clears an empty-state background left by an earlier bind of this recycled
            // row.
            recyclerView.setBackgroundResource(0);
            ll_load.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            ll_load.setVisibility(View.GONE);
        }

        ll_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefuse(helper.getLayoutPosition());
                }
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMore(helper.getLayoutPosition());
                }
            }
        });

    }

    public interface OnViewClickListener {
        void onRefuse(int position);

        void onMore(int position);


    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

}
