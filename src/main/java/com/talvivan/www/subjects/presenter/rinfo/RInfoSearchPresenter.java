/*
 * Fetches news search results and search recommendations for the attached view, and routes each
 * outcome back to it. Both methods build HttpParams from values the view supplies and post them
 * with a "service" name through EasyHttp. The reply is unwrapped by a CallBackProxy around a
 * ProgressDialogCallBack tied to the presenter's mProgressDialog. getHomeData gets a typed result
 * and hands its info to the view, while getSearchRecommend gets raw text and parses it itself with
 * fastjson. In getSearchRecommend, two login error messages go to onLoginFailure instead of
 * onRequestFailure.
 */
package com.talvivan.www.subjects.presenter.rinfo;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoSearchView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

/**
 * @description： 资讯搜索页面
 */

public class RInfoSearchPresenter extends ABasePresenter<IRInfoSearchView> {

    /**
     * Requests one page of search results for the view's current keyword; page is sent exactly as
     * given and the page size is fixed at ten.
     */
    public void getHomeData(String page){
    	
    	HttpParams params = new HttpParams();
		
    	//仅在有用户信息时带上登录参数
    	if (getmMvpView().getUserInfo() != null) {
    		params.put("token", getmMvpView().getUserToken());
    		params.put("user_id", getmMvpView().getUserId_2());
    	}
    			
		params.put("page", page);
		params.put("limit", "10");
		params.put("keyword", getmMvpView().getkeyword());
		LogUtil.error("获取搜索资讯列表","json==="+params.toString());
		
		// The "service" parameter picks the server-side handler, and the shared params follow it
		// in the same POST body.
		EasyHttp.post("/api/Public/news/")
		.params("service","Home.GetSearchNewsList")
		.params(params)
		.execute(new CallBackProxy<CustomApiResult<GetRInfoHomeData>, GetRInfoHomeData>(
				new ProgressDialogCallBack<GetRInfoHomeData>(mProgressDialog){

					@Override
			        public void onError(ApiException e) {//自定义的onError
						// super.onError lets the ProgressDialogCallBack base handle the error
						// before the view is told about it.
						super.onError(e);
						
						LogUtil.error("获取搜索资讯列表","e=="+e.getMessage());
						
						// A fixed domain-resolution message is replaced by a network prompt; any
						// other message reaches the view unchanged.
						if(e.getMessage().equals("无法解析该域名")){
			            	getmMvpView().onRequestFailure("请检查网络!");
			            }else{
			            	getmMvpView().onRequestFailure(e.getMessage());
			            }
					}
					
					@Override
			        public void onSuccess(GetRInfoHomeData result) {
			            if (result != null) {
							LogUtil.error("获取搜索资讯列表","result=="+new Gson().toJson(result));
			            	// Code 0 inside the payload means success; any other code has its
			            	// getMsg text forwarded as a failure, and a null result gets a generic
			            	// error text.
			            	if(result.getCode() == 0){
			            		getmMvpView().onRequestSuccess(result.getInfo());
			            	}else{
			            		getmMvpView().onRequestFailure(result.getMsg());
			            	}
			            }else{
			                getmMvpView().onRequestFailure("请求出错了~");
			            }
			        }
		}){});
    }
    
    /**
     * Loads search recommendations for the given type; unlike getHomeData it returns early when no
     * view is attached, and it sends user_id and token without checking for user info.
     */
    public void getSearchRecommend(String type) {
    	
    	LogUtil.error(MyApplication.TAG,"=SearchPresenter==搜索推荐==============>");

    	if (!isViewAttached())
    		return;
    	HttpParams params = new HttpParams();

    	params.put("user_id", getmMvpView().getUserId_2());
    	params.put("token", getmMvpView().getUserToken());
    	params.put("type", type);

    	LogUtil.error(MyApplication.TAG,"==SearchPresenter=获取搜索推荐==="+type+"===Param==>" + params.toString());

    	EasyHttp.post("/api/Public/api/").
	    	params("service", "OperUtil.GetSearchRecommendList").
	    	params(params).
    	execute(new CallBackProxy<CustomApiResult<String>, String>(
				new ProgressDialogCallBack<String>(mProgressDialog){

					@Override
			        public void onError(ApiException e) {//自定义的onError

						// The callback runs after the request ends, when the view may have
						// detached, so every view call is guarded by this check.
						if (isViewAttached()) {
							
							super.onError(e);
							LogUtil.error(MyApplication.TAG,"==SearchPresenter=获取搜索推荐==="+type+"===e==>" + JsonUtil.decodeUnicode(e.getMessage()));
							if(e.getMessage().equals("无法解析该域名")){
								getmMvpView().onRequestFailure("请检查网络!");
							}else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录") ){
								getmMvpView().onLoginFailure(e.getMessage());
							}else{
								getmMvpView().onRequestFailure(e.getMessage());
							}
						}
					}
					
					@Override
					public void onSuccess(String result) {
			            if (isViewAttached()) {
							LogUtil.error(MyApplication.TAG,"==HomeHotSearchPresenter=获取搜索推荐==="+type+"==result==>" + JsonUtil.decodeUnicode(result));
			                
			                // The anonymous TypeReference subclass keeps the SearchHotInfo type
			                // argument at runtime, so fastjson can build a
			                // ReqResult<SearchHotInfo>.
			                ReqResult<SearchHotInfo> data = JSONObject.parseObject(result, new TypeReference<ReqResult<SearchHotInfo>>(){});
			                if(data != null){

			                	// Two status levels are checked: ret 200 on the envelope, then
			                	// code 0 in the inner data; when ret is not 200 or data is null,
			                	// the view is not called.
			                	if(data.getRet() == 200){

			                		ReqData<SearchHotInfo> reqData = data.getData();

			                		if(reqData.getCode() == 0){

										getmMvpView().setSearchHot(reqData.getInfo());

									}else{
			                			getmMvpView().onRequestFailure(reqData.getMsg());
			                		}
			                	}
			                }
			            }
			        }
		}){});
    }
}
