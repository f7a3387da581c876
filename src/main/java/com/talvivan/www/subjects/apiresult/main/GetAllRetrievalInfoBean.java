/*
 * Holds twelve List<Bean> option lists, one per filter, with plain getters and setters and no
 * logic. Because the class is Serializable, Java serialization writes an instance whole. That
 * succeeds only if the list objects and every Bean in them are Serializable too; otherwise writing
 * throws NotSerializableException.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;
import java.util.List;

public class GetAllRetrievalInfoBean implements Serializable {

    /**
     * Lists start null and are filled only through setters, so a getter returns null rather than
     * an empty list until then.
     */
    private List<Bean> allcasetype;//id  name  成本类型



    /**
     * Several lists here repeat field names of GetRetrievalInfoBean with an all prefix added
     * (companytype, tow, bgap, bgat, working_years, edu, prop, casetype). Here they are declared
     * as List, not ArrayList.
     */
    private List<Bean> allcompanytype;//公司性质


    private List<Bean> alltow;//到岗时间

    private List<Bean> allbgat;//工作日至

    private List<Bean> allbgap;//工作日起

    private List<Bean> allworking_years;//工作年限


    private List<Bean> allsex;//性别


    private List<Bean> allhire_status;//现在状态


    private List<Bean> allmonthly;//月薪


    private List<Bean> allwelfare;//福利


    private List<Bean> alledu;//学历


    private List<Bean> allprop;//实习类型


    public List<Bean> getAllcasetype() {
        return allcasetype;
    }

    /**
     * Setters keep the caller's list reference without copying, so later changes to that list show
     * through this object.
     */
    public void setAllcasetype(List<Bean> allcasetype) {
        this.allcasetype = allcasetype;
    }

    public List<Bean> getAllcompanytype() {
        return allcompanytype;
    }

    public void setAllcompanytype(List<Bean> allcompanytype) {
        this.allcompanytype = allcompanytype;
    }

    public List<Bean> getAlltow() {
        return alltow;
    }

    public void setAlltow(List<Bean> alltow) {
        this.alltow = alltow;
    }

    public List<Bean> getAllbgat() {
        return allbgat;
    }

    public void setAllbgat(List<Bean> allbgat) {
        this.allbgat = allbgat;
    }

    public List<Bean> getAllbgap() {
        return allbgap;
    }

    public void setAllbgap(List<Bean> allbgap) {
        this.allbgap = allbgap;
    }

    public List<Bean> getAllworking_years() {
        return allworking_years;
    }

    public void setAllworking_years(List<Bean> allworking_years) {
        this.allworking_years = allworking_years;
    }

    public List<Bean> getAllsex() {
        return allsex;
    }

    public void setAllsex(List<Bean> allsex) {
        this.allsex = allsex;
    }

    public List<Bean> getAllhire_status() {
        return allhire_status;
    }

    public void setAllhire_status(List<Bean> allhire_status) {
        this.allhire_status = allhire_status;
    }

    public List<Bean> getAllmonthly() {
        return allmonthly;
    }

    public void setAllmonthly(List<Bean> allmonthly) {
        this.allmonthly = allmonthly;
    }

    public List<Bean> getAllwelfare() {
        return allwelfare;
    }

    public void setAllwelfare(List<Bean> allwelfare) {
        this.allwelfare = allwelfare;
    }

    public List<Bean> getAlledu() {
        return alledu;
    }

    public void setAlledu(List<Bean> alledu) {
        this.alledu = alledu;
    }

    public List<Bean> getAllprop() {
        return allprop;
    }

    public void setAllprop(List<Bean> allprop) {
        this.allprop = allprop;
    }
}
