/*
 * Drives an add-news form. getAddInfo submits the article fields read from IAddRInfoView, and
 * OnGetAllusionData loads condition data for the form through Center.GetHireCondition.
 * onGetPicture asks for an upload grant for one file name, and GetMediaFile registers a file URL
 * in the media library. Every request is an EasyHttp POST naming a service, and its asynchronous
 * result reaches a view callback only while the view is attached. The first two calls show the
 * presenter's progress dialog and the two upload calls use a plain SimpleCallBack without one. The
 * view's code value is sent by both getAddInfo and GetMediaFile.
 */
package com.talvivan.www.subjects.presenter.rinfo;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.rinfo.IAddRInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class AddRInfoPresenter extends ABasePresenter<IAddRInfoView> {

    /**
     * Every field is read from the view at call time, so the form has to be filled in before this
     * is called.
     */
    public void getAddInfo(){
        HttpParams httpParams=new HttpParams();
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("tow",getmMvpView().gettow());
        httpParams.put("desc",getmMvpView().getdesc());
        httpParams.put("title",getmMvpView().gettitle());
        httpParams.put("bgat",getmMvpView().getbgat());
        httpParams.put("image",getmMvpView().getimage());
        httpParams.put("code",getmMvpView().getcode());
        // system_client is sent as the fixed string "0" on every submission.
        httpParams.put("system_client","0");
        LogUtil.error("获得添加资讯", "json===" + httpParams.toString());
        // This posts to the news endpoint, while the other three methods use the general api
        // endpoint.
        EasyHttp.post("/api/Public/news/")
                .params("service", "Center.AddNews")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Here the parent handler runs only while the view is attached.
                            super.onError(e);
                            LogUtil.error("获得添加资讯", "e==" + e.getMessage());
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
                                LogUtil.error("获得添加资讯", "result==" + new Gson().toJson(result));
                                // On code 0 the view receives the server message as its success
                                // value, because this response carries no other payload.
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
     * Only the service name is sent, with no token or user id, so this call does not depend on the
     * view's login state.
     */
    public void OnGetAllusionData(){
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.GetHireCondition")
                .execute(new CallBackProxy<CustomApiResult<GetRetrievalBean>, GetRetrievalBean>(new ProgressDialogCallBack<GetRetrievalBean>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取检索信息", "e==" + e.getMessage());
                            // Transport errors go to the general onRequestFailure, but a bad
                            // response below goes to onGetFailureRetrieval, so the view has to
                            // handle both.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());

                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetRetrievalBean beanCustomApiResult) {
                        if (isViewAttached()) {
                            if (beanCustomApiResult != null) {
                                LogUtil.error("获取检索信息", "resule==" + new Gson().toJson(beanCustomApiResult));

                                if (beanCustomApiResult.getCode() == 0) {
                                    // The whole response object goes to the view on code 0, and
                                    // the view picks out the fields it needs.
                                    getmMvpView().onGetSuccessRetrieval(beanCustomApiResult);
                                } else {
                                    getmMvpView().onGetFailureRetrieval(beanCustomApiResult.getMsg());
                                }
                            } else {
                                getmMvpView().onGetFailureRetrieval("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }
    /**
     * 获取图片上传许可
     */
    public void onGetPicture(final String filename) {
        HttpParams httpParam = new HttpParams();
        httpParam.put("user_id", getmMvpView().getUserId_2());
        httpParam.put("token", getmMvpView().getUserToken());
        // The file name is sent and also captured by the callback, so each grant is handed back
        // together with the file it was requested for.
        httpParam.put("filename", filename);
        LogUtil.error("图片上传许可", new Gson().toJson(httpParam));
        // SimpleCallBack means no progress dialog is shown while the grant is fetched.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Siteconfig.Getaliuploadoauth")
                .params(httpParam)
                .execute(new CallBackProxy<CustomApiResult<GetLoadoauthData>, GetLoadoauthData>(new SimpleCallBack<GetLoadoauthData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("图片上传许可", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onFailureLoadUrlReseult("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期")
                                    || e.getMessage().equals("非法请求：未登录")) {
                                // An expired or missing login goes to onLoginFailure; other
                                // errors, including the network prompt, go to
                                // onFailureLoadUrlReseult.
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onFailureLoadUrlReseult(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetLoadoauthData loadoauthData) {
                        if (isViewAttached()) {
                            if (loadoauthData != null) {
                                LogUtil.error("图片上传许可", "result==" + new Gson().toJson(loadoauthData));
                                // Only code 0 yields a grant, passed on with the file name; code 1
                                // and every other code take the same failure path with the server
                                // message.
                                if (loadoauthData.getCode() == 0) {
                                    getmMvpView().onSuccessLoadUrlReseult(filename, loadoauthData.getInfo());
                                } else if (loadoauthData.getCode() == 1) {
                                    getmMvpView().onFailureLoadUrlReseult(loadoauthData.getMsg());
                                } else {
                                    getmMvpView().onFailureLoadUrlReseult(loadoauthData.getMsg());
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
     * 获取图片文章上传媒体库
     */
    public void GetMediaFile(final String urls,final String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("fileurl", urls);
        // The type is captured by the callback and echoed in every result, so the view can tell
        // which upload a result belongs to.
        httpParams.put("filetype", type);
        httpParams.put("code", getmMvpView().getcode());
        LogUtil.error("获取图片上传媒体库", "httpparams==" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.AddMediaFile")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取图片上传媒体库", "e==" + e.getMessage());
                            // Every error branch, login errors included, reports false with the
                            // message text and the type.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onGetMediaFileResult(false,"请检查网络!",type);
                            } else if (e.getMessage().equals("非法请求：登录信息过期")
                                    || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onGetMediaFileResult(false,e.getMessage(),type);
                            } else {
                                getmMvpView().onGetMediaFileResult(false,e.getMessage(),type);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData simpleData) {
                        if (isViewAttached()) {
                            if (simpleData != null) {
                                LogUtil.error("获取图片上传媒体库", "result==" + new Gson().toJson(simpleData));
                                if (simpleData.getCode() == 0) {
                                    // On success the second argument is the submitted URL rather
                                    // than a message, as in (true, urls, type); on failure it is
                                    // the server or error text.
                                    getmMvpView().onGetMediaFileResult(true,urls,type);
                                } else if (simpleData.getCode() == 1) {
                                    getmMvpView().onGetMediaFileResult(false,simpleData.getMsg(),type);
                                } else {
                                    getmMvpView().onGetMediaFileResult(false,simpleData.getMsg(),type);
                                }
                            } else {
                                // A null body also reports false, with a generic error text.
                                getmMvpView().onGetMediaFileResult(false,"请求出错了~",type);
                            }
                        }
                    }
                }) {
                });
    }
}
