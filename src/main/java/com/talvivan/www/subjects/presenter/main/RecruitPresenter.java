/*
 * Fetches the hire-condition and search-condition option lists and pages through job postings,
 * each as a POST whose service parameter picks the server action. Every method does nothing unless
 * a view is attached, and each reports back through its own pair of success and failure callbacks
 * on the view, with a server code of 0 meaning success. The listing call reads all its filters
 * from the view and keeps its subscription in a shared field, so a new first-page request can
 * cancel one still in flight. No method here adds user credentials or handles login errors
 * separately.
 */
package com.talvivan.www.subjects.presenter.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalBean;
import com.talvivan.www.subjects.apiresult.main.GetCompanyData;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.IRecruitView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

public class RecruitPresenter extends ABasePresenter<IRecruitView> {

    /**
     * Holds the subscription of the most recent listing request. It is replaced on every call, so
     * only the latest request can be cancelled.
     */
    Disposable disposable;

    //获取雇佣条件
    public void OnGetUsionData() {

        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            // The two condition lookups post to the /api path, while the listing posts to the
            // /courtiers path.
            PostRequest postRequest = EasyHttp.post("/api/Public/api/")
                    .params("service", "Center.GetHireCondition");
            postRequest.execute(new CallBackProxy<CustomApiResult<GetHireConditionData>, GetHireConditionData>(new SimpleCallBack<GetHireConditionData>() {
                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        LogUtil.error("获取检索条件信息", "e==" + e.getMessage());
                        // Only the domain-resolution message is rewritten to a check-the-network
                        // hint. Every other error text, and the message for a non-zero server
                        // code, goes straight to onSendFailureAllusion.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onSendFailureAllusion("请检查网络!");
                        } else {
                            getmMvpView().onSendFailureAllusion(e.getMessage());
                        }
                    }
                }

                @Override
                public void onSuccess(GetHireConditionData result) {
                    if (isViewAttached()) {
                        if (result != null) {
                            LogUtil.error("获取检索条件信息", "resule==" + result.toString());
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

    //  获取招聘信息列表
    public void onGetRecruitWork(String page) {

        if (isViewAttached()) {
            // A null city becomes empty so the replace below has a string to work on. Every 市
            // character is then stripped, so 北京市 is sent as 北京.
            String city = getmMvpView().getcity();
            if (city == null) {
                city = "";
            }
            HttpParams params = new HttpParams();
            params.put("companytype", getmMvpView().getcompanytype());
            params.put("page", page);
            params.put("bgap", getmMvpView().getbgap());
            params.put("bgat", getmMvpView().getbgat());
            params.put("working_years", getmMvpView().getworking_years());
            params.put("budget_id", getmMvpView().getbudget_id());
            params.put("welfare_id", getmMvpView().getwelfare_id());
            params.put("edu_id", getmMvpView().getedu_id());
            params.put("prop_id", getmMvpView().getprop_id());
            params.put("city", city.replace("市", ""));
            params.put("tow", getmMvpView().gettow());

            // is_rand comes from getNewsOrRecommend, and pageSize is fixed at 10 for every page.
            params.put("is_rand", getmMvpView().getNewsOrRecommend());
            params.put("pageSize", "10");
            LogUtil.error("获取首页人才列表数据", "json===" + params.toString());


            // 请求第一页时取消尚未完成的上一次请求
            try {
                // Page is compared as the string "1". Restarting from the first page disposes an
                // unfinished earlier request, so its late result cannot reach the view after the
                // fresh one; later pages leave the previous request running. Any exception thrown
                // while disposing is swallowed, so the new request is still sent.
                if (TextUtils.equals("1", page)) {
                    if (null != disposable && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            } catch (Exception e) {
            }

            PostRequest postRequest = EasyHttp.post("/courtiers/Public/api/")
                    .params("service", "Demand.GetDemandList").params(params);
            // The returned Disposable is stored so the next first-page call can cancel this
            // request.
            disposable = postRequest.execute(new CallBackProxy<CustomApiResult<GetCompanyData>, GetCompanyData>(new SimpleCallBack<GetCompanyData>() {
                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        LogUtil.error("获取首页人才列表信息", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }
                }

                @Override
                public void onSuccess(GetCompanyData result) {
                    if (isViewAttached()) {
                        if (result != null) {
                            LogUtil.error("获取首页人才列表信息", "resule==" + new Gson().toJson(result));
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

    }

    /***********************************获取检索条件***********************************/
    public void OnGetEmperorConditionData() {
        if (isViewAttached()) {
            // Search conditions report through the Condition callbacks, separate from the Allusion
            // pair used for hire conditions, so the view can tell the two lookups apart.
            PostRequest postRequest = EasyHttp.post("/api/Public/api/")
                    .params("service", "Recruit.GetRetrievalCondition");
            postRequest.execute(new CallBackProxy<CustomApiResult<GetAllRetrievalBean>, GetAllRetrievalBean>(new SimpleCallBack<GetAllRetrievalBean>() {
                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        LogUtil.error("获取检索条件信息", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onSendFailureCondition("请检查网络!");
                        } else {
                            getmMvpView().onSendFailureCondition(e.getMessage());
                        }
                    }
                }

                @Override
                public void onSuccess(GetAllRetrievalBean result) {
                    if (isViewAttached()) {
                        if (result != null) {
                            LogUtil.error("获取检索条件信息", "resule==" + new Gson().toJson(result));
                            // Code 0 passes the info payload, any other code passes the server
                            // message, and a null body gives a generic error text.
                            if (result.getCode() == 0) {
                                getmMvpView().onSendSuccessCondition(result.getInfo());
                            } else {
                                getmMvpView().onSendFailureCondition(result.getMsg());
                            }
                        } else {
                            getmMvpView().onSendFailureCondition("请求出错了~");
                        }
                    }

                }
            }) {
            });


        }
    }

}
