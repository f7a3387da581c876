/*
 * Loads each image URL string into an item_banner row through GlideUtil.loadImageSize, with a
 * loading placeholder and an error image. An empty URL skips the load and shows the error image
 * directly.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.GlideUtil;

public class BannerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private CaseViewAdapter.OnViewClickListener listener;

    public BannerAdapter(Context mContext) {
        super(R.layout.item_banner);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_picture = (ImageView) helper.getView(R.id.iv_picture);
        // TextUtils.isEmpty is true for both null and "", so both cases take the error-image
        // branch.
        if (!TextUtils.isEmpty(item)) {
            GlideUtil.loadImageSize(item, R.mipmap.img_loading, R.mipmap.img_load_error, iv_picture);
        } else {
            iv_picture.setImageResource(R.mipmap.img_load_error);
        }
    }
}
