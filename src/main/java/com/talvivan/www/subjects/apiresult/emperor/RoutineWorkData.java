/*
 * Wraps the daily work list reply in code, msg and a list of RoutineWorkInfoData items. The setter
 * stores the list reference as given and getInfo returns that same reference.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import java.util.List;

/**
 * Reply of the daily work list.
 */
public class RoutineWorkData {

    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<RoutineWorkInfoData> info;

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

    public List<RoutineWorkInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<RoutineWorkInfoData> info) {
        this.info = info;
    }
}
