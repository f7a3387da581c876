/*
 * Maps a JSON update record onto the fields of VersionModel using optInt and optString, so missing
 * keys become 0 or an empty string. With a null object nothing is set and mAppSize stays "--".
 */
package com.talvivan.www.subjects.model;

import com.boge.update.entity.VersionModel;
import com.talvivan.www.subjects.utils.DateUtil;

import org.json.JSONObject;

public class VersionBean extends VersionModel {
    public String mAppSize = "--";

    public VersionBean(JSONObject results) {
        if (results != null) {
            setVersionCode(results.optInt("version"));
            setVersionName(results.optString("name"));
            setMustUpdate(results.optInt("is_upgrade") == 1);
            setContent(results.optString("upgrade_desc"));
            // Example: app_name "App", name "2.0" and version 7 give the title "App2.0.7".
            setUpdateTitle(results.optString("app_name") + getVersionName() + "." + getVersionCode());
            setDate(DateUtil.getTimestamp2NYRSF3(results.optString("add_time")));
            setUrl(results.optString("file_url"));
            mAppSize = results.optString("app_size");
        }
    }
}
