package com.talvivan.www.subjects.apiresult.oa.examination;

/**
 * The study material of a paper: img the PPT page, video the video page, states the paper's
 * state ("0" not started).
 */
public class GetStudyInfoData {

    private String title;
    private String img;
    private String video;
    private String states;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }
}
