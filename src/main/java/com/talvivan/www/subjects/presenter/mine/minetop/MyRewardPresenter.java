/*
 * Fetches a page of the user's reward records and passes the parsed list or an error to the
 * attached view. Each request sends the page and type arguments, plus a modetype held as presenter
 * state. modetype defaults to "1" and is changed through setModetype, and is read only when the
 * request is built. Errors are routed by message text like the other presenters. The success
 * callback checks that the view is still attached before using it.
 */
package com.talvivan.www.subjects.presenter.mine.minetop;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyRewardData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class MyRewardPresenter extends ABasePresenter<IView>{

    /**
     * Sent with every list request; a change affects only requests built after it, not one already
     * sent.
     */
    String modetype = "1";

    public void setModetype(String modetype) {
        this.modetype = modetype;
    }

    public String getModetype() {
        return modetype;
    }

    /**
     * page and type are passed through unchanged, and the limit is fixed at 10 records per page.
     */
    public void onGetMyRewardList(String page, String type){
        HttpParams params = new HttpParams();
        params.put("user_id",getmMvpView().getUserId_2().toString());
        params.put("token",getmMvpView().getUserToken().toString());
        params.put("page",page);
        params.put("type",type);
        params.put("modetype",modetype);
        params.put("limit","10");
        LogUtil.error("获取我的打赏列表","json==="+params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service","Center.GetMyDsRecordList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMyRewardData>, GetMyRewardData>(
                        new ProgressDialogCallBack<GetMyRewardData>(mProgressDialog) {


                            @Override
                            public void onError(ApiException e) {
                                // super lets the progress-dialog callback finish its dialog
                                // handling before the error is routed.
                                super.onError(e);
                                LogUtil.error("获取我的打赏列表","e=="+e.getMessage());
                                // The domain-resolution message maps to a check-network prompt,
                                // and the two login messages go to onLoginFailure.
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
                            public void onSuccess(GetMyRewardData result) {
                                // If the view has detached by the time the reply arrives, the
                                // result is dropped with no callback, including a null result.
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取我的打赏列表","result=="+new Gson().toJson(result));
                                        // Code 0 delivers the info payload; code 1 and every other
                                        // non-zero code forward the server's msg as a failure.
                                        if (result.getCode() == 0) {
                                            getmMvpView().onRequestSuccess(result.getInfo());
                                        } else if (result.getCode() == 1) {
                                            getmMvpView().onRequestFailure(result.getMsg());
                                        }else{
                                            getmMvpView().onRequestFailure(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onRequestFailure("请求出错了~");
                                    }
                                }
                            }
                        }){});
    }
}
