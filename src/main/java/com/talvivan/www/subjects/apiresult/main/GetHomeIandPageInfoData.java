/*
 * Holds a landing page's id, title and picture list through plain accessors that keep and return
 * the very list they are given. Because the class is Serializable, its fields, including the list
 * and its String items, must stay serializable.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;
import java.util.List;

/**
 * A banner's landing page (Home.landpage): its title and the pictures it shows.
 */
public class GetHomeIandPageInfoData implements Serializable {

    private String id;
    private String title;
    /**
     * Null when never set, as opposed to an empty list.
     */
    private List<String> content;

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

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
