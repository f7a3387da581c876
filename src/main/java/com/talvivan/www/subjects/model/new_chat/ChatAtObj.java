/*
 * Holds one mention inside a chat message: the member's uid plus the prefixes and head_pic
 * strings, with plain accessors.
 */
package com.talvivan.www.subjects.model.new_chat;

import java.io.Serializable;

/**
 * A group member mentioned (@) in a group message; uid 0 mentions everyone.
 */
public class ChatAtObj implements Serializable {

    /**
     * An int, so a mention built without setting uid also reads 0.
     */
    private int uid;
    private String prefixes;
    private String head_pic;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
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

}
