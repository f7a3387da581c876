/*
 * Envelope pairing code and msg with info, a List of RealStuffBean; since that type extends
 * GetRInfoHomeInfoData, each element carries the isVideo, imageCount and hasCover checks too.
 */
package com.talvivan.www.subjects.apiresult.realstuff;

import java.util.List;

/**
 * One page of the user's own posts (Center.GetMyGhList).
 */
public class MyRealStuffData {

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
