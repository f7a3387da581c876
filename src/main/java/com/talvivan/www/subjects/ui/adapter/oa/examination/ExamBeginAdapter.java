/*
 * Binds exam questions for answering, in a form chosen by the type given at construction: types 0
 * and 1 show a titled checkbox mirroring the item's selected flag, and any other type shows a
 * numbered fill-in field. A checkbox click only reports its position to the registered
 * OnViewClickListener, which is left to update selection. Text typed into a field is written
 * straight back into its item through a watcher that is swapped on every bind.
 */
package com.talvivan.www.subjects.ui.adapter.oa.examination;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.examination.GetExamMarkingData;

public class ExamBeginAdapter extends BaseQuickAdapter<GetExamMarkingData.QsnBean.question, BaseViewHolder> {

    private Context mContext;
    private int type;
    private String answer;
    /**
     * Set through setClickPosition and returned by getClickPosition; nothing else in this adapter
     * reads it.
     */
    private String cb_id;

    public void setClickPosition(String id) {
        this.cb_id = id;
    }

    public String getClickPosition() {
        return cb_id;
    }

    public ExamBeginAdapter(Context context, int type) {
        super(R.layout.item_exam_begin);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetExamMarkingData.QsnBean.question item) {
        LinearLayout ll_choice = helper.getView(R.id.ll_choice);
        LinearLayout ll_answers = helper.getView(R.id.ll_answers);
        EditText et_answer = helper.getView(R.id.et_answer);
        CheckBox cb_choice = helper.getView(R.id.cb_choice);
        // The click changes no item state here; the checked state is redrawn from item.isSelected
        // whenever the row is bound again.
        cb_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSee(helper.getPosition());
                }
            }
        });
        // Types 0 and 1 run the same steps; every other value takes the fill-in branch.
        if (type == 0) {
            ll_choice.setVisibility(View.VISIBLE);
            ll_answers.setVisibility(View.GONE);
            helper.setText(R.id.tv_choice_title, item.getTitle());
            if(item.isSelected()){
                cb_choice.setChecked(true);
            }else{
                cb_choice.setChecked(false);
            }
        } else if (type == 1) {
            ll_choice.setVisibility(View.VISIBLE);
            ll_answers.setVisibility(View.GONE);
            helper.setText(R.id.tv_choice_title, item.getTitle());
            if(item.isSelected()){
                cb_choice.setChecked(true);
            }else{
                cb_choice.setChecked(false);
            }
        } else{
            ll_choice.setVisibility(View.GONE);
            ll_answers.setVisibility(View.VISIBLE);
            // The hint and label number blanks from one, so position 1 shows blank 2.
            et_answer.setHint("请填写第" + (helper.getPosition() + 1) + "空");
            helper.setText(R.id.tv_answer, "第" + (helper.getPosition() + 1) + "题:");
            // a recycled view still carries the watcher of its previous item
            Object oldWatcher = et_answer.getTag();
            if (oldWatcher instanceof TextWatcher) {
                et_answer.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // This runs after the old watcher is removed, so loading this item's text does not
            // write into the previous item.
            et_answer.setText(item.getInfo());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String info = s.toString();
                    item.setInfo(info);
                }
            };
            et_answer.addTextChangedListener(watcher);
            // Storing the watcher in the tag lets the next bind of this recycled view find and
            // remove it.
            et_answer.setTag(watcher);
        }
    }

    /**
     * Stays null until set; the checkbox click checks for null before calling it.
     */
    private OnViewClickListener listener;

    public void setOnViewClickListener(OnViewClickListener l) {
        listener = l;
    }

    public interface OnViewClickListener {
        void onSee(int position);
    }
}
