/*
 * Holds an open flag, the condition text for opening and a total-results value kept as text, with
 * no logic beyond getting and setting each field.
 */
package com.talvivan.www.subjects.model.Lunar_knot;

public class LunarknotInfo {

    private String open_condition;
    /**
     * Reads as false until setIs_open is called.
     */
    private boolean is_open;
    private String total_results;

    public String getOpen_condition() {
        return open_condition;
    }

    public void setOpen_condition(String open_condition) {
        this.open_condition = open_condition;
    }

    public String getTotal_results() {
        return total_results;
    }

    public void setTotal_results(String total_results) {
        this.total_results = total_results;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }
}
