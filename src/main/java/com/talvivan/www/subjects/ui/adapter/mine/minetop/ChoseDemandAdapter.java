/*
 * Lists demands to choose from, each with a title, budget, education and experience tags, and a
 * marker icon. The row whose id matches the id stored by setClickPosition gets the selected icon;
 * every other row gets the unselected one.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minetop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.chat.GetDemandOrResumeData;

/**
 * 选择需求
 */

public class ChoseDemandAdapter extends BaseQuickAdapter<GetDemandOrResumeData.DataBean.InfoBean.ListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Id of the selected demand, compared as a string against each item's id; it starts empty.
     */
    private String clickId = "";

    public ChoseDemandAdapter(Context mContext) {
        super(R.layout.item_chose_demand);
        this.mContext = mContext;
    }

    /**
     * Only stores the id; markers change when rows are rebound, so the caller must refresh the
     * list for the change to show.
     */
    public void setClickPosition(String id) {
        clickId = id;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetDemandOrResumeData.DataBean.InfoBean.ListBean item) {
        holder.setText(R.id.tv_tow, item.getTow());
        holder.setText(R.id.tv_money, "¥" + item.getBudget());
        TextView tvEdu = holder.getView(R.id.tv_edu);
        TextView tvWorkYears = holder.getView(R.id.tv_work_years);

        // Empty education or experience hides its tag with GONE, so it takes no space in the row.
        if (TextUtils.isEmpty(item.getEdu())) {
            tvEdu.setVisibility(View.GONE);
        } else {
            tvEdu.setVisibility(View.VISIBLE);
            tvEdu.setText(item.getEdu());
        }

        if (TextUtils.isEmpty(item.getWorking_years())) {
            tvWorkYears.setVisibility(View.GONE);
        } else {
            tvWorkYears.setVisibility(View.VISIBLE);
            tvWorkYears.setText(item.getWorking_years());
        }

        ImageView ivPosition = holder.getView(R.id.iv_postion);
        // Appending "" turns the id into a string, so an id of 12 matches a stored "12".
        if (TextUtils.equals(clickId, item.getId() + "")) {
            ivPosition.setImageResource(R.mipmap.icon_demanded);
        } else {
            ivPosition.setImageResource(R.mipmap.icon_undemand);
        }
    }
}
