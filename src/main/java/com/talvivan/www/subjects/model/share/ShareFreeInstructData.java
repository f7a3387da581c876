package com.talvivan.www.subjects.model.share;

import java.util.List;

/**
 * The free-share rules (FreeShare.GetFreeShareInfo): a note and the points each share earns.
 */
public class ShareFreeInstructData {

    private String content;//说明
    private List<ShareFreeInstructBean> rule;//分享规则

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ShareFreeInstructBean> getRule() {
        return rule;
    }

    public void setRule(List<ShareFreeInstructBean> rule) {
        this.rule = rule;
    }
}
