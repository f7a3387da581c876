/*
 * Builds and sends the requests behind the 干货 submission form, and feeds each server answer back
 * to the attached IRealstuffFormView. Each public method reads its inputs from the view, posts
 * them through EasyHttp, and picks the server handler with a "service" parameter. The view is the
 * only state the methods share, apart from the base presenter's mProgressDialog. On success,
 * onGetPicture returns the file path along with the upload authorization, and GetMediaFile returns
 * the uploaded URL and type, so the caller can match each reply to the file it asked about. Every
 * callback checks that the view is still attached before touching it.
 */
package com.talvivan.www.subjects.presenter.realstuff;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.ui.view.realstuff.IRealstuffFormView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class RealstuffFormPresenter extends ABasePresenter<IRealstuffFormView> {

    /**
     * 获得添加干货
     */
    public void getAddInfo() {
        // All fields are read from the view when the call is made, so call this only while a view
        // is attached. The "platform" value comes from getbgap, while "bgat" comes from getbgat.
        // system_client is a fixed "0".
        HttpParams params = new SafeHttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("tow", getmMvpView().gettow());
        params.put("desc", getmMvpView().getdesc());
        params.put("title", getmMvpView().gettitle());
        params.put("bgat", getmMvpView().getbgat());
        params.put("platform", getmMvpView().getbgap());
        params.put("image", getmMvpView().getimage());
        params.put("code", getmMvpView().getcode());
        params.put("system_client", "0");
        LogUtil.error("获得添加资讯", "json===" + params.toString());
        // The trailing {} makes an anonymous CallBackProxy subclass, the usual EasyHttp pattern
        // for keeping the generic result type available at runtime. The unwrapped CommonSimpleData
        // reaches the callback, and ProgressDialogCallBack shows the base presenter's
        // mProgressDialog for this request.
        EasyHttp.post("/api/Public/gh/")
                .params("service", "Center.AddGh")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        // Replies arrive asynchronously, so a result that comes back after the
                        // view has been detached is dropped here rather than sent to a missing
                        // screen.
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获得添加资讯", "e==" + e.getMessage());
                            // The DNS-failure message ("无法解析该域名") is turned into a "check the
                            // network" prompt. The two session messages (login expired, not logged
                            // in) go to onLoginFailure instead of onRequestFailure. Any other
                            // message is shown as received.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获得添加资讯", "result==" + new Gson().toJson(result));
                                // Code 0 means the entry was accepted, and the server's msg is
                                // passed on as the success text. Any other code sends that msg as
                                // a failure.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null body has no msg to show, so a generic "request went
                                // wrong" text is used instead.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {});
    }

    /**
     * 获得检索条件
     */
    public void OnGetAllusionData() {
        // This request carries no user or form fields and goes to the /api/ path rather than /gh/.
        // It asks Center.GetHireCondition for the selectable conditions.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.GetHireCondition")
                .execute(new CallBackProxy<CustomApiResult<GetRetrievalBean>, GetRetrievalBean>(new ProgressDialogCallBack<GetRetrievalBean>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取检索信息", "e==" + e.getMessage());
                            // Unlike getAddInfo, there is no session branch here: expired-login
                            // messages are reported as ordinary failures.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onSuccess(GetRetrievalBean result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取检索信息", "resule==" + new Gson().toJson(result));
                                // The whole bean is handed over on code 0. Failures use
                                // onGetFailureRetrieval, separate from onRequestFailure, so the
                                // view can tell a condition-loading error from a submission error.
                                if (result.getCode() == 0) {
                                    getmMvpView().onGetSuccessRetrieval(result);
                                } else {
                                    getmMvpView().onGetFailureRetrieval(result.getMsg());
                                }
                            } else {
                                getmMvpView().onGetFailureRetrieval("请求出错了~");
                            }
                        }
                    }
                }) {});
    }

    /**
     * 图片上传许可
     */
    public void onGetPicture(final String path) {
        // This uses a plain HttpParams and a SimpleCallBack, so no progress dialog is shown for
        // the authorization request. The local path is sent as the filename.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("filename", path);
        LogUtil.error("图片上传许可", "filename==" + path);
        EasyHttp.post("/api/Public/api/")
                .params("service", "Siteconfig.Getaliuploadoauth")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetLoadoauthData>, GetLoadoauthData>(new SimpleCallBack<GetLoadoauthData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("图片上传许可", "e==" + e.getMessage());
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
                            if (result != null) {
                                LogUtil.error("图片上传许可", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // The path captured from the method argument is returned
                                    // together with the server info, so the view knows which file
                                    // this authorization belongs to. Code 1 and every other
                                    // non-zero code both report the server msg.
                                    getmMvpView().onSuccessLoadUrlReseult(path, result.getInfo());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onFailureLoadUrlReseult(result.getMsg());
                                } else {
                                    getmMvpView().onFailureLoadUrlReseult(result.getMsg());
                                }
                            } else {
                                // A null body gives the generic error text through the same
                                // upload-failure callback.
                                getmMvpView().onFailureLoadUrlReseult("请求出错了~");
                            }
                        }
                    }
                }) {});
    }

    /**
     * 获得已上传图片到媒体库
     */
    public void GetMediaFile(final String url, final String type) {
        // user_id, token and code come from the view. fileurl and filetype are the arguments, and
        // type is echoed back in every callback so the caller knows which kind of file the result
        // concerns.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("fileurl", url);
        httpParams.put("filetype", type);
        httpParams.put("code", getmMvpView().getcode());
        LogUtil.error("获取图片上传媒体库", "fileurl==" + url + ",filetype==" + type);
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.AddMediaFile")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取图片上传媒体库", "e==" + e.getMessage());
                            // All three error branches report false. The session messages also go
                            // through onGetMediaFileResult rather than onLoginFailure, so the view
                            // receives them as plain failure text.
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
                                    // The String argument changes meaning with the flag: when it
                                    // is true, it is the url passed into this method, not data
                                    // from the server; when it is false, it is an error message.
                                    getmMvpView().onGetMediaFileResult(true, url, type);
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
                }) {});
    }
}
