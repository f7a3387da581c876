/*
 * Posts a new comment through the ResumeWorks.CommentResumeWorks service on /api/Public/api/,
 * reading credentials, level, type and text from the attached ICommentView, and reports each
 * outcome back as onCommentResult with a success flag and a message.
 */
package com.talvivan.www.subjects.presenter.main;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.ICommentView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 评论页面
 */
public class CommentPresenter extends ABasePresenter<ICommentView> {


    /**
     * 上传评论
     */
    public void OnGetComment(String aid) {
        // Checked first because every parameter except aid is read from the view.
        if (!isViewAttached()) return;
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("aid", aid);
        httpParams.put("level", getmMvpView().getLevel());
        // status is always the fixed string 1, while level and type come from the view.
        httpParams.put("status", "1");
        httpParams.put("type", getmMvpView().getType());
        httpParams.put("content", getmMvpView().getContent());
        LogUtil.error("评论", "httpParams===" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.CommentResumeWorks")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The view check follows super.onError, so the base callback still handles
                        // the error when the screen is gone; only the view callback is skipped.
                        if (!isViewAttached()) return;
                        LogUtil.error("评论", "e==" + e.getMessage());
                        // Even the host-resolution case goes through onCommentResult, as false
                        // with a network prompt.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onCommentResult(false, "请检查网络!");
                        } else {
                            getmMvpView().onCommentResult(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData commonSimpleData) {
                        if (!isViewAttached()) return;
                        if (commonSimpleData != null) {
                            LogUtil.error("评论", "result==" + commonSimpleData.toString());
                            // Code 0 is success; other codes forward the server msg as false, and
                            // a null payload reports false with a generic text.
                            if (commonSimpleData.getCode() == 0) {
                                getmMvpView().onCommentResult(true, commonSimpleData.getMsg());
                            } else {
                                getmMvpView().onCommentResult(false, commonSimpleData.getMsg());
                            }
                        } else {
                            getmMvpView().onCommentResult(false, "请求出错了~");
                        }
                    }
                }){});
    }

}
