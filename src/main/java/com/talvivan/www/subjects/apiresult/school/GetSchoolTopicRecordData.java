/*
 * Pairs an int code and a msg string with a list of GetSchoolTopicRecordInfoData. The list is
 * stored as given, so it may be null, and it is shared with the caller.
 */
package com.talvivan.www.subjects.apiresult.school;

import java.util.List;

public class GetSchoolTopicRecordData {

    private int code;
    private String msg;
    private List<GetSchoolTopicRecordInfoData> info;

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

    public List<GetSchoolTopicRecordInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetSchoolTopicRecordInfoData> info) {
        this.info = info;
    }

}
