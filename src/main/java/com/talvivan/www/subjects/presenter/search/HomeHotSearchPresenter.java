/*
 * Requests the search recommendation list of a given type from the shared API endpoint and reports
 * the outcome to the attached hot-search view. getSearchRecommend builds user id, token and type
 * parameters from the view and posts them with a progress-dialog callback. Both callbacks check
 * again that the view is still attached before using it. Errors are sorted by their message text
 * into network, login or generic failures. A successful body is parsed as a ReqResult of
 * SearchHotInfo, and a nonzero data code is shown to the view as a failure.
 */
package com.talvivan.www.subjects.presenter.search;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.search.HomeHotSearchFragmentView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class HomeHotSearchPresenter extends ABasePresenter<HomeHotSearchFragmentView> {

    /**
     * 搜索推荐
     */
    public void getSearchRecommend(String type){

        LogUtil.error(MyApplication.TAG, "=HomeHotSearchPresenter==搜索推荐==============>");
        // Returning early avoids the getmMvpView() calls below, which read the user id and token
        // from the view and would have no view to read from.
        if (!isViewAttached()){
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("type",type);

        LogUtil.error(MyApplication.TAG, "==HomeHotSearchPresenter=获取搜索推荐==="+type+"===Param==>" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.GetSearchRecommendList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            // The base callback's onError runs only inside the attachment check,
                            // so it is skipped when the view has already gone.
                            super.onError(e);
                            LogUtil.error(MyApplication.TAG, "==HomeHotSearchPresenter=获取搜索推荐===" + type + "===e==>" + JsonUtil.decodeUnicode(e.getMessage()));
                            // Messages are matched by exact text. The resolver failure message
                            // becomes a short network prompt, and the expired and not-logged-in
                            // messages go to onLoginFailure.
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
                    public void onSuccess(String apiResult) {
                        if (isViewAttached()){
                            LogUtil.error(MyApplication.TAG, "==HomeHotSearchPresenter=获取搜索推荐===" + type + "==result==>" + JsonUtil.decodeUnicode(apiResult));
                            // The TypeReference keeps the generic argument, so fastjson parses the
                            // data part as SearchHotInfo rather than as a plain map.
                            ReqResult reqResult = JSONObject.parseObject(apiResult, new TypeReference<ReqResult<SearchHotInfo>>(){});
                            if (reqResult != null) {
                                // Only ret 200 is looked at further. Any other ret, or a null
                                // parse result, leads to no view callback at all.
                                if (reqResult.getRet() == 200){
                                    ReqData reqData = reqResult.getData();
                                    if (reqData.getCode() == 0){
                                    }else {
                                        // The server's own message is passed through for any
                                        // nonzero data code.
                                        getmMvpView().onRequestFailure(reqData.getMsg());
                                    }
                                }
                            }
                        }
                    }

                }) {
                });
    }
}
