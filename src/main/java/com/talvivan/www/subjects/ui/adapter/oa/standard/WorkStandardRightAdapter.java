/*
 * Shows department entries one per row, with each row's title set to the entry's bm_name.
 */
package com.talvivan.www.subjects.ui.adapter.oa.standard;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardHomeInfoData;

public class WorkStandardRightAdapter extends BaseQuickAdapter<GetStandardHomeInfoData, BaseViewHolder> {

    private OnViewClickListener listener;

    private Context mContext;

    public WorkStandardRightAdapter(Context context) {
        super(R.layout.item_standard_right);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetStandardHomeInfoData item) {
        LinearLayout llMain = (LinearLayout) helper.getView(R.id.ll_main);
        helper.setText(R.id.tv_title, item.getBm_name());
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback taking a row position, for callers that register one through
     * setOnViewClickListener.
     */
    public interface OnViewClickListener {
        void onPosition(int pos);
    }
}
