/*
 * Draws the left-hand list of department entries by bm_name and highlights one of them. A row is
 * highlighted, with a white background and black text, when its bm_id equals that of the entry at
 * index select; the other rows get a grey background and grey text. setSelect only stores the
 * index, so the caller has to refresh the adapter for a new selection to appear.
 */
package com.talvivan.www.subjects.ui.adapter.oa.standard;

import android.content.Context;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardHomeInfoData;
import com.talvivan.www.subjects.utils.LogUtil;

public class WorkStandardLeftAdapter extends BaseQuickAdapter<GetStandardHomeInfoData, BaseViewHolder> {

    private OnViewClickListener listener;

    private Context mContext;

    /**
     * Index into getData(), 0 by default. It must be within the data's range whenever a row binds,
     * because convert reads getData().get(select) for every row.
     */
    public int select;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public WorkStandardLeftAdapter(Context context) {
        super(R.layout.item_standard_left);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetStandardHomeInfoData item) {
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rl_main);
        helper.setText(R.id.tv_title, item.getBm_name());

            // Ids are compared rather than positions, so every row that shares the selected
            // entry's bm_id is highlighted.
            if (getData().get(getSelect()).getBm_id()==item.getBm_id()){
                helper.setBackgroundRes(R.id.rl_main, R.color.main_white);
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_000000));
                // Logs the adapter position of each row bound as highlighted.
                LogUtil.error("adapter",helper.getAdapterPosition()+"");

            }else {
                helper.setBackgroundRes(R.id.rl_main, R.color.f5f5f5);
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_727272));
            }


    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onPosition(int pos);
    }
}
