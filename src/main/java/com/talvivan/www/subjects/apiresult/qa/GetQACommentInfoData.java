/*
 * Pairs the commenter's name and head_pic with the comment text and its time, all as plain strings
 * with no checks.
 */
package com.talvivan.www.subjects.apiresult.qa;

/**
 * One comment on an answer.
 */
public class GetQACommentInfoData {

    private String name;
    private String head_pic;
    private String content;
    /**
     * Kept as received, so showing or ordering comments by time needs the caller to parse it.
     */
    private String time;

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

}
