/*
 * Reply envelope wrapping one GetExchangeListInfoData with an int status code and a message; it
 * has accessors only.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

public class GetExchangeListData {

    /**
     * An unset int reads 0, so a missing code cannot be told apart from an explicit 0.
     */
    private int code;
    private String msg;
    private GetExchangeListInfoData info;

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

    public GetExchangeListInfoData getInfo() {
        return info;
    }

    public void setInfo(GetExchangeListInfoData info) {
        this.info = info;
    }
}
