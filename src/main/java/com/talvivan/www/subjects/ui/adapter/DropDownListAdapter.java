/*
 * Feeds a list of strings to an AdapterView as centered TextView rows, creating a row view only
 * when none is recycled. A single checked position, changed through setCheckItem, picks which row
 * gets the highlight color on the next redraw.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The options of a DropDownMenu tab, one line each; the checked one is orange.
 */
public class DropDownListAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first row is highlighted until setCheckItem runs; a position outside the
     * list highlights no row.
     */
    private int checkItemPosition = 0;

    public DropDownListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Makes the list call getView again, so the old and new checked rows swap colors.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // 12 dp turned into pixels for this screen, e.g. 36 px at density 3.0; the int cast
            // drops any fraction.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setBackgroundColor(0xFFFFFFFF);
        }
        // Text and color are set on every call, not only on creation, because a recycled view
        // still shows its previous row.
        textView.setText(list.get(position));
        textView.setTextColor(position == checkItemPosition ? 0xFFFF9712 : 0xFF333333);
        return textView;
    }
}
