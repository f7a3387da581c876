/*
 * Binds each platform choice to a row from item_choose_platform. Each row shows the platform name,
 * its price text and an icon loaded through GlideImageLoadUtils with the shared loading options.
 * The context passed in is kept so the image loader has one when rows are bound.
 */
package com.talvivan.www.subjects.ui.adapter.daizhuce;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.daizhuce.ChoosePlatformBean;

import org.base.app.utils.GlideImageLoadUtils;

public class ChoosePlatformAdapter extends BaseQuickAdapter<ChoosePlatformBean, BaseViewHolder> {
    private Context mContext;

    public ChoosePlatformAdapter(Context context) {
        super(R.layout.item_choose_platform);
        this.mContext = context;
    }

    /**
     * The price is set exactly as the bean returns it, with no currency sign or formatting added
     * here.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChoosePlatformBean item) {
        helper.setText(R.id.item_choose_platform_name, item.getPlatform_name());
        helper.setText(R.id.item_choose_platform_price, item.getPrice());
        ImageView loadImage = helper.getView(R.id.item_choose_platform_icon);
        GlideImageLoadUtils.displayImage(mContext, item.getIcon_url(), loadImage, GlideImageLoadUtils.getLoadingOptions());
    }
}
