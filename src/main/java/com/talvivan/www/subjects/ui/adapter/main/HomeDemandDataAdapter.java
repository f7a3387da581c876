/*
 * Renders a list of text labels as cards and paints one selected row, tracked by its adapter
 * position, in gray while every other row is drawn in orange.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;

public class HomeDemandDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    /**
     * -1 means no row is selected, since adapter positions start at 0.
     */
    private int selPos = -1;

    public HomeDemandDataAdapter(Context context) {
        super(R.layout.item_home_demand);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        holder.setText(R.id.list_homedemand_tv, item);

        View itemLayout = holder.getView(R.id.item_layout_homedemand);
        ImageView img = holder.getView(R.id.list_homedemand_img);
        TextView tv = holder.getView(R.id.list_homedemand_tv);

        // Comparing against the holder's live position makes the highlight follow the index, not
        // the label; with selPos 2, whichever string sits third is drawn gray.
        int position = holder.getAdapterPosition();
        if (selPos == position) {
            itemLayout.setBackgroundResource(R.drawable.card_eeeeee_4dp);
            img.setImageResource(R.mipmap.icon_gray_add);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_555555));
        } else {
            itemLayout.setBackgroundResource(R.drawable.card_ffeed9_4dp);
            img.setImageResource(R.mipmap.icon_orange_add);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_ff9712));
        }

    }

    public int getSelPos() {
        return selPos;
    }

    /**
     * Only stores the index; rows repaint on their next bind, so the caller has to notify the
     * adapter for the change to appear.
     */
    public void setSelPos(int selPos) {
        this.selPos = selPos;
    }
}
