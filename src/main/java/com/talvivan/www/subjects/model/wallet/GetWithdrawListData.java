/*
 * Describes one withdrawal record as a Serializable bean whose fields are all strings except the
 * receipt list, so the record can be passed along as one value. Status holds display text rather
 * than a code, so checks must compare against that text.
 */
package com.talvivan.www.subjects.model.wallet;

import java.io.Serializable;
import java.util.List;

/**
 * One withdrawal: status is the text shown (审核中, 未通过, 已到账); aliyunurl the transfer receipts.
 */
public class GetWithdrawListData implements Serializable {

    private String id;
    /**
     * A string; parse it before adding amounts.
     */
    private String money;
    private String status;
    private String add_time;
    private String update_time;
    private String remark;
    /**
     * May be null or empty when a withdrawal has no receipts; the setter keeps the given list
     * itself, not a copy.
     */
    private List<String> aliyunurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getAliyunurl() {
        return aliyunurl;
    }

    public void setAliyunurl(List<String> aliyunurl) {
        this.aliyunurl = aliyunurl;
    }
}
