/*
 * Binds CommentListBean entries to adapter_commentinfo rows with name, like count, comment text
 * with HTML tags stripped, a formatted time and an avatar. The icon beside the like count follows
 * getIs_liked. Tapping the count calls onLike with the row's current position, and the listener
 * handles the like itself and any refresh.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetCommentListInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;

public class CommentInfoAdapter extends BaseQuickAdapter<GetCommentListInfoData.CommentListBean, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener listener;

    public CommentInfoAdapter(Context mContext) {
        super(R.layout.adapter_commentinfo);
        this.mContext = mContext;
    }


    @Override
    protected void convert(final BaseViewHolder helper, GetCommentListInfoData.CommentListBean item) {

        helper.setText(R.id.tv_name, item.getPrefixes());
        TextView tv_follow = (TextView) helper.getView(R.id.tv_follow);
        tv_follow.setText(item.getLiked_num());
        helper.setText(R.id.tv_info, MyUtils.delHTMLTag(item.getComment_content()));
        // Turning the time into text is left to DateUtil.getTimestamp2CustomType with a pattern
        // that stops at minutes.
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "yyyy-MM-dd HH:mm"));

        RoundedImageView riv_portrait = (RoundedImageView) helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            // The avatar loads the raw URL with no resize suffix, and the default head image
            // serves as both placeholder and error image.
            GlideUtil.loadImageSize(item.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, riv_portrait);
        }


        // Only 0 and 1 set an icon; any other value leaves whatever drawable the recycled view
        // already had.
        if (item.getIs_liked() == 0) {
            Drawable navUpDrawable = mContext.getResources().getDrawable(R.mipmap.comment_help);
            // setCompoundDrawables draws nothing without bounds, so the bounds are taken from the
            // drawable's minimum width and height.
            navUpDrawable.setBounds(0, 0, navUpDrawable.getMinimumWidth(), navUpDrawable.getMinimumHeight());
            tv_follow.setCompoundDrawables(navUpDrawable, null, null, null);
        } else if (item.getIs_liked() == 1) {
            Drawable navUpDrawable = mContext.getResources().getDrawable(R.mipmap.al_dianzan);
            navUpDrawable.setBounds(0, 0, navUpDrawable.getMinimumWidth(), navUpDrawable.getMinimumHeight());
            tv_follow.setCompoundDrawables(navUpDrawable, null, null, null);
        }

        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLike(helper.getLayoutPosition());
                }
            }
        });

    }

    public interface OnViewClickListener {
        void onLike(int position);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

}
