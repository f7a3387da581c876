/*
 * Submits an identity-authentication request for the signed-in user and reports the outcome to the
 * attached view. It reads the user id, token, type and photo values from the view, adds them to
 * one POST to the shared API path, and selects the endpoint with the service parameter. Transport
 * errors are sorted by message into a network hint, a login failure or a generic failure. Decoded
 * replies are sorted by code, where only 0 counts as success.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom.security;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.security.IAuthenticationView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class AuthenticationPresenter extends ABasePresenter<IAuthenticationView> {

    /**
     * 认证公司/个人信息
     */
    public void onGetAuthentication(final String status,String id) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("type", status);
        // Only type "2" adds the licence picture. Any other status, for example "1", sends just
        // the front, back and hand-held photos.
        if (TextUtils.equals(status,"2")){
            //营业执照
            params.put("lics_pic",getmMvpView().getbusinesspic());
        }
        //正面
        params.put("front_pic",getmMvpView().getpositivepic());
        //背面
        params.put("back_pic",getmMvpView().getbackpic());
        //手持
        params.put("peo_pic",getmMvpView().getholdpic());

        // An id of "0" leaves the id parameter out. Any other value, null included
        // (TextUtils.equals(null, "0") is false), is passed to put.
        if (!TextUtils.equals(id,"0")){
            params.put("id",id);
        }

        // CallBackProxy has the reply parsed as CustomApiResult and hands the inner
        // CommonSimpleData to onSuccess. The empty anonymous body after it keeps the generic types
        // readable at runtime.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Center.IdentityAuthent")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(ApiException e) {

                        LogUtil.error("认证公司/个人信息", "e==" + e.getMessage());

                        // The error is sorted by exact message text. A DNS failure becomes a fixed
                        // network hint, and the two login messages go to onLoginFailure so the
                        // view can handle the expired session separately.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else
                            getmMvpView().onRequestFailure(e.getMessage());
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        // If the view detached while the request was in flight, no view method is
                        // called.
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("认证公司/个人信息", "result==" + new Gson().toJson(result));
                                // Code 1 and every other non-zero code reach the same failure
                                // path, each showing the server's message.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getMsg());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                } else
                                    getmMvpView().onRequestFailure(result.getMsg());
                            } else
                                getmMvpView().onRequestFailure("请求出错了~");
                        }

                    }
                }) {
                });
    }
}
