/*
 * Requests one landing page's data by id and passes the outcome to a generic IView. It sends only
 * the id, with no user_id or token. It uses a plain SimpleCallBack, so no progress dialog is tied
 * to the request. The response arrives already typed; code 0 sends info to onRequestSuccess.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetHomelandPageData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

public class BannerInfoPresenter extends ABasePresenter<IView> {
    /**
     * 获取首页列表
     */
    public void GetLandPage(String id) {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            // id is added as given, with no check.
            params.put("id", id);
            LogUtil.error("获取首页列表数据", "json===" + params.toString());
            //请求服务接口
            PostRequest request = EasyHttp.post("/api/Public/api/");
            request.params("service", "Home.landpage");
            request.params(params);
            request.execute(new CallBackProxy<CustomApiResult<GetHomelandPageData>, GetHomelandPageData>(
                    new SimpleCallBack<GetHomelandPageData>() {
                        @Override
                        public void onError(ApiException e) {
                            // The error is logged before the view check, so it is recorded even
                            // after the view has gone.
                            LogUtil.error("获取首页列表信息", "e==" + e.getMessage());
                            if (isViewAttached()) {
                                // Only the domain-resolution message is replaced, with a
                                // network-check prompt. This call has no login-failure branch, so
                                // session errors are shown as plain failures.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onSuccess(GetHomelandPageData result) {
                            if (isViewAttached()) {
                                // A null result gets a generic error message and never reaches the
                                // code check.
                                if (result!=null) {
                                    LogUtil.error("获取首页列表信息", "resule==" + new Gson().toJson(result));
                                    if (result.getCode()==0){
                                        getmMvpView().onRequestSuccess(result.getInfo());
                                    }else {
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
    }
}
