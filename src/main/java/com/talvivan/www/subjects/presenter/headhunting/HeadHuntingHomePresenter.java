/*
 * Fetches one page of the list for a time range. The user id, token, start time and end time from
 * the view, plus a page number from the caller, are posted under the
 * "Headhunters.GetHeadhuntersList" service with a fixed limit. On code 0 the response's info goes
 * to the view's onRequestSuccess. A non-zero code, a transport error or a null result goes to
 * onRequestFailure as a message.
 */
package com.talvivan.www.subjects.presenter.headhunting;

import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.headhunting.GetHeadHuntingHomeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.headhunting.IHeadHuntingHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class HeadHuntingHomePresenter extends ABasePresenter<IHeadHuntingHomeView> {

    /**
     * The page number comes from the caller, so paging state lives outside this presenter and each
     * call is an independent request. Nothing is sent without an attached view.
     */
    public void OngetAddHeadHunting(int intpage) {
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("user_id", getmMvpView().getUserId_2());
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("start_time", getmMvpView().getstart_time());
            httpParams.put("end_time",getmMvpView().getend_time());
            // The page is sent as a decimal string, for example intpage 3 becomes "3". The limit
            // is always the string "10", so every request carries the same page size.
            httpParams.put("page",""+intpage);
            httpParams.put("limit","10");
            // 日志中不输出 token
            HttpParams logParams = new HttpParams();
            // The token is removed only from the logged copy, so the request still sends it.
            logParams.put(httpParams);
            logParams.remove("token");
            LogUtil.error("获取猎头首页列表", new com.google.gson.Gson().toJson(logParams));
            EasyHttp.post("/api/Public/api/")
                    .params("service", "Headhunters.GetHeadhuntersList")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<GetHeadHuntingHomeData>, GetHeadHuntingHomeData>(
                            new ProgressDialogCallBack<GetHeadHuntingHomeData>(mProgressDialog) {

                                @Override
                                public void onError(ApiException e) {
                                    // Checked again because the list may arrive after the view has
                                    // detached; in that case nothing runs, including
                                    // super.onError.
                                    if (isViewAttached()) {
                                        super.onError(e);
                                        LogUtil.error("获取猎头首页列表", "e==" + e.getMessage());
                                        // An exact match on this message text turns the error into
                                        // the network prompt; any other message is forwarded as it
                                        // is.
                                        if (e.getMessage().equals("无法解析该域名")) {
                                            getmMvpView().onRequestFailure("请检查网络!");
                                        } else {
                                            getmMvpView().onRequestFailure(e.getMessage());
                                        }
                                    }
                                }


                                @Override
                                public void onSuccess(GetHeadHuntingHomeData result) {
                                    if (isViewAttached()) {
                                        if (result != null) {
                                            // Here the whole result is logged as Gson JSON, rather
                                            // than through toString as in the other presenters.
                                            LogUtil.error("获取猎头首页列表", "resule==" + new com.google.gson.Gson().toJson(result));
                                            if (result.getCode() == 0) {
                                                //请求成功
                                                getmMvpView().onRequestSuccess(result.getInfo());
                                            } else {
                                                //请求失败
                                                getmMvpView().onRequestFailure(result.getMsg());
                                            }
                                        } else {
                                            getmMvpView().onRequestFailure("请求出错了~");
                                        }
                                    }
                                }
                            }) {
                    });
        }
    }
}
