/*
 * Holds one resume: personal and contact strings, job preferences, two int flags, a list of tag
 * strings and a list of WorkExperienceBean entries, each of which nests a WorkDateBean. All
 * accessors read or write the field directly, so lists come back as the same objects stored, and
 * unset fields stay null or 0. Each work entry holds its dates twice, as start_date and end_date
 * on the entry and again inside work_date, and no code here keeps the two pairs equal.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.util.List;

/**
 * Resume.GetResumeInfo as someone else's resume page shows it (CurriculumVitaeActivity, ResumeAdapter).
 */
public class GetCurriculumInfoData {

    /**
     * id and uid are separate strings with no link enforced between them; both compare with
     * equals.
     */
    private String id;
    private String uid;
    private String name;
    private String prefixes;
    private String picture;
    /**
     * sex is text, not an enum, so any value passes through unchecked.
     */
    private String sex;
    private String phone;
    private String wechat;
    private String qq;
    /**
     * date_of_birth is a plain string; working out an age means parsing it in whatever format the
     * setter received, and nothing here checks that format.
     */
    private String date_of_birth;
    private String residential_city;
    private String tow_name;
    private String bgat_name;
    private String bgap_name;
    private String working_years_name;
    /**
     * prop and prop_name are set apart; changing prop alone leaves prop_name holding the old
     * value.
     */
    private String prop;
    private String prop_name;
    private String major;
    private String highest_education;
    private String character_introduction;
    private String resume_content;
    /**
     * is_job_hunting is a String, while is_focus and is_black are ints; putting the literal on the
     * left of the comparison, as "x".equals(getIs_job_hunting()), gives false for null instead of
     * throwing.
     */
    private String is_job_hunting;
    /**
     * hire_id is stored as given; nothing here checks whether it is empty or null.
     */
    private String hire_id;
    /**
     * is_focus and is_black default to 0 and accept any int, since no setter checks the range.
     */
    private int is_focus;
    private int is_black;
    /**
     * tags is a list of plain strings that is null until set; the getter hands out this list
     * itself, so adding a tag through it changes this object.
     */
    private List<String> tags;
    /**
     * Null when never set, so a loop over work entries needs a null check; here an empty list and
     * null are different states.
     */
    private List<WorkExperienceBean> work_experience;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getResidential_city() {
        return residential_city;
    }

    public void setResidential_city(String residential_city) {
        this.residential_city = residential_city;
    }

    public String getTow_name() {
        return tow_name;
    }

    public void setTow_name(String tow_name) {
        this.tow_name = tow_name;
    }

    public String getBgat_name() {
        return bgat_name;
    }

    public void setBgat_name(String bgat_name) {
        this.bgat_name = bgat_name;
    }

    public String getBgap_name() {
        return bgap_name;
    }

    public void setBgap_name(String bgap_name) {
        this.bgap_name = bgap_name;
    }

    public String getWorking_years_name() {
        return working_years_name;
    }

    public void setWorking_years_name(String working_years_name) {
        this.working_years_name = working_years_name;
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

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getHighest_education() {
        return highest_education;
    }

    public void setHighest_education(String highest_education) {
        this.highest_education = highest_education;
    }

    public String getCharacter_introduction() {
        return character_introduction;
    }

    public void setCharacter_introduction(String character_introduction) {
        this.character_introduction = character_introduction;
    }

    public String getResume_content() {
        return resume_content;
    }

    public void setResume_content(String resume_content) {
        this.resume_content = resume_content;
    }

    public String getIs_job_hunting() {
        return is_job_hunting;
    }

    public void setIs_job_hunting(String is_job_hunting) {
        this.is_job_hunting = is_job_hunting;
    }

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<WorkExperienceBean> getWork_experience() {
        return work_experience;
    }

    public void setWork_experience(List<WorkExperienceBean> work_experience) {
        this.work_experience = work_experience;
    }

    /**
     * One past job: company, position, dates, two category names, store, monthly pay and free
     * text, plus a nested WorkDateBean; every value is a string except work_date.
     */
    public static class WorkExperienceBean {

        private String company;
        private String position;
        /**
         * start_date and end_date here are independent of the pair inside work_date; reading dates
         * from one place while writing to the other leaves them out of step.
         */
        private String start_date;
        private String end_date;
        private String bgat_name;
        private String bgap_name;
        private String store;
        /**
         * monthly_money is text; totalling pay over entries needs parsing each one, and
         * Integer.parseInt fails on null or on text with non-digit characters.
         */
        private String monthly_money;
        private String introduction;
        /**
         * Null until set, so calling work_date.getStart_date() needs a null check on work_date
         * first, or it throws NullPointerException.
         */
        private WorkDateBean work_date;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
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

        public String getBgat_name() {
            return bgat_name;
        }

        public void setBgat_name(String bgat_name) {
            this.bgat_name = bgat_name;
        }

        public String getBgap_name() {
            return bgap_name;
        }

        public void setBgap_name(String bgap_name) {
            this.bgap_name = bgap_name;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public String getMonthly_money() {
            return monthly_money;
        }

        public void setMonthly_money(String monthly_money) {
            this.monthly_money = monthly_money;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public WorkDateBean getWork_date() {
            return work_date;
        }

        public void setWork_date(WorkDateBean work_date) {
            this.work_date = work_date;
        }

        /**
         * Holds only a start and an end date string; nothing here orders them, so end_date can be
         * earlier than start_date.
         */
        public static class WorkDateBean {

            private String start_date;
            private String end_date;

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
    }
}
