/*
 * Shows the options of one exercise, each with a square check mark. The checked array holds one
 * entry per option, 1 for marked and 0 otherwise, and convert reads it by adapter position.
 * setUserAnswer may come before or after setNewData. If it comes before, the answer is only stored
 * and is applied when the array is first sized. If it comes after, it is applied at once and the
 * list is redrawn.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.CharSequenceUtils;

import java.util.List;

/*习题选项 */
public class SchoolCurriculumInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    int[] checked;

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
        if (!TextUtils.isEmpty(userAnswer)) {
            if (checked != null) {
                List<String> split2List = CharSequenceUtils.split2List(userAnswer, ",");
                // The answer lists zero-based option indexes, so "0,2" marks the first and third
                // options. If it names more entries than there are options, nothing is marked.
                if (null != split2List && split2List.size() <= checked.length) {
                    for (int i = 0; i < split2List.size(); i++) {
                        String item = split2List.get(i).trim();
                        checked[Integer.valueOf(item)] = 1;
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    String userAnswer;

    public void setClickPosition(int pos) {
        if (checked != null) {
            // Flips between 1 and 0, so a second tap on the same option clears it.
            checked[pos] = checked[pos] == 0 ? 1 : 0;
            notifyItemChanged(pos, null);
        }
    }

    public SchoolCurriculumInfoAdapter(Context context) {
        super(R.layout.item_curriculm_info);
        this.mContext = context;

    }

    @Override
    public void setNewData(List<String> data) {
        // The array is sized only from the first non-null list. Later lists keep the existing
        // marks even if their length differs.
        if (checked == null) {
            if (null != data) {
                checked = new int[data.size()];
                if (!TextUtils.isEmpty(userAnswer)) {
                    List<String> split2List = CharSequenceUtils.split2List(userAnswer, ",");
                    if (split2List.size() <= checked.length) {
                        for (int i = 0; i < split2List.size(); i++) {
                            String item = split2List.get(i).trim();
                            checked[Integer.valueOf(item)] = 1;
                        }
                    }
                }
            }
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_select = helper.getView(R.id.iv_select);
        boolean isSelected = checked != null && checked[helper.getAdapterPosition()] == 1;
        if (isSelected) {
            iv_select.setImageResource(R.mipmap.icon_square_selection);
        } else {
            iv_select.setImageResource(R.mipmap.icon_square_unselection);
        }
        helper.setText(R.id.tv_title, item);
    }
}
