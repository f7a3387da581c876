/*
 * Binds each browsing-history record to the item_my_browse1 row layout: a cover image, title, type
 * name, browse, comment and like counts, and the add time shown as month/day. BaseQuickAdapter
 * calls convert once for each row it displays.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minecentral;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyBrowseInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;

public class MyBrowse1Adapter extends BaseQuickAdapter<GetMyBrowseInfoData, BaseViewHolder> {
    private Context mContext;
    public MyBrowse1Adapter(Context context) {
        super(R.layout.item_my_browse1);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyBrowseInfoData item) {
        ImageView mIvPic = helper.getView(R.id.iv_pic);
        // Rows are reused, so the empty branch must set the placeholder itself, or a previous
        // row's cover could stay visible. A non-empty URL gets a resize query appended that asks
        // for a 310x310 version, with the same placeholder passed to the loader.
        if (!TextUtils.isEmpty(item.getImage())) {
            GlideUtil.loadImage(item.getImage()+"?x-oss-process=image/resize,m_mfit,w_310,h_310", R.mipmap.icon_cover_null, mIvPic);
        } else {
            mIvPic.setImageResource(R.mipmap.icon_cover_null);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_type, item.getBgat_name());
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        helper.setText(R.id.tv_thumbsup, item.getLiked_num());
        // add_time goes to DateUtil with the pattern MM/dd, so a timestamp for month 3, day 5
        // shows 03/05 and the year is dropped.
        helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getAdd_time(),"MM/dd"));

    }
}
