/*
 * Holds a wage summary for one hire_id: day counts as ints, and money amounts, project times and
 * store_id as strings, each reached through a plain getter and setter. Nothing here relates the
 * day counts to each other or derives total_wages from daily_wage or monthly_salary. Any
 * consistency between these values comes only from what is set.
 */
package com.talvivan.www.subjects.apiresult.emperor;

public class GetTotalWagesDetailInfoData {
    //订单号
    private String hire_id;
    /**
     * hire_days is a primitive int, so it reads 0 when never set. Unlike the String fields, which
     * can be null, the day counts cannot signal that a value is absent.
     */
    private int hire_days;
    //停止天数
    private int suspend_days;
    /**
     * leave_days, like the other int counts, defaults to 0 and accepts any int, negatives
     * included, since the setter does no checking.
     */
    private int leave_days;
    //工作天数
    private int work_days;
    //总薪资
    private String total_wages;
    //日薪
    private String daily_wage;
    //月薪
    private String monthly_salary;
    //开始项目时间
    private String project_start_time;
    //结束项目时间
    private String project_end_time;
    //店铺id
    private String store_id;

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public String getProject_start_time() {
        return project_start_time;
    }

    public void setProject_start_time(String project_start_time) {
        this.project_start_time = project_start_time;
    }

    public String getProject_end_time() {
        return project_end_time;
    }

    public void setProject_end_time(String project_end_time) {
        this.project_end_time = project_end_time;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public int getHire_days() {
        return hire_days;
    }

    public void setHire_days(int hire_days) {
        this.hire_days = hire_days;
    }

    public int getSuspend_days() {
        return suspend_days;
    }

    public void setSuspend_days(int suspend_days) {
        this.suspend_days = suspend_days;
    }

    public int getLeave_days() {
        return leave_days;
    }

    public void setLeave_days(int leave_days) {
        this.leave_days = leave_days;
    }

    public int getWork_days() {
        return work_days;
    }

    public void setWork_days(int work_days) {
        this.work_days = work_days;
    }

    public String getTotal_wages() {
        return total_wages;
    }

    public void setTotal_wages(String total_wages) {
        this.total_wages = total_wages;
    }

    public String getDaily_wage() {
        return daily_wage;
    }

    public void setDaily_wage(String daily_wage) {
        this.daily_wage = daily_wage;
    }

    public String getMonthly_salary() {
        return monthly_salary;
    }

    public void setMonthly_salary(String monthly_salary) {
        this.monthly_salary = monthly_salary;
    }
}
