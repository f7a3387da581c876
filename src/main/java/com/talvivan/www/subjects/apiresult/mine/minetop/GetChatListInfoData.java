/*
 * Holds one conversation row as eight string fields with accessors. Because it implements
 * Serializable and every field is a String, the whole row can be written with Java serialization
 * without extra handling.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

import java.io.Serializable;

/**
 * One conversation of Chat.ChatList1: the other party (touid, prefixes = name, head_pic), the last message and its time, the unread count, and the user's chat key.
 */
public class GetChatListInfoData implements Serializable {

    private String id;
    /**
     * Stored as given and never derived from id or touid.
     */
    private String key;
    private String touid;
    private String prefixes;
    private String head_pic;
    private String content;
    private String time;
    /**
     * Arrives as text, so it can be shown directly. Deciding whether any messages are unread means
     * parsing it, and a null or non-numeric value must be handled by the caller.
     */
    private String is_noread;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIs_noread() {
        return is_noread;
    }

    public void setIs_noread(String is_noread) {
        this.is_noread = is_noread;
    }

}
