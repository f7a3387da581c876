/*
 * Binds each evaluation entry to a row: author, content, posting time, avatar, an overall score
 * shown as an icon plus a label, and an optional block of six work-score values. Tapping the
 * content reports the row's layout position through onDelet to the listener set with
 * setOnViewClickListener. setWorkScore is the shared helper that writes each work-score value and
 * colors it by a fixed threshold.
 */
package com.talvivan.www.subjects.ui.adapter.courtier;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.couritier.GetInitiateEvaluationData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;

public class InitiateEvaluationAdapter extends BaseQuickAdapter<GetInitiateEvaluationData.InfoBean, BaseViewHolder> {

    private Context mContext;

    public InitiateEvaluationAdapter(Context context) {
        super(R.layout.item_initiate_evaluation);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetInitiateEvaluationData.InfoBean item) {
        RoundedImageView riv_portrait = helper.getView(R.id.riv_portrait);
        ImageView initiate_evaluat_img_state = helper.getView(R.id.initiate_evaluat_img_state);
        TextView initiate_evaluat_tv_content = helper.getView(R.id.initiate_evaluat_tv_content);
        helper.setText(R.id.initiate_evaluat_tv_name, item.getName());
        helper.setText(R.id.initiate_evaluat_tv_content, item.getContent());
        // The add time is formatted as yyyy-MM-dd HH:mm and prefixed with a fixed label. Unlike
        // the comment adapter, it is not checked to be numeric first.
        helper.setText(R.id.initiate_evaluat_tv_time, "发表于" + DateUtil.getTimestamp2CustomType(item.getAdd_time(), "yyyy-MM-dd HH:mm"));
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, riv_portrait);
        }
        // A null score is treated as empty, because equals is called on it.
        String score = item.getScore() == null ? "" : item.getScore();
        // happy_sel with an empty label is the default for any score outside 1 to 4. Score 3 keeps
        // that icon and only sets its label.
        int resImg = R.mipmap.happy_sel;
        String resStr = "";
        if (score.equals("1")) {
            resImg = R.mipmap.angry_sel;
            resStr = "很差";
        } else if (score.equals("2")) {
            resImg = R.mipmap.commonly_sel;
            resStr = "一般";
        } else if (score.equals("3")) {
            resStr = "良好";
        } else if (score.equals("4")) {
            resImg = R.mipmap.super_satisfied_sel;
            resStr = "优秀";
        }
        helper.setText(R.id.initiate_evaluat_tv_state, resStr);
        initiate_evaluat_img_state.setImageResource(resImg);
        GetInitiateEvaluationData.InfoBean.WorkScoreBean workScore = item.getWork_score();
        // The second argument of setGone is visibility, so false hides the block and true shows
        // it. The six values are written only when a work-score object exists.
        if (workScore == null) {
            helper.setGone(R.id.work_score_layout, false);
        } else {
            helper.setGone(R.id.work_score_layout, true);
            setWorkScore(helper, R.id.work_score_tv_1, workScore.getManner());
            setWorkScore(helper, R.id.work_score_tv_2, workScore.getEffic());
            setWorkScore(helper, R.id.work_score_tv_3, workScore.getSkill());
            setWorkScore(helper, R.id.work_score_tv_4, workScore.getResult());
            setWorkScore(helper, R.id.work_score_tv_5, workScore.getQuality());
            setWorkScore(helper, R.id.work_score_tv_6, workScore.getLink());
        }

        // The listener is replaced on each bind and reads the position at tap time. With no
        // listener set, taps do nothing.
        initiate_evaluat_tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelet(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Writes one work-score value into the given view. "0", "1" and "2" are shown in color_ff4040,
     * and any other non-empty value in color_ff9712; for example, "3" gets the second color. A
     * null or empty value is shown as "0" in color_ff4040, so it looks the same as a literal "0".
     */
    private void setWorkScore(BaseViewHolder helper, int id, String value) {
        if (!TextUtils.isEmpty(value)) {
            helper.setText(id, value);
            if (value.equals("0") || value.equals("1") || value.equals("2")) {
                helper.setTextColor(id, mContext.getResources().getColor(R.color.color_ff4040));
            } else {
                helper.setTextColor(id, mContext.getResources().getColor(R.color.color_ff9712));
            }
        } else {
            helper.setText(id, "0");
            helper.setTextColor(id, mContext.getResources().getColor(R.color.color_ff4040));
        }
    }

    private OnViewClickListener listener;

    public interface OnViewClickListener {
        void onDelet(int position);

    }

    public void setOnViewClickListener(InitiateEvaluationAdapter.OnViewClickListener onViewClickListener) {
        this.listener = onViewClickListener;
    }
}
