/*
 * Binds each course comment to an item_qa_comment row: avatar, name, date, rich content text, like
 * and comment counts, and an attachment area chosen by the comment type. Every bind sets the
 * visibility of each view it touches, because recycled rows would otherwise keep a previous item's
 * state. The handler field is overwritten on each bind and passed to the content view.
 */
package com.talvivan.www.subjects.ui.adapter.course;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.course.GetCourseCommentInfoData;
import com.talvivan.www.subjects.ui.adapter.NineImageAdapter;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.GifTextView;
import com.talvivan.www.subjects.widget.NineGridLayout;

public class CourseCommentAdapter extends BaseQuickAdapter<GetCourseCommentInfoData, BaseViewHolder> {

    public Handler handler;
    private Context mContext;

    public CourseCommentAdapter(Context context) {
        super(R.layout.item_qa_comment);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourseCommentInfoData item) {
        TextView tv_reward = helper.getView(R.id.tv_reward);
        TextView tv_report = helper.getView(R.id.tv_report);
        // Report and reward are hidden on every row, whatever the item holds.
        tv_report.setVisibility(View.GONE);
        tv_reward.setVisibility(View.GONE);
        // A new Handler is created on each bind and passed to tv_info below, so the public field
        // holds the one from the most recently bound row.
        handler = new Handler();
        JzvdStd videoPlayer = helper.getView(R.id.videoplayer);
        NineGridLayout ll_ninegridlayout = helper.getView(R.id.ninegridlayout);
        RoundedImageView riv_portrait = helper.getView(R.id.riv_portrait);
        // A null or empty avatar URL shows the default head image. Otherwise the URL gets a resize
        // query (w_120,h_120) appended, and the same default image is used as the placeholder.
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, riv_portrait);
        }
        RatingBar ratingbar = helper.getView(R.id.rating);
        helper.setText(R.id.tv_name, item.getName());
        // Only numeric timestamps are formatted as "MM-dd". Otherwise tv_days is cleared.
        if (!TextUtils.isEmpty(item.getTime()) && MyUtils.isNumeric(item.getTime())) {
            helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getTime(), "MM-dd"));
        } else {
            helper.setText(R.id.tv_days, "");
        }
        GifTextView tv_info = helper.getView(R.id.tv_info);
        tv_info.setSpanText(handler, item.getContent(), true);
        helper.setText(R.id.tv_thumbs_num, item.getLiked_num());
        helper.setText(R.id.tv_comment_num, item.getComment_num());
        // Type "1" shows file_url in the nine-grid, and "2" plays the first URL in the video
        // player. Any other type, null included, hides both.
        if (TextUtils.equals(item.getType(), "1")) {
            ll_ninegridlayout.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            ll_ninegridlayout.setNineGridAdapter(new NineImageAdapter(item.getFile_url(), mContext));
        } else if (TextUtils.equals(item.getType(), "2")) {
            videoPlayer.setVisibility(View.VISIBLE);
            ll_ninegridlayout.setVisibility(View.GONE);
            // With a null or empty list, the player stays visible but is not set up with a URL.
            if (item.getFile_url() != null && item.getFile_url().size() > 0) {
                videoPlayer.setUp(item.getFile_url().get(0), "", 0);
            }
        } else {
            videoPlayer.setVisibility(View.GONE);
            ll_ninegridlayout.setVisibility(View.GONE);
        }
    }
}
