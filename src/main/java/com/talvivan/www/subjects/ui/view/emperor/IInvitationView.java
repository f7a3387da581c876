/*
 * Company invitation view receiving GetInviteCompanyInfoData, with accept and refuse outcomes each
 * given as a flag plus a string.
 */
package com.talvivan.www.subjects.ui.view.emperor;

import com.talvivan.www.subjects.apiresult.emperor.GetInviteCompanyInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IInvitationView extends IView<GetInviteCompanyInfoData>{

//    雇主邀请加入公司 成功/失败
    void onGetReceiveInvite(boolean isSuccess, String data);
//    雇主拒绝加入公司 成功/失败
    void onGetRefuseInvite(boolean isSuccess, String message);
}
