/*
 * Serializable resume model in which each choice is held as a raw value next to a _name display
 * string, such as tow with tow_name and bgats with bgat_name. Work history is a list of
 * WorkExperienceBean entries, built through setters, from nine strings, or from an org.json
 * JSONObject. The JSON constructor reads each key with optString and creates the nested
 * WorkDateBean only when a work_date object is present. Apart from that constructor, every method
 * only stores or returns a field reference.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * One resume (Resume.GetResumeInfo): the person, the job intention (ids with their names) and the work experience.
 */
public class GetMyResumeInfoNewData implements Serializable {

    /**
     * The resume id is text, and callers parse it if they need a number.
     */
    private String id;
    private String picture;
    private String name;
    private String prefixes;
    /**
     * Phone and date_of_birth are raw strings with no format check here.
     */
    private String phone;
    private String date_of_birth;
    private String sex;
    /**
     * The raw value and its display text are set separately, so nothing keeps highest_education
     * and highest_education_name in step.
     */
    private String highest_education;
    private String highest_education_name;
    private String major;
    private String residential_city;
    /**
     * Stored and returned by reference, so a caller's later edits to the list show through this
     * object.
     */
    private List<String> tags;
    private String tow;
    private String tow_name;
    /**
     * A single String despite the plural name, paired with bgat_name; any splitting into separate
     * values is left to the caller.
     */
    private String bgats;
    private String bgat_name;
    /**
     * Same shape as bgats, paired with bgap_name.
     */
    private String bgaps;
    private String bgap_name;
    private String working_years;
    private String working_years_name;
    /**
     * Salary is text, so arithmetic needs a parse by the caller, which must allow for null.
     */
    private String monthly_money;
    /**
     * The flag is kept as a String, so a check compares text instead of testing a boolean.
     */
    private String is_job_hunting;
    /**
     * prop and prop_name follow the same split into raw value and display text, and they are set
     * independently.
     */
    private String prop;
    private String prop_name;
    /**
     * Null when unset; the JSONObject constructor below builds entries one object at a time, not
     * the whole list.
     */
    private List<WorkExperienceBean> work_experience;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHighest_education() {
        return highest_education;
    }

    public void setHighest_education(String highest_education) {
        this.highest_education = highest_education;
    }

    public String getHighest_education_name() {
        return highest_education_name;
    }

    public void setHighest_education_name(String highest_education_name) {
        this.highest_education_name = highest_education_name;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getResidential_city() {
        return residential_city;
    }

    public void setResidential_city(String residential_city) {
        this.residential_city = residential_city;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getTow() {
        return tow;
    }

    public void setTow(String tow) {
        this.tow = tow;
    }

    public String getTow_name() {
        return tow_name;
    }

    public void setTow_name(String tow_name) {
        this.tow_name = tow_name;
    }

    public String getBgats() {
        return bgats;
    }

    public void setBgats(String bgats) {
        this.bgats = bgats;
    }

    public String getBgat_name() {
        return bgat_name;
    }

    public void setBgat_name(String bgat_name) {
        this.bgat_name = bgat_name;
    }

    public String getBgaps() {
        return bgaps;
    }

    public void setBgaps(String bgaps) {
        this.bgaps = bgaps;
    }

    public String getBgap_name() {
        return bgap_name;
    }

    public void setBgap_name(String bgap_name) {
        this.bgap_name = bgap_name;
    }

    public String getWorking_years() {
        return working_years;
    }

    public void setWorking_years(String working_years) {
        this.working_years = working_years;
    }

    public String getWorking_years_name() {
        return working_years_name;
    }

    public void setWorking_years_name(String working_years_name) {
        this.working_years_name = working_years_name;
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

    public List<WorkExperienceBean> getWork_experience() {
        return work_experience;
    }

    public void setWork_experience(List<WorkExperienceBean> work_experience) {
        this.work_experience = work_experience;
    }

    /**
     * Has the same fields as GetMyResumeInfoData.WorkExperienceBean but is a distinct type with
     * its own nested WorkDateBean, so instances of the two cannot be assigned to each other.
     */
    public static class WorkExperienceBean implements Serializable {

        private String introduction;
        private String position;
        private String start_date;
        private String end_date;
        private String company;
        /**
         * Per-entry salary, separate from the resume-level monthly_money.
         */
        private String monthly_money;
        private String bgap;
        private String bgat;
        private String store;
        /**
         * The nine-argument constructor leaves this null, and only the JSONObject constructor or
         * setWork_date fills it.
         */
        private WorkDateBean work_date;

        /**
         * Leaves every field null so the entry can be filled through setters.
         */
        public WorkExperienceBean() {
        }

        /**
         * Copies the nine strings in order into the same-named fields. Because all nine share the
         * String type, swapping two arguments still compiles, so the order matters.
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

        /**
         * An entry as the work-experience screen hands it back (its JSON form of this bean).
         */
        public WorkExperienceBean(JSONObject object) {
            // Delegates to the nine-argument constructor. optString returns its empty default
            // instead of throwing for a missing key, so a sparse object still builds, and those
            // fields then hold that default rather than null.
            this(object.optString("introduction"), object.optString("position"), object.optString("start_date"),
                    object.optString("end_date"), object.optString("company"), object.optString("monthly_money"),
                    object.optString("bgap"), object.optString("bgat"), object.optString("store"));
            // optJSONObject yields null when work_date is absent or is not an object, so the guard
            // below leaves work_date null instead of creating an empty pair.
            JSONObject date = object.optJSONObject("work_date");
            if (date != null) {
                // Both ends are read with optString, so {"start_date":"x"} alone still builds a
                // bean, with its end_date holding the missing-key default.
                work_date = new WorkDateBean(date.optString("start_date"), date.optString("end_date"));
            }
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

        /**
         * Nested inside the entry class, unlike GetMyResumeInfoData where WorkDateBean sits
         * directly in the outer class, so here it is referred to as
         * WorkExperienceBean.WorkDateBean.
         */
        public static class WorkDateBean implements Serializable {

            private String start_date;
            private String end_date;

            public WorkDateBean() {
            }

            /**
             * Sets both ends at once with no format or ordering check.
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
    }
}
