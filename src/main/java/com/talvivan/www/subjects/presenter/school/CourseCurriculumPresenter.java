/*
 * Asks the server for upload permission for one image file and registers an uploaded file's URL in
 * a media library, reporting each outcome to the attached ICourseCurriculumView. Both methods
 * build HttpParams from the view's user id and token plus their own fields, log a token-free copy,
 * and post to the same endpoint with a service parameter that selects the operation. Replies are
 * parsed through CallBackProxy, and every callback checks isViewAttached before touching the view.
 * A result code of 0 is success; any other code, a null result or a network error becomes a
 * failure callback.
 */
package com.talvivan.www.subjects.presenter.school;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.school.ICourseCurriculumView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class CourseCurriculumPresenter extends ABasePresenter<ICourseCurriculumView> {
    // Copy of the request parameters without the login token, for logging
    private static HttpParams withoutToken(HttpParams params){
        HttpParams logParams=new HttpParams();
        logParams.put(params);
        // The token is removed from the copy only, so params still carries it when the request is
        // sent; only the logged JSON leaves it out.
        logParams.remove("token");
        return logParams;
    }

    /**
     * Requests upload authorization for the file name in path; on success the view gets the same
     * path back together with the server's info object.
     */
    public void onGetPicture(final String path){
        HttpParams params=new HttpParams();
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        params.put("filename",path);


        Gson gson=new Gson();
        // The service parameter is added on the request builder below, not to params, so it does
        // not appear in this log line.
        LogUtil.error("图片上传许可",gson.toJson(withoutToken(params)));
        EasyHttp.post("/api/Public/api/")
                .params("service","Siteconfig.Getaliuploadoauth")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetLoadoauthData>, GetLoadoauthData>(new SimpleCallBack<GetLoadoauthData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("图片上传许可","e=="+e.getMessage());
                            // A domain-resolution failure is shown as a check-network prompt
                            // instead of the raw message, and the two login-state messages go to
                            // onLoginFailure rather than to the upload failure callback.
                            if (e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onFailureLoadUrlReseult("请检查网络!");

                            }else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else {
                                getmMvpView().onFailureLoadUrlReseult(e.getMessage());

                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetLoadoauthData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("图片上传许可","result=="+new Gson().toJson(result));

                                // Code 0 is the only success; code 1 and every other code pass the
                                // server's msg to the failure callback.
                                if (result.getCode() == 0) {
                                    getmMvpView().onSuccessLoadUrlReseult(path,result.getInfo());

                                } else if (result.getCode() == 1){
                                    getmMvpView().onFailureLoadUrlReseult(result.getMsg());
                                }else {

                                    getmMvpView().onFailureLoadUrlReseult(result.getMsg());

                                }
                            } else {
                                // A null parsed result still reaches the view, as a generic
                                // request-error text.
                                getmMvpView().onFailureLoadUrlReseult("请求出错了~");
                            }
                        }
                    }



                }) {

                });
    }
    /**
     * Registers an uploaded file by URL and type in the media library; every outcome calls
     * onGetMediaFileResult with the given type, and on success the second argument is the url
     * passed in, not data from the server, while on failure it is an error text.
     */
    public void GetMediaFile(final String url, final String type){
        HttpParams params=new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("fileurl",url);
        params.put("filetype",type);
        params.put("code",getmMvpView().getcode());
        LogUtil.error("获取图片上传媒体库","httpparams=="+withoutToken(params).toString());

        EasyHttp.post("/api/Public/api/")
                .params("service","OperUtil.AddMediaFile")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取图片上传媒体库","e=="+e.getMessage());
                            // Only the domain-resolution failure is rewritten; the login-state
                            // messages and all other errors are passed through as they are, with
                            // false.
                            if (e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onGetMediaFileResult(false,"请检查网络!",type);

                            }else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onGetMediaFileResult(false,e.getMessage(),type);
                            }else {
                                getmMvpView().onGetMediaFileResult(false,e.getMessage(),type);

                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取图片上传媒体库","result=="+new Gson().toJson(result));

                                if (result.getCode() == 0) {
                                    // For url u and type t, code 0 gives
                                    // onGetMediaFileResult(true, u, t); code 2 with msg m gives
                                    // (false, m, t).
                                    getmMvpView().onGetMediaFileResult(true,url,type);

                                } else if (result.getCode() == 1){
                                    getmMvpView().onGetMediaFileResult(false,result.getMsg(),type);
                                }else {

                                    getmMvpView().onGetMediaFileResult(false,result.getMsg(),type);

                                }
                            } else {
                                getmMvpView().onGetMediaFileResult(false,"请求出错了~",type);
                            }
                        }
                    }



                }) {

                });
    }
}
