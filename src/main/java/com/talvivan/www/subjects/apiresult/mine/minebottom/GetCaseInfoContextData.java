/*
 * Models a reply in three levels: ret and msg outside, a DataBean with its own code and msg, and
 * an InfoBean with six String fields. GetCaseInfoData1 and GetCaseOperateData share the same outer
 * and middle levels and differ only in what InfoBean holds. A caller can therefore read a reply
 * here first and then pick which of the fuller shapes to use.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

/**
 * A case as ResumeWorks.GetResumeWorksInfo answers it (the whole response): the fields every
 * case has, read first to tell an operate case from the others.
 */
public class GetCaseInfoContextData {

    /**
     * ret and data.code are separate ints, both 0 when never set.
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

        /**
         * None of these six fields appears in the InfoBean of GetCaseInfoData1 or
         * GetCaseOperateData. Values such as title and brief_intro are therefore only available
         * through this class.
         */
        public static class InfoBean {

            /**
             * typeid is a String, so comparing it to a type needs equals, not ==, because two
             * equal strings read separately are usually distinct objects.
             */
            private String typeid;
            private String type_name;
            /**
             * bgat and bgat_name are set independently; nothing here keeps them consistent.
             */
            private String bgat;
            private String bgat_name;
            private String title;
            private String brief_intro;

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getBgat() {
                return bgat;
            }

            public void setBgat(String bgat) {
                this.bgat = bgat;
            }

            public String getBgat_name() {
                return bgat_name;
            }

            public void setBgat_name(String bgat_name) {
                this.bgat_name = bgat_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBrief_intro() {
                return brief_intro;
            }

            public void setBrief_intro(String brief_intro) {
                this.brief_intro = brief_intro;
            }
        }
    }
}
