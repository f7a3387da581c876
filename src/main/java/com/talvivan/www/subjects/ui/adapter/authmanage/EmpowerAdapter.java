/*
 * Manages editable authorization cards, each pairing a company (nickname and hire_uid) with one
 * hire order number. A card comes from the server with an id, or is created locally by
 * createEmpower with a timestamp tempId. The id, or the tempId when the id is empty, keys both
 * selectedCompany and the delete handling, and inuseHireSn keeps one order number from being used
 * by two cards. Card clicks go to OnViewClickListener, whose handler is expected to call
 * selectCompany or selectOrderHn back. checkValueComplete validates the cards before toJson
 * serializes them.
 */
package com.talvivan.www.subjects.ui.adapter.authmanage;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.authmanage.EmpowerBean;
import com.talvivan.www.subjects.model.EmployerOrders;
import com.talvivan.www.subjects.model.HireOrder;
import com.talvivan.www.subjects.utils.CharSequenceUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class EmpowerAdapter extends BaseQuickAdapter<EmpowerBean, BaseViewHolder> {
    /**
     * Holds each in-use hire_sn once. It is filled by setNewData and selectOrderHn, and emptied on
     * delete, company change or order change.
     */
    List<String> inuseHireSn = new ArrayList<>(); // key:getHire_sn
    HashMap<String, EmployerOrders> selectedCompany = new HashMap<>(); // key: id, or tempId when id is empty

    public EmpowerAdapter() {
        super(R.layout.item_auth_card);
    }

    /**
     * Matches by id or by tempId and returns the adapter position, which includes the header
     * count, or -1 when nothing matches.
     */
    private int getPosition(EmpowerBean data) {
        List<EmpowerBean> datas = getData();
        int index = -1;
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                EmpowerBean item = datas.get(i);
                if (CharSequenceUtils.equalsNotNull(item.getId(), data.getId())
                        || CharSequenceUtils.equalsNotNull(item.getTempId(), data.getTempId())) {
                    // For example, with 1 header, data index 2 becomes position 3.
                    index = i + getHeaderLayoutCount();
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public void setNewData(List<EmpowerBean> data) {
        // Records the order numbers of the loaded cards before the base class shows them; empty
        // and repeated numbers are skipped.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                EmpowerBean bean = data.get(i);
                if (!TextUtils.isEmpty(bean.getHire_sn()) && !inuseHireSn.contains(bean.getHire_sn())) {
                    inuseHireSn.add(bean.getHire_sn());
                }
            }
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EmpowerBean item) {
        int position = helper.getAdapterPosition();
        final String id = TextUtils.isEmpty(item.getId()) ? item.getTempId() : item.getId();
        // Shows a "please select" placeholder until a company is chosen.
        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tv_company_name, item.getNickname());
        } else {
            helper.setText(R.id.tv_company_name, "请选择");
        }
        if (!TextUtils.isEmpty(item.getHire_sn())) {
            helper.setText(R.id.tv_sn, item.getHire_sn());
        } else {
            helper.setText(R.id.tv_sn, "请选择");
        }

        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time because earlier removals shift positions, then turned
                // back into a data index for remove.
                int index = getPosition(item) - getHeaderLayoutCount();
                String userid = TextUtils.isEmpty(item.getId()) ? item.getTempId() : item.getId();
                // Frees this card's company entry and order number so that another card can pick
                // that number.
                if (selectedCompany.containsKey(userid)) {
                    selectedCompany.remove(userid);
                }
                if (!TextUtils.isEmpty(item.getHire_sn())) {
                    inuseHireSn.remove(item.getHire_sn());
                }
                remove(index);
            }
        });
        helper.getView(R.id.assign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    // The position passed to the listener includes the header count.
                    onViewClickListener.assignment(item, getPosition(item));
                }
            }
        });

        helper.getView(R.id.ll_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {

                    onViewClickListener.popupCompany(item, getPosition(item));
                }
            }
        });

        helper.getView(R.id.ll_sn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    int position = getPosition(item);

                    // Fetches the bean again at its current data index before passing it on.
                    EmpowerBean bean = getItem(position - getHeaderLayoutCount());
                    onViewClickListener.popupSn(bean, position, bean.getHire_uid());
                }
            }
        });
    }

    public void createEmpower() {
        EmpowerBean bean = new EmpowerBean();
        // The timestamp gives the new card a key before it has a server id.
        bean.setTempId("" + System.currentTimeMillis());
        addData(bean);
    }

    public void selectCompany(EmpowerBean data, int position, EmployerOrders orders) {
        String id = TextUtils.isEmpty(data.getId()) ? data.getTempId() : data.getId();
        EmployerOrders order = selectedCompany.get(id);
        // Acts only when no company is recorded for this card or the nickname differs, so choosing
        // the same company keeps the chosen order.
        if (order == null || !order.getNickname().equals(orders.getNickname())) {
            data.setHire_uid(orders.getUser_id());
            data.setNickname(orders.getNickname());
            String sn = data.getHire_sn();
            // The order belongs to the previous company, so it is cleared and its number is freed.
            data.setHire_id("");
            data.setHire_sn("");
            selectedCompany.put(id, orders);
            if (!TextUtils.isEmpty(sn)) {
                inuseHireSn.remove(sn);
            }
            notifyItemChanged(position, null);
        }
    }

    public void selectOrderHn(EmpowerBean data, int position, HireOrder orders) {
        // Any number already in use is rejected, including the one this card itself holds.
        if (inuseHireSn.contains(orders.getHire_sn())) {
            ToastUtil.myToast("该订单号已被选中");
            return;
        }
        if (!data.getHire_sn().equals(orders.getHire_sn())) {
            data.setHire_id(orders.getHire_id());
            // Frees the old number before the new one is recorded.
            inuseHireSn.remove(data.getHire_sn());
            data.setHire_sn(orders.getHire_sn());
            inuseHireSn.add(orders.getHire_sn());
            notifyItemChanged(position, null);
        }
    }

    /**
     * Checks cards in order; the first missing company or order shows a toast and returns false.
     * An empty list passes.
     */
    public boolean checkValueComplete() {
        List<EmpowerBean> datas = getData();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                EmpowerBean data = datas.get(i);
                if (TextUtils.isEmpty(data.getNickname())) {
                    ToastUtil.myToast("请先选择公司");
                    return false;
                }
                if (TextUtils.isEmpty(data.getHire_sn())) {
                    ToastUtil.myToast("请先选择订单");
                    return false;
                }
            }
        }
        return true;
    }

    public String toJson() {
        JSONArray array = new JSONArray();
        try {
            List<EmpowerBean> datas = getData();
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    // Each bean is serialized by fastjson into a string element, so the result is
                    // an array of JSON strings, such as ["{...}","{...}"].
                    array.put(JSON.toJSONString(datas.get(i)));
                }
            }
            return array.toString();
        } catch (Exception e) {
            // Any exception during serialization yields an empty array.
            return "[]";
        }
    }

    OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void assignment(EmpowerBean data, int position);

        void delete(EmpowerBean data, int position);

        void popupCompany(EmpowerBean data, int position);

        void popupSn(EmpowerBean data, int position, String hire_uid);
    }

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
