/*
 * Binds contract signing records to list rows showing the title, the status text and a time line,
 * with the status text colored by the numeric status code. The time line shows only the start time
 * after setSingleTime(true); otherwise it shows the start and end joined by " 至 ". The flag is
 * read during binding, so changing it affects only rows bound afterwards unless the list is
 * refreshed.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractSigningListBean;

public class ContractSigningListAdapter extends BaseQuickAdapter<ContractSigningListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Defaults to false, so rows show the start-to-end form until setSingleTime(true) is called.
     */
    private boolean isSingleTime = false;

    public ContractSigningListAdapter(Context context) {
        super(R.layout.item_contract_signing_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractSigningListBean item) {
        helper.setText(R.id.item_contract_signing_list_title, item.getTitle());
        helper.setText(R.id.item_contract_signing_list_state, item.getStatus_desc());
        if (isSingleTime) {
            helper.setText(R.id.item_contract_signing_list_time, item.getStart_time());
        } else {
            helper.setText(R.id.item_contract_signing_list_time, item.getStart_time() + " 至 " + item.getEnd_time());
        }


        // Statuses 0 and 1 each get their own color and 2 through 6 share one; any other code
        // leaves the text color unchanged because the default case sets nothing.
        switch (item.getStatus()) {
            case 0:

                helper.setTextColor(R.id.item_contract_signing_list_state, Color.parseColor("#30BA22"));
                break;
            case 1:
                helper.setTextColor(R.id.item_contract_signing_list_state, Color.parseColor("#FF9712"));
                break;
            case 2:
                helper.setTextColor(R.id.item_contract_signing_list_state, Color.parseColor("#FF4040"));
                break;
            case 3:
                helper.setTextColor(R.id.item_contract_signing_list_state, Color.parseColor("#FF4040"));
                break;
            case 4:
                helper.setTextColor(R.id.item_contract_signing_list_state, Color.parseColor("#FF4040"));
                break;
            case 5:
                helper.setTextColor(R.id.item_contract_signing_list_state, Color.parseColor("#FF4040"));
                break;
            case 6:
                helper.setTextColor(R.id.item_contract_signing_list_state, Color.parseColor("#FF4040"));
                break;
            default:
                break;
        }

    }


    public void setSingleTime(boolean singleTime) {
        isSingleTime = singleTime;
    }
}
