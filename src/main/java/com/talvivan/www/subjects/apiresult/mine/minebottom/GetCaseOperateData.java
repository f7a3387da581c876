/*
 * Models a reply in three levels: ret and msg outside, a DataBean with code, msg and an InfoBean,
 * and an InfoBean holding eleven fields. The outer two levels match GetCaseInfoContextData and
 * GetCaseInfoData1. InfoBean adds to GetCaseInfoData1's video and image two categories with their
 * names, four fm_ fields and a nested content list. None of the classes is Serializable.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.util.List;

/**
 * An operate case (运营案例) as ResumeWorks.GetResumeWorksInfo answers it: its field and
 * classification, cover titles and the six picture sections of content.
 */
public class GetCaseOperateData {

    /**
     * ret and data.code are separate ints, both 0 until set.
     */
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int code;
        private String msg;
        private InfoBean info;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            /**
             * cate1 and cate2 each come with a _name String set separately. Nothing ties a name to
             * its value, so a change to one needs the other updated too.
             */
            private String cate1;
            private String cate1_name;
            private String cate2;
            private String cate2_name;
            /**
             * The four fm_ fields are independent Strings; fm_img holds one String, not a list.
             */
            private String fm_bt;
            private String fm_fbt;
            private String fm_img;
            private String fm_custom;
            /**
             * video and image are single Strings, as in GetCaseInfoData1.
             */
            private String video;
            private String image;
            /**
             * content is a list of lists: each inner list is one group of strings, and the outer
             * index picks the group. GetCaseInfoData3 keeps groups as six named lists instead.
             * content.get(i) throws IndexOutOfBoundsException when fewer than i + 1 groups exist;
             * with four groups, get(5) throws. Check size() first, and check for null, since
             * content is null when never set.
             */
            private List<List<String>> content;

            public String getCate1() {
                return cate1;
            }

            public void setCate1(String cate1) {
                this.cate1 = cate1;
            }

            public String getCate1_name() {
                return cate1_name;
            }

            public void setCate1_name(String cate1_name) {
                this.cate1_name = cate1_name;
            }

            public String getCate2() {
                return cate2;
            }

            public void setCate2(String cate2) {
                this.cate2 = cate2;
            }

            public String getCate2_name() {
                return cate2_name;
            }

            public void setCate2_name(String cate2_name) {
                this.cate2_name = cate2_name;
            }

            public String getFm_bt() {
                return fm_bt;
            }

            public void setFm_bt(String fm_bt) {
                this.fm_bt = fm_bt;
            }

            public String getFm_fbt() {
                return fm_fbt;
            }

            public void setFm_fbt(String fm_fbt) {
                this.fm_fbt = fm_fbt;
            }

            public String getFm_img() {
                return fm_img;
            }

            public void setFm_img(String fm_img) {
                this.fm_img = fm_img;
            }

            public String getFm_custom() {
                return fm_custom;
            }

            public void setFm_custom(String fm_custom) {
                this.fm_custom = fm_custom;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public List<List<String>> getContent() {
                return content;
            }

            /**
             * Stores the list passed in without copying, so the caller and this object keep
             * sharing it.
             */
            public void setContent(List<List<String>> content) {
                this.content = content;
            }
        }
    }
}
