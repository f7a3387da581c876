/*
 * Holds one work report entry as plain fields, each with a getter and setter. Nothing is checked
 * or converted, so callers read back exactly what was set.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import java.io.Serializable;

/**
 * One work report of the list.
 */
public class GetWorkReportInfoData implements Serializable {

    private String id;
    /**
     * Kept as an int rather than a boolean, so callers compare it with numbers. An unset value
     * reads 0, as does is_evaluation below.
     */
    private int is_submit;
    private int is_evaluation;
    private String demand_title;
    /**
     * Stored as text with no date parsing here, so any format, or null, passes through unchanged.
     */
    private String end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_submit() {
        return is_submit;
    }

    public void setIs_submit(int is_submit) {
        this.is_submit = is_submit;
    }

    public int getIs_evaluation() {
        return is_evaluation;
    }

    public void setIs_evaluation(int is_evaluation) {
        this.is_evaluation = is_evaluation;
    }

    public String getDemand_title() {
        return demand_title;
    }

    public void setDemand_title(String demand_title) {
        this.demand_title = demand_title;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
