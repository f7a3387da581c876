/*
 * Lists work-experience entries in item_edit_resume rows with company, date range and a divider,
 * and forwards taps on the delete icon to an optional OnDeleteWorkListener.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeInfoNewData;
import com.talvivan.www.subjects.utils.ViewTools;

public class EditResumeNewAdapter extends BaseQuickAdapter<GetMyResumeInfoNewData.WorkExperienceBean,BaseViewHolder> {
    private Context mContext;
    private OnDeleteWorkListener mOnDeleteWorkListener;

    public EditResumeNewAdapter(Context context) {
        super(R.layout.item_edit_resume);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyResumeInfoNewData.WorkExperienceBean item) {
        helper.setText(R.id.tv_work_exp, item.getCompany());
        // The range comes from work_date when present and otherwise from the item's own start_date
        // and end_date, both joined with a hyphen.
        if (item.getWork_date() != null) {
            helper.setText(R.id.tv_time, item.getWork_date().getStart_date() + "-" + item.getWork_date().getEnd_date());
        } else {
            helper.setText(R.id.tv_time, item.getStart_date() + "-" + item.getEnd_date());
        }
        // Only the last row of getData() passes true for the divider: with three items, position 2
        // gets true, and 0 and 1 get false.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            ViewTools.setGone(helper.getView(R.id.item_edit_resume_line), true);
        } else {
            ViewTools.setGone(helper.getView(R.id.item_edit_resume_line), false);
        }
        ((ImageView) helper.getView(R.id.item_edit_resume_del)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces the icon's listener; the position is read at tap time, item
                // is the one bound last, and taps with no listener registered are ignored.
                if (mOnDeleteWorkListener != null) {
                    mOnDeleteWorkListener.onDelete(helper.getLayoutPosition(), item);
                }
            }
        });
    }

    public void setOnDeleteWorkListener(OnDeleteWorkListener onDeleteWorkListener) {
        mOnDeleteWorkListener = onDeleteWorkListener;
    }

    public interface OnDeleteWorkListener {
        void onDelete(int position, GetMyResumeInfoNewData.WorkExperienceBean item);
    }
}
