/*
 * Lists the questions of one page in a RecyclerView and lets the user type a score for each. mList
 * is shared with the caller and ScoreIngActivity. Each row reads its title, maximum and saved
 * score from mList.get(page) and nests a SubjectsAdapter over the question's options. Typed scores
 * are written back into the same bean and reported through upscore, by a watcher that exists only
 * while the field has focus.
 */
package com.talvivan.www.subjects.ui.adapter.oa.score;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreListInfoData;
import com.talvivan.www.subjects.ui.activity.oa.score.ScoreIngActivity;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ScoreSubjectsAdapter extends RecyclerView.Adapter<ScoreSubjectsAdapter.ViewHolder> {
    /**
     * Holds one inner list of questions per page, and only the page given to the constructor is
     * shown. The constructor replaces this empty list with the caller's list.
     */
    public List<List<GetScoreListInfoData.OptionBean>> mList=new ArrayList<>();
    private Context mContext;
    private int page;

    public ScoreSubjectsAdapter(Context mContext, List<List<GetScoreListInfoData.OptionBean>> mList, int page) {
        this.mContext = mContext;
        this.mList = mList;
        this.page = page;
    }

    public SubjectsAdapter Subjectadapter;
    @Override
    public ScoreSubjectsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_scoresubjects, viewGroup, false);
        return new ScoreSubjectsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScoreSubjectsAdapter.ViewHolder viewHolder, int i) {
        // The tag carries the bound position. When the field gains focus, the focus listener reads
        // it as the question index for the new watcher.
        viewHolder.etScore.setTag(i);
        viewHolder.tvTitle.setText(mList.get(page).get(i).getTitle());
        // The list is refilled in place. The nested adapter is built once per holder with this
        // same list object, and later binds only update its position and notify it.
        viewHolder.list.clear();
        viewHolder.list .addAll(mList.get(page).get(i).getData());
        // The first bind of a holder creates the nested adapter and layout manager. A recycled
        // holder reuses them, gets the new question index and does a full refresh.
        if(viewHolder.mRvAdapter == null){
            viewHolder.mRvAdapter = new SubjectsAdapter(mContext,viewHolder.list,i,page);
            MyLayoutManager mlayoutManager = new MyLayoutManager(mContext,LinearLayout.VERTICAL, false);
            viewHolder.recyclerView.setLayoutManager(mlayoutManager);
            viewHolder.recyclerView.setAdapter(viewHolder.mRvAdapter);
        }else {
            viewHolder.mRvAdapter.setPosition(i);
           viewHolder. mRvAdapter.notifyDataSetChanged();
        }
        viewHolder.tvScore.setText("*本题"+mList.get(page).get(i).getScore()+"分");
        // Shows the score saved in the bean, so a recycled row shows its own question's entry and
        // not the previous one's.
        viewHolder.etScore.setText(mList.get(page).get(i).getValue_score());

    }

    @Override
    public int getItemCount() {

        // Only the shown page counts, and a null inner list gives zero rows. page must still be a
        // valid index into mList.
        return mList.get(page)==null?0:mList.get(page).size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.et_score)
        EditText etScore;
        private SubjectsAdapter mRvAdapter;
        private List<GetScoreListInfoData.OptionBean.DataBean> list = new ArrayList<>();
        // Watcher attached while the score field has focus
        private EditTextWatcher mWatcher;
        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Gaining focus attaches a new watcher built from the row's current tag and the
            // adapter's page. Losing focus removes that watcher and drops it, so this listener
            // keeps at most one watcher on the field.
            etScore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        // 此处为得到焦点时的处理内容
                        mWatcher = new EditTextWatcher((int) v.getTag(),page, mContext);
                        etScore.addTextChangedListener(mWatcher);
                    } else {
                        // 此处为失去焦点时的处理内容
                        etScore.removeTextChangedListener(mWatcher);
                        mWatcher = null;

                    }
                }
            });

        }
    }
    /**
     * Checks and stores a typed score for question tag on page, then reports it. mContext must be
     * a ScoreIngActivity, or the cast throws ClassCastException.
     */
    private class EditTextWatcher implements TextWatcher {
        private int mPosition;
        private int tag;
        private int page;
        private Context mContext;
        public EditTextWatcher(int tag, int page,Context context) {
            this.tag = tag;
            this.page = page;
            this.mContext = context;

        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is ignored, so clearing the field keeps the last stored value. Text that
            // does not parse, such as a lone ".", is ignored too.
            if (!TextUtils.isEmpty(s.toString())){
                double input;
                try {
                    input = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Above the maximum, the last character is deleted. The deletion edits s, which
                // runs this watcher again on the shorter text before this call continues. With
                // maximum 10, typing 105 becomes 10: the nested call stores and reports 10, then
                // this call stores and reports 10 again.
                if (input  >Double.parseDouble(mList.get(page).get(tag).getScore())){
                    ToastUtil.myToast("输入的评分不能可超过"+mList.get(page).get(tag).getScore());
                    s.delete(s.length() - 1, s.length());
                    mList.get(page).get(tag).setValue_score(s.toString());
                    ((ScoreIngActivity)mContext).upscore(tag,page,mList);
                }else {
                    // The raw text is stored rather than the parsed number, so "05" or "5." is
                    // kept as typed.
                    mList.get(page).get(tag).setValue_score(s.toString());
                    ((ScoreIngActivity)mContext).upscore(tag,page,mList);
                }

            }

        }
    }

}
