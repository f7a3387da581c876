/*
 * Holds a process-wide cached metadata object whose lists of IdNameBean and TempleBean entries are
 * filled by parsing a string through HttpJsonBean. getInstance builds the cache lazily. It prefers
 * the string saved through MySharedPreferences under file_name and falls back to
 * ReadData.initMetaData when that string is null, empty or fails to parse. setInstance both parses
 * and overwrites the static cache, so a caller that passes it a new string replaces what every
 * later getInstance returns. The getters hand out the stored list references directly, so all
 * callers see the same lists.
 */
package com.talvivan.www.subjects.model;

import android.content.Context;

import com.talvivan.www.subjects.apiresult.main.Bean2;
import com.talvivan.www.subjects.apiresult.main.UserBillTypeBean;
import com.talvivan.www.subjects.http.HttpJsonBean;
import com.talvivan.www.subjects.tools.ReadData;
import com.talvivan.www.subjects.utils.MySharedPreferences;

import java.util.List;

public class MetaBean {
    /**
     * Used as both arguments of MySharedPreferences.Read. The field is public and not final, so
     * reassigning it changes where getInstance looks for the saved string.
     */
    public static String file_name = "MetaBean";
    /**
     * Static cache shared by getInstance and setInstance. It stays null until a parse yields a
     * bean, so a failed load is retried on the next getInstance call.
     */
    private static MetaBean infoBean;
    /**
     * Nothing in this class gives these lists a default, so any of them can be null after parsing.
     * Callers should check before iterating.
     */
    private List<IdNameBean> bgap;
    private List<IdNameBean> bgat;
    private List<IdNameBean> design_pattern;//设计模式
    private List<IdNameBean> edu;
    private List<IdNameBean> working_years;
    private List<IdNameBean> tow;
    private List<IdNameBean> prop;
    private List<IdNameBean> hire_type;//雇佣类型
    private List<IdNameBean> age;//年龄
    private List<IdNameBean> leave_reason_type;//请假类型
    private List<IdNameBean> resign_reason_type;//离职类型
    private List<IdNameBean> position;//岗位
    private List<IdNameBean> trade;//行业
    private List<IdNameBean> companybp;//公司加盟模式
    private List<IdNameBean> companysize;//公司规模
    private List<IdNameBean> companytype;//公司性质
    private List<IdNameBean> casetype;//案例类型
    /**
     * Each TempleBean, declared below, carries its own tplist of Bean2 entries.
     */
    private List<TempleBean> temple;//模板
    private UserBillTypeBean user_bill_type;

    private String ad;
    /**
     * Once the cache is non-null it is returned without reloading. For example, a first call that
     * finds an empty saved string goes straight to ReadData.initMetaData. A later call returns
     * that same object even if the saved string has since changed, until setInstance is called
     * again.
     */
    public static MetaBean getInstance(Context context) {
        if (infoBean == null) {
            // Read is called once for the null check, once for the equals check and once more for
            // parsing, so this path reads the same entry three times.
            if (MySharedPreferences.Read(context, file_name, file_name) != null && !MySharedPreferences.Read(context, file_name, file_name).equals("")) {
                infoBean = setInstance(MySharedPreferences.Read(context, file_name, file_name));
                // A saved string that HttpJsonBean cannot turn into a bean leaves the cache null,
                // so ReadData.initMetaData is tried as a second source.
                if (infoBean == null) {
                    infoBean = setInstance(ReadData.initMetaData(context));
                }
            } else {
                infoBean = setInstance(ReadData.initMetaData(context));
            }
        }
        return infoBean;
    }

    public static MetaBean setInstance(String result) {
        // The raw HttpJsonBean is cast to HttpJsonBean<MetaBean>, which is an unchecked cast.
        // Whatever getBean returns, null included, is written to the static cache before being
        // returned.
        infoBean = ((HttpJsonBean<MetaBean>) new HttpJsonBean(result, MetaBean.class)).getBean();
        return infoBean;
    }

    public String getAd() {
        return ad;
    }
    public void setAd(String ad) {
        this.ad = ad;
    }

    public UserBillTypeBean getUser_bill_type() {
        return user_bill_type;
    }
    public void setUser_bill_type(UserBillTypeBean user_bill_type) {
        this.user_bill_type = user_bill_type;
    }
    public List<IdNameBean> getBgap() {
        return bgap;
    }

    public void setBgap(List<IdNameBean> bgap) {
        this.bgap = bgap;
    }

    public List<IdNameBean> getBgat() {
        return bgat;
    }

    public void setBgat(List<IdNameBean> bgat) {
        this.bgat = bgat;
    }

    public List<IdNameBean> getDesign_pattern() {
        return design_pattern;
    }

    public void setDesign_pattern(List<IdNameBean> design_pattern) {
        this.design_pattern = design_pattern;
    }

    public List<IdNameBean> getTow() {
        return tow;
    }

    public void setTow(List<IdNameBean> tow) {
        this.tow = tow;
    }

    public List<IdNameBean> getWorking_years() {
        return working_years;
    }

    public void setWorking_years(List<IdNameBean> working_years) {
        this.working_years = working_years;
    }

    public List<IdNameBean> getEdu() {
        return edu;
    }

    public void setEdu(List<IdNameBean> edu) {
        this.edu = edu;
    }

    public List<IdNameBean> getProp() {
        return prop;
    }

    public void setProp(List<IdNameBean> prop) {
        this.prop = prop;
    }

    public List<IdNameBean> getHire_type() {
        return hire_type;
    }

    public void setHire_type(List<IdNameBean> hire_type) {
        this.hire_type = hire_type;
    }

    public List<IdNameBean> getAge() {
        return age;
    }

    public void setAge(List<IdNameBean> age) {
        this.age = age;
    }

    public List<IdNameBean> getLeave_reason_type() {
        return leave_reason_type;
    }

    public void setLeave_reason_type(List<IdNameBean> leave_reason_type) {
        this.leave_reason_type = leave_reason_type;
    }

    public List<IdNameBean> getResign_reason_type() {
        return resign_reason_type;
    }

    public void setResign_reason_type(List<IdNameBean> resign_reason_type) {
        this.resign_reason_type = resign_reason_type;
    }

    public List<IdNameBean> getPosition() {
        return position;
    }

    public void setPosition(List<IdNameBean> position) {
        this.position = position;
    }

    public List<IdNameBean> getTrade() {
        return trade;
    }

    public void setTrade(List<IdNameBean> trade) {
        this.trade = trade;
    }

    public List<IdNameBean> getCompanybp() {
        return companybp;
    }

    public void setCompanybp(List<IdNameBean> companybp) {
        this.companybp = companybp;
    }

    public List<IdNameBean> getCompanysize() {
        return companysize;
    }

    public void setCompanysize(List<IdNameBean> companysize) {
        this.companysize = companysize;
    }

    public List<IdNameBean> getCompanytype() {
        return companytype;
    }

    public void setCompanytype(List<IdNameBean> companytype) {
        this.companytype = companytype;
    }

    public List<IdNameBean> getCasetype() {
        return casetype;
    }

    public List<TempleBean> getTemple() {
        return temple;
    }

    public void setTemple(List<TempleBean> temple) {
        this.temple = temple;
    }
    public void setCasetype(List<IdNameBean> casetype) {
        this.casetype = casetype;
    }
    /**
     * This is a non-static inner class, so by Java rules each instance holds a reference to an
     * enclosing MetaBean.
     */
    public class TempleBean{
        private String id;
        private String name;
        private List<Bean2> tplist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Bean2> getTplist() {
            return tplist;
        }

        public void setTplist(List<Bean2> tplist) {
            this.tplist = tplist;
        }
    }

}
