/*
 * Holds the reply for a single headhunting request: code, msg and one GetHeadHuntingInfoData, all
 * as plain fields.
 */
package com.talvivan.www.subjects.apiresult.headhunting;

import java.io.Serializable;

/**
 * Reply of Headhunters.GetHeadhuntersInfo.
 */
public class GetHeadHuntingData implements Serializable {

    private int code;
    private String msg;
    /**
     * GetHeadHuntingInfoData is itself Serializable, so it goes through Java serialization
     * together with this object's int and String fields.
     */
    private GetHeadHuntingInfoData info;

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

    public GetHeadHuntingInfoData getInfo() {
        return info;
    }

    public void setInfo(GetHeadHuntingInfoData info) {
        this.info = info;
    }
}
