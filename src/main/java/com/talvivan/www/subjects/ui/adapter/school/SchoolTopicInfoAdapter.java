/*
 * Shows answered exercises with their options and a result line. Each bind builds a fresh
 * SchoolCurriculumInfoAdapter and gives it the user's answer before the options, so the check
 * marks come from that answer. No tap listener is set, so the options are display-only. The result
 * line depends on is_right, and for a wrong answer chage turns the stored indexes into letters.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetExerciesInfoData;
import com.talvivan.www.subjects.widget.MyLayoutManager;

public class SchoolTopicInfoAdapter extends BaseQuickAdapter<GetExerciesInfoData.ListBean, BaseViewHolder> {

    private Context mContext;


    public SchoolTopicInfoAdapter(Context context) {
        super(R.layout.item_curriculm_title);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetExerciesInfoData.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLayoutManager(mContext, GridLayoutManager.VERTICAL, false));
        SchoolCurriculumInfoAdapter adapter = new SchoolCurriculumInfoAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Called before setNewData, while the child's checked array does not exist yet, so the
        // answer is applied when setNewData sizes the array.
        adapter.setUserAnswer(item.getUser_answer());
        adapter.setNewData(getData().get(helper.getPosition()).getOption());
        adapter.notifyDataSetChanged();

        LinearLayout ll_status = helper.getView(R.id.ll_status);
        ll_status.setVisibility(View.VISIBLE);
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView iv_status = helper.getView(R.id.iv_status);
        TextView tv_answer = helper.getView(R.id.tv_answer);
        // 0 means correct and 1 means wrong. Any other value leaves the status views as a recycled
        // row had them.
        if (item.getIs_right() == 0) {
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_26d02e)); //绿色
            tv_answer.setVisibility(View.GONE);
            iv_status.setImageResource(R.mipmap.icon_tioic_right);
            tv_status.setText("回答正确");
        } else if (item.getIs_right() == 1) {
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_ff4040)); //红色
            tv_answer.setVisibility(View.VISIBLE);
            iv_status.setImageResource(R.mipmap.icon_topic_error);
            tv_answer.setText("正确答案：" + chage(item.getAnswer()));
            tv_status.setText("回答错误");
        }

    }

    /**
     * Each comma-separated, zero-based index becomes a capital letter counted from 65 ('A'), so
     * "0, 2" gives "A,C". Entries are trimmed, and the first letter gets no leading comma.
     */
    public String chage(String answer) {
        String answers = "";
        String[] split = answer.split(",");
        for (int i = 0; i < split.length; i++) {
            int aa = Integer.valueOf(split[i].trim());
            char change = (char) (65 + aa);
            if (TextUtils.isEmpty(answers)) {
                answers = answers + change;
            } else {
                answers = answers + "," + change;
            }
        }
        return answers;

    }
}
