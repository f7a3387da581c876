/*
 * Wraps the upload permission one level down in data, so a caller reads it as
 * getInfo().getData().getUploadAuth(). The outer class and DataBean are both Serializable, so the
 * whole object can be written by Java serialization.
 */
package com.talvivan.www.subjects.apiresult.oa;

import java.io.Serializable;

/**
 * The upload permission of Siteconfig.Getaliuploadoauth: where to upload (UploadAddress), with
 * what token (UploadAuth), and the id the uploaded video or image gets.
 */
public class GetLoadoauthInfoData implements Serializable {

    /**
     * data stays null until setData runs; a reply without it would break the chained getter call
     * with a NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer instance. It must stay Serializable, or
     * writing the outer object throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * These fields are capitalised, unlike those in the other classes. JavaBeans introspection
         * names the properties uploadAddress and so on from the getters, while the fields keep the
         * capital letter, so any mapping by name follows the field spelling.
         */
        private String UploadAddress;
        private String UploadAuth;
        private String VideoId;
        private String ImageId;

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

        public String getVideoId() {
            return VideoId;
        }

        public void setVideoId(String videoId) {
            VideoId = videoId;
        }

        public String getImageId() {
            return ImageId;
        }

        public void setImageId(String imageId) {
            ImageId = imageId;
        }
    }
}
