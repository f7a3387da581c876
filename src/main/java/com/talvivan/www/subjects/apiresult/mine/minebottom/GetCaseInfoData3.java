/*
 * Unlike the other case classes, it has no ret, msg or code fields, only the data, info and
 * content nesting, so it carries a payload without any status. ContentBean is built through its
 * single six-argument constructor, which assigns each argument to the field of the same name. The
 * setters can replace any list afterwards.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.util.List;

/**
 * An operate case's pictures as the form sends them: content holds the six sections (whole
 * shop, before and after the top, before and after the deal, others) in that order.
 */
public class GetCaseInfoData3 {

    /**
     * data starts null. The outer class and DataBean have only default constructors, so callers
     * build the chain with setData and setInfo before setContent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            private ContentBean content;

            public ContentBean getContent() {
                return content;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            /**
             * Static nested class, so it is created without any enclosing instance, as new
             * GetCaseInfoData3.DataBean.InfoBean.ContentBean(...).
             */
            public static class ContentBean {

                private List<String> whole;
                private List<String> front_top;
                private List<String> after_top;
                private List<String> front_transaction;
                private List<String> after_transaction;
                private List<String> other;

                /**
                 * Declaring this constructor removes the implicit no-argument one, so every
                 * ContentBean must be given all six lists at once. Argument order is fixed: new
                 * ContentBean(a, b, c, d, e, f) makes getWhole() return a, getFront_top() return b
                 * and getOther() return f. Swapping two arguments compiles, since all share one
                 * type, but files pictures under the wrong section.
                 */
                public ContentBean(List<String> whole, List<String> front_top, List<String> after_top,
                                   List<String> front_transaction, List<String> after_transaction, List<String> other) {
                    // The lists are stored as given, not copied, so later changes to a passed list
                    // show through the getters. A null argument is stored as null.
                    this.whole = whole;
                    this.front_top = front_top;
                    this.after_top = after_top;
                    this.front_transaction = front_transaction;
                    this.after_transaction = after_transaction;
                    this.other = other;
                }

                public List<String> getWhole() {
                    return whole;
                }

                public void setWhole(List<String> whole) {
                    this.whole = whole;
                }

                public List<String> getFront_top() {
                    return front_top;
                }

                public void setFront_top(List<String> front_top) {
                    this.front_top = front_top;
                }

                public List<String> getAfter_top() {
                    return after_top;
                }

                public void setAfter_top(List<String> after_top) {
                    this.after_top = after_top;
                }

                public List<String> getFront_transaction() {
                    return front_transaction;
                }

                public void setFront_transaction(List<String> front_transaction) {
                    this.front_transaction = front_transaction;
                }

                public List<String> getAfter_transaction() {
                    return after_transaction;
                }

                public void setAfter_transaction(List<String> after_transaction) {
                    this.after_transaction = after_transaction;
                }

                public List<String> getOther() {
                    return other;
                }

                public void setOther(List<String> other) {
                    this.other = other;
                }
            }
        }
    }
}
