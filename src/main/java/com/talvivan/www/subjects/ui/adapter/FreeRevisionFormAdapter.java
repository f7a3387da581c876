/*
 * Binds integral config items to rows, showing each item's title, its integral with a 元 suffix in
 * the price field, and the same integral again as plain text in the point field. It inherits the
 * "no more data" footer from EndableBaseQuickAdapter.
 */
package com.talvivan.www.subjects.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;

import java.util.List;

public class FreeRevisionFormAdapter extends EndableBaseQuickAdapter<FreeRevisionIntegralConfigInfo, BaseViewHolder> {
    public FreeRevisionFormAdapter(List<FreeRevisionIntegralConfigInfo> data) {
        super(R.layout.item_free_revision_config, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeRevisionIntegralConfigInfo item) {
        int point = item.getIntegral();
        helper.setText(R.id.item_free_revision_config_title, item.getTitle());
        helper.setText(R.id.item_free_revision_config_price, item.getIntegral() + "元");
        // Concatenating with "" turns the int into text; passing a bare int would select the
        // setText overload that treats it as a string resource id.
        helper.setText(R.id.item_free_revision_config_point, "" + point);
    }
}
