/*
 * Presenter for an ISchoolSearchView that runs a paged keyword search for courses and loads search
 * recommendations. The search list is parsed by EasyHttp directly into GetSchoolHomeData. The
 * recommendation request receives the raw body as a String and parses it with fastjson into
 * ReqResult<SearchHotInfo>. Recommendations reach the view only when ret is 200 and the inner code
 * is 0. Errors are shown through onRequestFailure, or through onLoginFailure for the two login
 * messages.
 */
package com.talvivan.www.subjects.presenter.school;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.school.ISchoolSearchView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

/**
 * 描述: 经验课搜索
 */
public class SchoolSearchPresenter extends ABasePresenter<ISchoolSearchView> {



    /**
     * 经验课视图
     * <p>
     * 描述: 经验课视图
     */
    public void getHomeData(String page) {
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken()); //登陆密钥
            params.put("user_id", getmMvpView().getUserId_2());//用户ID
        }
        params.put("page", page);//当前页
        params.put("limit", "10");//条数
        // The keyword is read from the view at call time, so each page request uses whatever the
        // view currently holds.
        params.put("keyword", getmMvpView().getkeyword());//关键词

        LogUtil.error("获取搜索经验课列表", "json===" + params.toString());
        // This is the same endpoint and page size as the mine list, but a different service, so
        // only the keyword filters the results.
        PostRequest postRequest = EasyHttp.post("/api/Public/courses/")
                .params("service", "Home.GetSearchCoursesList")//接口命名规则：文件名.方法名，驼峰式写法
                .params(params);

        postRequest.execute(new CallBackProxy<CustomApiResult<GetSchoolHomeData>, GetSchoolHomeData>
                (new ProgressDialogCallBack<GetSchoolHomeData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("获取搜索经验课列表", "e==" + e.getMessage());
                        // The message is matched exactly; any other message goes to the view
                        // unchanged.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetSchoolHomeData result) {
                        if (result != null) {
                            LogUtil.error("获取搜索经验课列表", "result==" + new Gson().toJson(result));
                            // A code of 0 hands info to the view; any other code shows the
                            // server's msg.
                            if (result.getCode() == 0) {//请求成功
                                getmMvpView().onRequestSuccess(result.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }
    public void getSearchRecommend(String type){
        LogUtil.error(MyApplication.TAG,"=SearchPresenter==搜索推荐==============>");
        // The method returns before building anything if no view is attached. Below it, user_id
        // and token are sent without checking getUserInfo.
        if (!isViewAttached())return;
        HttpParams params=new HttpParams();

        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("type",type);
        LogUtil.error(MyApplication.TAG,"==SearchPresenter=获取搜索推荐==="+type+"===Param==>"+params.toString());
        PostRequest postRequest=EasyHttp.post("/api/Public/api/")
                .params("service","OperUtil.GetSearchRecommendList")
                .params(params);
        // Using String as the data type stops EasyHttp from mapping the payload, so the parsing is
        // done by hand in onSuccess.
        postRequest.execute(new CallBackProxy<CustomApiResult<String>, String>
                (new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()){
                            super.onError(e);
                            LogUtil.error(MyApplication.TAG,"==SearchPresenter=获取搜索推荐==="+type+"===e==>"+ JsonUtil.decodeUnicode(e.getMessage()));
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if(e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                    }
                    @Override
                    public void onSuccess( String  result) {
                        if (isViewAttached()){
                            LogUtil.error(MyApplication.TAG,"==HomeHotSearchPresenter=获取搜索推荐==="+type+"==result==>"+JsonUtil.decodeUnicode(result));
                            // The anonymous TypeReference keeps the generic argument, so fastjson
                            // builds a SearchHotInfo for the data's info. The target variable is
                            // raw, hence the cast below.
                            ReqResult reqResult = JSONObject.parseObject(result, new TypeReference<ReqResult<SearchHotInfo>>() {});
                            // If parsing gives null, nothing is sent to the view and no failure is
                            // reported.
                            if (reqResult == null)return;
                            // ret is the outer status. Any value other than 200 ends the callback
                            // silently, while inside that, data.code 0 marks success.
                            if (reqResult.getRet() == 200) {
                                ReqData data = reqResult.getData();
                                if (data.getCode() == 0) {
                                    // The cast is needed because reqResult and data are raw types,
                                    // so getInfo is typed as Object.
                                    getmMvpView().setSearchHot((SearchHotInfo) data.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }
                            }
                        }
                    }
                }){
        });
    }

}
