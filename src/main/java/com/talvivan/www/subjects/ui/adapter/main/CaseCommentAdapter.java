/*
 * Fills item_comment rows from GetCaseCommentInfoData: avatar, star count, name, a relative date,
 * comment text with HTML tags stripped, and like and reply counts. The time field is a decimal
 * string of seconds since the epoch and is turned into milliseconds before it is formatted.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetCaseCommentInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CaseCommentAdapter extends BaseQuickAdapter<GetCaseCommentInfoData, BaseViewHolder> {

    private Context mContext;

    public CaseCommentAdapter(Context mContext) {
        super(R.layout.item_comment);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetCaseCommentInfoData item) {

        RoundedImageView riv_portrait = (RoundedImageView) helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, riv_portrait);
        }
        RatingBar rating = (RatingBar) helper.getView(R.id.rating);
        // The level string sets how many stars the bar has, not a rating value; "4" gives four
        // stars, and an empty level gives zero.
        if (!TextUtils.isEmpty(item.getLevel())) {
            rating.setNumStars(Integer.valueOf(item.getLevel()));
        } else {
            rating.setNumStars(0);
        }


        helper.setText(R.id.tv_name, item.getPrefixes());
        // Formatting to minute precision and parsing back drops the seconds, so a time 59 seconds
        // past a minute reaches getStandardDate as that whole minute. If parsing fails, date keeps
        // the current time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int dayTime = Integer.parseInt(item.getTime());
        // The cast to long happens before multiplying; int times 1000 would overflow for
        // present-day second counts.
        String times = sdf.format(new Date((long) dayTime * 1000)); // 时间戳转换成时间
        Date date = new Date();
        try {
            date = sdf.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_days, DateUtil.getStandardDate(date.getTime()));


        helper.setText(R.id.tv_info, MyUtils.delHTMLTag(item.getComment_content()));

        helper.setText(R.id.tv_thumbs_num, item.getLiked_num());
        helper.setText(R.id.tv_comment_num, item.getComment_num());

    }
}
