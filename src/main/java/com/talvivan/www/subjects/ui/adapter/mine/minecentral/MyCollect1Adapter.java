/*
 * Binds collected items to a single row layout showing a cover thumbnail, title, category,
 * counters and a month/day add date.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minecentral;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyCollectInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;

public class MyCollect1Adapter extends BaseQuickAdapter<GetMyCollectInfoData, BaseViewHolder> {

    private Context mContext;

    /**
     * Every row uses the one item_my_browse1 layout.
     */
    public MyCollect1Adapter(Context mContext) {
        super(R.layout.item_my_browse1);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCollectInfoData item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);

        // A non-empty image URL is loaded with a fixed query suffix appended; an empty one shows
        // the empty-cover icon directly.
        if (!TextUtils.isEmpty(item.getImage())) {
            GlideUtil.loadImage(item.getImage() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.icon_cover_null, iv_pic);
        }else {
            iv_pic.setImageResource(R.mipmap.icon_cover_null);
        }

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_type, item.getBgat_name());
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        helper.setText(R.id.tv_thumbsup, item.getLiked_num());
        // The add time is formatted as month/day.
        helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "MM/dd"));
    }
}
