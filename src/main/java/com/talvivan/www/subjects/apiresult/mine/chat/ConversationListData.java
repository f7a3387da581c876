/*
 * Wraps a reply as an int code, a text message and a list of ConversationBean entries, and is
 * Serializable like those entries.
 */
package com.talvivan.www.subjects.apiresult.mine.chat;

import java.io.Serializable;
import java.util.List;

/**
 * Chatbse/getAuthUserList: the user's conversations.
 */
public class ConversationListData implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until set, and the getter returns the stored list itself. Java serialization of this
     * object also needs the runtime list class to be serializable.
     */
    private List<ConversationBean> info;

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

    public List<ConversationBean> getInfo() {
        return info;
    }

    public void setInfo(List<ConversationBean> info) {
        this.info = info;
    }

}
