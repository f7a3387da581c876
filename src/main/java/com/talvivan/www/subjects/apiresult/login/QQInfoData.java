/*
 * Captures a QQ sign-in result. The constructor fixes uid, access_token, name and iconurl, which
 * have getters only. uniondid starts null and is the one field set later, through setUniondid.
 */
package com.talvivan.www.subjects.apiresult.login;

import java.io.Serializable;

/**
 * The QQ account that the sign-in SDK reported; the unionid is fetched from QQ afterwards.
 */
public class QQInfoData implements Serializable {

    private String uid;
    private String access_token;
    private String name;
    private String iconurl;
    private String uniondid;

    public QQInfoData(String uid, String access_token, String name, String iconurl) {
        this.uid = uid;
        this.access_token = access_token;
        this.name = name;
        this.iconurl = iconurl;
    }

    public String getUid() {
        return uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getName() {
        return name;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getUniondid() {
        return uniondid;
    }

    /**
     * Until this is called, getUniondid returns null, so readers must handle the case where the
     * lookup has not finished or failed.
     */
    public void setUniondid(String uniondid) {
        this.uniondid = uniondid;
    }
}
