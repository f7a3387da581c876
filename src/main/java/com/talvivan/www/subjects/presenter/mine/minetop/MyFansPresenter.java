/*
 * Fetches the logged-in user's fans list and follows or unfollows a user by posting form
 * parameters through EasyHttp, then hands the parsed reply to the attached IMyFansView. Both
 * requests read user_id and token from the view. Both show the presenter's progress dialog through
 * ProgressDialogCallBack and get their payload unwrapped from CustomApiResult by CallBackProxy.
 * Transport errors are sorted by exact message text into a network prompt, a login-failure path or
 * a plain failure. A parsed reply counts as success only when its code is 0.
 */
package com.talvivan.www.subjects.presenter.mine.minetop;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyFansData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minetop.IMyFansView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class MyFansPresenter extends ABasePresenter<IMyFansView>{

    /**
     * Requests one page of fans, filtered by the view's search text; page is sent unchanged and
     * the page size is fixed at 10.
     */
    public void onGetMyFans(String page){
        HttpParams params = new HttpParams();
        // Both user id and token must be non-null here, since toString() is called on them
        // directly.
        params.put("user_id",getmMvpView().getUserId_2().toString());
        params.put("token",getmMvpView().getUserToken().toString());
        params.put("page",page);
        params.put("keyword",getmMvpView().getSearch());
        params.put("limit","10");
        LogUtil.error("获取粉丝列表","json==="+params.toString());
        // The service parameter picks the server-side handler, and the anonymous CallBackProxy
        // unwraps CustomApiResult so the callbacks receive GetMyFansData itself.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Center.MyFansList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMyFansData>, GetMyFansData>(
                        new ProgressDialogCallBack<GetMyFansData>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                // Calling super first lets ProgressDialogCallBack finish its
                                // dialog handling before the view is notified.
                                super.onError(e);
                                LogUtil.error("获取粉丝列表","e=="+e.getMessage());
                                // Errors are matched by exact message text: the domain-resolution
                                // message becomes a check-network prompt, and the two login
                                // messages go to onLoginFailure so the view can treat an expired
                                // or missing session separately. Any other message is shown as is.
                                if(e.getMessage().equals("无法解析该域名")){
                                    getmMvpView().onRequestFailure("请检查网络!");
                                }else if(e.getMessage().equals("非法请求：登录信息过期")||
                                        e.getMessage().equals("非法请求：未登录")){
                                    getmMvpView().onLoginFailure(e.getMessage());
                                }else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetMyFansData result1) {
                                LogUtil.error("获取粉丝列表",new Gson().toJson(result1));
                                if(result1!=null){
                                    // Only code 0 hands the info payload to the view; any other
                                    // code forwards the server's msg as a failure.
                                    if(result1.getCode()==0){
                                        getmMvpView().onRequestSuccess(result1.getInfo());
                                    }else {
                                        getmMvpView().onRequestFailure(result1.getMsg());
                                    }
                                }else{
                                    // A null parsed result is reported with a generic error text.
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }
                            }
                        }){});
    }


    /**
     * Follows or unfollows the user with id gzUserId and reports the outcome through
     * getFollowResult as a boolean plus message, not through onRequestSuccess.
     */
    public void onGetFollow(String gzUserId){
        HttpParams params = new HttpParams();
        params.put("user_id",getmMvpView().getUserId_2().toString());
        params.put("token",getmMvpView().getUserToken().toString());
        params.put("gz_user_id",gzUserId);
        LogUtil.error("粉丝关注","json==="+params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service","Center.ConfirmCancelFans")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                        new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                LogUtil.error("粉丝关注","e=="+e.getMessage());
                                // Same message-based error routing as the fans list, so a login
                                // problem here also reaches onLoginFailure.
                                if(e.getMessage().equals("无法解析该域名")){
                                    getmMvpView().onRequestFailure("请检查网络!");
                                }else if(e.getMessage().equals("非法请求：登录信息过期")||
                                        e.getMessage().equals("非法请求：未登录")){
                                    getmMvpView().onLoginFailure(e.getMessage());
                                }else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(CommonSimpleData result1) {
                                LogUtil.error("粉丝关注",new Gson().toJson(result1));
                                if(result1!=null){
                                    if(result1.getCode()==0){
                                        // The server's msg is passed on both success and failure,
                                        // so the view shows server text either way.
                                        getmMvpView().getFollowResult(true,result1.getMsg());
                                    }else {
                                        getmMvpView().getFollowResult(false,result1.getMsg());
                                    }
                                }else{
                                    // A null result reports false with a generic error text.
                                    getmMvpView().getFollowResult(false,"请求出错了~");
                                }
                            }
                        }){});
    }
}
