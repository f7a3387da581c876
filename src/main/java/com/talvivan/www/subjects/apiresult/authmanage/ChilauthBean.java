package com.talvivan.www.subjects.apiresult.authmanage;

/**
 * One function that can be granted: its code and title, and the grid columns it takes (span).
 */
public class ChilauthBean {

    private String code;
    private String title;
    private int span = 2;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSpan() {
        return span;
    }

    public void setSpan(int span) {
        this.span = span;
    }
}
