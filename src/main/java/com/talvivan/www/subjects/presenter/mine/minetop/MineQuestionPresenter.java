/*
 * Fetches one page of the user's question-and-answer entries of a given type from the
 * Center.GetMyQuestionList service, posted to a different path from the other requests. The
 * callback is a ProgressDialogCallBack on mProgressDialog wrapped in a CallBackProxy. Both of its
 * methods stop early once the view has detached. Replies go to onRequestSuccess, onRequestFailure
 * or onLoginFailure.
 */
package com.talvivan.www.subjects.presenter.mine.minetop;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMineQuestionData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class MineQuestionPresenter extends ABasePresenter<IView> {

    /**
     * Sends the question list request; page and type go through unchanged, with a fixed limit of
     * 10.
     */
    public void onGetMyShopList(String page, String type) {

        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("type",type);
        params.put("page",page);
        params.put("limit","10");

        LogUtil.error("获取我的问答列表", "json===" + params.toString());
        EasyHttp.post("/api/Public/wd/")//
                .params("service", "Center.GetMyQuestionList")//
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMineQuestionData>, GetMineQuestionData>(new ProgressDialogCallBack<GetMineQuestionData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        // The attachment check comes before super.onError. Once the view is gone,
                        // the base callback's error handling is skipped along with the view
                        // update.
                        if (!isViewAttached()) {
                            return;
                        }
                        super.onError(e);
                        LogUtil.error("获取我的问答列表", "e==" + e.getMessage());
                        // A domain lookup failure becomes a network prompt, the two login messages
                        // go to onLoginFailure, and any other message is shown as it came.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetMineQuestionData data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        LogUtil.error("获取我的问答列表", new Gson().toJson(data));
                        if (data != null) {
                            // A zero code passes the info payload on; a nonzero code or a null
                            // body becomes onRequestFailure, the null case with a generic text.
                            if (data.getCode() == 0) {
                                getmMvpView().onRequestSuccess(data.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(data.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

}
