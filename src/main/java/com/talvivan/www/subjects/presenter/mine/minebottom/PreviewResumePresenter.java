/*
 * Fetches one resume for preview from the Resume.GetResumeInfo service and passes it to a plain
 * IView. onGetPreview reads the user id and token from the view when called and sends them with
 * the caller's id. The EasyHttp callback later routes the reply: code 0 delivers the info payload,
 * while other codes and transport errors deliver a message. The two login messages go to
 * onLoginFailure.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class PreviewResumePresenter extends ABasePresenter<IView> {
    //获取预览简历
    public void onGetPreview(String id) {
        // The view must be attached here, because all credentials are read from it before the
        // request is sent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        LogUtil.error("获取预览简历", "json===user_id=" + getmMvpView().getUserId_2() + ", id=" + id);
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Resume.GetResumeInfo")
                .params(httpParams).execute(new CallBackProxy<CustomApiResult<GetMyResumeData>, GetMyResumeData>(new ProgressDialogCallBack<GetMyResumeData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtil.error("获取预览简历", "e==" + e.getMessage());
                // The reply can arrive after the screen is gone; returning here keeps every later
                // call off a detached view.
                if (!isViewAttached()) {
                    return;
                }
                // Exact-text matching: only the domain message is replaced by the network hint,
                // and any other error text is shown unchanged.
                if (e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                    getmMvpView().onLoginFailure(e.getMessage());
                } else {
                    getmMvpView().onRequestFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(GetMyResumeData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取预览简历", "result==" + new Gson().toJson(result));
                        // Unlike the label presenter, success forwards getInfo(), the resume data
                        // itself, rather than the server message.
                        if (result.getCode() == 0) {
                            getmMvpView().onRequestSuccess(result.getInfo());
                        } else {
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
