/*
 * Models a reply in three nested levels. The outer object carries an int ret, a message and a
 * DataBean; DataBean carries its own int code, message and an InfoBean; InfoBean carries only the
 * list of ListBean entries. Reaching an entry means calling getData(), getInfo() and getList() in
 * that order, and each step returns null if that part was never set. Only ListBean implements
 * Serializable, so a single entry can be serialized on its own while the wrappers cannot.
 */
package com.talvivan.www.subjects.apiresult.mine.chat;

import java.io.Serializable;
import java.util.List;

/**
 * api/chat/demandOrresume: what the user can send as a card in a chat (its resumes).
 */
public class GetDemandOrResumeData {

    /**
     * ret is the outer status and data.code the inner one. They are separate ints, both 0 until
     * set, and nothing here keeps them in step.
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

    /**
     * Static nested class, so it can be created without an enclosing GetDemandOrResumeData
     * instance.
     */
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
         * InfoBean wraps the list in an object of its own, so the list sits at data.info.list
         * rather than directly under data.
         */
        public static class InfoBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Static and Serializable, so an entry can be created and serialized on its own. A
             * static nested class holds no reference to its enclosing classes, so they need not be
             * serializable for this.
             */
            public static class ListBean implements Serializable {

                private String id;
                /**
                 * key appears here but not on GetChatDemandInfoData, which otherwise has the same
                 * eight fields.
                 */
                private String key;
                private String title;
                private String tow;
                private String budget;
                private String edu;
                private String working_years;
                private String bgat;
                private String bgap;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTow() {
                    return tow;
                }

                public void setTow(String tow) {
                    this.tow = tow;
                }

                public String getBudget() {
                    return budget;
                }

                public void setBudget(String budget) {
                    this.budget = budget;
                }

                public String getEdu() {
                    return edu;
                }

                public void setEdu(String edu) {
                    this.edu = edu;
                }

                public String getWorking_years() {
                    return working_years;
                }

                public void setWorking_years(String working_years) {
                    this.working_years = working_years;
                }

                public String getBgat() {
                    return bgat;
                }

                public void setBgat(String bgat) {
                    this.bgat = bgat;
                }

                public String getBgap() {
                    return bgap;
                }

                public void setBgap(String bgap) {
                    this.bgap = bgap;
                }

            }
        }
    }
}
