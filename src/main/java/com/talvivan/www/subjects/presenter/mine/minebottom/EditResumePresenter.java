/*
 * Loads and saves a user's resume through one POST endpoint, where the service parameter picks the
 * backend operation. Each method builds parameters from the caller's arguments and the attached
 * view's getters, always including user_id and token, then posts them. The callback maps the reply
 * back onto the view: code 0 goes to a success callback and anything else to a failure callback.
 * Loading is split into two calls whose results arrive through different callbacks,
 * onRequestNewSuccess and onRequestSuccess. Saving either sends basic and intention fields
 * together or the intention fields alone, and both report through onGetEditResult. The
 * hire-condition lookup uses another path, with no credentials and no progress dialog.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyResumeNewData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.IEditResumeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Parameters are read from the view synchronously when a method is called. The reply arrives later
 * through EasyHttp's asynchronous callback, when the view may be gone, so every callback re-checks
 * isViewAttached before each use of getmMvpView().
 */
public class EditResumePresenter extends ABasePresenter<IEditResumeView> {

    /**
     * 获取基本信息
     */
    public void GetResumeNewInfo(final String id) {
        HttpParams params = new HttpParams();
        // user_id and token go into every resume request, and id is passed through from the caller
        // unchanged.
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);
        LogUtil.error("获取简历详情", "json===" + params.toString());
        // The operation is chosen by the service parameter, not the URL. All four resume methods
        // post to this same path and differ only in service and fields.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Resume.GetResumeInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMyResumeNewData>, GetMyResumeNewData>
                        (new ProgressDialogCallBack<GetMyResumeNewData>(mProgressDialog) {
                            // Errors are sorted by exact message text. The domain-resolution
                            // failure becomes a check-network prompt, and the two illegal-request
                            // messages for expired or missing login go to onLoginFailure with the
                            // server text. Any other message, for example a timeout text, reaches
                            // onRequestFailure verbatim.
                            @Override
                            public void onError(ApiException e) {
                                // super.onError runs before the attachment check, so the
                                // progress-dialog callback gets the error even when the view has
                                // detached.
                                super.onError(e);
                                LogUtil.error("获取简历详情", "e==" + e.getMessage());
                                if (isViewAttached()) {
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    } else {
                                        getmMvpView().onRequestFailure(e.getMessage());
                                    }
                                }
                            }

                            // A non-null reply still carries its own status. Code 0 hands
                            // getInfo() to onRequestNewSuccess, and any other code, for example 1,
                            // sends getMsg() to onRequestFailure. A null reply shows the generic
                            // request-error text.
                            @Override
                            public void onSuccess(GetMyResumeNewData result) {
                                LogUtil.error("获取简历详情", "result==" + result);
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取简历详情", "result==" + new Gson().toJson(result));
                                        if (result.getCode() == 0) {
                                            getmMvpView().onRequestNewSuccess(result.getInfo());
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
     * 获取意向信息
     */
    public void GetResumeInfo(final String id) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);
        LogUtil.error("获取简历详情", "json===" + params.toString());
        // Same request shape as GetResumeNewInfo, but it calls service Resume.GetMyResumeInfo and
        // the result is typed GetMyResumeData. It is delivered through onRequestSuccess rather
        // than onRequestNewSuccess, so the view can tell the two loads apart.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Resume.GetMyResumeInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMyResumeData>, GetMyResumeData>
                        (new ProgressDialogCallBack<GetMyResumeData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                LogUtil.error("获取简历详情", "e==" + e.getMessage());
                                if (isViewAttached()) {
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
                            public void onSuccess(GetMyResumeData result) {
                                // Unlike GetResumeNewInfo, nothing is logged before the attachment
                                // check, so a reply that arrives after the view detaches leaves no
                                // log entry.
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取简历详情", "result==" + new Gson().toJson(result));
                                        if (result.getCode() == 0) {
                                            getmMvpView().onRequestSuccess(result.getInfo());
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
     * 修改信息 基本信息
     */
    public void GetEditResumeNew(final String id, final String tags, final String workExperience) {
        // Basic and intention fields travel in one request, taken as the view holds them when this
        // method is called.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);
        //基本信息
        params.put("prefixes", getmMvpView().getprefixes());
        params.put("name", getmMvpView().getname());
        // TextUtils.isEmpty treats null and "" alike, so with either value picture is posted as
        // "0", not as an empty string.
        if (!TextUtils.isEmpty(getmMvpView().getpicture())) {
            params.put("picture", getmMvpView().getpicture());
        } else {
            params.put("picture", "0");
        }
        // Each checked field from here on is posted as an empty string when its getter returns
        // null or "", so its key is always present. For example, a null getsex() posts sex="".
        if (!TextUtils.isEmpty(getmMvpView().getsex())) {
            params.put("sex", getmMvpView().getsex());
        } else {
            params.put("sex", "");
        }
        params.put("phone", getmMvpView().getPhone());
        if (!TextUtils.isEmpty(getmMvpView().getdate_of_birth())) {
            params.put("date_of_birth", getmMvpView().getdate_of_birth());
        } else {
            params.put("date_of_birth", "");
        }
        if (!TextUtils.isEmpty(getmMvpView().gethighest_education())) {
            params.put("highest_education", getmMvpView().gethighest_education());
        } else {
            params.put("highest_education", "");
        }
        if (!TextUtils.isEmpty(getmMvpView().getmajor())) {
            params.put("major", getmMvpView().getmajor());
        } else {
            params.put("major", "");
        }
        if (!TextUtils.isEmpty(getmMvpView().getresidential_city())) {
            params.put("residential_city", getmMvpView().getresidential_city());
        } else {
            params.put("residential_city", "");
        }

        // tags and work_experience are taken from the caller's arguments as ready strings, not
        // from view getters.
        params.put("tags", tags);

        //意向信息
        params.put("tow", getmMvpView().getTow());
        params.put("bgap", getmMvpView().getbgap());
        params.put("bgat", getmMvpView().getbgat());
        params.put("working_years", getmMvpView().getworking_years());
        params.put("monthly_money", getmMvpView().getmonthly_money());
        params.put("prop", getmMvpView().getprop());//性质
        params.put("is_job_hunting", getmMvpView().getis_job_hunting());

        params.put("work_experience", workExperience);
        LogUtil.error("获取编辑简历", "json===" + params.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Resume.EditResumeInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>
                        (new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                            // Here a generic failure goes to onGetEditResult(false, message), so
                            // the save screen gets a single result callback. Only the
                            // domain-resolution case and the two login messages use the shared
                            // failure paths.
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                LogUtil.error("获取编辑简历", "e==" + e.getMessage());
                                if (isViewAttached()) {
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    } else {
                                        getmMvpView().onGetEditResult(false, e.getMessage());
                                    }
                                }
                            }

                            // Every outcome goes through onGetEditResult. Code 0 gives (true,
                            // msg), any other code gives (false, msg), and a null reply gives
                            // (false, generic request-error text).
                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取编辑简历", "result==" + new Gson().toJson(result));
                                        if (result.getCode() == 0) {
                                            getmMvpView().onGetEditResult(true, result.getMsg());
                                        } else {
                                            getmMvpView().onGetEditResult(false, result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onGetEditResult(false, "请求出错了~");
                                    }
                                }
                            }
                        }) {
                });
    }


    /**
     * 修改信息 意向
     */
    public void GetEditResume(final String id) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);
        // Only intention fields are posted, to service Resume.EditResumeJob, with no null or empty
        // checks, so each getter's value is sent as it stands.
        params.put("tow", getmMvpView().getTow());
        params.put("bgat", getmMvpView().getbgat());
        params.put("bgap", getmMvpView().getbgap());
        params.put("working_years", getmMvpView().getworking_years());
        params.put("title", getmMvpView().gettitle());
        params.put("prop", getmMvpView().getprop());
        params.put("is_job_hunting", getmMvpView().getis_job_hunting());
        params.put("monthly_money", getmMvpView().getmonthly_money());
        LogUtil.error("获取编辑简历", "json===" + params.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Resume.EditResumeJob")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>
                        (new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                            // Error and success routing match GetEditResumeNew line for line, so
                            // both save paths report to the view the same way.
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                LogUtil.error("获取编辑简历", "e==" + e.getMessage());
                                if (isViewAttached()) {
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    } else {
                                        getmMvpView().onGetEditResult(false, e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取编辑简历", "result==" + new Gson().toJson(result));
                                        if (result.getCode() == 0) {
                                            getmMvpView().onGetEditResult(true, result.getMsg());
                                        } else {
                                            getmMvpView().onGetEditResult(false, result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onGetEditResult(false, "请求出错了~");
                                    }
                                }
                            }
                        }) {
                });
    }


    /**
     * 检索条件
     */
    public void OnGetAllusionData() {
        HttpParams params = new HttpParams();
        // Hire conditions come from the /api path with only the service parameter, so no user_id
        // or token is sent. The SimpleCallBack is given no progress dialog.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.GetHireCondition")
                .execute(new CallBackProxy<CustomApiResult<GetHireConditionData>, GetHireConditionData>
                        (new SimpleCallBack<GetHireConditionData>() {
                            // Every failure goes to onSendFailureAllusion. The domain-resolution
                            // message becomes the check-network prompt, and any other message,
                            // including the two login ones, is passed on verbatim because this
                            // callback has no onLoginFailure branch.
                            @Override
                            public void onError(ApiException e) {
                                LogUtil.error("获取检索条件信息", "e==" + e.getMessage());
                                if (isViewAttached()) {
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onSendFailureAllusion("请检查网络!");
                                    } else {
                                        getmMvpView().onSendFailureAllusion(e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(GetHireConditionData result) {
                                // Code 0 delivers getInfo() to onSendSuccessAllusion; other codes,
                                // and a null reply with the generic text, report through
                                // onSendFailureAllusion.
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取检索条件信息", "resule==" + new Gson().toJson(result));
                                        if (result.getCode() == 0) {
                                            getmMvpView().onSendSuccessAllusion(result.getInfo());
                                        } else {
                                            getmMvpView().onSendFailureAllusion(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onSendFailureAllusion("请求出错了~");
                                    }
                                }
                            }
                        }) {
                });
    }
}
