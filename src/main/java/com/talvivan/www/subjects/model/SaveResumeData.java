/*
 * Plain holder for the values of a resume being saved. Every value is kept as a String with no
 * validation, defaults or conversion, so each field is null until set. Most choices appear twice,
 * as an Id field and a matching IdStr field (towId/towIdStr, bgatId/bgatIdStr, bgapId/bgapIdStr,
 * propId/propIdStr, jobingId/jobingIdStr, working_yearId/working_yearIdStr), along with
 * title/titleStr and money/moneyStr. The class keeps no link between the two halves of a pair, so
 * code that changes one must update the other itself.
 */
package com.talvivan.www.subjects.model;

public class SaveResumeData {
    /**
     * Stored exactly as given. money keeps the expected salary as text, so any numeric parsing or
     * range check is left to whoever reads it.
     */
    private String pic;
    private String title;
    private String working_yearId;
    private String propId;
    private String jobingId;
    private String phone;
    private String money;//期望薪资

    /**
     * Each Str field has its own setter. Nothing derives it from the Id field of the same name, so
     * the two can disagree if only one is set.
     */
    private String towIdStr;
    private String bgatIdStr;
    private String bgapIdStr;
    private String titleStr;
    private String working_yearIdStr;
    private String moneyStr;
    private String propIdStr;
    private String jobingIdStr;
    /**
     * birth, education, major and city have no Str partner. education sits beside eduId with
     * nothing tying the two values together.
     */
    private String birth;
    private String education;
    private String major;
    private String city;
    /**
     * These four Id fields are declared apart from the Id fields at the top of the class, but they
     * behave the same way: plain store and return of the reference.
     */
    private String eduId;
    private String towId;
    private String bgatId;
    private String bgapId;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEduId() {
        return eduId;
    }

    public void setEduId(String eduId) {
        this.eduId = eduId;
    }

    public String getTowId() {
        return towId;
    }

    public void setTowId(String towId) {
        this.towId = towId;
    }

    public String getBgatId() {
        return bgatId;
    }

    public void setBgatId(String bgatId) {
        this.bgatId = bgatId;
    }

    public String getBgapId() {
        return bgapId;
    }

    public void setBgapId(String bgapId) {
        this.bgapId = bgapId;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWorking_yearId() {
        return working_yearId;
    }

    public void setWorking_yearId(String working_yearId) {
        this.working_yearId = working_yearId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public String getJobingId() {
        return jobingId;
    }

    public void setJobingId(String jobingId) {
        this.jobingId = jobingId;
    }

    public String getTowIdStr() {
        return towIdStr;
    }

    public void setTowIdStr(String towIdStr) {
        this.towIdStr = towIdStr;
    }

    public String getBgatIdStr() {
        return bgatIdStr;
    }

    public void setBgatIdStr(String bgatIdStr) {
        this.bgatIdStr = bgatIdStr;
    }

    public String getBgapIdStr() {
        return bgapIdStr;
    }

    public void setBgapIdStr(String bgapIdStr) {
        this.bgapIdStr = bgapIdStr;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public String getWorking_yearIdStr() {
        return working_yearIdStr;
    }

    public void setWorking_yearIdStr(String working_yearIdStr) {
        this.working_yearIdStr = working_yearIdStr;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public void setMoneyStr(String moneyStr) {
        this.moneyStr = moneyStr;
    }

    public String getPropIdStr() {
        return propIdStr;
    }

    public void setPropIdStr(String propIdStr) {
        this.propIdStr = propIdStr;
    }

    public String getJobingIdStr() {
        return jobingIdStr;
    }

    public void setJobingIdStr(String jobingIdStr) {
        this.jobingIdStr = jobingIdStr;
    }
}
