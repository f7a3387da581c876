/*
 * Requests employer hire lists page by page, plus the retrieval conditions used for filtering,
 * through EasyHttp, and routes the results to the attached IEmperorView. Both methods send nothing
 * when no view is attached, and every callback checks attachment again before touching the view.
 * onGetHire sends credentials together with the view's job type and hire state as filters, while
 * OnGetAllusionData sends only a service name. In both, only body code 0 counts as success.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalBean;
import com.talvivan.www.subjects.apiresult.manage.GetHireListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.IEmperorView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class EmperorPresenter extends ABasePresenter<IEmperorView> {

    /**
     * 获取雇主列表
     */
    public void onGetHire(String page) {
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            if (isViewAttached()) {
                // Credentials are always sent here, and toString is called on both values, so
                // getUserId_2 and getUserToken must be non-null. The "tow" and "type" filters come
                // from the view's current job type and hire state.
                httpParams.put("user_id", getmMvpView().getUserId_2().toString());
                httpParams.put("token", getmMvpView().getUserToken().toString());
                httpParams.put("tow", getmMvpView().getJobType());
                httpParams.put("type", getmMvpView().getHireState());
                // page is passed through exactly as the caller gives it, with a fixed page size of
                // 10.
                httpParams.put("page", page);
                httpParams.put("limit", "10");

                LogUtil.error("获取雇主列表数据", "json===" + httpParams.toString());
                // This request uses the /courtiers/Public/api/ path, not the /api/Public/api/ path
                // used for the retrieval conditions.
                EasyHttp.post("/courtiers/Public/api/")
                        .params("service", "Work.HireList")
                        .params(httpParams)
                        .execute(new CallBackProxy<CustomApiResult<GetHireListData>, GetHireListData>(new SimpleCallBack<GetHireListData>() {
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    LogUtil.error("获取我的雇主列表", "e==" + e.getMessage());
                                    // Messages are matched by exact text, as in
                                    // CurriculumVitaePresenter: the domain message becomes a
                                    // network prompt, the two login messages go to onLoginFailure,
                                    // and all others pass through.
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
                            public void onSuccess(GetHireListData listResultData) {
                                if (isViewAttached()) {
                                    if (listResultData != null) {

                                        LogUtil.error("获取我的雇主列表", "result==" + new Gson().toJson(listResultData));
                                        if (listResultData.getCode() == 0) {
                                            getmMvpView().onRequestSuccess(listResultData.getInfo());
                                        } else if (listResultData.getCode() == 1) {
                                            getmMvpView().onRequestFailure("");
                                        } else {
                                            getmMvpView().onRequestFailure(listResultData.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onRequestFailure("请求出错了~");
                                    }
                                }
                            }
                        }) {
                        });
            }

        }
    }


    /**
     * 获取检索条件
     */
    public void OnGetAllusionData() {
        if (isViewAttached()) {
            new HttpParams();

            // Only the service name is posted; no credentials or filters are sent.
            EasyHttp.post("/api/Public/api/")
                    .params("service", "Recruit.GetRetrievalCondition")
                    .execute(new CallBackProxy<CustomApiResult<GetAllRetrievalBean>, GetAllRetrievalBean>(new SimpleCallBack<GetAllRetrievalBean>() {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                LogUtil.error("获取检索条件信息1", "e==" + e.getMessage());
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onSuccess(GetAllRetrievalBean listResultData) {
                            if (isViewAttached()) {
                                if (listResultData != null) {
                                    LogUtil.error("获取检索条件信息1", "resule==" + listResultData.toString());
                                    // A non-zero code goes to onGetConditionFailureResult, while
                                    // transport errors and a null body use the general
                                    // onRequestFailure instead.
                                    if (listResultData.getCode() == 0) {
                                        getmMvpView().onGetConditionSuccessResult(listResultData.getInfo());
                                    } else {
                                        getmMvpView().onGetConditionFailureResult(listResultData.getMsg());
                                    }
                                } else {
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }
                            }
                        }
                    }) {
                    });
        }
    }


}
