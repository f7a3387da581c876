/*
 * Binds departure signing records into rows with a title, status text and date, plus an optional
 * bottom bar holding a left and a right button. The visibility and labels of that bar depend on
 * the status code. Each bind first hides the bar and both buttons and restores the right button's
 * original label, then the status switch reveals what that status needs. Clicks on either button
 * go to the registered OnViewClickListener with the row position and the record.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractSigningListBean;
import com.talvivan.www.subjects.utils.ViewTools;

public class DepartureSigningListAdapter extends BaseQuickAdapter<ContractSigningListBean, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener onViewClickListener;

    public DepartureSigningListAdapter(Context context) {
        super(R.layout.item_departure_signing_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractSigningListBean item) {
        helper.setText(R.id.item_departure_signing_list_title, item.getTitle());
        helper.setText(R.id.item_departure_signing_list_state, item.getStatus_desc());
        helper.setText(R.id.item_departure_signing_list_time, item.getDate());
        LinearLayout bottomView = helper.getView(R.id.item_departure_signing_list_bottom_view);
        TextView tv_left = helper.getView(R.id.item_departure_signing_list_bottom_tv_left);
        TextView tv_right = helper.getView(R.id.item_departure_signing_list_bottom_tv_right);

        // Reset on every bind because holders are recycled; otherwise a row last bound with status
        // 0 would keep its buttons visible for a status that shows none.
        ViewTools.setGone(bottomView, true);
        ViewTools.setGone(tv_left, true);
        ViewTools.setGone(tv_right, true);
        // The right button's text as first inflated is saved once per view in a tag keyed by its
        // own id. Each bind restores it, so the label replaced for status 4 does not carry over to
        // the next record shown in that view.
        if (tv_right.getTag(R.id.item_departure_signing_list_bottom_tv_right) == null) {
            tv_right.setTag(R.id.item_departure_signing_list_bottom_tv_right, tv_right.getText());
        }
        tv_right.setText((CharSequence) tv_right.getTag(R.id.item_departure_signing_list_bottom_tv_right));

        // Captured at bind time, so both click handlers report the position the row had when it
        // was last bound.
        int position = helper.getAdapterPosition();
        switch (item.getStatus()) {
            // Status 0 shows the bar with both buttons, giving the left button its own label.
            case 0:
                helper.setTextColor(R.id.item_departure_signing_list_state, Color.parseColor("#30BA22"));
                tv_left.setText("通知管理员");
                ViewTools.setGone(bottomView, false);
                ViewTools.setGone(tv_left, false);
                ViewTools.setGone(tv_right, false);
                break;
            case 1:
                helper.setTextColor(R.id.item_departure_signing_list_state, Color.parseColor("#FF9712"));
                break;
            case 2:
                helper.setTextColor(R.id.item_departure_signing_list_state, Color.parseColor("#FF4040"));
                break;
            // Status 3 also shows both buttons but gives the left one a different label, while the
            // right button keeps its restored original text.
            case 3:
                helper.setTextColor(R.id.item_departure_signing_list_state, Color.parseColor("#FF4040"));
                tv_left.setText("原因");
                ViewTools.setGone(bottomView, false);
                ViewTools.setGone(tv_left, false);
                ViewTools.setGone(tv_right, false);

                break;
            // Status 4 shows only the right button, with a replacement label; the left button
            // stays hidden.
            case 4:
                helper.setTextColor(R.id.item_departure_signing_list_state, Color.parseColor("#FF4040"));
                tv_right.setText("重新签署");
                ViewTools.setGone(bottomView, false);
                ViewTools.setGone(tv_right, false);
                break;
            case 5:
                helper.setTextColor(R.id.item_departure_signing_list_state, Color.parseColor("#FF4040"));

                break;
            case 6:
                helper.setTextColor(R.id.item_departure_signing_list_state, Color.parseColor("#FF4040"));
                break;
            default:
                break;
        }

        // Both listeners are set again on every bind, replacing the ones for the record the view
        // showed before.
        helper.getView(R.id.item_departure_signing_list_bottom_tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onLeftClick(position, item);
                }
            }
        });
        helper.getView(R.id.item_departure_signing_list_bottom_tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onReftClick(position, item);
                }
            }
        });

    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * The first callback is for the left button and the second for the right; both receive the
     * position captured at bind time and the bound record.
     */
    public interface OnViewClickListener {
        void onLeftClick(int pos, ContractSigningListBean item);

        void onReftClick(int pos, ContractSigningListBean item);

    }

}
