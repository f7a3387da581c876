/*
 * Holds the site list reply as code, msg and a list of GetGrossCountryInfoData. Each entry's
 * getPickerViewText returns its country_name, so the list can feed a picker directly.
 */
package com.talvivan.www.subjects.apiresult.gross;

import java.util.List;

/**
 * The reply of Gross.GrossOper.GetGrossCountryList: code 0 with the sites to choose from.
 */
public class GetGrossCountryData {

    private int code;
    private String msg;
    /**
     * Null until set; getInfo returns the same list reference that was set.
     */
    private List<GetGrossCountryInfoData> info;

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

    public List<GetGrossCountryInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetGrossCountryInfoData> info) {
        this.info = info;
    }
}
