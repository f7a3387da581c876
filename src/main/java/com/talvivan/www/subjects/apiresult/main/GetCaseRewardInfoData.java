/*
 * Holds a rank string, a picture and two lists whose items are DsListBean and SsdsListBean, each a
 * flat set of six strings. Every getter returns the stored field itself and every setter
 * overwrites it with no check. The lists handed out are therefore the same objects held here, and
 * they are null when never set.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.util.List;

/**
 * The tips of an item: my rank (paihang) with my picture, the ranking (ds_list, largest sum first) and the latest tips (ssds_list).
 */
public class GetCaseRewardInfoData {

    /**
     * paihang is kept as text, so a caller comparing or sorting ranks must parse it first;
     * Integer.parseInt throws on null or non-digit text.
     */
    private String paihang;
    private String head_pic;
    private List<DsListBean> ds_list;
    private List<SsdsListBean> ssds_list;

    public String getPaihang() {
        return paihang;
    }

    public void setPaihang(String paihang) {
        this.paihang = paihang;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public List<DsListBean> getDs_list() {
        return ds_list;
    }

    public void setDs_list(List<DsListBean> ds_list) {
        this.ds_list = ds_list;
    }

    public List<SsdsListBean> getSsds_list() {
        return ssds_list;
    }

    public void setSsds_list(List<SsdsListBean> ssds_list) {
        this.ssds_list = ssds_list;
    }

    /**
     * DsListBean and SsdsListBean declare the same six fields but are separate types, so an entry
     * moves from one list to the other only by copying each field.
     */
    public static class DsListBean {

        private String uid;
        private String rid;
        private String type;
        private String prefixes;
        private String head_pic;
        /**
         * price is a String, not a number, so summing or ordering entries needs parsing; as text,
         * "10".compareTo("9") is negative, which puts "9" after "10".
         */
        private String price;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrefixes() {
            return prefixes;
        }

        public void setPrefixes(String prefixes) {
            this.prefixes = prefixes;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Each field and accessor mirrors DsListBean one for one, so a change meant to hold for both
     * lists must be made in both classes.
     */
    public static class SsdsListBean {

        private String uid;
        private String rid;
        private String type;
        private String prefixes;
        private String head_pic;
        private String price;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrefixes() {
            return prefixes;
        }

        public void setPrefixes(String prefixes) {
            this.prefixes = prefixes;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
