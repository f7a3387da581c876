/*
 * Submits a complaint appeal and registers uploaded media files with the server, and each call
 * reports back to an IRepresentationsView. GetRepresentations reads the appeal's title,
 * description, file list, chat images and code from the view and posts them, with the hire and
 * complaint ids, to Work.ComplaintAppeal while a progress dialog is shown. GetMediaFile posts a
 * file url and type to OperUtil.AddMediaFile on the /api path. It reports through
 * onGetMediaFileResult and echoes the type back, so the view can tell which file a result belongs
 * to. Both requests add the ruid of an optionally set GrantFunction and log their parameters with
 * the user token masked.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.IRepresentationsView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * description: 发起申诉
 */
public class RepresentationsPresenter extends ABasePresenter<IRepresentationsView> {
    /**
     * The optional grant whose ruid is sent with both requests, or null when none is set.
     */
    GrantFunction grantFunction;
    public GrantFunction getGrantFunction() {
        return grantFunction;
    }
    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    // hides the user token in logged request parameters
    private String maskToken(String text) {
        String token = getmMvpView().getUserToken();
        // With a null or empty token the text is returned unmasked, because replacing an empty
        // string would insert the mask between every character.
        if (token == null || token.isEmpty()) {
            return text;
        }
        return text.replace(token, "***");
    }

    /**
     * The form values are read from the view at call time, so the view must hold the final title,
     * description and attachments before this is called.
     */
    public void GetRepresentations(String hire_id, String complaint_id) {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", hire_id);
        httpParams.put("complaint_id", complaint_id);
        httpParams.put("title", getmMvpView().gettitle());
        httpParams.put("desc", getmMvpView().getdesc());
        httpParams.put("filtes", getmMvpView().getfiltes());
        httpParams.put("chatimage", getmMvpView().getchatimage());

        // The view's code is sent with the appeal and again with every media file request.
        httpParams.put("code", getmMvpView().getcode());

        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("发起申诉", maskToken(httpParams.toString()));
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.ComplaintAppeal")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The progress-dialog callback handles the error first, and the view then
                        // gets the mapped message.
                        super.onError(e);
                        LogUtil.error("发起申诉", "e==" + e.getMessage());
                        // The error has already been logged, so only the view notification is
                        // skipped when no view is attached.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }

                    }

                    @Override
                    public void onSuccess(CommonSimpleData data) {
                        // The response is logged before the null check, so a null body is logged
                        // as the text null.
                        LogUtil.error("发起申诉", new Gson().toJson(data));
                        // This path checks for a null view rather than calling isViewAttached.
                        if (getmMvpView() != null) {
                            if (data != null) {
                                if (data.getCode() == 0) {
                                    // On success the server's msg, not a data payload, is what the
                                    // view receives.
                                    getmMvpView().onRequestSuccess(data.getMsg());

                                } else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * The callback captures url and type, and returns the url itself as the success value.
     */
    public void GetMediaFile(String url, String type) {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());

        httpParams.put("fileurl", url);
        httpParams.put("filetype", type);

        httpParams.put("code", getmMvpView().getcode());

        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取图片上传媒体库", "httpparams==" + maskToken(httpParams.toString()));
        // This request goes to the /api path, while the appeal goes to /courtiers.
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.AddMediaFile")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取图片上传媒体库", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                // Every error path reports false, and login errors are not sent to
                                // onLoginFailure here, so the view sees them as an ordinary media
                                // failure with the message text.
                                getmMvpView().onGetMediaFileResult(false, "请检查网络!", type);

                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onGetMediaFileResult(false, e.getMessage(), type);

                            } else {
                                getmMvpView().onGetMediaFileResult(false, e.getMessage(), type);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                LogUtil.error("获取图片上传媒体库", "result==" + new Gson().toJson(data));
                                if (data.getCode() == 0) {
                                    // Success returns the url that was sent, so a call with url u
                                    // and type t yields true, u, t.
                                    getmMvpView().onGetMediaFileResult(true, url, type);

                                } else if (data.getCode() == 1) {

                                    // Any non-zero code reports false together with the server's
                                    // msg.
                                    getmMvpView().onGetMediaFileResult(false, data.getMsg(), type);

                                } else {
                                    getmMvpView().onGetMediaFileResult(false, data.getMsg(), type);
                                }
                            } else {
                                // A null body reports false with a generic error text, still
                                // tagged with the type.
                                getmMvpView().onGetMediaFileResult(false, "请求出错了~", type);
                            }
                        }
                    }
                }) {
                });
    }
}
