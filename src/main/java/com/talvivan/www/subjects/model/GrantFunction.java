/*
 * Turns a comma-separated string of permission codes into eleven category lists and answers
 * permission checks against them. createCaiWU is the entry point: it splits the string and sorts
 * each known code into the list for the static table that holds it. Unknown codes are dropped,
 * while a null or empty string grants every known code through getAllPermissions. The grant*
 * methods and isGrantTask report whether a whole category has any code, and the can* methods test
 * one code each. Instances travel between Android components as a Parcelable, and the write and
 * read orders must match field for field.
 */
package com.talvivan.www.subjects.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.talvivan.www.subjects.utils.CharSequenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能权限
 */
public class GrantFunction implements Parcelable {
    /**
     * Fixed per-category code tables, only ever read here. No code appears in more than one table,
     * so the else-if chain in createCaiWU never has to choose between categories. Arrays.asList
     * gives fixed-size lists.
     */
    private static final List<String> CaiWu = Arrays.asList("hirebill");//账务
    private static final List<String> BaoGaoDay = Arrays.asList("daywork", "recommendtemple", "managecate", "adddaywork", "dayhistory", "allexecute", "daystatus", "editdaywork", "deldaywork");//报告日常
    private static final List<String> BaoGaoTask = Arrays.asList("taskwork", "addtaskwork", "addworkreport", "editworkreport", "delworkreport", "checkreportcomment");//报告任务
    private static final List<String> KaoQin = Arrays.asList("checkattendace", "checkabsence");//考勤
    private static final List<String> XiaoShouE = Arrays.asList("checksale", "addsale", "editsale");//销售额
    private static final List<String> QingJia = Arrays.asList("checkleave", "checkleaveinfo", "addleave", "applyservice", "cancelleave");//请假
    private static final List<String> GongZuo = Arrays.asList("addwork");//工作
    private static final List<String> ZanTing = Arrays.asList("swork", "agreeswork", "rejectswork");//暂停
    private static final List<String> TouSu = Arrays.asList("complain", "appeal");//投诉
    private static final List<String> JieGu = Arrays.asList("checkfire", "agreefire", "rejectfire");//解雇
    private static final List<String> LiZhi = Arrays.asList("addresign", "cancelresign", "applyresignservice");//离职

    /**
     * Android rebuilds instances through this creator, which hands the parcel to the protected
     * constructor; newArray only allocates an array of nulls.
     */
    public static final Creator<GrantFunction> CREATOR = new Creator<GrantFunction>() {
        @Override
        public GrantFunction createFromParcel(Parcel in) {
            return new GrantFunction(in);
        }

        @Override
        public GrantFunction[] newArray(int size) {
            return new GrantFunction[size];
        }
    };

    /**
     * Granted codes for this instance, one list per static table. Each list stays null until
     * createCaiWU or getAllPermissions adds its first code, or a setter or parcel supplies one.
     * Every check treats null and empty the same way: denied.
     */
    ArrayList<String> caiWu, baoGaoDay, baoGaoTask, kaoQin, xiaoShouE, qingJia, gongZuo, zanTing, touSu, jieGu, liZhi;
    /**
     * ruid, hire_id, auth_head and auth_name play no part in the permission logic; they are only
     * set through setters or the parcel and read back.
     */
    String ruid;
    String hire_id;
    String auth_head;
    String auth_name;

    /**
     * An instance built here has every list null, so every grant* check returns false and every
     * can* check returns its denial string until lists are set.
     */
    public GrantFunction() {
    }

    /**
     * Builds a fresh instance from content. Example: "addsale,checkleave,foo" yields xiaoShouE
     * [addsale] and qingJia [checkleave], drops foo, and leaves the other nine lists null. Null or
     * empty content grants every code instead, while non-empty content that matches no code grants
     * nothing at all.
     */
    public static GrantFunction createCaiWU(String content) {
        GrantFunction grantFunction = new GrantFunction();
        // TextUtils.isEmpty is true for both null and "", so either one takes the grant-all path.
        if (TextUtils.isEmpty(content)) {
            return getAllPermissions(grantFunction);
        }
        // Matching below relies on List.contains, which is exact String.equals. Any item the split
        // returns with a different case or with surrounding spaces matches no table and is skipped
        // without notice.
        List<String> list = CharSequenceUtils.split2List(content, ",");
        // A null result from the split is handled like input with no known codes: the instance
        // comes back with all lists null.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String item = list.get(i);
                // The first table that contains the item decides its list, and since the tables
                // share no codes, the branch order does not change the outcome. A repeated code is
                // added again, so "addsale,addsale" gives xiaoShouE two entries, which the checks
                // below treat the same as one.
                if (CaiWu.contains(item)) {
                    // Creates the list lazily on the first matching code, so a category with no
                    // matches stays null rather than empty.
                    if (grantFunction.caiWu == null) {
                        grantFunction.caiWu = new ArrayList<>();
                    }
                    grantFunction.caiWu.add(item);
                } else if (BaoGaoDay.contains(item)) {
                    if (grantFunction.baoGaoDay == null) {
                        grantFunction.baoGaoDay = new ArrayList<>();
                    }
                    grantFunction.baoGaoDay.add(item);
                } else if (BaoGaoTask.contains(item)) {
                    if (grantFunction.baoGaoTask == null) {
                        grantFunction.baoGaoTask = new ArrayList<>();
                    }
                    grantFunction.baoGaoTask.add(item);

                } else if (KaoQin.contains(item)) {
                    if (grantFunction.kaoQin == null) {
                        grantFunction.kaoQin = new ArrayList<>();
                    }
                    grantFunction.kaoQin.add(item);

                } else if (XiaoShouE.contains(item)) {
                    if (grantFunction.xiaoShouE == null) {
                        grantFunction.xiaoShouE = new ArrayList<>();
                    }
                    grantFunction.xiaoShouE.add(item);

                } else if (QingJia.contains(item)) {
                    if (grantFunction.qingJia == null) {
                        grantFunction.qingJia = new ArrayList<>();
                    }
                    grantFunction.qingJia.add(item);

                } else if (GongZuo.contains(item)) {
                    if (grantFunction.gongZuo == null) {
                        grantFunction.gongZuo = new ArrayList<>();
                    }
                    grantFunction.gongZuo.add(item);

                } else if (ZanTing.contains(item)) {
                    if (grantFunction.zanTing == null) {
                        grantFunction.zanTing = new ArrayList<>();
                    }
                    grantFunction.zanTing.add(item);

                } else if (TouSu.contains(item)) {
                    if (grantFunction.touSu == null) {
                        grantFunction.touSu = new ArrayList<>();
                    }
                    grantFunction.touSu.add(item);

                } else if (JieGu.contains(item)) {
                    if (grantFunction.jieGu == null) {
                        grantFunction.jieGu = new ArrayList<>();
                    }
                    grantFunction.jieGu.add(item);

                } else if (LiZhi.contains(item)) {
                    if (grantFunction.liZhi == null) {
                        grantFunction.liZhi = new ArrayList<>();
                    }
                    grantFunction.liZhi.add(item);

                }
            }
        }
        return grantFunction;
    }

    /**
     * Fills each of the eleven lists with every code from its static table, in table order, and
     * returns the same instance it was given. Its only caller passes a new instance, so each list
     * is created once and holds no duplicates.
     */
    private static GrantFunction getAllPermissions(GrantFunction grantFunction) {
        //避免没有权限
        for (String item : CaiWu) {
            if (grantFunction.caiWu == null) {
                grantFunction.caiWu = new ArrayList<>();
            }
            grantFunction.caiWu.add(item);
        }
        for (String item : BaoGaoDay) {
            if (grantFunction.baoGaoDay == null) {
                grantFunction.baoGaoDay = new ArrayList<>();
            }
            grantFunction.baoGaoDay.add(item);
        }
        for (String item : BaoGaoTask) {
            if (grantFunction.baoGaoTask == null) {
                grantFunction.baoGaoTask = new ArrayList<>();
            }
            grantFunction.baoGaoTask.add(item);
        }
        for (String item : KaoQin) {
            if (grantFunction.kaoQin == null) {
                grantFunction.kaoQin = new ArrayList<>();
            }
            grantFunction.kaoQin.add(item);
        }
        for (String item : XiaoShouE) {
            if (grantFunction.xiaoShouE == null) {
                grantFunction.xiaoShouE = new ArrayList<>();
            }
            grantFunction.xiaoShouE.add(item);
        }
        for (String item : QingJia) {
            if (grantFunction.qingJia == null) {
                grantFunction.qingJia = new ArrayList<>();
            }
            grantFunction.qingJia.add(item);
        }
        for (String item : GongZuo) {
            if (grantFunction.gongZuo == null) {
                grantFunction.gongZuo = new ArrayList<>();
            }
            grantFunction.gongZuo.add(item);
        }
        for (String item : ZanTing) {
            if (grantFunction.zanTing == null) {
                grantFunction.zanTing = new ArrayList<>();
            }
            grantFunction.zanTing.add(item);
        }
        for (String item : TouSu) {
            if (grantFunction.touSu == null) {
                grantFunction.touSu = new ArrayList<>();
            }
            grantFunction.touSu.add(item);
        }
        for (String item : JieGu) {
            if (grantFunction.jieGu == null) {
                grantFunction.jieGu = new ArrayList<>();
            }
            grantFunction.jieGu.add(item);
        }
        for (String item : LiZhi) {
            if (grantFunction.liZhi == null) {
                grantFunction.liZhi = new ArrayList<>();
            }
            grantFunction.liZhi.add(item);
        }
        return grantFunction;
    }

    /**
     * True when at least one sales code is present; a null list and an empty list both count as no
     * grant. The other category checks below follow the same pattern on their own list.
     */
    public boolean grantSale() {
        return xiaoShouE != null && xiaoShouE.size() > 0;
    }

    public boolean grantLeave() {
        return qingJia != null && qingJia.size() > 0;
    }

    public boolean grantMyWork() {
        return gongZuo != null && gongZuo.size() > 0;
    }

    public boolean grantResign() {
        return liZhi != null && liZhi.size() > 0;
    }

    /**
     * Finance has a single code in its table, so this is true exactly when hirebill was granted or
     * a setter supplied a non-empty list.
     */
    public boolean grantFinance() {
        return caiWu != null && caiWu.size() > 0;
    }

    /**
     * Looks only at the daily report list; task report codes are reported separately by
     * isGrantTask.
     */
    public boolean grantReport() {
        return baoGaoDay != null && baoGaoDay.size() > 0;
    }

    public boolean isGrantTask() {
        return baoGaoTask != null && baoGaoTask.size() > 0;
    }

    public boolean grantAboutfire() {
        return jieGu != null && jieGu.size() > 0;
    }

    public boolean grantComplain() {
        return touSu != null && touSu.size() > 0;
    }

    public boolean grantSuspend() {
        return zanTing != null && zanTing.size() > 0;
    }

    /**
     * Tests one specific code rather than the whole category. Holding only checkabsence makes this
     * false while canCheckabsence is true.
     */
    public boolean canCheckattendace() {
        return kaoQin != null && kaoQin.contains("checkattendace");
    }

    public boolean canCheckabsence() {
        return kaoQin != null && kaoQin.contains("checkabsence");
    }

    /**
     * Unlike the boolean checks, the can* methods return null when the code is granted and a fixed
     * message string when it is not. Callers therefore test the result against null and can pass
     * the string on as the reason.
     */
    public String canAddsale() {
        if (xiaoShouE == null || !xiaoShouE.contains("addsale")) {
            return "\u6ca1\u6709\u4e0a\u4f20\u9500\u552e\u989d\u7684\u6743\u9650";
        }
        return null;
    }

    public String canEditsale() {
        if (xiaoShouE == null || !xiaoShouE.contains("editsale")) {
            return "\u6ca1\u6709\u7f16\u8f91\u9500\u552e\u989d\u7684\u6743\u9650";
        }
        return null;
    }

    /**
     * Each leave check tests its own code. Holding only checkleave makes grantLeave true, yet
     * every one of these can* leave checks still returns its message.
     */
    public String canCheckleaveinfo() {
        if (qingJia == null || !qingJia.contains("checkleaveinfo")) {
            return "\u6ca1\u6709\u67e5\u770b\u8be6\u60c5\u7684\u6743\u9650";
        }
        return null;
    }

    public String canAddleave() {
        if (qingJia == null || !qingJia.contains("addleave")) {
            return "\u6ca1\u6709\u7533\u8bf7\u8bf7\u5047\u7684\u6743\u9650";
        }
        return null;
    }

    public String canApplyservice() {
        if (qingJia == null || !qingJia.contains("applyservice")) {
            return "\u6ca1\u6709\u7533\u8bf7\u5ba2\u670d\u4ecb\u5165\u7684\u6743\u9650";
        }
        return null;
    }

    public String canCancelleave() {
        if (qingJia == null || !qingJia.contains("cancelleave")) {
            return "\u6ca1\u6709\u53d6\u6d88\u7533\u8bf7\u7684\u6743\u9650";
        }
        return null;
    }

    /**
     * Requires daystatus specifically; other daily report codes such as editdaywork do not satisfy
     * it.
     */
    public String canSetDaysStatus() {
        if (baoGaoDay == null || !baoGaoDay.contains("daystatus")) {
            return "\u6ca1\u6709\u4fee\u6539\u72b6\u6001\u7684\u6743\u9650";
        }
        return null;
    }

    /**
     * Agreeing and rejecting are separate codes, so a holder may be allowed one dismissal decision
     * but not the other; the suspend pair below works the same way.
     */
    public String canAgreeFire() {
        if (jieGu == null || !jieGu.contains("agreefire")) {
            return "\u6ca1\u6709\u540c\u610f\u89e3\u96c7\u6743\u9650";
        }
        return null;
    }

    public String canRejectFire() {
        if (jieGu == null || !jieGu.contains("rejectfire")) {
            return "\u6ca1\u6709\u62d2\u7edd\u89e3\u96c7\u6743\u9650";
        }
        return null;
    }

    /**
     * Needs agreeswork; holding only swork makes grantSuspend true but this check still returns
     * its message.
     */
    public String canAgreeSuspend() {
        if (zanTing == null || !zanTing.contains("agreeswork")) {
            return "\u6ca1\u6709\u540c\u610f\u6682\u505c\u7684\u6743\u9650";
        }
        return null;
    }

    public String canRejectSuspend() {
        if (zanTing == null || !zanTing.contains("rejectswork")) {
            return "\u6ca1\u6709\u62d2\u7edd\u6682\u505c\u7684\u6743\u9650";
        }
        return null;
    }

    /**
     * addresign, cancelresign and applyresignservice are checked independently, so granting one
     * resignation action does not imply the others.
     */
    public String canAddResign() {
        if (liZhi == null || !liZhi.contains("addresign")) {
            return "\u6ca1\u6709\u7533\u8bf7\u79bb\u804c\u7684\u6743\u9650";
        }
        return null;
    }

    public String canCancelResign() {
        if (liZhi == null || !liZhi.contains("cancelresign")) {
            return "\u6ca1\u6709\u64a4\u9500\u7533\u8bf7\u7684\u6743\u9650";
        }
        return null;
    }

    public String canResignservice() {
        if (liZhi == null || !liZhi.contains("applyresignservice")) {
            return "\u6ca1\u6709\u7533\u8bf7\u4ecb\u5165\u7684\u6743\u9650";
        }
        return null;
    }

    /**
     * Only appeal counts here; complain alone satisfies grantComplain but not this check.
     */
    public String canAppeal() {
        if (touSu == null || !touSu.contains("appeal")) {
            return "\u6ca1\u6709\u7533\u8bc9\u6743\u9650";
        }
        return null;
    }

    /**
     * The one check that spans two categories. It passes when gongZuo has addwork or when
     * baoGaoTask has addworkreport or editworkreport. Example: content "editworkreport" leaves
     * gongZuo null and baoGaoTask as [editworkreport], so can turns true at the second test and
     * null is returned.
     */
    public String canAddWork() {
        boolean can = false;

        if (gongZuo != null && gongZuo.contains("addwork")) {
            can = true;
        }
        if (baoGaoTask != null && (baoGaoTask.contains("addworkreport") || baoGaoTask.contains("editworkreport"))) {
            can = true;
        }
        // Maps the flag onto the same convention as the other can* methods: null means allowed, a
        // string means denied.
        return can == false ? "\u6ca1\u6709\u63d0\u4ea4\u5de5\u4f5c\u7684\u6743\u9650" : null;
    }

    /**
     * Getters return the field itself, so a caller that changes the returned list changes this
     * object's permissions.
     */
    public ArrayList<String> getCaiWu() {
        return caiWu;
    }

    /**
     * Setters store the given list as is. Passing null or an empty list revokes the whole category
     * for every check that reads it.
     */
    public void setCaiWu(ArrayList<String> caiWu) {
        this.caiWu = caiWu;
    }

    public ArrayList<String> getBaoGaoDay() {
        return baoGaoDay;
    }

    public void setBaoGaoDay(ArrayList<String> baoGaoDay) {
        this.baoGaoDay = baoGaoDay;
    }

    public ArrayList<String> getBaoGaoTask() {
        return baoGaoTask;
    }

    public void setBaoGaoTask(ArrayList<String> baoGaoTask) {
        this.baoGaoTask = baoGaoTask;
    }

    public ArrayList<String> getKaoQin() {
        return kaoQin;
    }

    public void setKaoQin(ArrayList<String> kaoQin) {
        this.kaoQin = kaoQin;
    }

    public ArrayList<String> getXiaoShouE() {
        return xiaoShouE;
    }

    public void setXiaoShouE(ArrayList<String> xiaoShouE) {
        this.xiaoShouE = xiaoShouE;
    }

    public ArrayList<String> getQingJia() {
        return qingJia;
    }

    public void setQingJia(ArrayList<String> qingJia) {
        this.qingJia = qingJia;
    }

    public ArrayList<String> getGongZuo() {
        return gongZuo;
    }

    public void setGongZuo(ArrayList<String> gongZuo) {
        this.gongZuo = gongZuo;
    }

    public ArrayList<String> getZanTing() {
        return zanTing;
    }

    public void setZanTing(ArrayList<String> zanTing) {
        this.zanTing = zanTing;
    }

    public ArrayList<String> getTouSu() {
        return touSu;
    }

    public void setTouSu(ArrayList<String> touSu) {
        this.touSu = touSu;
    }

    public ArrayList<String> getJieGu() {
        return jieGu;
    }

    public void setJieGu(ArrayList<String> jieGu) {
        this.jieGu = jieGu;
    }

    public ArrayList<String> getLiZhi() {
        return liZhi;
    }

    public void setLiZhi(ArrayList<String> liZhi) {
        this.liZhi = liZhi;
    }

    public String getRuid() {
        return ruid;
    }

    public void setRuid(String ruid) {
        this.ruid = ruid;
    }

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public String getAuth_head() {
        return auth_head;
    }

    public void setAuth_head(String auth_head) {
        this.auth_head = auth_head;
    }

    public String getAuth_name() {
        return auth_name;
    }

    public void setAuth_name(String auth_name) {
        this.auth_name = auth_name;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: the four strings first, then
     * the eleven lists from caiWu to liZhi. Reordering either side without the other would shift
     * every later value into the wrong field.
     */
    protected GrantFunction(Parcel in) {
        auth_name = in.readString();
        auth_head = in.readString();
        ruid = in.readString();
        hire_id = in.readString();
        // createStringArrayList returns null for a list written as null. A category absent before
        // parceling therefore stays absent afterwards and keeps denying.
        caiWu = in.createStringArrayList();
        baoGaoDay = in.createStringArrayList();
        baoGaoTask = in.createStringArrayList();
        kaoQin = in.createStringArrayList();
        xiaoShouE = in.createStringArrayList();
        qingJia = in.createStringArrayList();
        gongZuo = in.createStringArrayList();
        zanTing = in.createStringArrayList();
        touSu = in.createStringArrayList();
        jieGu = in.createStringArrayList();
        liZhi = in.createStringArrayList();
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auth_name);
        dest.writeString(auth_head);
        dest.writeString(ruid);
        dest.writeString(hire_id);
        dest.writeStringList(caiWu);
        dest.writeStringList(baoGaoDay);
        dest.writeStringList(baoGaoTask);
        dest.writeStringList(kaoQin);
        dest.writeStringList(xiaoShouE);
        dest.writeStringList(qingJia);
        dest.writeStringList(gongZuo);
        dest.writeStringList(zanTing);
        dest.writeStringList(touSu);
        dest.writeStringList(jieGu);
        dest.writeStringList(liZhi);
    }
}
