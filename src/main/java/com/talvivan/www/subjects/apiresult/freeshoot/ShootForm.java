/*
 * Describes one free-shoot request: an int id and status, title and description text, and three
 * timestamps kept as strings. Each field has a plain getter and setter.
 */
package com.talvivan.www.subjects.apiresult.freeshoot;

import java.io.Serializable;

/**
 * One free-shoot request (VideoShoot.GetMyVideoShootList) as the list shows it.
 */
public class ShootForm implements Serializable {

    /**
     * An int here, while many other ids in these reply classes are strings, so passing it where
     * text is expected needs String.valueOf.
     */
    private int id;
    private String title;
    private String desc;
    /**
     * An int code whose values are not defined in this class; an unset status reads 0.
     */
    private int status;
    /**
     * add_time, operation_time and update_time are separate strings, and no ordering between them
     * is checked.
     */
    private String add_time;
    private String operation_time;
    private String update_time;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
