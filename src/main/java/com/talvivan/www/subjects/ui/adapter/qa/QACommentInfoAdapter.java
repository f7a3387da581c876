/*
 * Binds comment records into item_qa_commentinfo rows: the comment text with HTML tags removed in
 * a fixed color, the avatar or the default head image, the time in year-month-day hour:minute
 * form, and the author name with an anonymous fallback. The adapter registers no click handlers.
 */
package com.talvivan.www.subjects.ui.adapter.qa;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.qa.GetQACommentInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.StartCustomTextView;

public class QACommentInfoAdapter extends BaseQuickAdapter<GetQACommentInfoData, BaseViewHolder> {
    private Context mContext;

    public QACommentInfoAdapter(Context context) {
        super(R.layout.item_qa_commentinfo);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetQACommentInfoData data) {
        StartCustomTextView tv_info = helper.getView(R.id.tv_info);
        tv_info.setText(MyUtils.delHTMLTag(data.getContent()));
        tv_info.setTextColor(mContext.getResources().getColor(R.color.color_595757));
        if (TextUtils.isEmpty(data.getHead_pic())) {
            helper.setImageResource(R.id.riv_portrait,R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, (ImageView) helper.getView(R.id.riv_portrait));
        }
        // Unlike the other adapters, the time is formatted without an emptiness or numeric check,
        // so the raw value always goes to DateUtil.
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(data.getTime(), "yyyy-MM-dd HH:mm"));
        // An empty or null name shows the anonymous label.
        if(TextUtils.isEmpty(data.getName())){
            helper.setText(R.id.tv_name,"匿名");
        }else{
            helper.setText(R.id.tv_name, data.getName());
        }

    }

}
