/*
 * Holds the headhunting list reply as code, msg and a list of GetHeadHuntingHomeInfoData rows.
 */
package com.talvivan.www.subjects.apiresult.headhunting;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Headhunters.GetHeadhuntersList.
 */
public class GetHeadHuntingHomeData implements Serializable {

    private int code;
    private String msg;
    /**
     * Each row type is Serializable, but the list is serialized only if its concrete class is, as
     * ArrayList is; the List interface itself is not Serializable.
     */
    private List<GetHeadHuntingHomeInfoData> info;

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

    public List<GetHeadHuntingHomeInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetHeadHuntingHomeInfoData> info) {
        this.info = info;
    }
}
