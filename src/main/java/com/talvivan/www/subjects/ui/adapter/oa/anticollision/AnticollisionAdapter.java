/*
 * Shows customer search results in rows, putting a "none" placeholder (无) in place of each empty
 * field. Each row has "read" and "delete" controls that report to an OnViewClickListener set by
 * the caller. delete(int) removes a row by matching the item id.
 */
package com.talvivan.www.subjects.ui.adapter.oa.anticollision;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetHomeSearchInfoData;

import java.util.List;

/**
 * @ Describe 防撞
 */
public class AnticollisionAdapter extends BaseQuickAdapter<GetHomeSearchInfoData, BaseViewHolder> {

    private Context mContext;

    public AnticollisionAdapter(Context mContext) {
        super(R.layout.item_anticollision);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetHomeSearchInfoData data) {
        // Captured at bind time. The delete click passes this stored position, while the read
        // click asks the holder for its layout position when clicked.
        int adapterPosition = helper.getAdapterPosition();
        if (TextUtils.isEmpty(data.getWechat())) {
            helper.setText(R.id.tv_wechat_id, "微信号: 无");
        } else {
            helper.setText(R.id.tv_wechat_id, "微信号: " + data.getWechat());
        }
        // Joins phone and city. Phone "138" with an empty city gives "138,无地址", and an empty phone
        // with city "X" gives "无手机号, X".
        String phone = TextUtils.isEmpty(data.getPhone()) ? "无手机号, " : data.getPhone() + ",";
        String city = TextUtils.isEmpty(data.getCity()) ? "无地址" : data.getCity();
        helper.setText(R.id.tv_info, phone + city);
        if (TextUtils.isEmpty(data.getStatus())) {
            helper.setText(R.id.tv_status, "无");
        } else {
            helper.setText(R.id.tv_status, data.getStatus());
        }
        if (TextUtils.isEmpty(data.getRemark())) {
            helper.setText(R.id.tv_remarks, "无");
        } else {
            helper.setText(R.id.tv_remarks, data.getRemark());
        }
        if (TextUtils.isEmpty(data.getNick())) {
            helper.setText(R.id.tv_staff, "无");
        } else {
            helper.setText(R.id.tv_staff, data.getNick());
        }
        if (TextUtils.isEmpty(data.getDate())) {
            helper.setText(R.id.tv_time, "无");
        } else {
            helper.setText(R.id.tv_time, data.getDate());
        }
        TextView tvRead = helper.getView(R.id.tv_read);
        TextView tvDelete = helper.getView(R.id.tv_delete);

        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set.
                if (listener != null)
                    listener.onRead(helper.getLayoutPosition());
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.delete(adapterPosition);
            }
        });
    }

    /**
     * Scans the list from the start for an item whose id matches and removes only the first match.
     * Nothing happens if the list is empty or no id matches.
     */
    public void delete(int id) {
        List<GetHomeSearchInfoData> data = getData();
        if (data == null || data.size() <= 0) {
            return;
        }

        //BaseQuickAdapter自带的remove方法不是根据id删除item的，它是删除要删除的id坐标的Data,因此这里要自己实现删除logic
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                remove(i);
                break;
            }
        }
    }

    /**
     * Receives row clicks and is checked for null on every click.
     */
    private OnViewClickListener listener;

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {
        void delete(int id);

        void onRead(int position);
    }


}
