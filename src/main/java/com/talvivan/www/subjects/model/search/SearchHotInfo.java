/*
 * Holds the hot-search page data: a list of section titles and three lists whose element types are
 * empty subclasses of Item. Because TjlistBean, RmlistBean and YywdlistBean add nothing, every
 * entry has the same six fields, and the separate types only keep the three lists from being mixed
 * up at compile time. Each list is null when never set, and the getters return the stored list
 * itself.
 */
package com.talvivan.www.subjects.model.search;

import java.io.Serializable;
import java.util.List;

/**
 * The hot searches: the section titles and three lists (recommended, hot, Q&A), each entry with
 * its id, title, modetype and type.
 */
public class SearchHotInfo implements Serializable {

    /**
     * Plain strings; nothing in the class ties a title to one of the three lists by position.
     */
    private List<String> titlelist;
    private List<TjlistBean> tjlist;
    private List<RmlistBean> rmlist;
    private List<YywdlistBean> yywdlist;

    public List<String> getTitlelist() {
        return titlelist;
    }

    public void setTitlelist(List<String> titlelist) {
        this.titlelist = titlelist;
    }

    public List<TjlistBean> getTjlist() {
        return tjlist;
    }

    public void setTjlist(List<TjlistBean> tjlist) {
        this.tjlist = tjlist;
    }

    public List<RmlistBean> getRmlist() {
        return rmlist;
    }

    public void setRmlist(List<RmlistBean> rmlist) {
        this.rmlist = rmlist;
    }

    public List<YywdlistBean> getYywdlist() {
        return yywdlist;
    }

    public void setYywdlist(List<YywdlistBean> yywdlist) {
        this.yywdlist = yywdlist;
    }

    public static class TjlistBean extends Item {
    }

    public static class RmlistBean extends Item {
    }

    public static class YywdlistBean extends Item {
    }

    /**
     * Besides the four fields named in the class comment, holds job_id and sec_id, which stay null
     * when an entry lacks them.
     */
    public static class Item implements Serializable {
        private String id;
        private String title;
        private String modetype;
        /**
         * The only int field; an absent type reads 0, while an absent modetype reads null.
         */
        private int type;
        private String job_id;
        private String sec_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getModetype() {
            return modetype;
        }

        public void setModetype(String modetype) {
            this.modetype = modetype;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getJob_id() {
            return job_id;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public String getSec_id() {
            return sec_id;
        }

        public void setSec_id(String sec_id) {
            this.sec_id = sec_id;
        }
    }
}
