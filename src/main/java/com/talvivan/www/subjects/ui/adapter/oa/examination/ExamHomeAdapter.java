/*
 * Binds exam task cards, each with a portrait loaded through GlideUtil or a default image, the
 * admin name, title, time range and a score line, plus a status badge chosen from the item's
 * states string. The state sets the badge text, colour and frame, and picks the action hint shown
 * under it; states "4" and "6" hide that hint. Items whose type is "2" show an extra task view,
 * and a click on it reports the row's layout position to the registered OnViewClickListener.
 */
package com.talvivan.www.subjects.ui.adapter.oa.examination;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.examination.GetMyTaskInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

public class ExamHomeAdapter extends BaseQuickAdapter<GetMyTaskInfoData.InfoBean, BaseViewHolder> {

    private Context mContext;

    public ExamHomeAdapter(Context context) {
        super(R.layout.item_exam_home);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetMyTaskInfoData.InfoBean item) {
        RoundedImageView portrait = helper.getView(R.id.riv_portrait);
        // An empty or null pic skips the network load and shows the default head image directly.
        if (TextUtils.isEmpty(item.getPic())) {
            portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(item.getPic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, portrait);
        }
        helper.setText(R.id.tv_name, item.getAdmin());
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_info = helper.getView(R.id.tv_info);
        // The hint is made visible first because states "4" and "6" hide it, and a recycled card
        // would otherwise stay hidden.
        tv_info.setVisibility(View.VISIBLE);
        // A null states value throws, as any string switch does; an unlisted value leaves the
        // badge and hint as the recycled view last showed them.
        switch (item.getStates()) {
            // States "0" and "5" offer the start-exam hint, while "1", "2" and "3" offer the
            // answer-analysis hint.
            case "0":
                tv_status.setText("未开始");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_55acef));
                tv_status.setBackgroundResource(R.drawable.bg_frame_55acef_2dp);
                tv_info.setText("开始考试 >");
                break;
            case "1":
                tv_status.setText("及格");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_21bb11));
                tv_status.setBackgroundResource(R.drawable.bg_frame_21bb11_2dp);
                tv_info.setText("查看答案解析");
                break;
            case "2":
                tv_status.setText("不及格");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_ff0000));
                tv_status.setBackgroundResource(R.drawable.bg_frame_ff0000_2dp);
                tv_info.setText("查看答案解析");
                break;
            case "3":
                tv_status.setText("满分");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_ff831b));
                tv_status.setBackgroundResource(R.drawable.bg_frame_ff831b_2dp);
                tv_info.setText("查看答案解析");
                break;
            case "4":
                tv_status.setText("缺考");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_595757));
                tv_status.setBackgroundResource(R.drawable.bg_frame_595757_2dp);
                tv_info.setVisibility(View.GONE);
                break;
            case "5":
                tv_status.setText("待阅");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_ff831b));
                tv_status.setBackgroundResource(R.drawable.bg_frame_ff831b_2dp);
                tv_info.setText("开始考试 >");
                break;
            case "6":
                tv_status.setText("已过期");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.color_000000));
                tv_status.setBackgroundResource(R.drawable.bg_frame_000000_2dp);
                tv_info.setVisibility(View.GONE);
                break;
        }

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getS_time() + " - " + item.getE_time());
        // Each of num, scores and grade falls back to "0" when empty, so num "3", scores "" and
        // grade "80" give 考试3次 总分0分 得分80分.
        helper.setText(R.id.tv_score, "考试" + (TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum())
                + "次    总分" + (TextUtils.isEmpty(item.getScores()) ? "0" : item.getScores())
                + "分   得分" + (TextUtils.isEmpty(item.getGrade()) ? "0" : item.getGrade()) + "分");
        // TextUtils.equals accepts a null type, which simply hides the task view.
        if (TextUtils.equals("2", item.getType())) {
            helper.setVisible(R.id.tv_task,true);
            helper.getView(R.id.tv_task).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout position is read when the click happens, not when the row was
                    // bound.
                    listener.onRead(helper.getLayoutPosition());
                }
            });
        }else{
            // Hiding here matters because a recycled card may still show the task view from a type
            // "2" item.
            helper.setVisible(R.id.tv_task, false);
        }
    }

    /**
     * Must be set before any type "2" task view is clicked, since that click calls it without a
     * null check.
     */
    private OnViewClickListener listener;

    public void setOnViewClickListener(OnViewClickListener l) {
        listener = l;
    }

    public interface OnViewClickListener {
        void onRead(int position);
    }
}
