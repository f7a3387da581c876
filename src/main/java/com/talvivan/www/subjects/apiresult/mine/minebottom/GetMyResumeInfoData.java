/*
 * Serializable resume model whose scalar fields are strings. Its tow and working_years fields are
 * id/name OptionBean pairs, and bgatList and bgapList hold Bean lists. Work history is a list of
 * WorkExperienceBean, and each entry may carry a nested WorkDateBean alongside its own start_date
 * and end_date strings. Every nested class declared here also implements Serializable, as Java
 * serialization of the outer object requires of each non-transient field's runtime type. No method
 * transforms data: each accessor stores or returns the field reference as it is.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import com.talvivan.www.subjects.apiresult.main.Bean;
import java.io.Serializable;
import java.util.List;

/**
 * One resume in the old form (Resume.GetMyResumeInfo): the job intention with its options as id and name.
 */
public class GetMyResumeInfoData implements Serializable {

    /**
     * The resume id is text, and no numeric conversion happens here.
     */
    private String id;
    private String title;
    private String name;
    private String prefixes;
    /**
     * Image reference kept as the raw string.
     */
    private String picture;
    /**
     * Sex is kept as raw text, and any mapping to a label is left to the caller.
     */
    private String sex;
    /**
     * The list is stored and returned by reference, so later changes a caller makes to it show
     * through this object.
     */
    private List<String> tags;
    /**
     * A single choice held as an OptionBean pair, so the id and the display name travel together
     * instead of sitting in two parallel fields.
     */
    private OptionBean tow;
    private OptionBean working_years;
    /**
     * Multiple choices are kept as Bean lists, and either may be null when unset, so callers check
     * before iterating.
     */
    private List<Bean> bgatList;
    private List<Bean> bgapList;
    /**
     * Raw value sitting beside its display text in prop_name; the two are set independently, so
     * nothing keeps them consistent.
     */
    private String prop;
    private String prop_name;
    /**
     * Text, not a number, so any arithmetic needs the caller to parse it.
     */
    private String monthly_money;
    /**
     * The flag is kept as a String, so a check needs a string comparison rather than a boolean
     * test.
     */
    private String is_job_hunting;
    /**
     * Ordered list of entries, which is null when unset.
     */
    private List<WorkExperienceBean> work_experience;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrefixes() {
        return prefixes;
    }

    public void setPrefixes(String prefixes) {
        this.prefixes = prefixes;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public OptionBean getTow() {
        return tow;
    }

    public void setTow(OptionBean tow) {
        this.tow = tow;
    }

    public OptionBean getWorking_years() {
        return working_years;
    }

    public void setWorking_years(OptionBean working_years) {
        this.working_years = working_years;
    }

    public List<Bean> getBgatList() {
        return bgatList;
    }

    public void setBgatList(List<Bean> bgatList) {
        this.bgatList = bgatList;
    }

    public List<Bean> getBgapList() {
        return bgapList;
    }

    public void setBgapList(List<Bean> bgapList) {
        this.bgapList = bgapList;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getProp_name() {
        return prop_name;
    }

    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }

    public String getMonthly_money() {
        return monthly_money;
    }

    public void setMonthly_money(String monthly_money) {
        this.monthly_money = monthly_money;
    }

    public String getIs_job_hunting() {
        return is_job_hunting;
    }

    public void setIs_job_hunting(String is_job_hunting) {
        this.is_job_hunting = is_job_hunting;
    }

    public List<WorkExperienceBean> getWork_experience() {
        return work_experience;
    }

    public void setWork_experience(List<WorkExperienceBean> work_experience) {
        this.work_experience = work_experience;
    }

    /**
     * One mutable, serializable work-history entry; start_date and end_date are kept directly and
     * may appear again inside work_date.
     */
    public static class WorkExperienceBean implements Serializable {

        private String introduction;
        private String position;
        private String start_date;
        private String end_date;
        private String company;
        /**
         * Per-entry salary text, separate from the resume-level monthly_money above.
         */
        private String monthly_money;
        private String bgap;
        private String bgat;
        private String store;
        /**
         * The nine-argument constructor does not set this field, so it stays null until
         * setWork_date runs.
         */
        private WorkDateBean work_date;

        /**
         * Leaves every field null so the entry can be filled through setters.
         */
        public WorkExperienceBean() {
        }

        /**
         * Copies the nine string arguments in order into the same-named fields and leaves
         * work_date null.
         */
        public WorkExperienceBean(String introduction, String position, String start_date, String end_date, String company, String monthly_money, String bgap, String bgat, String store) {
            this.introduction = introduction;
            this.position = position;
            this.start_date = start_date;
            this.end_date = end_date;
            this.company = company;
            this.monthly_money = monthly_money;
            this.bgap = bgap;
            this.bgat = bgat;
            this.store = store;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getMonthly_money() {
            return monthly_money;
        }

        public void setMonthly_money(String monthly_money) {
            this.monthly_money = monthly_money;
        }

        public String getBgap() {
            return bgap;
        }

        public void setBgap(String bgap) {
            this.bgap = bgap;
        }

        public String getBgat() {
            return bgat;
        }

        public void setBgat(String bgat) {
            this.bgat = bgat;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public WorkDateBean getWork_date() {
            return work_date;
        }

        public void setWork_date(WorkDateBean work_date) {
            this.work_date = work_date;
        }
    }

    /**
     * Start and end pair for one entry; both are raw strings with no ordering or format check.
     */
    public static class WorkDateBean implements Serializable {

        private String start_date;
        private String end_date;

        public WorkDateBean() {
        }

        /**
         * Sets both ends at once, and passing null for either leaves that end unset.
         */
        public WorkDateBean(String start_date, String end_date) {
            this.start_date = start_date;
            this.end_date = end_date;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }
    }

    /**
     * The chosen option of a single-choice field (arrival time, working years), its id as text.
     */
    public static class OptionBean implements Serializable {

        /**
         * Id and name are independent strings, so setting one never updates the other.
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
