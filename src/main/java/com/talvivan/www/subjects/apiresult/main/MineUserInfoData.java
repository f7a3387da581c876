/*
 * Holds a user profile made of counters, flags, status codes and a nested UserinfoBean of account
 * details, and caches it as a JSON string through SPUtils. savaUserInfo clears the store named
 * SP_TAG, then puts the given text under the key SP_TAG, and returns false if either step throws.
 * getUserInfo reads that key back and parses it with fastjson's JSON.parseObject into a
 * MineUserInfoData. The two methods share only SP_TAG and the stored text, so getUserInfo sees
 * data only from an earlier savaUserInfo call.
 */
package com.talvivan.www.subjects.apiresult.main;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.SPUtils;

import java.io.Serializable;

//个人中心页
public class MineUserInfoData implements Serializable {

    /**
     * Primitive ints cannot be null, so a count that was never set stays 0 and cannot be told
     * apart from a real zero.
     */
    private int fans_count;//粉丝

    private int focus_count;//关注；

    private int collect_count;//收藏数

    private int like_count;//赞数

    /**
     * pay_points also exists in UserinfoBean; the two are separate fields, and nothing here keeps
     * them equal.
     */
    private String pay_points;//金币

    private UserinfoBean userinfo;

    private int authent;//工作认证

    private String authent_status;//认证错误信息

    private int authent_type;//证件类型

    private int setpassword; //是否有设置登录密码    0无1有

    private int setpaypwd; //是否有设置交易密码    0无1有

    private int bind_weixin_id;//是否绑定微信   0无1有

    /**
     * Unlike bind_weixin_id, this flag is a String, so test it as text, for example
     * "1".equals(getBind_qq_id()), which also handles null.
     */
    private String bind_qq_id;//是否绑定QQ   0无1有

    private int contract_status;//合同状态

    private String contract_id;//合同的id


    public int getContract_status() {
        return contract_status;
    }

    public void setContract_status(int contract_status) {
        this.contract_status = contract_status;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getFocus_count() {
        return focus_count;
    }

    public void setFocus_count(int focus_count) {
        this.focus_count = focus_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public int getAuthent() {
        return authent;
    }

    public void setAuthent(int authent) {
        this.authent = authent;
    }

    public String getAuthent_status() {
        return authent_status;
    }

    public void setAuthent_status(String authent_status) {
        this.authent_status = authent_status;
    }

    public int getAuthent_type() {
        return authent_type;
    }

    public void setAuthent_type(int authent_type) {
        this.authent_type = authent_type;
    }

    public int getSetpassword() {
        return setpassword;
    }

    public void setSetpassword(int setpassword) {
        this.setpassword = setpassword;
    }

    public int getSetpaypwd() {
        return setpaypwd;
    }

    public void setSetpaypwd(int setpaypwd) {
        this.setpaypwd = setpaypwd;
    }

    public int getBind_weixin_id() {
        return bind_weixin_id;
    }

    public void setBind_weixin_id(int bind_weixin_id) {
        this.bind_weixin_id = bind_weixin_id;
    }

    public String getBind_qq_id() {
        return bind_qq_id;
    }

    public void setBind_qq_id(String bind_qq_id) {
        this.bind_qq_id = bind_qq_id;
    }


    /**
     * Serves as both the store name and the single key inside it; changing the value makes
     * previously saved text unreachable by getUserInfo.
     */
    public static  String SP_TAG ="MineUserInfoData";
    public static  Boolean  savaUserInfo(Context context,String userInfo){
        try {
            // Clearing first wipes every key in this store, so after the put it holds only the new
            // text; swapping the two calls would erase the value just written.
            new SPUtils(context,SP_TAG).clear();
            new SPUtils(context,SP_TAG).putString(SP_TAG,userInfo);
        }
        catch (Exception e){
            // Any exception from either SPUtils call is swallowed and reported only as false. If
            // the put throws after the clear has run, the store is left without the key.
            return false;
        }
        return true;
    }
    public static MineUserInfoData getUserInfo(Context context){
        String s = new SPUtils(context, SP_TAG).getString(SP_TAG);
        // Built up front so that, when s is null or parsing throws, the method returns this
        // default instance with zero counts and null strings.
        MineUserInfoData mineUserInfoData =new MineUserInfoData();
        try {
            // Parsing runs only on non-null text. A successful parse replaces the default object
            // outright, so no fields are merged from it.
            if (s!=null)
            mineUserInfoData=JSON.parseObject(s,MineUserInfoData.class);
        }catch (Exception e){
            // 解析失败时返回空对象
        }
        return mineUserInfoData;

    }


    /**
     * Every value here, money amounts included, is a String. Parse amounts before arithmetic (new
     * BigDecimal("12.50") keeps both decimals exactly), and handle null for any value that was
     * never set.
     */
    public static class UserinfoBean implements Serializable {


        private String nickname;

        private String head_pic;

        private String sex;


        private String user_money;//用户余额

        private String frozen_money;//冻结金额
        private String mobile;//手机

        private String reward_money;//奖励金额

        private String pay_points;//金币

        /**
         * The prefixes field these accessors use is declared a few lines below; a field's position
         * in the class does not matter to its methods.
         */
        public String getPrefixes() {
            return prefixes;
        }

        public void setPrefixes(String prefixes) {
            this.prefixes = prefixes;
        }

        private String prefixes;//区号

        public String getReward_money() {
            return reward_money;
        }

        public void setReward_money(String reward_money) {
            this.reward_money = reward_money;
        }

        public String getPay_points() {
            return pay_points;
        }

        public void setPay_points(String pay_points) {
            this.pay_points = pay_points;
        }


        private String reg_time;//注册时间

        private String trusteeship_amount;//托管金额

        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public String getTrusteeship_amount() {
            return trusteeship_amount;
        }

        public void setTrusteeship_amount(String trusteeship_amount) {
            this.trusteeship_amount = trusteeship_amount;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
