/*
 * Describes one scorable course as flat fields: its id and title, author, share, a begin and
 * deadline window, how many scored it and their average, and the user's own status.
 */
package com.talvivan.www.subjects.apiresult.oa.score;

/**
 * A course to score: status 0 not yet scored by the user, 1 scored; over is the deadline
 * (yyyy-MM-dd HH:mm:ss); count how many scored it, avg their average.
 */
public class GetScoreHomeInfoData {

    /**
     * Numeric here while the ids in the Q&A replies are strings, so sending it in a string-keyed
     * request needs String.valueOf(id).
     */
    private int id;
    private String title;
    private String author;
    private String share;
    private String begin;
    /**
     * Kept as text, so comparing the deadline with the current time needs parsing with the same
     * yyyy-MM-dd HH:mm:ss pattern.
     */
    private String over;
    private String count;
    /**
     * Text that can hold a fraction, such as "8.5", so it must be parsed as a decimal, not an
     * integer.
     */
    private String avg;
    /**
     * Defaults to 0 on a fresh object, which reads as not yet scored.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
