/*
 * Wraps a reply whose info is one GetCommentListInfoData object rather than a list; code is 0 and
 * msg and info are null until set.
 */
package com.talvivan.www.subjects.apiresult.main;

/**
 * The reply of ResumeWorks.ResumeWorksCommentListInfo.
 */
public class GetCommentListData {

    private int code;
    private String msg;
    private GetCommentListInfoData info;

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

    public GetCommentListInfoData getInfo() {
        return info;
    }

    public void setInfo(GetCommentListInfoData info) {
        this.info = info;
    }
}
