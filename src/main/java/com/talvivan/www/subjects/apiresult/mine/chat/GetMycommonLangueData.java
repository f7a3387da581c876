/*
 * Uses the same three-level shape as GetDemandOrResumeData: ret and msg outside, a DataBean with
 * code, msg and an InfoBean, and an InfoBean holding the list of GetMycommonLangueInfoData
 * phrases. None of these levels is Serializable, unlike the phrase entries themselves.
 */
package com.talvivan.www.subjects.apiresult.mine.chat;

import java.util.List;

/**
 * chatbse/getmycommonLangue: the user's saved common phrases.
 */
public class GetMycommonLangueData {

    /**
     * ret and data.code are distinct status ints, each 0 when never set, so a check on one says
     * nothing about the other.
     */
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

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

            /**
             * The list is reached as getData().getInfo().getList(). Any of the three calls can
             * yield null, so each level needs a check before the next.
             */
            private List<GetMycommonLangueInfoData> list;

            public List<GetMycommonLangueInfoData> getList() {
                return list;
            }

            public void setList(List<GetMycommonLangueInfoData> list) {
                this.list = list;
            }

        }
    }
}
