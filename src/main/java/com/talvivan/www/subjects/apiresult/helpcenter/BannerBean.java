package com.talvivan.www.subjects.apiresult.helpcenter;

import java.io.Serializable;

/**
 * A help centre banner; its id is the id of the question it opens.
 */
public class BannerBean implements Serializable {

    private String id;
    private String title;
    private String carousel_img;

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

    public String getCarousel_img() {
        return carousel_img;
    }

    public void setCarousel_img(String carousel_img) {
        this.carousel_img = carousel_img;
    }
}
