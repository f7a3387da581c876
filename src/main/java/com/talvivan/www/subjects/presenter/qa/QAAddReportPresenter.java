/*
 * Sends the requests behind a report screen: posting a report about an answer, and adding an
 * uploaded file to the media library. Both read the token, user id and code from the attached view
 * and post to the same endpoint with a "service" value that chooses the operation. Both drop the
 * reply if the view has detached by the time it arrives. Only the report request uses the progress
 * dialog. The media-library request instead echoes type, and on success the path, back to the
 * view.
 */
package com.talvivan.www.subjects.presenter.qa;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.qa.IQAAddReportView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class QAAddReportPresenter extends ABasePresenter<IQAAddReportView> {
    /**
     * 上传举报信息
     *
     */
    public void getAnswerInfo() {
        // Posts the report to Center.AddReportInfo. aid, reason, price, type, reason_type, files
        // and code are all read from the view at call time.
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("aid", getmMvpView().aid());
        params.put("reason", getmMvpView().reason());
        params.put("price", getmMvpView().price());
        params.put("type", getmMvpView().type());
        params.put("reason_type", getmMvpView().reason_type());
        // public_id is optional: a null or empty value leaves the key out instead of sending a
        // blank field. files, by contrast, is always sent.
        if (!TextUtils.isEmpty(getmMvpView().public_id())) {
            params.put("public_id", getmMvpView().public_id());
        }
        params.put("files", getmMvpView().file());
        params.put("code", getmMvpView().getcode());
        LogUtil.error("上传举报信息", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.AddReportInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Lets ProgressDialogCallBack deal with its dialog before the view's
                            // failure handler runs. This only happens while the view is attached.
                            super.onError(e);
                            Log.e("上传举报信息", "e==" + e.getMessage());
                            // Only the DNS resolution message is replaced by the check-network
                            // hint. Login errors get no separate handling here.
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
                                LogUtil.error("上传举报信息", "result==" + new Gson().toJson(result));
                                // Code 0 reports the server's message as success. Every other
                                // code, and a null result, takes the failure path.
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

    /**
     * 图片上传完成后添加到媒体库
     */
    public void GetMediaFile(String path, String type) {
        // Follows the same flow as QAAddPresenter.GetMediaFile against OperUtil.AddMediaFile, but
        // reports to IQAAddReportView.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("fileurl", path);
        params.put("filetype", type);
        params.put("code", getmMvpView().getcode());
        LogUtil.error("获取图片上传媒体库", "httpparams==" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.AddMediaFile")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            Log.e("获取图片上传媒体库", "e==" + e.getMessage());
                            // All three error branches report false with the message and the
                            // original type. Only the DNS text is rewritten.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onGetMediaFileResult(false, "请检查网络!", type);
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onGetMediaFileResult(false, e.getMessage(), type);
                            } else {
                                getmMvpView().onGetMediaFileResult(false, e.getMessage(), type);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取图片上传媒体库", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // Success passes back the path that was sent, with true and
                                    // the same type. Code 1 and any other code report false with
                                    // the server message.
                                    getmMvpView().onGetMediaFileResult(true, path, type);
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onGetMediaFileResult(false, result.getMsg(), type);
                                } else {
                                    getmMvpView().onGetMediaFileResult(false, result.getMsg(), type);
                                }
                            } else {
                                getmMvpView().onGetMediaFileResult(false, "请求出错了~", type);
                            }
                        }
                    }
                }) {
                });
    }

}
