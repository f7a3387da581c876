/*
 * Binds the replies under a school comment into item_qa_commentinfo: the HTML-stripped text in a
 * fixed grey, the avatar, the time formatted as "yyyy-MM-dd HH:mm" and the author name. Unlike the
 * list adapter, the avatar URL is loaded unchanged with no resize query. The time string is handed
 * to DateUtil as it is.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetSchoolCommentInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.StartCustomTextView;

/*学校评论*/
public class SchoolCommentInfoAdapter extends BaseQuickAdapter<GetSchoolCommentInfoData, BaseViewHolder> {

    private Context mContext;

    public SchoolCommentInfoAdapter(Context context) {
        super(R.layout.item_qa_commentinfo);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSchoolCommentInfoData item) {
        StartCustomTextView tv_info = helper.getView(R.id.tv_info);
        tv_info.setText(MyUtils.delHTMLTag(item.getContent()));
        // The colour is set on every bind, so a recycled view always shows the same grey.
        tv_info.setTextColor(mContext.getResources().getColor(R.color.color_595757));
        if (TextUtils.isEmpty(item.getHead_pic())) {
            helper.setImageResource(R.id.riv_portrait, R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, (ImageView) helper.getView(R.id.riv_portrait));
        }

        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "yyyy-MM-dd HH:mm"));

        // A blank name shows the anonymous placeholder instead of an empty label.
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }
    }
}
