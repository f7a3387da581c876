/*
 * Screen contract for personal info: it receives GetPersonelInfoData, supplies profile fields as
 * strings, and reports edits, hire-condition data and media file results.
 */
package com.talvivan.www.subjects.ui.view.mine.minetop;

import com.talvivan.www.subjects.apiresult.main.GetHireConditionInfoData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetPersonelInfoData;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <个人信息界面的接口>
 */
public interface IUserInfoView extends IView<GetPersonelInfoData> {
    String getname();

    String getpicture();

    String getsex();

    String getdate_of_birth();

    String getresidential_city();

    String getprefixes();

    void onEditUserInfoResult(boolean success,String message);

    void onSendSuccessAllusion(GetHireConditionInfoData data);

    void onSendFailureAllusion(String message);

    /**
     * Media results arrive in one call: a boolean, an image URL and a useralbumid string.
     */
    void onGetMediaFileResult(boolean cilp, String imgurl, String useralbumid);

    String getqq();

    String getwechat();

    String getcode();

    //是否来自于简历信息
    boolean getFromResume();
}
