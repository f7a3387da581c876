/*
 * Pairs a free-text desc with a list of all-string record rows. Nothing is parsed, so amounts,
 * types and times reach callers as text.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.util.List;

/**
 * My silver records: the rules text and the records (record_type 0 spent, else earned).
 */
public class GetRecordInfoData {

    private String desc;
    /**
     * Null when unset, so iterate only after a null check.
     */
    private List<ListBean> list;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record row in which every field is a String, including the amount and the type flag.
     */
    public static class ListBean {

        private String id;
        private String description;
        /**
         * The amount is text, so summing rows needs a parse per row, and Integer.parseInt throws
         * on null or non-numeric text.
         */
        private String silver;
        /**
         * Compared as text, so a test for type 0 means comparing with "0".
         */
        private String record_type;
        private String add_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSilver() {
            return silver;
        }

        public void setSilver(String silver) {
            this.silver = silver;
        }

        public String getRecord_type() {
            return record_type;
        }

        public void setRecord_type(String record_type) {
            this.record_type = record_type;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
