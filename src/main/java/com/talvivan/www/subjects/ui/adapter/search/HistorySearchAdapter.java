/*
 * Shows search-history strings in a RecyclerView, optionally followed by one footer row.
 * getItemCount adds the footer to the list size, getItemViewType marks positions at or past the
 * list size as FOOT, and onCreateViewHolder wraps the stored footer view for that type instead of
 * inflating a row. addFootView should be called before binding so the footer is counted; setData
 * swaps the list and redraws everything.
 */
package com.talvivan.www.subjects.ui.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import java.util.List;

public class
HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.AddPirHolder> {

    private List<String> list;

    private Context context;

    /**
     * Single footer view supplied by addFootView; while it is null, getFootViewCount is 0 and no
     * footer row is shown.
     */
    private android.view.View footView;

    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;

    public HistorySearchAdapter(Context context, List<String> list) {

        this.list = list;
        this.context = context;
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener) {
        this.mOnRecyclerViewItemClickListener = mOnRecyclerViewItemClickListener;
    }

    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddPirHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // FOOT is returned only for positions past the list, so this branch reuses the one footer
        // view.
        if (viewType == FOOT) {
            return new AddPirHolder(footView);
        }else {
            android.view.View view = LayoutInflater.from(context).inflate(R.layout.item_history_search2, null);
            return new AddPirHolder(view);
        }
    }

    public void addFootView(android.view.View footView) {
        this.footView = footView;
    }

    public int getFootViewCount() {
        return footView == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull AddPirHolder holder, int position) {

        if(getItemViewType(position) == FOOT){
            return;
        }

        // Empty or null entries are only logged and leave the text view untouched in this bind.
        if (!TextUtils.isEmpty(list.get(position))) {
            LogUtil.error("历史记录","===历史item===>"+list.get(position));
            ViewTools.setViewValue(holder.txt, list.get(position));
        }else {
            LogUtil.error("历史记录","===kong===>");
        }

    }

    @Override
    public int getItemCount()
    {
        // With three entries and a footer this returns 4, and position 3 maps to FOOT.
        return list.size() + getFootViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if(position >= list.size()){
            return FOOT;
        }  else {
            return NORMAL;
        }
    }

    public static final int NORMAL = 2;
    public static final int FOOT = 3;

    public class AddPirHolder extends RecyclerView.ViewHolder {

        public TextView txt;

        public AddPirHolder(@NonNull android.view.View itemView) {
            super(itemView);
            itemView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // The listener gets the holder position plus one, so the first history row
                    // reports 1 and, with three entries, the footer reports 4.
                    mOnRecyclerViewItemClickListener.onItemClick(v, getPosition()+1);
                }
            });
            // The footer has no tv_txt, so its holder leaves txt null; onBindViewHolder returns
            // early for FOOT and never reads it.
            if(itemView==footView)
                return;
            txt = itemView.findViewById(R.id.tv_txt);
        }


    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(android.view.View view, int postion);
    }
}
