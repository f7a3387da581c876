/*
 * Envelope pairing code and msg with info, a List of RealStuffBean; because that type extends
 * GetRInfoHomeInfoData, each element has the article fields along with the isVideo, imageCount and
 * hasCover checks.
 */
package com.talvivan.www.subjects.apiresult.realstuff;

import java.util.List;

/**
 * The realstuff lists (feed, collected, search, personal, recommendations).
 */
public class RealstuffListResp {

    private int code;
    private String msg;
    private List<RealStuffBean> info;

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

    public List<RealStuffBean> getInfo() {
        return info;
    }

    public void setInfo(List<RealStuffBean> info) {
        this.info = info;
    }
}
