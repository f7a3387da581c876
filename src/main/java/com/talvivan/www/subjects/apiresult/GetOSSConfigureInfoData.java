package com.talvivan.www.subjects.apiresult;

import java.io.Serializable;

/**
 * Where files are uploaded (Siteconfig.Getossinfo): the upload address and the token that goes
 * with it.
 */
public class GetOSSConfigureInfoData implements Serializable {

    private String UploadAddress;
    private String UploadAuth;

    public String getUploadAddress() {
        return UploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        UploadAddress = uploadAddress;
    }

    public String getUploadAuth() {
        return UploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        UploadAuth = uploadAuth;
    }
}
