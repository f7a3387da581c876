/*
 * Binds course class entries to rows showing a title and content. Taps on two areas of each row go
 * to a single OnViewClickListener as onppt or onvideo, with the row's position. The host registers
 * the listener through setOnViewClickListener, and taps are ignored until then.
 */
package com.talvivan.www.subjects.ui.adapter.course;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.course.GetCourseClassInfoData;
import com.talvivan.www.subjects.widget.StartCustomTextView;

public class CourseListThreeAdapter extends BaseQuickAdapter<GetCourseClassInfoData, BaseViewHolder> {
    private Context mContext;

    public CourseListThreeAdapter(Context context) {
        super(R.layout.item_courselist_three);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetCourseClassInfoData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        StartCustomTextView tv_info = helper.getView(R.id.tv_info);
        tv_info.setText(item.getContent());
        tv_info.setTextColor(mContext.getResources().getColor(R.color.color_727272));
        RelativeLayout rl_operation = helper.getView(R.id.rl_operation);
        RelativeLayout rl_video = helper.getView(R.id.rl_video);
        // Click listeners are replaced on every bind. The position is read with getLayoutPosition
        // when the tap happens, so it matches where the row is at that moment rather than where it
        // was bound.
        rl_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onppt(helper.getLayoutPosition());
                }
            }
        });
        rl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onvideo(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * The single registered receiver; while it is null, taps do nothing.
     */
    private OnViewClickListener listener;

    public interface OnViewClickListener {
        void onppt(int position);

        void onvideo(int position);

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }
}
