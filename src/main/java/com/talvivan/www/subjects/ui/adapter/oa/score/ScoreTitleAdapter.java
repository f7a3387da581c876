/*
 * Feeds an AdapterView with one row per title string. Each string is split into a two-character
 * number and the rest, and the row whose index equals page is highlighted. Rows are recycled
 * through a Holder kept in the view's tag. The Holder also remembers the layout's own text colors,
 * so a recycled row can drop the highlight.
 */
package com.talvivan.www.subjects.ui.adapter.oa.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.content.res.ColorStateList;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvivan.www.subjects.R;

import java.util.List;

public class ScoreTitleAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    /**
     * The index of the highlighted row, set only in the constructor.
     */
    private int page;

    public ScoreTitleAdapter(int page, Context mContext, List<String> mList) {
        this.page = page;
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as an Integer, or null past the end, rather than the title
        // string.
        return i >= getCount() ? null : i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ScoreTitleAdapter.Holder holder;
        if (null == convertView) {
            inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_score_title, null);
            holder = new ScoreTitleAdapter.Holder();
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            // Read from a freshly inflated view before any highlight is set, so these are the
            // layout's original colors.
            holder.num_colors = holder.tv_num.getTextColors();
            holder.title_colors = holder.tv_title.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ScoreTitleAdapter.Holder) convertView.getTag();
        }
        // The row at page gets highlight colors. Other rows get back the layout's colors.
        if(page==i){
            holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.color_ff7b10));
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.color_000000));
        } else {
            holder.tv_num.setTextColor(holder.num_colors);
            holder.tv_title.setTextColor(holder.title_colors);
        }
        // Each title needs at least two characters, or substring throws. For example, "05Budget"
        // shows "05" in the number view and "/Budget" in the title view.
        holder.tv_num.setText(mList.get(i).substring(0,2));
        holder.tv_title.setText("/"+mList.get(i).substring(2,mList.get(i).length()));
        return convertView;
    }

    private class Holder {

         TextView tv_num;
         TextView tv_title;
         ColorStateList num_colors;
         ColorStateList title_colors;

        public TextView gettv_num() {
            return tv_num;
        }

        /**
         * Despite its name, this setter replaces tv_num.
         */
        public void setItem_img(TextView tv_num) {
            this.tv_num = tv_num;
        }

        public TextView gettv_title() {
            return tv_title;
        }

        public void settv_title(TextView tv_title) {
            this.tv_title = tv_title;
        }
    }

}
