/*
 * A plain bean for one parsed reply: a numeric code, a message text and a list of share records,
 * each read and written through its own getter and setter.
 */
package com.talvivan.www.subjects.apiresult.share;

import java.util.List;

/**
 * The reply of Center.ShareRecordList: code 0 and the user's share records.
 */
public class ShareRecordListData {

    private int code;
    private String msg;
    private List<ShareRecord> info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean;
     * null until set.
     */
    public List<ShareRecord> getInfo() {
        return info;
    }

    public void setInfo(List<ShareRecord> info) {
        this.info = info;
    }
}
