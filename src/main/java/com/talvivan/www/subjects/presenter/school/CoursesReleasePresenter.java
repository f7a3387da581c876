/*
 * Drives a course release screen: it loads the filter parameter list, loads an existing course for
 * editing, submits a new or edited course, and registers an uploaded media file, reporting each
 * result through ICourseReleaseView. Each method gathers values from the view into HttpParams,
 * logs a token-free copy, and posts to a service chosen by the service parameter. Add and edit
 * send the same field set and report through the same callbacks. They also run under
 * ProgressDialogCallBack with the presenter's mProgressDialog, while the other calls use plain
 * callbacks. Code 0 means success; other codes, a null result or a network error produce the
 * matching failure callback.
 */
package com.talvivan.www.subjects.presenter.school;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.CoursesReleaseData;
import com.talvivan.www.subjects.apiresult.school.GetCoursesData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.school.ICourseReleaseView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class CoursesReleasePresenter extends ABasePresenter<ICourseReleaseView> {
    // Copy of the request parameters without the login token, for logging
    private static HttpParams withoutToken(HttpParams params){
        HttpParams logParams=new HttpParams();
        logParams.put(params);
        // Removal acts on the copy, so the parameters sent with the request keep the token.
        logParams.remove("token");
        return logParams;
    }

    /**
     * Loads the filter parameter list; unlike the other methods here, it checks that the view is
     * attached before reading anything from it.
     */
    public void OnGetAllusionData(){
        if (isViewAttached()) {
            HttpParams params = new HttpParams();

            // Token and user id are sent only when the view has user info, so a user without it
            // still gets the list, requested without credentials.
            if (getmMvpView().getUserInfo() != null){
                params.put("token",getmMvpView().getUserToken());
                params.put("user_id",getmMvpView().getUserId_2());

            }
            EasyHttp.post("/api/Public/courses/")
                    .params(params)
                    .params("service","Home.GetParametersList")
                    .execute(new CallBackProxy<CustomApiResult<CoursesReleaseData>, CoursesReleaseData>(new SimpleCallBack<CoursesReleaseData>() {
                        @Override
                        public void onError(ApiException e) {
                            // Replies that arrive after the view has detached are dropped without
                            // any callback.
                            if (!isViewAttached()) return;
                            LogUtil.error("获取筛选信息","e=="+e.getMessage());
                            // Login-state messages get no separate branch here; everything except
                            // the domain-resolution failure is passed through unchanged.
                            if (e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onFailureRetrieval("请检查网络!");

                            }else {
                                getmMvpView().onFailureRetrieval(e.getMessage());

                            }
                        }

                        @Override
                        public void onSuccess(CoursesReleaseData result) {
                            if (!isViewAttached()) return;
                            if (result != null) {
                                LogUtil.error("获取筛选信息", "resule==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    getmMvpView().onSuccessRetrieval(result.getInfo());

                                } else {
                                    getmMvpView().onFailureRetrieval(result.getMsg());
                                }
                            }else {
                                // A null parsed result still reaches the view, as the generic
                                // request-error text.
                                getmMvpView().onFailureRetrieval("请求出错了~");

                            }
                        }
                    }) {

                    });
        }
    }
    /**
     * Fetches one course by id for editing; the service name is put into httpParams itself, so it
     * shows up in the logged JSON, unlike calls that add it on the request builder.
     */
    public void getHomeData(final String id){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("id",id);
        httpParams.put("service","Center.GetCoursesInfo");

        String json=withoutToken(httpParams).toString();
        LogUtil.error("获取经验课编辑详情","json==="+json);
        // The empty {} after the CallBackProxy constructor makes an anonymous subclass, which
        // keeps the generic type arguments in its class signature where reflection can read them
        // when parsing the reply.
        EasyHttp.post("/api/Public/courses/")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetCoursesData>, GetCoursesData>(new SimpleCallBack<GetCoursesData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            LogUtil.error("获取经验课编辑详情","e=="+e.getMessage());

                            if (e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");

                            }else {
                                getmMvpView().onRequestFailure(e.getMessage());

                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetCoursesData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课编辑详情","result=="+new Gson().toJson(result));
                                // Only code 0 hands result.getInfo() to the view; any other code
                                // shows the server's msg through onRequestFailure.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {

                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            }else {

                                getmMvpView().onRequestFailure("请求出错了~");

                            }
                        }
                    }




                }) {

                });
    }
    /**
     * Submits a new course built entirely from the view's current field values, with the course
     * structure passed as a JSON string in courses_json_data; it sends no id and uses the
     * Center.AddCourses service, the two differences from getEditData.
     */
    public void getAddData(){
        HttpParams params=new HttpParams();
        params.put("token",getmMvpView().getUserToken());
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("waretypeid",getmMvpView().getwaretypeid());
        params.put("bgat",getmMvpView().getbgatid());
        params.put("title",getmMvpView().gettitle());
        params.put("desc",getmMvpView().getdesc());
        params.put("picture",getmMvpView().getpicture());
        params.put("fm_bt",getmMvpView().getMainTitle());
        params.put("fm_fbt",getmMvpView().getSubTitle());
        // fm_custom is filled from getpicture, so it carries the same value as picture.
        params.put("fm_custom",getmMvpView().getpicture());
        params.put("status",getmMvpView().getstatus());
        params.put("courses_json_data",getmMvpView().getcourses_json_data());
        params.put("code",getmMvpView().getcode());


        params.put("service","Center.AddCourses");
        LogUtil.error("获取经验课新增","json==="+withoutToken(params).toString());
        EasyHttp.post("/api/Public/courses/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // super.onError runs the ProgressDialogCallBack's own error handling
                            // for its dialog, and it runs only while the view is attached, inside
                            // this check.
                            super.onError(e);
                            LogUtil.error("获取经验课新增","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onFailureAddRelease("请检查网络!");

                            }else {

                                getmMvpView().onFailureAddRelease(e.getMessage());

                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课新增","result=="+new Gson().toJson(result));

                                if (result.getCode() == 0) {

                                    // On success the server's msg, not an info object, is passed
                                    // to onSuccessAddRelease, so the confirmation text comes from
                                    // the server.
                                    getmMvpView().onSuccessAddRelease(result.getMsg());
                                } else {
                                    getmMvpView().onFailureAddRelease(result.getMsg());

                                }
                            }else {
                                getmMvpView().onFailureAddRelease("请求出错了~");

                            }
                        }
                    }

                }) {

                });
    }
    /**
     * Saves changes to the course with this id; apart from id and the Center.EditCourses service
     * it sends the same fields as getAddData and reports through the same onSuccessAddRelease and
     * onFailureAddRelease callbacks, so those callbacks alone do not show whether an add or an
     * edit finished.
     */
    public void getEditData(final String id){
        HttpParams params=new HttpParams();
        params.put("token",getmMvpView().getUserToken());
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("waretypeid",getmMvpView().getwaretypeid());
        params.put("id",id);
        params.put("bgat",getmMvpView().getbgatid());
        params.put("title",getmMvpView().gettitle());
        params.put("desc",getmMvpView().getdesc());
        params.put("picture",getmMvpView().getpicture());
        params.put("fm_bt",getmMvpView().getMainTitle());
        params.put("fm_fbt",getmMvpView().getSubTitle());
        params.put("fm_custom",getmMvpView().getpicture());
        params.put("status",getmMvpView().getstatus());
        params.put("courses_json_data",getmMvpView().getcourses_json_data());
        params.put("code",getmMvpView().getcode());

        params.put("service","Center.EditCourses");
        LogUtil.error("获取经验课编辑","json==="+withoutToken(params).toString());
        EasyHttp.post("/api/Public/courses/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // As in getAddData, the dialog callback's own error handling is
                            // skipped when the view has detached.
                            super.onError(e);
                            LogUtil.error("获取经验课编辑","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onFailureAddRelease("请检查网络!");

                            }else {

                                getmMvpView().onFailureAddRelease(e.getMessage());

                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课编辑","result=="+new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // Success text is the server's msg, as for adding.
                                    getmMvpView().onSuccessAddRelease(result.getMsg());
                                } else {
                                    getmMvpView().onFailureAddRelease(result.getMsg());

                                }
                            }else {
                                getmMvpView().onFailureAddRelease("请求出错了~");

                            }
                        }
                    }



                }) {

                });
    }
    /**
     * Registers an uploaded file in the media library: every outcome reaches onGetMediaFileResult
     * with the original type, and success passes back the url argument itself.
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
                            // Only the domain-resolution failure is rewritten; login-state errors
                            // and all others are passed through with false.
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

                                // For url u and type t, code 0 gives onGetMediaFileResult(true, u,
                                // t); code 1 or any other code with msg m gives (false, m, t).
                                if (result.getCode() == 0) {
                                    getmMvpView().onGetMediaFileResult(true,url,type);

                                } else if (result.getCode() == 1){
                                    getmMvpView().onGetMediaFileResult(false,result.getMsg(),type);
                                }else {

                                    getmMvpView().onGetMediaFileResult(false,result.getMsg(),type);

                                }
                            } else {
                                // A null parsed result is reported as a failure with the generic
                                // request-error text, so the view still gets a callback.
                                getmMvpView().onGetMediaFileResult(false,"请求出错了~",type);
                            }
                        }
                    }



                }) {

                });
    }
}
