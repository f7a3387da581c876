/*
 * Wraps the two chat parties as an outer code, a message and an InfoBean whose user_info and
 * to_user_info are each a UserBean of id, name and head_pic. Only the nested classes are
 * Serializable. An InfoBean holding both users can therefore be serialized on its own, while the
 * outer wrapper cannot.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

import java.io.Serializable;

/**
 * Chat.GetChatUserInfo: the two parties of a chat (user_info = me, to_user_info = the other).
 */
public class GetChatUserInfoData {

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

    public static class InfoBean implements Serializable {

        /**
         * Both parties use the same UserBean type, so which party you get depends only on the
         * getter called. Either one is null when it was never set.
         */
        private UserBean user_info;
        private UserBean to_user_info;

        public UserBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserBean user_info) {
            this.user_info = user_info;
        }

        public UserBean getTo_user_info() {
            return to_user_info;
        }

        public void setTo_user_info(UserBean to_user_info) {
            this.to_user_info = to_user_info;
        }

    }

    public static class UserBean implements Serializable {

        /**
         * A String, so comparing it with an int id such as GetChatMessageData's from_client_id
         * needs a conversion.
         */
        private String user_id;
        private String name;
        private String head_pic;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

    }
}
