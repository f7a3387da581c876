package com.talvivan.www.subjects.apiresult.mine.minebottom;

/**
 * The id of a resume just made.
 */
public class GetAddResumeInfoData {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
