/*
 * Lists the exercises of one courseware, labelling each row with its 1-based question number in
 * bold orange followed by the exercise title. Viewing and deleting are not done here: the row body
 * and the delete icon each report the row's layout position to an OnViewClickListener. With no
 * listener set, both taps do nothing.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetCoursesInfoData;

public class CourseCurriculumAdapter extends BaseQuickAdapter<GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean, BaseViewHolder> {

    private Context mContext;

    public CourseCurriculumAdapter(Context context) {
        super(R.layout.item_course_curriculum);
        this.mContext = context;
    }

    /**
     * Set through setOnViewClickListener and may stay null, so every click handler checks it
     * before calling.
     */
    private OnViewClickListener listener;

    @Override
    protected void convert(final BaseViewHolder helper, GetCoursesInfoData.ChapterListBean.WareListBean.ExercisesListBean bean) {

        RelativeLayout rlExercises = (RelativeLayout) helper.getView(R.id.rl_exercises);

        // The number is the adapter position plus one, rendered through Html.fromHtml so the font
        // and bold tags apply; the row at position 2 reads 第3题 with the 3 highlighted.
        helper.setText(R.id.tv_title, Html.fromHtml((String.format("第<font color=\"#FF7B10\"><b>%d</b></font>题", helper.getAdapterPosition() + 1))));
        helper.setText(R.id.tv_info, bean.getTitle());

        ImageView ivDelete = (ImageView) helper.getView(R.id.iv_delete);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the icon is tapped rather than when the row is
                    // bound, so it matches where the row sits at that moment.
                    listener.ondelete(helper.getLayoutPosition());
                }
            }
        });

        rlExercises.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onsee(helper.getLayoutPosition());
                }
            }
        });

    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the tapped row's layout position.
     */
    public interface OnViewClickListener {

        //查看当前题目
        void onsee(int index);

        //删除当前题目
        void ondelete(int index);

    }
}
