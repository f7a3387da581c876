/*
 * Cancels one entry by id with a reason text. It posts the user id, token, id and cancel_desc
 * under the "Headhunters.CancelHeadhunters" service and logs the parameters without the token. The
 * view's onRequestSuccess gets the server message when code is 0. A non-zero code, a transport
 * error or a null result goes to onRequestFailure with a message.
 */
package com.talvivan.www.subjects.presenter.headhunting;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Needs only the generic IView: a user id, a token, and the onRequestSuccess and onRequestFailure
 * callbacks.
 */
public class HeadHuntingCancelPresenter extends ABasePresenter<IView> {

    /**
     * Both the id and the reason come from the caller rather than the view. Nothing is sent when
     * no view is attached.
     */
    public void OngetCancelHeadHunting(String id,String cancel_desc) {
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("user_id", getmMvpView().getUserId_2());
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("id", id);
            httpParams.put("cancel_desc", cancel_desc);
            // 日志中不输出 token
            HttpParams logParams = new HttpParams();
            // The copy is made first and the token is dropped only from the copy, so the request
            // still sends it while the log omits it.
            logParams.put(httpParams);
            logParams.remove("token");
            LogUtil.error("获取取消需求", new com.google.gson.Gson().toJson(logParams));
            EasyHttp.post("/api/Public/api/")
                    .params("service", "Headhunters.CancelHeadhunters")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                            new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

                                @Override
                                public void onError(ApiException e) {
                                    // The response can arrive after the view has detached. In that
                                    // case nothing further runs, including super.onError.
                                    if (isViewAttached()) {
                                        super.onError(e);
                                        LogUtil.error("获取取消需求", "e==" + e.getMessage());
                                        // An exact match on this message text turns the error into
                                        // a check-the-network prompt; other messages pass through
                                        // unchanged.
                                        if (e.getMessage().equals("无法解析该域名")) {
                                            getmMvpView().onRequestFailure("请检查网络!");
                                        } else {
                                            getmMvpView().onRequestFailure(e.getMessage());
                                        }
                                    }
                                }


                                @Override
                                public void onSuccess(CommonSimpleData result) {
                                    if (isViewAttached()) {
                                        if (result != null) {
                                            LogUtil.error("获取取消需求", "resule==" + result.toString());
                                            // Code 0 is the only success, and both branches hand
                                            // over only the msg text.
                                            if (result.getCode() == 0) {
                                                //请求成功
                                                getmMvpView().onRequestSuccess(result.getMsg());
                                            } else {
                                                //请求失败
                                                getmMvpView().onRequestFailure(result.getMsg());
                                            }
                                        } else {
                                            // A null result falls back to a fixed generic error
                                            // text.
                                            getmMvpView().onRequestFailure("请求出错了~");
                                        }
                                    }
                                }
                            }) {
                    });
        }
    }


}
