/*
 * Builds the resume edit request. The constructor stores nineteen resume fields, filling in a few
 * empty ones with defaults, and getParams maps each field to its form key alongside the inherited
 * user id and token. The id key is sent only when non-empty, so the same request shape either
 * carries an id or omits it. checkResults short-circuits replies that start with a fixed failure
 * prefix and hands all other replies to the base class.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 修改简历信息
 */

public class ProtocolEditResumeInfo extends ProtocolBase {

    private String mId;
    private String mPrefixes;
    private String mNmae;
    private String mPicture;
    private String mSex;
    private String mPhone;
    private String mDateOfBirth;
    private String mHighestEducation;
    private String mMajor;
    private String mResidentialCity;
    private String mTags;
    private String mTow;
    private String mBgap;
    private String mBgat;
    private String mWorkingYears;
    private String mMonthlyMoney;
    private String mProp;
    private String mIsJobHunting;
    private String mWorkExperience;

    public ProtocolEditResumeInfo(Context context, String id, String prefixes, String nmae, String picture, String sex, String phone, String dateOfBirth, String highestEducation, String major, String residentialCity, String tags, String tow, String bgap, String bgat, String workingYears, String monthlyMoney, String prop, String isJobHunting, String workExperience, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);

        mId = id;
        mPrefixes = prefixes;
        mNmae = nmae;
        // An empty or null picture becomes "0" rather than "", so the picture key always carries a
        // non-empty value.
        mPicture = TextUtils.isEmpty(picture) ? "0" : picture;
        // Sex, date of birth, education, major and city turn null into "", so those keys never
        // carry null; every other field keeps whatever the caller passed, null included.
        mSex = TextUtils.isEmpty(sex) ? "" : sex;
        mPhone = phone;
        mDateOfBirth = TextUtils.isEmpty(dateOfBirth) ? "" : dateOfBirth;
        mHighestEducation = TextUtils.isEmpty(highestEducation) ? "" : highestEducation;
        mMajor = TextUtils.isEmpty(major) ? "" : major;
        mResidentialCity = TextUtils.isEmpty(residentialCity) ? "" : residentialCity;
        mTags = tags;
        mTow = tow;
        mBgap = bgap;
        mBgat = bgat;
        mWorkingYears = workingYears;
        mMonthlyMoney = monthlyMoney;
        mProp = prop;
        mIsJobHunting = isJobHunting;
        mWorkExperience = workExperience;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mUserId);
        httpParams.put("token", mToken);
        // Same optional-id rule: null or "" means no id key is sent.
        if (!TextUtils.isEmpty(mId)) {
            httpParams.put("id", mId);
        }
        httpParams.put("prefixes", mPrefixes);
        // The field mNmae is sent under the key name.
        httpParams.put("name", mNmae);
        httpParams.put("picture", mPicture);
        httpParams.put("sex", mSex);
        httpParams.put("phone", mPhone);
        httpParams.put("date_of_birth", mDateOfBirth);
        httpParams.put("highest_education", mHighestEducation);
        httpParams.put("major", mMajor);
        httpParams.put("residential_city", mResidentialCity);
        httpParams.put("tags", mTags);
        httpParams.put("tow", mTow);
        httpParams.put("bgap", mBgap);
        httpParams.put("bgat", mBgat);
        httpParams.put("working_years", mWorkingYears);
        httpParams.put("monthly_money", mMonthlyMoney);
        httpParams.put("prop", mProp);
        httpParams.put("is_job_hunting", mIsJobHunting);
        httpParams.put("work_experience", mWorkExperience);

        return httpParams;
    }

    @Override
    protected String checkResults(int code, String results) {
        // This is a prefix test, not equality: any reply beginning with this message returns null
        // here, while all other text goes to super.checkResults.
        if (results.startsWith("修改失败")) {
            return null;
        }
        return super.checkResults(code, results);
    }

    @Override
    protected String getProtocolMethod() {
        return "Resume.EditResumeInfo";
    }
}
