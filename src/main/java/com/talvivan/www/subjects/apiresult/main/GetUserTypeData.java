/*
 * Wraps the reply as a code, a msg and a nested InfoBean that holds the type and rid strings.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * Center.GetUserType: whether a user is a company (type "1") or a worker, with the worker's resume id (rid).
 */
public class GetUserTypeData {

    private int code;
    private String msg;
    private InfoBean info;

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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Only InfoBean is Serializable, not the outer class. Write the type check as
     * "1".equals(type), so that a null type gives false instead of throwing.
     */
    public static class InfoBean implements Serializable {

        private String type;
        private String rid;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

    }
}
