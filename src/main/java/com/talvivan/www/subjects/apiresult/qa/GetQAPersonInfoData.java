/*
 * Holds the fields of one author page as private values behind plain getters and setters, with no
 * validation or conversion. It implements Serializable, and every field is a String or an int, so
 * the whole object can pass through Java serialization.
 */
package com.talvivan.www.subjects.apiresult.qa;

import java.io.Serializable;

/**
 * An author's page: name, portrait, counters and whether the user follows them.
 */
public class GetQAPersonInfoData implements Serializable {

    private String name;
    private String head_pic;
    /**
     * collect_count and the other *_count fields are Strings; showing or changing one as a number
     * needs parsing, e.g. "7" parses to 7, while null or "" make Integer.parseInt throw.
     */
    private String collect_count;
    private String focus_count;
    private String fans_count;
    /**
     * The only primitive field, so it reads 0 when never set; nothing here limits it to particular
     * values.
     */
    private int is_focus;
    private String rid;
    private String gh_count;
    private String news_count;
    private String courses_count;
    private String question_count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(String collect_count) {
        this.collect_count = collect_count;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getGh_count() {
        return gh_count;
    }

    public void setGh_count(String gh_count) {
        this.gh_count = gh_count;
    }

    public String getNews_count() {
        return news_count;
    }

    public void setNews_count(String news_count) {
        this.news_count = news_count;
    }

    public String getCourses_count() {
        return courses_count;
    }

    public void setCourses_count(String courses_count) {
        this.courses_count = courses_count;
    }

    public String getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(String question_count) {
        this.question_count = question_count;
    }
}
