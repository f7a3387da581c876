/*
 * Binds comment rows: the avatar, name, MM-dd date, like and comment counts, and content run
 * through MyUtils.delHTMLTag. Reward and report clicks go to an optional listener with the layout
 * position read at click time.
 */
package com.talvivan.www.subjects.ui.adapter.realstuff;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.realstuff.RealstufComment;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;

public class RealstuffCommentAdapter extends BaseQuickAdapter<RealstufComment, BaseViewHolder> {

    /**
     * Null until set. Both click handlers check it at click time, so taps before a listener is set
     * are ignored.
     */
    private OnViewClickListener listener;

    public interface OnViewClickListener {
        void onReward(int pos);

        void onReport(int pos);
    }

    public RealstuffCommentAdapter() {
        super(R.layout.item_qa_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealstufComment item) {
        RoundedImageView riv_portrait = (RoundedImageView) helper.getView(R.id.riv_portrait);
        // An empty head_pic skips the network load and shows the bundled default head. Otherwise
        // that same default is passed to GlideUtil with the URL.
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            // A resize query with width and height 120 is appended to head_pic, so the requested
            // URL is never the raw stored one.
            GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, riv_portrait);
        }
        helper.setText(R.id.tv_name, item.getName());
        // Like the post list, the date is written only for a numeric timestamp. Otherwise tv_days
        // is left empty.
        helper.setText(R.id.tv_days, "");
        if (!TextUtils.isEmpty(item.getTime())) {
            if (MyUtils.isNumeric(item.getTime())) {
                helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getTime(), "MM-dd"));
            }
        }
        // Counts are set as given, with no 0 fallback as in the owner's post list, so an empty
        // value leaves the field blank.
        helper.setText(R.id.tv_thumbs_num, item.getLike_num());
        helper.setText(R.id.tv_comment_num, item.getComment_num());
        helper.setText(R.id.tv_info, MyUtils.delHTMLTag(item.getContent()));

        // Like the other listeners, this one is replaced on each bind. It reads the layout
        // position only when tapped.
        helper.getView(R.id.tv_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onReward(helper.getLayoutPosition());
            }
        });
        // tv_reward is set to GONE on every bind, after its listener is attached.
        helper.getView(R.id.tv_reward).setVisibility(View.GONE);
        // Report passes the layout position read at tap time, the same as reward.
        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onReport(helper.getLayoutPosition());
            }
        });
    }

    public void setOnViewClickListener(RealstuffCommentAdapter.OnViewClickListener listener) {
        this.listener = listener;
    }
}
