/*
 * Lists a school's video coursewares with title and duration and highlights one row as the one now
 * playing. The highlighted row is the one whose position, turned into a string, equals clickId.
 * That value starts at "0", so the first row is highlighted by default, and it changes through
 * setClickPosition.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetSchoolInfoData;

public class SchoolChooseVideoAdapter extends BaseQuickAdapter<GetSchoolInfoData.CoursewareListBean, BaseViewHolder> {

    private Context mContext;

    public SchoolChooseVideoAdapter(Context context) {
        super(R.layout.item_school_choose_video);
        this.mContext = context;
    }

    private String clickId = "0";//默认点击第一个

    /**
     * Only stores the value; rows pick it up when they are next bound, so the caller has to
     * refresh the adapter for the highlight to move.
     */
    public void setClickPosition(String position) {
        this.clickId = position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetSchoolInfoData.CoursewareListBean bean) {
        RelativeLayout rlMain = helper.getView(R.id.rl_main);
        LinearLayout llVideoing = helper.getView(R.id.ll_videoing);
        // The comparison is between strings, so setClickPosition("2") highlights the third row,
        // and a value that matches no position leaves every row unhighlighted.
        if (TextUtils.equals(clickId, helper.getPosition() + "")) {
            rlMain.setBackgroundResource(R.drawable.frame_fab87d_5dp);
            llVideoing.setVisibility(View.VISIBLE);
        } else {
            rlMain.setBackgroundResource(R.drawable.card_fafafa_5dp);
            llVideoing.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_title, bean.getTitle());
        helper.setText(R.id.tv_time, bean.getVideotimes());
    }

}
