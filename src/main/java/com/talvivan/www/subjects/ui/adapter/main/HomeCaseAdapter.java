/*
 * Binds GetAllWorkListBean items to the single item_home_allusion layout and passes collect and
 * like taps to an optional listener. convert shows cover, title, category, author prefix,
 * counters, date and portrait, and replaces a missing image or name with a local default or "匿名".
 * Taps call the OnViewClickListener set by setOnViewClickListener and are ignored while it is
 * null.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;

/*
 * 首页 案例
 */
public class HomeCaseAdapter extends BaseQuickAdapter<GetAllWorkListBean, BaseViewHolder> {
    private Context mContext;
    OnViewClickListener onViewClickListener;

    public HomeCaseAdapter(Context mContext) {
        super(R.layout.item_home_allusion);
        this.mContext = mContext;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final GetAllWorkListBean item) {
        // With true the more control is shown. The layout must contain layout_more and
        // tv_thumbsup, because both get click listeners below.
        helper.setGone(R.id.layout_more, true);
        // The callbacks get the adapter position at click time.
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        if (!TextUtils.isEmpty(item.getImage())) {
            GlideUtil.loadImageSize(item.getImage(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, iv_pic);
        } else {
            iv_pic.setImageResource(R.mipmap.icon_cover_null);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_type, item.getBgat_name());
        if (!TextUtils.isEmpty(item.getPrefixes())) {
            helper.setText(R.id.tv_name, item.getPrefixes());
        } else {
            helper.setText(R.id.tv_name, "匿名");
        }
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        helper.setText(R.id.tv_thumbsup, item.getLiked_num());
        // add_time is formatted as month-day with no empty or numeric check.
        helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "MM-dd"));
        RoundedImageView riv_portrait = helper.getView(R.id.riv_portrait);
        if (!TextUtils.isEmpty(item.getHead_pic())) {
            GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, riv_portrait);
        } else {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        }
        helper.getView(R.id.layout_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {

                    // getAdapterPosition is read when the tap happens and still counts any header
                    // rows, because no header count is subtracted here.
                    onViewClickListener.onMore(item, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.tv_thumbsup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.fabulous(item, helper.getAdapterPosition());
                }
            }
        });

    }


    /**
     * Replaces any earlier listener, and null disables both callbacks.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void fabulous(GetAllWorkListBean item, int position);

        void onMore(GetAllWorkListBean item, int position);
    }

}
