/*
 * Sends the requests behind a question-adding screen: picture upload authorization, adding an
 * uploaded file to the media library, loading one question's details, adding or editing a
 * question, and loading the platform parameter list. Each method reads the token, user id and form
 * fields from the attached view when it is called. It posts them with a "service" value that picks
 * the server operation, then passes the parsed reply back through the view's callbacks. Every
 * callback checks isViewAttached first, because replies arrive asynchronously and the screen may
 * already be gone.
 */
package com.talvivan.www.subjects.presenter.qa;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAParametersData;
import com.talvivan.www.subjects.apiresult.qa.GetQAInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.qa.IQAAddView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class QAAddPresenter extends ABasePresenter<IQAAddView> {
    /**
     * 获取图片上传许可
     */
    public void onGetPicture(final String path) {
        // Asks the site-config service for upload authorization for one file. The path argument is
        // sent as filename, and on success it is handed back unchanged with the returned info, so
        // the view knows which file the grant belongs to.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("filename", path);
        LogUtil.error("图片上传许可", new Gson().toJson(params));
        // The empty braces after the CallBackProxy make an anonymous subclass, so its generic
        // arguments stay in the class signature at runtime. CustomApiResult wraps the raw reply
        // and the callback receives the inner GetLoadoauthData. A plain SimpleCallBack is used
        // here, so this request does not use the progress dialog.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Siteconfig.Getaliuploadoauth")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetLoadoauthData>, GetLoadoauthData>(new SimpleCallBack<GetLoadoauthData>() {
                    @Override
                    public void onError(ApiException e) {
                        // If the view has detached, the error is dropped silently and nothing else
                        // happens.
                        if (isViewAttached()) {
                            Log.e("图片上传许可", "e==" + e.getMessage());
                            // The branch depends on the exact message text. "无法解析该域名" (domain
                            // cannot be resolved) is replaced by a check-network hint. The two
                            // login messages (login info expired, not logged in) go to
                            // onLoginFailure instead of the upload failure callback. Any other
                            // text is shown as is.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onFailureLoadUrlReseult("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onFailureLoadUrlReseult(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetLoadoauthData result) {
                        if (isViewAttached()) {
                            // A null parsed result is reported with the generic "请求出错了~" (request
                            // went wrong) message instead of being dereferenced.
                            if (result != null) {
                                LogUtil.error("图片上传许可", "result==" + new Gson().toJson(result));
                                // Only code 0 counts as success. Code 1 and every other code take
                                // the same failure path with the server's message.
                                if (result.getCode() == 0) {
                                    getmMvpView().onSuccessLoadUrlReseult(path, result.getInfo());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onFailureLoadUrlReseult(result.getMsg());
                                } else {
                                    getmMvpView().onFailureLoadUrlReseult(result.getMsg());
                                }
                            } else {
                                getmMvpView().onFailureLoadUrlReseult("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 查看回答详情
     */
    public void onGetQAInfo(String id) {
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("id", id);
        // Loads one entry by id. This request and the add, edit and platform requests wrap their
        // callback in ProgressDialogCallBack with the presenter's mProgressDialog, so that dialog
        // is tied to the request.
        LogUtil.error("获得我的回答详情", "json===" + params.toString());
        EasyHttp.post("/api/Public/wd/")
                .params("service", "Center.GetQuestionInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetQAInfoData>, GetQAInfoData>(new ProgressDialogCallBack<GetQAInfoData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // super.onError gives ProgressDialogCallBack its chance to finish with
                            // the dialog before the view is told. Here it is only reached while
                            // the view is attached.
                            super.onError(e);
                            Log.e("获得我的回答详情", "e==" + e.getMessage());
                            // Unlike onGetPicture, login messages get no branch of their own.
                            // Everything except the DNS message goes straight to onFailureQAInfo.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onFailureQAInfo("请检查网络!");
                            } else {
                                getmMvpView().onFailureQAInfo(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetQAInfoData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获得我的回答详情", "result==" + new Gson().toJson(result));
                                // On code 0 the view gets the info payload. Any other code sends
                                // the server message to onFailureQAInfo.
                                if (result.getCode() == 0) {
                                    getmMvpView().onSuccessQAInfo(result.getInfo());
                                } else {
                                    getmMvpView().onFailureQAInfo(result.getMsg());
                                }
                            } else {
                                getmMvpView().onFailureQAInfo("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 添加回答
     *
     */
    public void getAnswerInfo() {
        // Posts the form to the Center.AddQuestion service. Platform, place, title, description,
        // type and code are read from the view at call time, so the view's fields must already
        // hold their final values.
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("platform", getmMvpView().getplatformid());
        params.put("place", getmMvpView().getplace());
        params.put("title", getmMvpView().gettitle());
        params.put("title_desc", getmMvpView().getinfo());
        params.put("type", getmMvpView().gettype());
        params.put("code", getmMvpView().getcode());
        // file_url is sent only when type is not the string "0". For example, type "0" leaves the
        // key out and type "1" sends getfiles(). TextUtils.equals handles null, so a null type
        // also counts as not "0" and includes file_url.
        if (!TextUtils.equals("0", getmMvpView().gettype())) {
            params.put("file_url", getmMvpView().getfiles());
        }

        LogUtil.error("获得添加回答", "json===" + params.toString());
        EasyHttp.post("/api/Public/wd/")
                .params("service", "Center.AddQuestion")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Lets the progress callback wrap up before the view's failure handler
                            // runs.
                            super.onError(e);
                            Log.e("获得添加回答", "e==" + e.getMessage());
                            // Only the DNS message is rewritten. Login errors here reach
                            // onRequestFailure like any other message.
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
                                LogUtil.error("获得添加回答", "result==" + new Gson().toJson(result));
                                // Success reports the server's message, not any data. The view
                                // then gets the same onRequestSuccess call that the edit request
                                // uses.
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
     * 编辑回答
     *
     */
    public void geteditAnswerInfo(String id) {
        // Sends the same fields as the add request, plus the id of the entry to change, to
        // Center.EditQuestion. It uses the same file_url rule based on type.
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("platform", getmMvpView().getplatformid());
        params.put("place", getmMvpView().getplace());
        params.put("title", getmMvpView().gettitle());
        params.put("title_desc", getmMvpView().getinfo());
        params.put("type", getmMvpView().gettype());
        params.put("code", getmMvpView().getcode());
        params.put("id", id);
        // Same rule as in the add request: type "0" omits file_url, and any other value, null
        // included, sends it.
        if (!TextUtils.equals("0", getmMvpView().gettype())) {
            params.put("file_url", getmMvpView().getfiles());
        }

        LogUtil.error("获得编辑回答", "json===" + params.toString());
        EasyHttp.post("/api/Public/wd/")
                .params("service", "Center.EditQuestion")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            Log.e("获得编辑回答", "e==" + e.getMessage());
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
                                LogUtil.error("获得编辑回答", "result==" + new Gson().toJson(result));
                                // Add and edit share onRequestSuccess and onRequestFailure, so the
                                // view cannot tell from the callback which of the two requests
                                // finished.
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
        // Records an uploaded file's URL and type with the OperUtil.AddMediaFile service. Every
        // outcome passes type back to onGetMediaFileResult, so the view can match replies when
        // several files are processed.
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
                            // All three error branches report false. The login messages are passed
                            // through unchanged like any other text, unlike in onGetPicture, where
                            // they go to onLoginFailure.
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
                                    // On success the message slot carries the original path
                                    // instead of server text. For example, a call with path
                                    // "a.jpg" yields (true, "a.jpg", type).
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

    /**
     * 获取平台列表
     */
    public void getQAPlatfrom() {
        // The parameter map stays empty, so only the service value is posted. Unlike the other
        // requests, this one needs no token or user id from the view.
        HttpParams httpParams = new HttpParams();
        LogUtil.error("获取平台列表", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/wd/")
                .params("service", "Home.GetParametersList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetMQAParametersData>, GetMQAParametersData>(new ProgressDialogCallBack<GetMQAParametersData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            Log.e("获取平台列表", "e==" + e.getMessage());
                            // Only the DNS failure is rewritten to the network hint. Any other
                            // error text goes to GetFailurePlatForm unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().GetFailurePlatForm("请检查网络!");
                            } else {
                                getmMvpView().GetFailurePlatForm(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetMQAParametersData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取平台列表", "resule==" + result.toString());
                                // On code 0 the info list goes to GetSuccessPlatForm. Any other
                                // code, or a null result, goes to GetFailurePlatForm.
                                if (result.getCode() == 0) {
                                    getmMvpView().GetSuccessPlatForm(result.getInfo());
                                } else {
                                    getmMvpView().GetFailurePlatForm(result.getMsg());
                                }
                            } else {
                                getmMvpView().GetFailurePlatForm("请求出错了~");
                            }
                        }
                    }
                }) {
                });

    }
}
