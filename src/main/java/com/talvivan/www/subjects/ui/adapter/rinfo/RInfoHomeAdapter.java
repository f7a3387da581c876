/*
 * Binds one home-feed R-info item into an item_rinfo_home row: avatar with a default image, title,
 * an optional cover picture, author name, an HH:mm time, and the browse and comment counts. Only
 * the report view is wired; it forwards the layout position at tap time to an optional
 * OnViewClickListener.
 */
package com.talvivan.www.subjects.ui.adapter.rinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;

public class RInfoHomeAdapter extends BaseQuickAdapter<GetRInfoHomeInfoData, BaseViewHolder> {
    private Context mContext;
    private OnViewClickListener listener;


    public RInfoHomeAdapter(Context mContext) {
        super(R.layout.item_rinfo_home);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRInfoHomeInfoData item) {
        RoundedImageView mRivPortrait = helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            mRivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, mRivPortrait);
        }
        helper.setText(R.id.tv_title, item.getTitle());

        // The cover shows only when image is non-empty. In that case it is set VISIBLE again,
        // because an earlier item may have hidden this recycled row's picture.
        ImageView mRivPic = helper.getView(R.id.iv_pic);
        if (TextUtils.isEmpty(item.getImage())) {
            mRivPic.setVisibility(View.GONE);
        } else {
            mRivPic.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(item.getImage(), R.mipmap.img_load_error, mRivPic);
        }

        helper.setText(R.id.tv_name, item.getName());

        // addtime goes to the formatter without the empty and numeric checks that MyRInfoAdapter
        // makes first.
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getAddtime(), "HH:mm"));

        // Counts are shown as given, with no "0" fallback.
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());

        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReport(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null turns report taps into no-ops.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {

        void onReport(int pos);
    }
}
