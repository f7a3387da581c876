package com.talvivan.www.subjects.apiresult;

import java.io.Serializable;

/**
 * One picture of a picture grid: its URL (or local path) and a name.
 */
public class ScencePicBean implements Serializable {

    private String url;
    private String name;

    public ScencePicBean(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
