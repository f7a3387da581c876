/*
 * Requests the reward list for one item and forwards the result to a generic view. The request is
 * sent only while a view is attached, and it always includes the view's user id and token along
 * with the id and type passed in.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetCaseRewardData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

public class RewardListPresenter extends ABasePresenter<IView> {

    public void OnGetRewardList(String uid,String type) {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            // Unlike the presenter above, credentials are added without first checking for user
            // info.
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());
            params.put("id", uid);
            params.put("type", type);
            LogUtil.error("获取打赏列表", "id++" + uid + ", type++" + type);

            PostRequest postRequest = EasyHttp.post("/api/Public/api/")
                    .params("service", "ResumeWorks.GetDsList").params(params);
            postRequest.execute(new CallBackProxy<CustomApiResult<GetCaseRewardData>, GetCaseRewardData>(new SimpleCallBack<GetCaseRewardData>() {
                @Override
                public void onError(ApiException e) {
                    LogUtil.error("获取打赏列表列表", "e==" + e.getMessage());
                    // Exact-text matching sends the domain-resolution error to a network hint,
                    // sends the two login messages to onLoginFailure, and passes anything else
                    // through unchanged.
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(GetCaseRewardData result) {
                    if (result != null) {
                        LogUtil.error("获取打赏列表列表", "result==" + new Gson().toJson(result));
                        // Code 0 passes the info payload. Code 1 reports failure with an empty
                        // message, so the view gets no text; any other code passes the server
                        // message, and a null body gives a generic error text.
                        if (result.getCode() == 0) {
                            getmMvpView().onRequestSuccess(result.getInfo());
                        } else if (result.getCode() == 1) {
                            getmMvpView().onRequestFailure("");
                        } else {
                            getmMvpView().onRequestFailure(result.getMsg());
                        }
                    } else {
                        getmMvpView().onRequestFailure("请求出错了~");
                    }
                }
            }) {
            });
        }
    }

}
