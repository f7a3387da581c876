/*
 * One row of the Q&A home list: the question, its answer, the platform's display name, the author
 * and the date, all kept as strings with no parsing or checks.
 */
package com.talvivan.www.subjects.apiresult.oa.qalibrary;

/**
 * One question of the Q&A library with its answer (content); pt is the platform's name.
 */
public class GetQAHomeInfoData {

    private String id;
    private String issue;
    private String content;
    /**
     * Holds a name, not an id, so it matches GetQAFiltrateInfoData.getName() rather than getId().
     */
    private String pt;
    private String author;
    /**
     * Kept as the reply's text, so any sorting or formatting by date has to parse it first.
     */
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
