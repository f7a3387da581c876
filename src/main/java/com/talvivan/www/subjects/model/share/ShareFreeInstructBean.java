package com.talvivan.www.subjects.model.share;

/**
 * One free-share rule: what to share and the points it earns.
 */
public class ShareFreeInstructBean {

    private String content;//分享内容
    private String integral;//积分

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
