/*
 * Wraps the conversation list as an int code, a message and a list of GetChatListInfoData. The
 * list entries are Serializable but this wrapper is not. The list is null when it was never set,
 * so check it before iterating.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

import java.util.List;

/**
 * Chat.ChatList1: the user's conversations.
 */
public class GetChatListData {

    private int code;
    private String msg;
    private List<GetChatListInfoData> info;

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

    public List<GetChatListInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetChatListInfoData> info) {
        this.info = info;
    }

}
