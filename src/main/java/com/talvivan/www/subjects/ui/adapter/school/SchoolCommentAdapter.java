/*
 * Binds school comment rows into the item_qa_comment layout: author avatar, name, relative posting
 * time, text content, like and comment counts, and an image grid or a video player chosen by the
 * comment type. The reward and report views are hidden on every bind. Each bind creates a new
 * Handler, stores it in the public handler field and passes it to the content view. The field
 * therefore holds the handler from the most recently bound row.
 */
package com.talvivan.www.subjects.ui.adapter.school;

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
import com.talvivan.www.subjects.apiresult.school.GetSchoolCommentInfoData;
import com.talvivan.www.subjects.ui.adapter.NineImageAdapter;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.GifTextView;
import com.talvivan.www.subjects.widget.NineGridLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/*学校评论*/
public class SchoolCommentAdapter extends BaseQuickAdapter<GetSchoolCommentInfoData, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener listener;
    public Handler handler;

    public SchoolCommentAdapter(Context context) {
        super(R.layout.item_qa_comment);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSchoolCommentInfoData item) {
        TextView tv_reward = helper.getView(R.id.tv_reward);
        TextView tv_report = helper.getView(R.id.tv_report);
        tv_report.setVisibility(View.GONE);
        tv_reward.setVisibility(View.GONE);
        handler = new Handler();
        JzvdStd jzvdStd = helper.getView(R.id.videoplayer);
        NineGridLayout ninegridlayout = helper.getView(R.id.ninegridlayout);
        RoundedImageView riv_portrait = helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            // The query string asks the image server for a copy resized to fit 120 by 120, and the
            // default head image is passed as the fallback.
            GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, riv_portrait);
        }
        RatingBar rating = helper.getView(R.id.rating);
        helper.setText(R.id.tv_name, item.getName());
        // time holds whole seconds. Rows with a blank or non-numeric time clear tv_days.
        if (!TextUtils.isEmpty(item.getTime()) && MyUtils.isNumeric(item.getTime())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            int milliseconds = Integer.parseInt(item.getTime());
            // Starts as the current time, so if parsing fails the row shows the present moment.
            Date date = new Date();
            try {
                // Formatting and then parsing drops seconds and milliseconds. For example, 90
                // seconds becomes 90000 ms, prints as minute 01 and parses back to 60000 ms. Both
                // steps use the device time zone, so the zone has no net effect.
                date = sdf.parse(sdf.format(new Date(milliseconds * 1000L)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            helper.setText(R.id.tv_days, DateUtil.getStandardDate(Long.valueOf(date.getTime())));
        } else {
            helper.setText(R.id.tv_days, "");
        }
        GifTextView tv_info = helper.getView(R.id.tv_info);
        // HTML tags are stripped before the text goes to the view, together with the handler
        // created in this bind.
        tv_info.setSpanText(handler, MyUtils.delHTMLTag(item.getContent()), true);
        helper.setText(R.id.tv_thumbs_num, item.getLike_num());
        helper.setText(R.id.tv_comment_num, item.getComment_num());


        // Type "1" fills the nine-image grid from all file URLs and type "2" shows the player with
        // the first URL. Any other value is text only, with both views hidden.
        if (TextUtils.equals(item.getType(), "1")) {//1 图片
            jzvdStd.setVisibility(View.GONE);
            ninegridlayout.setVisibility(View.VISIBLE);
            NineImageAdapter adapter = new NineImageAdapter(item.getFile_url(), mContext);
            ninegridlayout.setNineGridAdapter(adapter);
        } else if (TextUtils.equals(item.getType(), "2")) {//2 视频
            jzvdStd.setVisibility(View.VISIBLE);
            ninegridlayout.setVisibility(View.GONE);

            // With a null or empty URL list, the player is made visible but is not set up.
            if (item.getFile_url() != null && item.getFile_url().size() > 0) {
                jzvdStd.setUp(item.getFile_url().get(0), "", 0);
                // The poster image is loaded from the same first URL as the video.
                GlideUtil.loadImageSize(item.getFile_url().get(0), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, jzvdStd.posterImageView);
            }
        } else {//文字
            jzvdStd.setVisibility(View.GONE);
            ninegridlayout.setVisibility(View.GONE);
        }
    }

    public void setOnViewClickListener(SchoolCommentAdapter.OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void onReport(int pos);
    }
}
