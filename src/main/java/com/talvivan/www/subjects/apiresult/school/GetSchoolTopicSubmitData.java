/*
 * Pairs an int code and a msg string with an InfoBean holding a single id string. info is null
 * until setInfo runs, so info.getId() needs a null check on info first.
 */
package com.talvivan.www.subjects.apiresult.school;

public class GetSchoolTopicSubmitData {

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

    public static class InfoBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
