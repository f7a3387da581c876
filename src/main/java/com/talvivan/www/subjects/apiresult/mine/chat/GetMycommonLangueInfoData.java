/*
 * Holds one phrase as an int id and a String content, set and read through plain accessors.
 */
package com.talvivan.www.subjects.apiresult.mine.chat;

import java.io.Serializable;

/**
 * One saved common phrase.
 */
public class GetMycommonLangueInfoData implements Serializable {

    /**
     * id is an int, so an id that was never set reads as 0.
     */
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
