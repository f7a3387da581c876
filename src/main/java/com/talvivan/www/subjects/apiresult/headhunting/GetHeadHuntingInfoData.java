package com.talvivan.www.subjects.apiresult.headhunting;

import java.io.Serializable;

/**
 * One headhunting request as the edit form loads it: the job type id (tow), the request and the WeChat account.
 */
public class GetHeadHuntingInfoData implements Serializable {

    private String id;
    private String tow;
    private String content;
    private String weixin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTow() {
        return tow;
    }

    public void setTow(String tow) {
        this.tow = tow;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
