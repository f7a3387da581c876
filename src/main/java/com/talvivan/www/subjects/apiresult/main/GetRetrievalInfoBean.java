/*
 * Holds option lists: nineteen ArrayList<Bean> fields plus one nested UserBillTypeBean of seven
 * String values, all exposed through plain getters and setters with no logic. This class and the
 * nested one are both Serializable, so an instance can go through Java serialization whole,
 * provided every Bean in the lists is Serializable too. Many field names recur, sometimes with an
 * all prefix, in GetHireConditionInfoData, GetAllRetrievalInfoBean and CoursesReleaseBean, where
 * they are typed List instead.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRetrievalInfoBean implements Serializable {

    /**
     * Typed as concrete ArrayList, so setters reject a plain List at compile time; wrap one with
     * new ArrayList<>(list) first.
     */
    private ArrayList<Bean> report_type;//举报类型

    private ArrayList<Bean> age;//  1-16岁    2-16-25岁    3-25-50岁    4-50岁以上

    private ArrayList<Bean> leave_reason_type;//离职原因

    private ArrayList<Bean> resign_reason_type;//辞职原因

    private ArrayList<Bean> position;//职位信息

    private ArrayList<Bean> trade;//行业

    private ArrayList<Bean> companybp;//公司


    private ArrayList<Bean> companysize;//公司规模

    private ArrayList<Bean> companytype;//公司性质

    private ArrayList<Bean> bgap;//工作日起字段：bgap

    private ArrayList<Bean> bgat;//工作日至字段：bgat


    private ArrayList<Bean> design_pattern;//岗位详情设计

    private ArrayList<Bean> tow;//到岗时间

    private ArrayList<Bean> working_years;//工作年限

    private ArrayList<Bean> edu;//学历

    private ArrayList<Bean> prop;//实习类型

    private ArrayList<Bean> hire_type;//雇佣关系类型

    /**
     * Inside this class the simple name UserBillTypeBean means the nested class declared below,
     * which shadows any same-named top-level type of the package.
     */
    private UserBillTypeBean user_bill_type;//用户账单类型

    /**
     * casetype matches allcasetype of GetAllRetrievalInfoBean, and courseswaretype matches
     * CoursesReleaseBean, by name only; nothing here links or converts between them.
     */
    private ArrayList<Bean> casetype;//成本类型

    private ArrayList<Bean> courseswaretype;//课程 解析类型

    /**
     * Getters hand back the live list, so sorting or filtering it in place changes what every
     * later reader of this object sees.
     */
    public ArrayList<Bean> getCourseswaretype() {
        return courseswaretype;
    }

    public void setCourseswaretype(ArrayList<Bean> courseswaretype) {
        this.courseswaretype = courseswaretype;
    }

    public ArrayList<Bean> getReport_type() {
        return report_type;
    }

    public void setReport_type(ArrayList<Bean> report_type) {
        this.report_type = report_type;
    }

    /**
     * Static nested, so it is created without an outer instance. It implements Serializable
     * itself, so it serializes along with the outer object.
     */
    public static class UserBillTypeBean implements Serializable {
        /**
         * jg : 0
         * xq : 0
         * ypay : 0
         * gy : 0
         * js : 0
         * jjgy : 0
         * czgy : 0
         */

        private String jg;
        private String xq;
        private String ypay;
        private String gy;
        private String js;
        private String jjgy;
        private String czgy;

        /**
         * Each value is a String, and the sample in the doc comment shows "0". Compare as
         * "0".equals(getJg()), which also copes with a null field, rather than calling equals on
         * the returned value.
         */
        public String getJg() {
            return jg;
        }

        public void setJg(String jg) {
            this.jg = jg;
        }

        public String getXq() {
            return xq;
        }

        public void setXq(String xq) {
            this.xq = xq;
        }

        public String getYpay() {
            return ypay;
        }

        public void setYpay(String ypay) {
            this.ypay = ypay;
        }

        public String getGy() {
            return gy;
        }

        public void setGy(String gy) {
            this.gy = gy;
        }

        public String getJs() {
            return js;
        }

        public void setJs(String js) {
            this.js = js;
        }

        public String getJjgy() {
            return jjgy;
        }

        public void setJjgy(String jjgy) {
            this.jjgy = jjgy;
        }

        public String getCzgy() {
            return czgy;
        }

        public void setCzgy(String czgy) {
            this.czgy = czgy;
        }
    }

    /**
     * Returns null until setUser_bill_type runs, so check it before reading any of the nested
     * values.
     */
    public UserBillTypeBean getUser_bill_type() {
        return user_bill_type;


    }

    public void setUser_bill_type(UserBillTypeBean user_bill_type) {
        this.user_bill_type = user_bill_type;
    }

    public ArrayList<Bean> getBgap() {
        return bgap;
    }

    /**
     * Setters keep the caller's ArrayList reference, so the caller and this object share the same
     * list and either can change it.
     */
    public void setBgap(ArrayList<Bean> bgap) {
        this.bgap = bgap;
    }

    public ArrayList<Bean> getBgat() {
        return bgat;
    }

    public void setBgat(ArrayList<Bean> bgat) {
        this.bgat = bgat;
    }

    public ArrayList<Bean> getDesign_pattern() {
        return design_pattern;
    }

    public void setDesign_pattern(ArrayList<Bean> design_pattern) {
        this.design_pattern = design_pattern;
    }

    public ArrayList<Bean> getTow() {
        return tow;
    }

    public void setTow(ArrayList<Bean> tow) {
        this.tow = tow;
    }

    public ArrayList<Bean> getWorking_years() {
        return working_years;
    }

    public void setWorking_years(ArrayList<Bean> working_years) {
        this.working_years = working_years;
    }

    public ArrayList<Bean> getEdu() {
        return edu;
    }

    public void setEdu(ArrayList<Bean> edu) {
        this.edu = edu;
    }

    public ArrayList<Bean> getProp() {
        return prop;
    }

    public void setProp(ArrayList<Bean> prop) {
        this.prop = prop;
    }

    public ArrayList<Bean> getHire_type() {
        return hire_type;
    }

    public void setHire_type(ArrayList<Bean> hire_type) {
        this.hire_type = hire_type;
    }

    public ArrayList<Bean> getAge() {
        return age;
    }

    public void setAge(ArrayList<Bean> age) {
        this.age = age;
    }

    public ArrayList<Bean> getLeave_reason_type() {
        return leave_reason_type;
    }

    public void setLeave_reason_type(ArrayList<Bean> leave_reason_type) {
        this.leave_reason_type = leave_reason_type;
    }

    public ArrayList<Bean> getResign_reason_type() {
        return resign_reason_type;
    }

    public void setResign_reason_type(ArrayList<Bean> resign_reason_type) {
        this.resign_reason_type = resign_reason_type;
    }

    public ArrayList<Bean> getPosition() {
        return position;
    }

    public void setPosition(ArrayList<Bean> position) {
        this.position = position;
    }

    public ArrayList<Bean> getTrade() {
        return trade;
    }

    public void setTrade(ArrayList<Bean> trade) {
        this.trade = trade;
    }

    public ArrayList<Bean> getCompanybp() {
        return companybp;
    }

    public void setCompanybp(ArrayList<Bean> companybp) {
        this.companybp = companybp;
    }

    public ArrayList<Bean> getCompanysize() {
        return companysize;
    }

    public void setCompanysize(ArrayList<Bean> companysize) {
        this.companysize = companysize;
    }

    public ArrayList<Bean> getCompanytype() {
        return companytype;
    }

    public void setCompanytype(ArrayList<Bean> companytype) {
        this.companytype = companytype;
    }

    public ArrayList<Bean> getCasetype() {
        return casetype;
    }

    /**
     * Like the other setters, this accepts null, after which getCasetype returns null.
     */
    public void setCasetype(ArrayList<Bean> casetype) {
        this.casetype = casetype;
    }
}
