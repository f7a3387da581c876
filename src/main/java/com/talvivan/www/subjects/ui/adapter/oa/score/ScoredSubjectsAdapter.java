/*
 * The read-only counterpart of the scoring list. For each question of one page it shows the title,
 * the maximum score and the stored result from getTemp_sum, and nests a SubecjtedAdapter over the
 * question's options. It only reads mList. It also hands mList to each nested adapter, which reads
 * the question's value from it.
 */
package com.talvivan.www.subjects.ui.adapter.oa.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreListInfoData;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ScoredSubjectsAdapter extends RecyclerView.Adapter<ScoredSubjectsAdapter.ViewHolder> {
    public List<List<GetScoreListInfoData.OptionBean>> mList = new ArrayList<>();
    private Context mContext;
    private int page;

    public ScoredSubjectsAdapter(Context mContext, List<List<GetScoreListInfoData.OptionBean>> mList, int page) {
        this.mContext = mContext;
        this.mList = mList;
        this.page = page;
    }

    public SubecjtedAdapter Subjectadapter;

    @Override
    public ScoredSubjectsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_scoredsubjects, viewGroup, false);
        return new ScoredSubjectsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScoredSubjectsAdapter.ViewHolder viewHolder, int i) {
        viewHolder.tvTitle.setText(mList.get(page).get(i).getTitle());
        viewHolder.list.clear();
        // Refilled in place, because the nested adapter was built with this same list object and
        // is only notified on later binds.
        viewHolder.list.addAll(mList.get(page).get(i).getData());
        // The first bind of a holder creates the nested adapter with question index i. A recycled
        // holder instead passes the new index through setPosition before the refresh, so value and
        // textarea rows read the right question.
        if (viewHolder.mRvAdapter == null) {
            viewHolder.mRvAdapter = new SubecjtedAdapter(mContext, viewHolder.list, mList, i, page);
            MyLayoutManager mlayoutManager = new MyLayoutManager(mContext, LinearLayout.VERTICAL, false);
            viewHolder.recyclerView.setLayoutManager(mlayoutManager);
            viewHolder.recyclerView.setAdapter(viewHolder.mRvAdapter);
        } else {
            viewHolder.mRvAdapter.setPosition(i);
            viewHolder.mRvAdapter.notifyDataSetChanged();
        }
        viewHolder.tvScore.setText("*本题" + mList.get(page).get(i).getScore() + "分");
        viewHolder.tvScored.setText(mList.get(page).get(i).getTemp_sum());

    }

    @Override
    public int getItemCount() {

        // Only the shown page counts, and a null inner list gives zero rows. page must still be a
        // valid index into mList.
        return mList.get(page) == null ? 0 : mList.get(page).size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_scored)
        TextView tvScored;
        private SubecjtedAdapter mRvAdapter;
        private List<GetScoreListInfoData.OptionBean.DataBean> list = new ArrayList<>();

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
