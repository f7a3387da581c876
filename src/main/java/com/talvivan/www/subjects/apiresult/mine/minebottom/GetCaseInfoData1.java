/*
 * Models the same three-level reply as GetCaseInfoContextData: ret and msg outside, then a
 * DataBean with code, msg and an InfoBean. Here InfoBean holds two Strings and a list of Strings.
 * None of the classes is Serializable.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.util.List;

/**
 * A case of another plate as ResumeWorks.GetResumeWorksInfo answers it: cover, video and the
 * pictures of content.
 */
public class GetCaseInfoData1 {

    private int ret;
    private String msg;
    /**
     * Null until set, so getData().getInfo() needs two null checks before any picture is read.
     */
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
             * video and image are single Strings and may be null or empty when absent, so each
             * needs checking before use.
             */
            private String video;
            private String image;
            /**
             * content is a flat List<String>, unlike GetCaseOperateData where content is a list of
             * lists. A value from one cannot be passed to the other's setter without converting
             * it.
             */
            private List<String> content;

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

            public List<String> getContent() {
                return content;
            }

            public void setContent(List<String> content) {
                this.content = content;
            }
        }
    }
}
