/*
 * Drives the create, view-detail, edit, delete and type-list screens for routine daily work, all
 * against one API path where the service parameter picks the operation. Each method reads its
 * inputs from the IAddWorkRoutineView getters at call time, so the view must hold the current hire
 * id, record id, type, content and day before a call. Each result goes through the same checks:
 * detach check, domain-resolution prompt, login-expiry and not-logged-in messages routed to
 * onLoginFailure, then code 0 as success. Only add, detail and edit show the progress dialog. Each
 * method reports to its own pair of view callbacks, and add and edit share one pair.
 */
package com.talvivan.www.subjects.presenter.emperor;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetWorkRoutineData;
import com.talvivan.www.subjects.apiresult.emperor.WorkTypeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.IAddWorkRoutineView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 添加日常性工作
 */
public class AddWorkRoutinePresenter extends ABasePresenter<IAddWorkRoutineView> {
    /**
     * Optional grant read only by onAddWorkInfo to fill ruid; the other requests never send ruid.
     */
    GrantFunction grantFunction;

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    /**
     * 添加日常性工作
     */
    public void onAddWorkInfo(){
        // Every field of the new entry comes from the view, so an empty form is posted as-is;
        // validation, if any, must happen before this call.
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id",getmMvpView().gethire_id());
        httpParams.put("work_type",getmMvpView().getwork_type());
        httpParams.put("demand_content",getmMvpView().getdemand_content());
        httpParams.put("day",getmMvpView().getday());
        // ruid is null when no grant function has been set.
        httpParams.put("ruid",grantFunction ==null ?null: grantFunction.getRuid());
        LogUtil.error("获取添加日常性工作","httpParams"+httpParams.toString());

        // The request params go in first and the service name after, on the same post to the
        // shared path.
        EasyHttp.post("/courtiers/Public/api/")
                .params(httpParams)
                .params("service", "Work.AddDailyWork")  //添加日常性工作
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(final ApiException e) {
                        if (isViewAttached()){
                            // Letting the progress dialog callback handle the error happens only
                            // while the view is attached.
                            super.onError(e);
                            Log.e("获取添加日常性工作","e=="+e.getMessage());
                            // Three-way routing: the domain-resolution message becomes a network
                            // prompt, the two login messages go to onLoginFailure so the view can
                            // react to an ended session, and anything else is shown verbatim.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            // Logging runs before the null check; Gson turns a null result into
                            // the text null.
                            LogUtil.error("获取添加日常性工作", new Gson().toJson(result));
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    // On success the view gets the server's msg text, not a data
                                    // object.
                                    getmMvpView().onRequestSuccess(result.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }

                }) {});


    }
    /**
     * 获取日常性报告详情
     */
    public void onWorkInfo(){
        // Detail lookup identifies the record by the view's id together with its hire id.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id",getmMvpView().gethire_id());
        httpParams.put("id",getmMvpView().getid());
        LogUtil.error("获取日常性报告详情","httpParams"+httpParams.toString());



        EasyHttp.post("/courtiers/Public/api/")
                .params(httpParams)
                .params("service", "Work.GetDailyWorkInfo")  //日常性报告详情
                .execute(new CallBackProxy<CustomApiResult<GetWorkRoutineData>, GetWorkRoutineData>(new ProgressDialogCallBack<GetWorkRoutineData>(mProgressDialog) {
                    @Override
                    public void onError(final ApiException e) {
                        if (isViewAttached()){
                            super.onError(e);
                            Log.e("获取日常性报告详情","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                // Detail errors use getWorkRoutineFailure rather than
                                // onRequestFailure, so a failed load is kept apart from a failed
                                // save in the view.
                                getmMvpView().getWorkRoutineFailure("请检查网络!");
                            }else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().getWorkRoutineFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetWorkRoutineData result) {
                        if (isViewAttached()) {
                            LogUtil.error("获取日常性报告详情", new Gson().toJson(result));
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    // The info payload of a code-0 result fills the detail screen.
                                    getmMvpView().getWorkRoutineSuccess(result.getInfo());
                                } else {
                                    getmMvpView().getWorkRoutineFailure(result.getMsg());
                                }
                            } else {
                                // A null result is reported as a failed detail load with a generic
                                // message.
                                getmMvpView().getWorkRoutineFailure("请求出错了~");
                            }
                        }

                    }

                }) {});
    }

    /**
     * 修改日常性工作
     */
    public void onEditWorkInfo(){
        // Sends the same fields as the add request plus the record id, so the view must have
        // loaded or kept that id before editing.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id",getmMvpView().gethire_id());
        httpParams.put("id",getmMvpView().getid());
        httpParams.put("work_type",getmMvpView().getwork_type());
        httpParams.put("demand_content",getmMvpView().getdemand_content());
        httpParams.put("day",getmMvpView().getday());
        LogUtil.error("获取修改日常性工作","httpParams"+httpParams.toString());



        EasyHttp.post("/courtiers/Public/api/")
                .params(httpParams)
                .params("service", "Work.EditDailyWork")  //修改日常性工作
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(final ApiException e) {
                        if (isViewAttached()){
                            super.onError(e);
                            Log.e("获取修改日常性工作","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            LogUtil.error("获取修改日常性工作", new Gson().toJson(result));
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    // Edit reuses onRequestSuccess and onRequestFailure, so the
                                    // view handles edit and add results the same way.
                                    getmMvpView().onRequestSuccess(result.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }

                }) {});
    }

    /**
     * 获取日常性工作分类
     */
    public void onGetWorkType(){
        // The type list needs only the credentials and hire id, so it can be fetched before any
        // record is chosen.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id",getmMvpView().gethire_id());
        LogUtil.error("获取日常性工作分类列表","httpParams"+httpParams.toString());



        EasyHttp.post("/courtiers/Public/api/")
                .params(httpParams)
                .params("service", "Work.DailyWorkTypeList")  //日常性工作分类列表
                .execute(new CallBackProxy<CustomApiResult<WorkTypeData>, WorkTypeData>(new SimpleCallBack<WorkTypeData>() {
                    @Override
                    public void onError(final ApiException e) {
                        if (isViewAttached()){
                            Log.e("获取日常性工作分类列表","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                // Type-list failures go to getWorkTypeFailure, while login
                                // problems still go to onLoginFailure.
                                getmMvpView().getWorkTypeFailure("请检查网络!");
                            }else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().getWorkTypeFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(WorkTypeData result) {
                        if (isViewAttached()) {
                            LogUtil.error("获取日常性工作分类列表", new Gson().toJson(result));
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    // The info of a code-0 result is handed over as the list of
                                    // work types.
                                    getmMvpView().getWorkTypeSuccess(result.getInfo());
                                } else {
                                    getmMvpView().getWorkTypeFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().getWorkTypeFailure("请求出错了~");
                            }
                        }

                    }

                }) {});
    }

    /**
     * 删除日常性工作
     */
    public void onDeleteWork(){
        // Delete sends only the credentials and the record id; no hire id is included.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id",getmMvpView().getid());
        LogUtil.error("获取删除日常性工作","httpParams"+httpParams.toString());



        // Like the type list, delete runs without a progress dialog.
        EasyHttp.post("/courtiers/Public/api/")
                .params(httpParams)
                .params("service", "Work.DelDailyWork")  //删除日常性工作
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(final ApiException e) {
                        if (isViewAttached()){
                            Log.e("获取删除日常性工作","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                // Every non-login outcome goes through getDeleteWorkRoutineResult,
                                // with the flag telling success from failure.
                                getmMvpView().getDeleteWorkRoutineResult(false,"请检查网络!");
                            }else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().getDeleteWorkRoutineResult(false,e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            LogUtil.error("获取删除日常性工作", new Gson().toJson(result));
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    // The flag is true only here: a result with code 0 gives
                                    // (true, msg), while code 1 or a null result gives false.
                                    getmMvpView().getDeleteWorkRoutineResult(true,result.getMsg());
                                } else {
                                    getmMvpView().getDeleteWorkRoutineResult(false,result.getMsg());
                                }
                            } else {
                                getmMvpView().getDeleteWorkRoutineResult(false,"请求出错了~");
                            }
                        }
                    }

                }) {});
    }

}
