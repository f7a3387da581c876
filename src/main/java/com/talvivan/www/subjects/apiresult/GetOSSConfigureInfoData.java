package com.talvivan.www.subjects.apiresult;

import java.io.Serializable;

/**
 * Where files are uploaded (Siteconfig.Getossinfo): the upload address, the token that goes with
 * it, and the folder (route) the file names start with.
 */
public class GetOSSConfigureInfoData implements Serializable {

    private String upload_address;
    private String upload_auth;
    private String route;

    public String getUpload_address() {
        return upload_address;
    }

    public void setUpload_address(String upload_address) {
        this.upload_address = upload_address;
    }

    public String getUpload_auth() {
        return upload_auth;
    }

    public void setUpload_auth(String upload_auth) {
        this.upload_auth = upload_auth;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
