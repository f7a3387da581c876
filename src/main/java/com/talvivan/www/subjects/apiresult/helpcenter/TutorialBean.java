/*
 * Holds one tutorial entry's title, cover picture and video source as three text fields with plain
 * accessors.
 */
package com.talvivan.www.subjects.apiresult.helpcenter;

import java.io.Serializable;

/**
 * A tutorial video: its title, cover picture and video file.
 */
public class TutorialBean implements Serializable {

    private String title;
    private String cover_img;
    /**
     * Stored as given, with no check that it is non-null or names a playable file.
     */
    private String mp4_src;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getMp4_src() {
        return mp4_src;
    }

    public void setMp4_src(String mp4_src) {
        this.mp4_src = mp4_src;
    }
}
