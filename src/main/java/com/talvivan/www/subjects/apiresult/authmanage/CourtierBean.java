/*
 * Carries one subordinate's record as plain fields with getters and setters that store and return
 * the given values unchanged; nothing here checks or converts them.
 */
package com.talvivan.www.subjects.apiresult.authmanage;

/**
 * One subordinate.
 */
public class CourtierBean {

    /**
     * id and uid are separate strings; nothing here ties one to the other.
     */
    private String id;
    private String remark;
    private String name;
    private String mobile;
    private String head_pic;
    private String uid;
    /**
     * A primitive flag, so it reads false until set; the getter is isAuthenticated, following the
     * bean convention for boolean properties.
     */
    private boolean authenticated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }
}
