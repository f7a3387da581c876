/*
 * Shows the options of one scored question, with the row's layout chosen by each option's op_type.
 * "id" rows show a mark and the option name. "value" rows show a mark, a tip and the question's
 * value. "textarea" rows hide the mark and show the question's value as text. The option list
 * belongs to the parent row's holder. ScoredSubjectsAdapter refills it and updates mPosition
 * before notifying.
 */
package com.talvivan.www.subjects.ui.adapter.oa.score;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreListInfoData;

import java.util.ArrayList;
import java.util.List;

public class SubecjtedAdapter extends RecyclerView.Adapter<SubecjtedAdapter.ViewHolder> {
    private Context mContext;
    public List<GetScoreListInfoData.OptionBean.DataBean> list = new ArrayList<>();
    public List<List<GetScoreListInfoData.OptionBean>> mList = new ArrayList<>();
    /**
     * The index of the parent question within mList.get(page). It must match the question whose
     * options are in list, or value and textarea rows show another question's value.
     */
    private int mPosition;
    private int page;

    public void setPosition(int position) {
        mPosition = position;
    }

    public SubecjtedAdapter(Context context, List<GetScoreListInfoData.OptionBean.DataBean> list, List<List<GetScoreListInfoData.OptionBean>> mList, int mPosition,
                            int page) {
        this.list = list;
        mContext = context;
        this.mPosition = mPosition;
        this.page = page;
        this.mList = mList;

    }

    @Override
    public SubecjtedAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_subjected, viewGroup, false);
        return new SubecjtedAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubecjtedAdapter.ViewHolder viewHolder, int i) {
        // Each branch sets the visibility of the mark, the tip and both info views, because a
        // recycled holder may carry another type's settings. tvTitle1 is made visible only in this
        // branch and is never hidden.
        if (TextUtils.equals(list.get(i).getOp_type(), "id")) {
            viewHolder.llType1.setVisibility(View.VISIBLE);
            viewHolder.cbId1.setVisibility(View.VISIBLE);
            viewHolder.tvTips.setVisibility(View.GONE);
            viewHolder.tvInfo2.setVisibility(View.GONE);
            viewHolder.tvInfo3.setVisibility(View.GONE);


            // Only the exact string "yes" shows the scored icon. Null or any other value shows the
            // unchecked icon.
            if (TextUtils.equals(list.get(i).getInfo(), "yes")) {
                viewHolder.cbId1.setImageResource(R.mipmap.icon_scored);
            } else {
                viewHolder.cbId1.setImageResource(R.mipmap.icon_check_unsubject);
            }
            viewHolder.tvTitle1.setVisibility(View.VISIBLE);
            viewHolder.tvTitle1.setText(list.get(i).getOp_name());


        } else if (TextUtils.equals(list.get(i).getOp_type(), "value")) {
            viewHolder.llType1.setVisibility(View.VISIBLE);
            viewHolder.cbId1.setVisibility(View.VISIBLE);
            viewHolder.tvTips.setVisibility(View.GONE);
            viewHolder.tvInfo2.setVisibility(View.GONE);
            viewHolder.tvInfo3.setVisibility(View.GONE);

            if (TextUtils.equals(list.get(i).getInfo(), "yes")) {
                viewHolder.cbId1.setImageResource(R.mipmap.icon_scored);
            } else {
                viewHolder.cbId1.setImageResource(R.mipmap.icon_check_unsubject);
            }
            // The text comes from the parent question, not from this option, so every value row of
            // one question shows the same text.
            viewHolder.tvInfo2.setText(mList.get(page).get(mPosition).getValue());
            viewHolder.tvInfo2.setVisibility(View.VISIBLE);
            viewHolder.tvTips.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(list.get(i).getOp_type(), "textarea")) {
            viewHolder.llType1.setVisibility(View.VISIBLE);
            viewHolder.cbId1.setVisibility(View.GONE);
            viewHolder.tvTips.setVisibility(View.GONE);
            viewHolder.tvInfo2.setVisibility(View.GONE);
            viewHolder.tvInfo3.setVisibility(View.VISIBLE);

            viewHolder.tvInfo3.setText(mList.get(page).get(mPosition).getValue());


        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_id1)
        ImageView cbId1;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.tv_info2)
        TextView tvInfo2;
        @BindView(R.id.tv_info3)
        TextView tvInfo3;
        @BindView(R.id.ll_type1)
        LinearLayout llType1;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
