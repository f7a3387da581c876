/*
 * Models a two-level result. The outer ret and msg wrap a DataBean that has its own code and msg,
 * the message list of InfoBean, and a ChangeBean holding the phone and WeChat exchange states and
 * a block flag. A caller therefore has two status codes to check, ret outside and code inside
 * data. data, info and change are each null when never set. None of these classes computes
 * anything.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

import java.util.List;

/**
 * Chatbse/getlastmeslog: the messages between the user and the other party (oldest first), and whether phone and WeChat may be exchanged and the other party is blocked.
 */
public class GetHistoryData {

    /**
     * The outer status, separate from DataBean's code. The two are not linked here, so success in
     * one says nothing about the other.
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
        /**
         * Kept in the order it was given. Nothing here sorts it, so a caller that needs newest
         * first must reverse it.
         */
        private List<InfoBean> info;
        private ChangeBean change;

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

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public ChangeBean getChange() {
            return change;
        }

        public void setChange(ChangeBean change) {
            this.change = change;
        }

    }

    public static class InfoBean {

        /**
         * id and from_client_id are ints and is_read is a String. In GetChatMessageData, id is a
         * String and isRead is an int, so copying entries across needs conversions, for example
         * is_read "1" parsed to 1.
         */
        private int id;
        private int from_client_id;
        private String content;
        private String mestype;
        private String type;
        private String status;
        private String time;
        private String filetime;
        private String is_read;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFrom_client_id() {
            return from_client_id;
        }

        public void setFrom_client_id(int from_client_id) {
            this.from_client_id = from_client_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMestype() {
            return mestype;
        }

        public void setMestype(String mestype) {
            this.mestype = mestype;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFiletime() {
            return filetime;
        }

        public void setFiletime(String filetime) {
            this.filetime = filetime;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

    }

    public static class ChangeBean {

        /**
         * weixin and mobile are separate ExchangeBean objects, and either is null when never set.
         * Check each one before calling isStatus.
         */
        private ExchangeBean weixin;
        private ExchangeBean mobile;
        /**
         * A boolean defaults to false, so a missing flag reads as not blocked.
         */
        private boolean is_black;

        public ExchangeBean getWeixin() {
            return weixin;
        }

        public void setWeixin(ExchangeBean weixin) {
            this.weixin = weixin;
        }

        public ExchangeBean getMobile() {
            return mobile;
        }

        public void setMobile(ExchangeBean mobile) {
            this.mobile = mobile;
        }

        public boolean isIs_black() {
            return is_black;
        }

        public void setIs_black(boolean is_black) {
            this.is_black = is_black;
        }

    }

    public static class ExchangeBean {

        /**
         * Defaults to false when never set, which reads the same as an explicit false. msg is held
         * separately and may be null.
         */
        private boolean status;
        private String msg;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

    }
}
