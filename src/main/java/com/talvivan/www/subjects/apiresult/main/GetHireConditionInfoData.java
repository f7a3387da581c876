/*
 * Holds the option lists for publishing a job: sixteen List<Bean> fields and one UserBillTypeBean,
 * each with a plain getter and setter and no logic. Java serialization of an instance succeeds
 * only if its lists, every Bean in them and the UserBillTypeBean value are Serializable as well.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;
import java.util.List;

//发布工作服务

public class GetHireConditionInfoData implements Serializable {

    /**
     * These fields share names with GetRetrievalInfoBean but are typed List, not ArrayList.
     * Passing one to that class's setters therefore needs new ArrayList<>(list) unless the source
     * already is an ArrayList.
     */
    private List<Bean> age;//  1-16岁    2-16-25岁    3-25-50岁    4-50岁以上

    private List<Bean> leave_reason_type;//离职原因

    private List<Bean> resign_reason_type;//辞职原因

    private List<Bean> position;//职位信息

    private List<Bean> trade;//行业

    private List<Bean> companybp;//公司


    private List<Bean> companysize;//公司规模

    private List<Bean> companytype;//公司性质

    private List<Bean> bgap;//工作日起字段：bgap

    private List<Bean> bgat;//工作日至字段：bgat


    private List<Bean> design_pattern;//岗位详情设计

    private List<Bean> tow;//到岗时间

    private List<Bean> working_years;//工作年限

    private List<Bean> edu;//学历

    private List<Bean> prop;//实习类型

    private List<Bean> hire_type;//雇佣关系类型

    /**
     * With no import, this simple name resolves to a top-level UserBillTypeBean of this package,
     * not to the class nested in GetRetrievalInfoBean. Values cannot be assigned between the two
     * classes without converting.
     */
    private UserBillTypeBean user_bill_type;//用户账单类型

    /**
     * Returns null until the setter has run; no default instance is created.
     */
    public UserBillTypeBean getUser_bill_type() {
        return user_bill_type;
    }

    public void setUser_bill_type(UserBillTypeBean user_bill_type) {
        this.user_bill_type = user_bill_type;
    }

    public List<Bean> getBgap() {
        return bgap;
    }

    /**
     * Setters store the given reference without copying, so the caller and this object share one
     * list.
     */
    public void setBgap(List<Bean> bgap) {
        this.bgap = bgap;
    }

    public List<Bean> getBgat() {
        return bgat;
    }

    public void setBgat(List<Bean> bgat) {
        this.bgat = bgat;
    }

    public List<Bean> getDesign_pattern() {
        return design_pattern;
    }

    public void setDesign_pattern(List<Bean> design_pattern) {
        this.design_pattern = design_pattern;
    }

    public List<Bean> getTow() {
        return tow;
    }

    public void setTow(List<Bean> tow) {
        this.tow = tow;
    }

    public List<Bean> getWorking_years() {
        return working_years;
    }

    public void setWorking_years(List<Bean> working_years) {
        this.working_years = working_years;
    }

    public List<Bean> getEdu() {
        return edu;
    }

    public void setEdu(List<Bean> edu) {
        this.edu = edu;
    }

    public List<Bean> getProp() {
        return prop;
    }

    public void setProp(List<Bean> prop) {
        this.prop = prop;
    }

    public List<Bean> getHire_type() {
        return hire_type;
    }

    public void setHire_type(List<Bean> hire_type) {
        this.hire_type = hire_type;
    }

    /**
     * Getters return the live list, so a caller that sorts or filters it in place changes what
     * later readers see.
     */
    public List<Bean> getAge() {
        return age;
    }

    public void setAge(List<Bean> age) {
        this.age = age;
    }

    public List<Bean> getLeave_reason_type() {
        return leave_reason_type;
    }

    public void setLeave_reason_type(List<Bean> leave_reason_type) {
        this.leave_reason_type = leave_reason_type;
    }

    public List<Bean> getResign_reason_type() {
        return resign_reason_type;
    }

    public void setResign_reason_type(List<Bean> resign_reason_type) {
        this.resign_reason_type = resign_reason_type;
    }

    public List<Bean> getPosition() {
        return position;
    }

    public void setPosition(List<Bean> position) {
        this.position = position;
    }

    public List<Bean> getTrade() {
        return trade;
    }

    public void setTrade(List<Bean> trade) {
        this.trade = trade;
    }

    public List<Bean> getCompanybp() {
        return companybp;
    }

    public void setCompanybp(List<Bean> companybp) {
        this.companybp = companybp;
    }

    public List<Bean> getCompanysize() {
        return companysize;
    }

    public void setCompanysize(List<Bean> companysize) {
        this.companysize = companysize;
    }

    public List<Bean> getCompanytype() {
        return companytype;
    }

    public void setCompanytype(List<Bean> companytype) {
        this.companytype = companytype;
    }
}
