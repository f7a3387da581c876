package com.talvivan.www.subjects.presenter.main;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllCaseList;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalBean;
import com.talvivan.www.subjects.apiresult.main.GetCompanyData;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionData;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.IHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Home screen presenter. Every request here runs only while a view is attached. A body with code 0
 * goes to a success callback, any other code passes the server's msg to the view, and a null body
 * reports a fixed message.
 */
public class HomePresenter extends ABasePresenter<IHomeView> {

    /**
     * 请求 首页轮播图
     */
    public void onGetHomeInfo() {
        if (isViewAttached()) {
            EasyHttp.post("/api/Public/api/")
                    .params(
                            "service",
                            "Home.GetAd"
                    )
                    .execute(new CallBackProxy<CustomApiResult<HomeGetAdData>, HomeGetAdData>(new SimpleCallBack<HomeGetAdData>() {
                        @Override
                        public void onError(ApiException e) {
                            Log.e("获取首页轮播图", "e==" + e.getMessage());
                            // Matching uses the exact message text. Only this resolver message is
                            // swapped for a network hint; every other text reaches the view
                            // unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期")
                                    || e.getMessage().equals("非法请求：未登录")) {
                                // Unlike MainPresenter and MinePresenter, an expired or missing
                                // login here goes to onRequestFailure, the same as the else
                                // branch, not to a login callback.
                                getmMvpView().onRequestFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(HomeGetAdData adData) {
                            // Logged before the null check. Gson writes a null value as "null", so
                            // this line does not throw on an empty body.
                            LogUtil.error("获取首页轮播图", new Gson().toJson(adData));
                            if (adData != null) {
                                // Code 0 is the only success value, and the info payload is passed
                                // on only then.
                                if (adData.getCode() == 0) {
                                    getmMvpView().onSendSuccessBanner(adData.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(adData.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }) {
                    });
        }
    }

    /**
     * 请求 检索条件信息
     */
    public void OnGetAllusionData() {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();

            EasyHttp.post("/courtiers/Public/api/")
                    .params(
                            "service",
                            "Center.GetHireCondition"
                    )
                    .execute(new CallBackProxy<CustomApiResult<GetHireConditionData>, GetHireConditionData>(new SimpleCallBack<GetHireConditionData>() {
                        @Override
                        public void onError(ApiException e) {
                            Log.e("获取检索条件信息", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(GetHireConditionData data) {
                            if (data != null) {
                                // Logging sits inside the null check here, because toString on a
                                // null body would throw.
                                LogUtil.error("获取检索条件信息", "resule==" + data.toString());
                                if (data.getCode() == 0) {

                                    getmMvpView().onSendSuccessAllusion(data.getInfo());

                                } else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }) {
                    });
        }
    }

    /**
     * 请求 首页物色列表信息
     */
    public void onGetAllusionWork(String typeid) {
        // When no view is attached, nothing is sent and no callback fires.
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            params.put("typeid", typeid);
            // All values are sent as strings. The limit parameter caps the list at 5 entries.
            params.put("is_rand", "1");
            params.put("limit", "5");
            LogUtil.error("获取首页列表数据", "json===" + params.toString());
            EasyHttp.post("/api/Public/api/")
                    .params(
                            "service",
                            "Resume.GetAllResumeWorksList"
                    )
                    .params(params)
                    .execute(new CallBackProxy<CustomApiResult<GetAllCaseList>, GetAllCaseList>(new SimpleCallBack<GetAllCaseList>() {
                        @Override
                        public void onError(ApiException e) {
                            // The response can arrive after the view has detached, so attachment
                            // is checked again before any callback.
                            if (isViewAttached()) {
                                Log.e("获取首页列表信息", "e==" + e.getMessage());
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onSuccess(GetAllCaseList data) {
                            if (isViewAttached()) {
                                if (data != null) {
                                    LogUtil.error("获取首页列表信息", "resule==" + new Gson().toJson(data));
                                    if (data.getCode() == 0) {
                                        // Server-side failures of this list go to
                                        // onSendFailureCase, while transport errors in onError
                                        // still use onRequestFailure.
                                        getmMvpView().onSendSuccessCase(data.getInfo());
                                    } else {
                                        getmMvpView().onSendFailureCase(data.getMsg());
                                    }
                                } else {
                                    getmMvpView().onSendFailureCase("请求出错了~");
                                }
                            }
                        }
                    }) {
                    });
        }
    }

    /**
     * 请求 首页人才列表信息
     */
    public void onGetRecruitWork(String typeid) {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            // This service takes the id as companytype and the size as pageSize, not as typeid and
            // limit.
            params.put("companytype", typeid);
            params.put("is_rand", "1");
            params.put("pageSize", "5");
            LogUtil.error("获取首页人才列表数据", "json===" + params.toString());
            EasyHttp.post("/courtiers/Public/api/")
                    .params(
                            "service",
                            "Demand.GetDemandList"
                    )
                    .params(params)
                    .execute(new CallBackProxy<CustomApiResult<GetCompanyData>, GetCompanyData>(new SimpleCallBack<GetCompanyData>() {
                        @Override
                        public void onError(ApiException e) {
                            Log.e("获取首页人才列表信息", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(GetCompanyData data) {
                            if (data != null) {
                                LogUtil.error("获取首页人才列表信息", "resule==" + new Gson().toJson(data));
                                if (data.getCode() == 0) {

                                    // Success for this list is reported through the generic
                                    // onRequestSuccess, not a dedicated list callback.
                                    getmMvpView().onRequestSuccess(data.getInfo());

                                } else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }) {
                    });
        }
    }

    /**
     * 请求 检索条件信息
     */
    public void OnGetEmperorConditionData() {
        if (isViewAttached()) {
            // This uses the same service name as OnGetAllusionData, but on the /api/ path. It is
            // parsed as GetRetrievalBean and delivered through onSendSuccessCondition.
            EasyHttp.post("/api/Public/api/")
                    .params(
                            "service",
                            "Center.GetHireCondition"
                    )
                    .execute(new CallBackProxy<CustomApiResult<GetRetrievalBean>, GetRetrievalBean>(new SimpleCallBack<GetRetrievalBean>() {
                        @Override
                        public void onError(ApiException e) {
                            Log.e("获取检索条件信息", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(GetRetrievalBean bean) {
                            if (bean != null) {
                                LogUtil.error("获取检索条件信息", "resule==" + new Gson().toJson(bean));
                                if (bean.getCode() == 0) {
                                    getmMvpView().onSendSuccessCondition(bean.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(bean.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }) {
                    });
        }
    }

    /**
     * 请求 检索条件信息
     */
    public void OnGetAllEmperorConditionData() {
        if (isViewAttached()) {
            EasyHttp.post("/api/Public/api/")
                    .params(
                            "service",
                            "Recruit.GetRetrievalCondition"
                    )
                    .execute(new CallBackProxy<CustomApiResult<GetAllRetrievalBean>, GetAllRetrievalBean>(new SimpleCallBack<GetAllRetrievalBean>() {
                        @Override
                        public void onError(ApiException e) {
                            Log.e("获取检索条件信息", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(GetAllRetrievalBean bean) {
                            if (bean != null) {
                                LogUtil.error("获取检索条件信息", "resule==" + new Gson().toJson(bean));
                                if (bean.getCode() == 0) {
                                    // Success uses the same callback name as
                                    // OnGetEmperorConditionData. A nonzero code goes to
                                    // onSendFailureCondition, but a null body still goes to
                                    // onRequestFailure.
                                    getmMvpView().onSendSuccessCondition(bean.getInfo());
                                } else {
                                    getmMvpView().onSendFailureCondition(bean.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }) {
                    });
        }
    }
}
