/*
 * Holds a WeChat sign-in result, unlike QQInfoData taking all five values, unionid included, at
 * construction. Every field also has a setter, so any of them can be replaced later.
 */
package com.talvivan.www.subjects.apiresult.login;

import java.io.Serializable;

/**
 * The WeChat account that the sign-in SDK reported.
 */
public class WxInfoData implements Serializable {

    private String uid;
    private String unionid;
    private String access_token;
    private String name;
    private String iconurl;

    /**
     * Argument order is uid, access_token, name, iconurl, unionid, while the fields declare
     * unionid second. All five are Strings, so swapped arguments compile without error and
     * silently land in the wrong fields.
     */
    public WxInfoData(String uid, String access_token, String name, String iconurl, String unionid) {
        this.uid = uid;
        this.access_token = access_token;
        this.name = name;
        this.iconurl = iconurl;
        this.unionid = unionid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
}
