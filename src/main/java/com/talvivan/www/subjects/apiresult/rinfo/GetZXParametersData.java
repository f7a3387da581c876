/*
 * Envelope whose info holds two category lists, newstype and ghtype, both built from the same
 * NewstypeBean pair of id and name. The nested classes are static, so each can be created without
 * an outer instance.
 */
package com.talvivan.www.subjects.apiresult.rinfo;

import java.util.List;

/**
 * The categories of the news (newstype) and realstuff (ghtype) feeds; each becomes a tab whose
 * tag is the category's numeric id.
 */
public class GetZXParametersData {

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
        private List<NewstypeBean> newstype;
        /**
         * Reuses NewstypeBean, so code that handles one category list handles the other unchanged;
         * null until set.
         */
        private List<NewstypeBean> ghtype;

        public List<NewstypeBean> getNewstype() {
            return newstype;
        }

        public void setNewstype(List<NewstypeBean> newstype) {
            this.newstype = newstype;
        }

        public List<NewstypeBean> getGhtype() {
            return ghtype;
        }

        public void setGhtype(List<NewstypeBean> ghtype) {
            this.ghtype = ghtype;
        }

        public static class NewstypeBean {
            /**
             * A String, so using it as a numeric tab tag needs parsing, e.g. "3" to 3, and null or
             * non-digit text makes Integer.parseInt throw.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
