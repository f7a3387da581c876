/*
 * Shows one image per string item in item_image, center-cropped and loaded through GlideUtil, with
 * the loading image used as both the placeholder and the error image.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.GlideUtil;

public class ImageViewApapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public ImageViewApapter(Context context) {
        super(R.layout.item_image);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.imageview);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Null or empty items skip loading entirely.
        if (!TextUtils.isEmpty(item))
            GlideUtil.loadImageAuto(item, R.mipmap.img_loading, R.mipmap.img_loading, imageView);


    }
}
