/*
 * Posts the user's label text to the Resume.EditTags service and reports the outcome to the
 * attached IPersonLabelView. onGetEditTags reads the user id, token and label from the view at the
 * moment it is called, so the view must be attached then. The reply arrives later on the EasyHttp
 * callback, which checks attachment again before touching the view. Transport errors and non-zero
 * result codes both end in onRequestFailure, except two login messages, which go to
 * onLoginFailure.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.IPersonLabelView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class PersonLabelPresenter extends ABasePresenter<IPersonLabelView> {
    //获取编辑标签
    public void onGetEditTags(String id) {
        // The id is forwarded exactly as the caller gives it; the presenter does no check on it.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        httpParams.put("tags", getmMvpView().getlabel());
        LogUtil.error("添加标签", "json===user_id=" + getmMvpView().getUserId_2() + ", id=" + id);
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Resume.EditTags")
                .params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                // The base callback runs first, before the attachment check, so its own
                // progress-dialog handling is not skipped when the view is already gone.
                super.onError(e);
                LogUtil.error("添加标签", "e==" + e.getMessage());
                if (!isViewAttached()) {
                    return;
                }
                // Messages are compared by exact text; any wording not listed here falls through
                // to the last branch and is shown to the user as it is.
                if (e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                    getmMvpView().onLoginFailure(e.getMessage());
                } else {
                    getmMvpView().onRequestFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("添加标签", "result==" + new Gson().toJson(result));
                        // Only code 0 counts as success; in both branches the server's msg is what
                        // the view receives, and a null result gets the fixed fallback text
                        // instead.
                        if (result.getCode() == 0) {
                            getmMvpView().onRequestSuccess(result.getMsg());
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
