/*
 * Sets the user's payment password through a two-step SMS flow against the courtiers API path.
 * onGetCode asks the server to text a code to the phone number the view supplies. onGetPayMent
 * then sends the user id, token, phone, the MD5 hash of the new password and the code read from
 * the view. Both calls use ProgressDialogCallBack with the base class's mProgressDialog and report
 * code 0 replies as success.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.IChangePWDView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.Md5Util;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class PayMentPresenter extends ABasePresenter<IChangePWDView> {

    public PayMentPresenter() {
    }

    public void onGetPayMent() {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("phone", getmMvpView().getphone());
        // Only the MD5 digest from Md5Util is sent, never the plain password the view holds.
        params.put("new_password", Md5Util.md5(getmMvpView().getpwd()));
        params.put("code", getmMvpView().getcode());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "User_User_Info.EditPayPassword")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>
                        (new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // The parent handler runs before the attached check, so the
                                // progress-dialog callback finishes its own error handling even
                                // after the view is gone.
                                super.onError(e);
                                if (!isViewAttached()) return;
                                LogUtil.error("支付密码", "e==" + e.getMessage());
                                if (e.getMessage().equals("无法解析该域名"))
                                    getmMvpView().onRequestFailure("请检查网络!");
                                else
                                    getmMvpView().onRequestFailure(e.getMessage());
                            }

                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                if (!isViewAttached()) return;
                                if (result != null) {
                                    LogUtil.error("支付密码", "result==" + new Gson().toJson(result));
                                    // The payload carries no data for the view, so the server's
                                    // message text is passed to onRequestSuccess.
                                    if (result.getCode() == 0)
                                        getmMvpView().onRequestSuccess(result.getMsg());
                                    else
                                        getmMvpView().onRequestFailure(result.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }
                            }
                        }) {
                });
    }

    public void onGetCode() {
        // Sending the code needs only the phone number, with no user id or token.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "SendSMS.SendCodeSMS")
                .params("phone", getmMvpView().getphone())
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>
                        (new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                if (!isViewAttached()) return;
                                LogUtil.error("获取验证码", "e==" + e.getMessage());
                                // Errors go through onSendCodeResult with false, so the view can
                                // react separately from password-submission failures.
                                if (e.getMessage().equals("无法解析该域名"))
                                    getmMvpView().onSendCodeResult(false, "请检查网络!");
                                else
                                    getmMvpView().onSendCodeResult(false, e.getMessage());
                            }

                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                if (!isViewAttached()) return;
                                if (result != null) {
                                    // This log uses the result's toString rather than Gson, unlike
                                    // the other logs here.
                                    LogUtil.error("获取验证码", "result==" + result.toString());
                                    if (result.getCode() == 0)
                                        getmMvpView().onSendCodeResult(true, "验证码获取成功！");
                                    else
                                        getmMvpView().onSendCodeResult(false, result.getMsg());
                                } else {
                                    getmMvpView().onSendCodeResult(false, "请求出错了~");
                                }
                            }
                        }) {
                });
    }


}
