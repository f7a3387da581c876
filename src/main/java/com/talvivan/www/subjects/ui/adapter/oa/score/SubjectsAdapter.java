/*
 * Shows a list of scoring options in a RecyclerView, and the option's op_type decides how each row
 * looks. An "id" row shows a checkbox and a title, a "value" row shows a checkbox with an editable
 * value and a tip, and a "textarea" row shows only a free-text box. At bind time each row's input
 * views are tagged with their adapter position, and the listeners built once in the ViewHolder
 * read that tag to find the list entry to change. Checkbox clicks flip the entry's selected flag
 * and pass the whole list to ScoreIngActivity.OnClickListener. Text edits are written into
 * op_value and passed to ScoreIngActivity.updata, which means the context must be a
 * ScoreIngActivity.
 */
package com.talvivan.www.subjects.ui.adapter.oa.score;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreListInfoData;
import com.talvivan.www.subjects.ui.activity.oa.score.ScoreIngActivity;

import java.util.ArrayList;
import java.util.List;

public class SubjectsAdapter extends RecyclerView.Adapter<SubjectsAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list reference, so selection and value
     * changes made here land in the caller's list object.
     */
    public List<GetScoreListInfoData.OptionBean.DataBean> list = new ArrayList<>();

    private Context mContext;
    /**
     * mPosition and page are passed through unchanged to both ScoreIngActivity callbacks.
     * setPosition changes mPosition for later checkbox clicks and for watchers created after the
     * call.
     */
    private int mPosition, page;

    public SubjectsAdapter(Context context, List<GetScoreListInfoData.OptionBean.DataBean> list, int mPosition, int page) {
        this.list = list;
        this.mContext = context;
        this.mPosition = mPosition;
        this.page = page;
    }

    public void setPosition(int Position) {
        mPosition = Position;
    }

    @Override
    public SubjectsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subjects, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubjectsAdapter.ViewHolder holder, final int position) {
        // Holders are reused for different positions, so the current position is stored on each
        // input view; the listeners read it when they fire instead of capturing a position once.
        holder.cbId1.setTag(position);
        holder.etInfo2.setTag(position);
        holder.etInfo3.setTag(position);
        // An op_type other than these three leaves every view as the previous bind of this holder
        // left it.
        if (TextUtils.equals(list.get(position).getOp_type(), "id")) {
            holder.llType1.setVisibility(View.VISIBLE);
            holder.cbId1.setVisibility(View.VISIBLE);
            holder.tvTips.setVisibility(View.GONE);
            holder.etInfo2.setVisibility(View.GONE);
            holder.etInfo3.setVisibility(View.GONE);
            holder.cbId1.setChecked(list.get(position).isSelected());
            holder.tvTitle1.setVisibility(View.VISIBLE);
            holder.tvTitle1.setText(list.get(position).getOp_name());
        } else if (TextUtils.equals(list.get(position).getOp_type(), "value")) {
            holder.llType1.setVisibility(View.VISIBLE);
            holder.cbId1.setVisibility(View.VISIBLE);
            holder.tvTips.setVisibility(View.GONE);
            holder.etInfo2.setVisibility(View.GONE);
            holder.etInfo3.setVisibility(View.GONE);
            holder.cbId1.setChecked(list.get(position).isSelected());
            holder.etInfo2.setText(list.get(position).getOp_value());
            holder.etInfo2.setVisibility(View.VISIBLE);
            holder.tvTips.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(list.get(position).getOp_type(), "textarea")) {
            holder.llType1.setVisibility(View.VISIBLE);
            holder.cbId1.setVisibility(View.GONE);
            holder.tvTips.setVisibility(View.GONE);
            holder.etInfo2.setVisibility(View.GONE);
            holder.etInfo3.setVisibility(View.VISIBLE);
            holder.etInfo3.setText(list.get(position).getOp_value());
        }
}

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_id1)
        CheckBox cbId1;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.et_info2)
        EditText etInfo2;
        @BindView(R.id.ll_type1)
        LinearLayout llType1;
        @BindView(R.id.et_info3)
        EditText etInfo3;

        // Watchers attached while the matching EditText has focus
        private EditTextWatcher info2Watcher;
        private EditTextWatcher info3Watcher;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Set up once per holder. The entry is found through the tag at click time; for
            // example, a holder last bound at position 3 toggles list.get(3).selected and then
            // reports the full list.
            cbId1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get((int) v.getTag()).isSelected()) {
                        list.get((int) v.getTag()).setSelected(false);
                        ((ScoreIngActivity) mContext).OnClickListener(mPosition, page, list);
                    } else {
                        list.get((int) v.getTag()).setSelected(true);
                        ((ScoreIngActivity) mContext).OnClickListener(mPosition, page, list);
                    }
                }
            });
            etInfo2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // A new watcher is built on each focus gain, using the tag and mPosition
                        // as they are at that moment. It is removed when focus is lost, so text
                        // set by onBindViewHolder on an unfocused field does not trigger a write.
                        info2Watcher = new EditTextWatcher((int) v.getTag(), mPosition, mContext, page);
                        etInfo2.addTextChangedListener(info2Watcher);
                    } else {
                        etInfo2.removeTextChangedListener(info2Watcher);
                    }

                }
            });
            etInfo3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Same focus-scoped watcher pattern as etInfo2, but for the textarea
                        // field.
                        info3Watcher = new EditTextWatcher((int) v.getTag(), mPosition, mContext, page);
                        etInfo3.addTextChangedListener(info3Watcher);
                    } else {
                        etInfo3.removeTextChangedListener(info3Watcher);
                    }

                }
            });

        }
    }

    /**
     * Each watcher is tied to one list index. After every change it copies the full field text
     * into that entry's op_value and reports the list. For example, typing "85" into row 2 fires
     * twice, storing "8" and then "85".
     */
    private class EditTextWatcher implements TextWatcher {

        private Context mContext;
        /**
         * These are the watcher's own copies, taken when the watcher is created, and they hide the
         * adapter fields of the same names inside this class.
         */
        private int mPosition, page, tag;

        public EditTextWatcher(int tag, int position, Context context, int page) {
            this.tag = tag;
            this.mPosition = position;
            this.mContext = context;
            this.page = page;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            list.get(tag).setOp_value(s.toString());
            ((ScoreIngActivity) mContext).updata(mPosition, page, list);
        }
    }


}
