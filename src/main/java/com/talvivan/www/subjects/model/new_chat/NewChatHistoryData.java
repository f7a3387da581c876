/*
 * Mirrors a nested reply: ret and msg at the top, then DataBean with code, msg, a list of InfoBean
 * messages and a change value typed by GetHistoryData.ChangeBean. Each InfoBean is one stored
 * message, close to ChatHistoryInfo but not the same: it lacks mesid, usid, voicetime, key, msg,
 * mulitm, isMeSend, sendtype and downloadtype, and keeps is_read as a String. Turning history into
 * ChatHistoryInfo objects therefore means copying and converting field by field. The outer class
 * does not implement Serializable while its nested classes do.
 */
package com.talvivan.www.subjects.model.new_chat;

import com.talvivan.www.subjects.apiresult.mine.minetop.GetHistoryData;

import java.io.Serializable;
import java.util.List;

/**
 * chat/Chatbse/getlastmeslog for the group chat screens: one page of a chat's messages, oldest
 * first.
 */
public class NewChatHistoryData {

    /**
     * Two status levels, ret here and data.code; nothing in the class ties them together.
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

    public static class DataBean implements Serializable {

        private int code;
        private String msg;
        /**
         * Null when never set; entries are kept in the order received.
         */
        private List<InfoBean> info;
        /**
         * Has a getter but no setter, so it can only be filled by something that writes the field
         * directly, such as reflection-based deserialization; code that builds a DataBean by hand
         * cannot set it.
         */
        private GetHistoryData.ChangeBean change;

        public GetHistoryData.ChangeBean getChange() {
            return change;
        }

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

        public static class InfoBean implements Serializable {

            private String id;
            /**
             * The one int among the message's ids, matching the int from_client_id of
             * ChatHistoryInfo.
             */
            private int from_client_id;
            /**
             * uid is a String, as in ChatHistoryInfo, so it can be copied across without
             * conversion.
             */
            private String uid;
            private String prefixes;
            private String head_pic;
            private String content;
            private String mestype;
            private String type;
            private String status;
            private String time;
            private String filetime;
            /**
             * is_read is a String while ChatHistoryInfo.isRead is an int, so copying needs a
             * parse, e.g. "1" to 1; Integer.parseInt throws on null or a non-numeric value.
             */
            private String is_read;
            /**
             * Same ChatAtObj list type as ChatHistoryInfo.ding, so it can be handed over as is;
             * null when no mention came.
             */
            private List<ChatAtObj> ding;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getFrom_client_id() {
                return from_client_id;
            }

            public void setFrom_client_id(int from_client_id) {
                this.from_client_id = from_client_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getPrefixes() {
                return prefixes;
            }

            public void setPrefixes(String prefixes) {
                this.prefixes = prefixes;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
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

            public List<ChatAtObj> getDing() {
                return ding;
            }

            public void setDing(List<ChatAtObj> ding) {
                this.ding = ding;
            }

        }
    }
}
