/*
 * Describes one node of a department tree as flat fields: bm_id names it, bm_pid points to its
 * parent, and bm_type tells whether opening it lists more entries or shows a form.
 */
package com.talvivan.www.subjects.apiresult.oa.standard;

/**
 * A department (left column) or an entry below one (bm_pid: the one above, 0 for a department):
 * bm_type 3 has entries below it, 4 is a form.
 */
public class GetStandardHomeInfoData {

    private int bm_id;
    private String bm_name;
    /**
     * A department has 0 here and an entry has the bm_id of the node above it, so filtering a list
     * for bm_pid == 7 gives the children of node 7.
     */
    private int bm_pid;
    /**
     * 3 means more entries follow and 4 means a form; this class gives no meaning to other values.
     */
    private int bm_type;
    private String bm_info;
    private String bm_mark;

    /**
     * Takes all six fields at once; the class has no no-argument constructor.
     */
    public GetStandardHomeInfoData(int bm_id, String bm_name, int bm_pid, int bm_type, String bm_info, String bm_mark) {
        this.bm_id = bm_id;
        this.bm_name = bm_name;
        this.bm_pid = bm_pid;
        this.bm_type = bm_type;
        this.bm_info = bm_info;
        this.bm_mark = bm_mark;
    }

    public int getBm_id() {
        return bm_id;
    }

    public void setBm_id(int bm_id) {
        this.bm_id = bm_id;
    }

    public String getBm_name() {
        return bm_name;
    }

    public void setBm_name(String bm_name) {
        this.bm_name = bm_name;
    }

    public int getBm_pid() {
        return bm_pid;
    }

    public void setBm_pid(int bm_pid) {
        this.bm_pid = bm_pid;
    }

    public int getBm_type() {
        return bm_type;
    }

    public void setBm_type(int bm_type) {
        this.bm_type = bm_type;
    }

    public String getBm_info() {
        return bm_info;
    }

    public void setBm_info(String bm_info) {
        this.bm_info = bm_info;
    }

    public String getBm_mark() {
        return bm_mark;
    }

    public void setBm_mark(String bm_mark) {
        this.bm_mark = bm_mark;
    }
}
