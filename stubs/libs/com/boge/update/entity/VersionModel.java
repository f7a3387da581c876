// Stand-in for the update dialog library (com.boge.update): the description of a new version.
package com.boge.update.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionModel {

    private int versionCode;
    private String versionName;
    private String content;
    private String updateTitle;
    private String date;
    private String url;
    private boolean mustUpdate;

    /** Reads the version from JSON with the keys named as the fields of this class. */
    public VersionModel parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        versionCode = object.optInt("versionCode");
        versionName = object.optString("versionName");
        content = object.optString("content");
        updateTitle = object.optString("updateTitle");
        date = object.optString("date");
        url = object.optString("url");
        mustUpdate = object.optBoolean("mustUpdate");
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }
}
