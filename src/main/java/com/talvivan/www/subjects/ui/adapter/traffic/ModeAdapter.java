/*
 * Single-choice selector for traffic form types, keyed by each type's val string. selectVal holds
 * the chosen val, and convert highlights the row whose val equals it. A click replaces the value
 * and redraws all rows, while setNewData defaults it to the first entry when nothing is chosen
 * yet. Both of these changes are reported to the OnSelectChangeListener, so it should be set
 * before setNewData to receive the default choice.
 */
package com.talvivan.www.subjects.ui.adapter.traffic;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.traffic.TrafficFormConfig;

import java.util.List;

public class ModeAdapter extends BaseQuickAdapter<TrafficFormConfig.TypeBean, BaseViewHolder> {
    /**
     * Can be preset with setSelectVal; a non-empty value stops setNewData from choosing the first
     * entry.
     */
    String selectVal;

    public String getSelectVal() {
        return selectVal;
    }

    public void setSelectVal(String selectVal) {
        this.selectVal = selectVal;
    }

    public ModeAdapter() {
        super(R.layout.item_trafic_mode_selector);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrafficFormConfig.TypeBean typeBean = getItem(position);
                selectVal = typeBean.getVal();
                // Redrawing every row is what clears the highlight from the previously chosen row.
                notifyDataSetChanged();
                if (onSelectChangeListener != null) {
                    onSelectChangeListener.onSelected(typeBean);
                }
            }
        });
    }

    @Override
    public void setNewData(@Nullable List<TrafficFormConfig.TypeBean> data) {
        // Null or empty data, or an existing selection, leaves selectVal unchanged and fires no
        // callback.
        if (data != null && data.size() > 0 && TextUtils.isEmpty(selectVal)) {
            selectVal = data.get(0).getVal();
            if (onSelectChangeListener != null) {
                onSelectChangeListener.onSelected(data.get(0));
            }
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrafficFormConfig.TypeBean item) {
        helper.setText(R.id.text, item.getName());
        // TextUtils.equals treats two nulls as equal, so while selectVal is null any item whose
        // val is null is highlighted.
        if (TextUtils.equals(item.getVal(), selectVal)) {
            helper.itemView.setBackgroundResource(R.drawable.card_ff9712_1000dp);
            helper.setTextColor(R.id.text, Color.WHITE);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.card_f8f8f8_1000dp);
            helper.setTextColor(R.id.text, 0xff666666);
        }
    }


    public interface OnSelectChangeListener {
        public void onSelected(TrafficFormConfig.TypeBean typeBean);
    }

    OnSelectChangeListener onSelectChangeListener;

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }
}
