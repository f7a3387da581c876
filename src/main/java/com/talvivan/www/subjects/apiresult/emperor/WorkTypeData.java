/*
 * Wraps the work category reply as code, msg and a list of Bean id-name pairs.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import com.talvivan.www.subjects.apiresult.main.Bean;
import java.util.List;

/**
 * Reply of the daily work categories.
 */
public class WorkTypeData {

    private int code;
    private String msg;
    /**
     * Each Bean also has selected, iconRes and if_del fields; any that are not set stay false or 0
     * by Java defaults.
     */
    private List<Bean> info;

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

    public List<Bean> getInfo() {
        return info;
    }

    public void setInfo(List<Bean> info) {
        this.info = info;
    }
}
