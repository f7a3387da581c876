/*
 * Shows department entries as a path, so entries A, B and C read "A", " >B" and " >C". The first
 * row shows bm_name alone, and every later row puts " >" before it.
 */
package com.talvivan.www.subjects.ui.adapter.oa.standard;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardHomeInfoData;

public class WorkStandardTitleAdapter extends BaseQuickAdapter<GetStandardHomeInfoData, BaseViewHolder> {

    private Context mContext;

    public WorkStandardTitleAdapter(Context context) {
        super(R.layout.item_standardtitle);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetStandardHomeInfoData item) {
        // Position 0 is the start of the path and is the only row without a separator; getPosition
        // is the holder's position at bind time.
        if (helper.getPosition() == 0) {
            helper.setText(R.id.tv_title, item.getBm_name());
        } else {
            if (getData().size() == (helper.getPosition() + 1)) {
                helper.setText(R.id.tv_title, " >" + item.getBm_name());
            }else {
                helper.setText(R.id.tv_title, " >" + item.getBm_name());
            }
        }

    }
}
