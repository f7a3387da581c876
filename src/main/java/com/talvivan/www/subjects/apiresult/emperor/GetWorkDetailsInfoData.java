/*
 * Holds one work report as eight String properties and two List of String properties, each with a
 * plain getter and setter. The lists are stored and returned as the same objects the caller
 * passed, so changes made through either reference are visible to both. No field is parsed or
 * checked.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import java.util.List;

/**
 * One work report as the backend sends it.
 */
public class GetWorkDetailsInfoData {

    private String demand_title;
    /**
     * end_time is unparsed text, and nothing here compares it with the current time.
     */
    private String end_time;
    private String demand_content;
    private String shop_name;
    /**
     * content is a list of Strings that is null if never set. A reader has to check for null
     * before iterating, and an empty list is kept as empty.
     */
    private List<String> content;
    /**
     * video is a single String, while content is a list, so only one video value is held per
     * report.
     */
    private String video;
    private String status;
    /**
     * data_representation is a separate list from content. Nothing ties their sizes or ordering
     * together.
     */
    private List<String> data_representation;
    private String today_work_content;
    private String evaluation_content;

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

    public String getDemand_content() {
        return demand_content;
    }

    public void setDemand_content(String demand_content) {
        this.demand_content = demand_content;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public List<String> getContent() {
        return content;
    }

    /**
     * The setter assigns the given list directly, so adding to that list afterwards also changes
     * what getContent returns.
     */
    public void setContent(List<String> content) {
        this.content = content;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getData_representation() {
        return data_representation;
    }

    public void setData_representation(List<String> data_representation) {
        this.data_representation = data_representation;
    }

    public String getToday_work_content() {
        return today_work_content;
    }

    public void setToday_work_content(String today_work_content) {
        this.today_work_content = today_work_content;
    }

    public String getEvaluation_content() {
        return evaluation_content;
    }

    public void setEvaluation_content(String evaluation_content) {
        this.evaluation_content = evaluation_content;
    }
}
