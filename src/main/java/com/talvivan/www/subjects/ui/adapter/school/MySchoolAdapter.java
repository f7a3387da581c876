/*
 * Renders the user's courses as cards with a cover, title, creation time and publication status,
 * and passes edit, publish and delete taps to a listener. The status string picks the badge text
 * and colour, whether a rejection reason is shown, and the label on the release button. The
 * adapter only changes views and leaves any status change to OnViewClickListener.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetGetMyCoursesListInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;

public class MySchoolAdapter extends BaseQuickAdapter<GetGetMyCoursesListInfoData, BaseViewHolder> {

    private Context mContext;

    private String clickId = "0";

    public MySchoolAdapter(Context context) {
        super(R.layout.item_my_school);
        this.mContext = context;
    }

    private OnViewClickListener listener;

    @Override
    protected void convert(final BaseViewHolder helper, GetGetMyCoursesListInfoData data) {
        helper.setText(R.id.tv_title, data.getTitle());

        ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic);
        ImageView ivDelete = (ImageView) helper.getView(R.id.iv_delete);
        TextView tvEdit = (TextView) helper.getView(R.id.tv_edit);
        TextView tvRelease = (TextView) helper.getView(R.id.tv_release);
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);

        // An empty picture value shows the placeholder cover at once; otherwise
        // GlideUtil.loadImageSize receives the URL with that same cover resource passed for both
        // of its image arguments.
        if (TextUtils.isEmpty(data.getPicture())) {
            ivPic.setImageResource(R.mipmap.icon_cover_null);
        } else {
            GlideUtil.loadImageSize(data.getPicture(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, ivPic);
        }

        // The time is formatted only when it is a non-empty number, so other values show a
        // placeholder in the time view.
        if (!TextUtils.isEmpty(data.getTime()) && MyUtils.isNumeric(data.getTime())) {
            // The time string is formatted as a timestamp in the yyyy-MM-dd-HH-mm pattern after
            // the 创建时间： prefix.
            helper.setText(R.id.tv_time, "创建时间：" + DateUtil.getTimestamp2CustomType(data.getTime(), "yyyy-MM-dd-HH-mm"));
        } else {
            helper.setText(R.id.tv_time, "创建时间：--");
        }

        // Each known status sets this view's visibility itself, so a reused row that last showed a
        // rejected course does not keep its reason on screen.
        TextView tvRejectedReason = (TextView) helper.getView(R.id.tv_rejected_reason);

        //未发布
        if (TextUtils.equals("0", data.getStatus())) {
            tvStatus.setText("未发布");
            tvStatus.setBackgroundResource(R.drawable.card_959595_2dp);
            tvRejectedReason.setVisibility(View.GONE);
            tvRelease.setText("发布");
        }
        //已发布
        else if (TextUtils.equals("1", data.getStatus())) {
            tvStatus.setText("已发布");
            tvStatus.setBackgroundResource(R.drawable.card_ff9712_2dp);
            tvRejectedReason.setVisibility(View.GONE);
            tvRelease.setText("取消发布");
        }
        //已下架
        else if (TextUtils.equals("2", data.getStatus())) {
            tvStatus.setText("已下架");
            tvStatus.setBackgroundResource(R.drawable.card_959595_2dp);
            tvRejectedReason.setVisibility(View.GONE);
            tvRelease.setText("发布");
        }
        //审核中
        else if (TextUtils.equals("3", data.getStatus())) {
            tvStatus.setText("审核中");
            tvStatus.setBackgroundResource(R.drawable.card_ffbe6c_2dp);
            tvRelease.setText("取消发布");
            tvRejectedReason.setVisibility(View.GONE);
        }
        //已驳回
        else if (TextUtils.equals("4", data.getStatus())) {
            tvStatus.setText("已驳回");
            tvStatus.setBackgroundResource(R.drawable.card_ff4040_2dp);
            tvRejectedReason.setVisibility(View.VISIBLE);
            // An empty reason is shown as -- after the 驳回原因： prefix.
            if (TextUtils.isEmpty(data.getRejected_reason())) {
                tvRejectedReason.setText("驳回原因：--");
            } else {
                tvRejectedReason.setText("驳回原因：" + data.getRejected_reason());
            }
            tvRelease.setText("发布");
        }

        //编辑课程
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the tap does nothing; otherwise the listener gets the row's
                // layout position at the moment of the tap.
                if (listener != null) {
                    listener.onEdit(helper.getLayoutPosition());
                }
            }
        });

        //发布
        tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onrelease(helper.getLayoutPosition());
                }
            }
        });

        //删除课程
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(helper.getLayoutPosition());
                }
            }
        });

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * onrelease fires under both button labels, 发布 and 取消发布, and the index alone does not tell
     * which label was showing.
     */
    public interface OnViewClickListener {

        //删除课程
        void onDelete(int index);

        //编辑课程
        void onEdit(int index);

        //发布
        void onrelease(int index);

    }
}
