package com.talvivan.www.subjects.apiresult;

import java.io.Serializable;

/**
 * An uploaded file: the URL where it is served, with the chat message's time, type and length it belongs to, and its local path.
 */
public class UpImageBean implements Serializable {

    private String url;
    private String time;
    private String type;
    private String filetime;
    private String absolutepath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFiletime() {
        return filetime;
    }

    public void setFiletime(String filetime) {
        this.filetime = filetime;
    }

    public String getAbsolutepath() {
        return absolutepath;
    }

    public void setAbsolutepath(String absolutepath) {
        this.absolutepath = absolutepath;
    }
}
