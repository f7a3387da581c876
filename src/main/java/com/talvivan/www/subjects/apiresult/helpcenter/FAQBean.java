/*
 * Combines a question's id, title and answer with a client-side expand flag, each with a plain
 * getter and setter.
 */
package com.talvivan.www.subjects.apiresult.helpcenter;

import java.io.Serializable;

/**
 * A frequently asked question and its answer; expand is whether its row shows the answer.
 */
public class FAQBean implements Serializable {

    private String id;
    private String title;
    private String answer;
    /**
     * A primitive boolean, so a new FAQBean starts collapsed (false) until setExpand(true) is
     * called.
     */
    private boolean expand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
