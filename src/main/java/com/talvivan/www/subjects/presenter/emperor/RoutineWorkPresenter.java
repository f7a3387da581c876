/*
 * Presenter for the daily-work screen, with four request methods that each POST to the same API
 * path. Each request carries the view's user id, token and hire id, plus the ruid of the stored
 * grantFunction, and names a service that picks the server action. Replies are unwrapped through
 * CallBackProxy into a data object whose code 0 means success. A non-zero code, a null body or an
 * ApiException becomes a failure callback on IRoutineWorkView, and login-expiry errors go to
 * onLoginFailure instead. grantFunction must be set before a request for a real ruid to be sent.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.RoutineWorkData;
import com.talvivan.www.subjects.apiresult.emperor.WorkTypeData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.IRoutineWorkView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

public class RoutineWorkPresenter extends ABasePresenter<IRoutineWorkView> {
    /**
     * Optional grant context; while it is null every request puts a null ruid.
     */
    private GrantFunction grantFunction;

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    /**
     * 获取日常性工作列表
     *
     * @param isShow 是否显示等待框
     */
    public void onAddWorkInfo(boolean isShow) {
        HttpParams httpParams = new SafeHttpParams();
        // The view is read synchronously here without an isViewAttached check, unlike in the
        // callbacks, so these methods expect an attached view when called.
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", getmMvpView().gethire_id());
        // work_type comes from the view and is the only parameter that separates this request from
        // the one built in onGetWorkType.
        httpParams.put("work_type", getmMvpView().getwork_type());
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取日常性工作列表", "httpParams" + httpParams.toString());
        // The service parameter selects the server action; every method in this class shares the
        // same HTTP path.
        PostRequest postRequest = EasyHttp.post("/courtiers/Public/api/").params(httpParams).params("service", "Work.DailyWorkList");

        // CallBackProxy unwraps CustomApiResult into RoutineWorkData, and the trailing {} makes an
        // anonymous subclass so the generic types stay available for parsing. isShow decides
        // whether the progress dialog appears, and the third argument is passed as the dialog's
        // cancel flag.
        postRequest.execute(new CallBackProxy<CustomApiResult<RoutineWorkData>, RoutineWorkData>(new ProgressDialogCallBack<RoutineWorkData>(
                mProgressDialog, isShow, true) {
            @Override
            public void onError(ApiException e) {
                // The parent handler runs first to close the progress dialog, so the dialog closes
                // even when the view is gone.
                super.onError(e);
                // Callbacks arrive asynchronously and the view may have detached by then, so
                // nothing is sent to it unless it is still attached.
                if (isViewAttached()) {
                    LogUtil.error("获取日常性工作列表", "e==" + e.getMessage());
                    // Errors are mapped by exact message text. A DNS-resolution failure becomes a
                    // generic network prompt, and the two login messages are passed to
                    // onLoginFailure unchanged. Code -1 is also treated as a login failure with a
                    // fixed text, and any other message is shown as it is.
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期")
                            || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else if (e.getCode() == -1) {
                        getmMvpView().onLoginFailure("登录过期或账号在其他设备登录!");
                    } else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(RoutineWorkData data) {
                if (isViewAttached()) {
                    LogUtil.error("获取日常性工作列表", new Gson().toJson(data));
                    if (data != null) {
                        // Code 0 means success; any other code shows the server's msg as the
                        // failure text.
                        if (data.getCode() == 0) {
                            getmMvpView().onRequestSuccess(data.getInfo());
                        } else {
                            getmMvpView().onRequestFailure(data.getMsg());
                        }
                    } else {
                        // A null payload gets a fixed generic error text.
                        getmMvpView().onRequestFailure("请求出错了~");
                    }
                }
            }
        }) {});

    }

    /**
     * 获取日常性工作分类列表
     */
    public void onGetWorkType() {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", getmMvpView().gethire_id());
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取日常性工作分类列表", "httpParams" + httpParams.toString());
        PostRequest postRequest = EasyHttp.post("/courtiers/Public/api/").params(httpParams).params("service", "Work.DailyWorkTypeList");

        // Uses the single-argument dialog constructor, so the show and cancel choices that
        // onAddWorkInfo passes explicitly are left to the library.
        postRequest.execute(new CallBackProxy<CustomApiResult<WorkTypeData>, WorkTypeData>(new ProgressDialogCallBack<WorkTypeData>(
                mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    LogUtil.error("获取日常性工作分类列表", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        // Category failures go to getWorkTypeFailure, so they are reported apart
                        // from work-list failures.
                        getmMvpView().getWorkTypeFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期")
                            || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else if (e.getCode() == -1) {
                        getmMvpView().onLoginFailure("登录过期或账号在其他设备登录!");
                    } else {
                        getmMvpView().getWorkTypeFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(WorkTypeData data) {
                if (isViewAttached()) {
                    LogUtil.error("获取日常性工作分类列表", new Gson().toJson(data));
                    if (data != null) {
                        if (data.getCode() == 0) {
                            List<Bean> list = data.getInfo();
                            if (list != null) {
                                // Prepends an "All" entry with id 0 unless the first item already
                                // has id "0". For example, ids [3,5] become [0,3,5], an empty list
                                // becomes [0], and [0,3] stays as it is, so the entry is not
                                // doubled.
                                Bean bean = new Bean(0, "全部");
                                // An empty list gives null here, which the next check treats as
                                // needing the entry.
                                Bean bean1 = (list.size() > 0) ? list.get(0) : null;
                                if (bean1 == null || !"0".equals(bean1.getId())) {
                                    list.add(0, bean);
                                }
                            }
                            // The list is edited in place, so the view sees the insertion only if
                            // getInfo returns that same list instance. A null list is passed on
                            // untouched.
                            getmMvpView().getWorkTypeSuccess(data.getInfo());
                        } else {
                            getmMvpView().getWorkTypeFailure(data.getMsg());
                        }
                    } else {
                        getmMvpView().getWorkTypeFailure("请求出错了~");
                    }
                }
            }
        }) {});

    }

    /**
     * 修改日常性工作
     *
     * @param workId 工作id
     */
    public void onChangeWork(String workId) {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", getmMvpView().gethire_id());
        // workId names the single item whose state this request changes.
        httpParams.put("id", workId);
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取修改日常性工作", "httpParams" + httpParams.toString());
        PostRequest postRequest = EasyHttp.post("/courtiers/Public/api/").params(httpParams)
                .params("service", "Work.EditDailyWorkState");
        // SimpleCallBack shows no progress dialog, so its onError has no super call to close one.
        postRequest.execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new
                SimpleCallBack<CommonSimpleData>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    LogUtil.error("获取修改日常性工作", "e==" + e.getMessage());
                    // Unlike the list requests, there is no code -1 branch here, so that case
                    // falls to the general failure with the exception's message.
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().getChangeWorkResult(false, "请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期")
                            || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().getChangeWorkResult(false, e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData data) {
                if (isViewAttached()) {
                    LogUtil.error("获取修改日常性工作", new Gson().toJson(data));
                    if (data != null) {
                        if (data.getCode() == 0) {
                            // Success and failure both report through getChangeWorkResult with a
                            // boolean flag, passing the server message in either case.
                            getmMvpView().getChangeWorkResult(true, data.getMsg());
                        } else {
                            getmMvpView().getChangeWorkResult(false, data.getMsg());
                        }
                    } else {
                        getmMvpView().getChangeWorkResult(false, "请求出错了~");
                    }
                }
            }
        }) {});

    }

    /**
     * 一键操作
     */
    public void onChangeAllWorkState() {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", getmMvpView().gethire_id());
        // No item id is sent, unlike onChangeWork; only the user, hire and ruid scope this
        // request.
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取修改全部日常性工作", "httpParams" + httpParams.toString());
        PostRequest postRequest = EasyHttp.post("/courtiers/Public/api/").params(httpParams)
                .params("service", "Work.EditDailyWorkStates");

        // Results are routed the same way as in onChangeWork, but with a progress dialog that the
        // parent onError closes.
        postRequest.execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new
                ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    LogUtil.error("获取修改全部日常性工作", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().getChangeWorkResult(false, "请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期")
                            || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().getChangeWorkResult(false, e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData data) {
                if (isViewAttached()) {
                    LogUtil.error("获取修改全部日常性工作", new Gson().toJson(data));
                    if (data != null) {
                        if (data.getCode() == 0) {
                            getmMvpView().getChangeWorkResult(true, data.getMsg());
                        } else {
                            getmMvpView().getChangeWorkResult(false, data.getMsg());
                        }
                    } else {
                        getmMvpView().getChangeWorkResult(false, "请求出错了~");
                    }
                }
            }
        }) {});
    }
}
