/*
 * Sends one request that changes the nickname stored for the target identified by gzuid, on behalf
 * of the user whose id and token come from the generic IView. Success passes the server message to
 * onRequestSuccess. Transport errors, nonzero codes and null bodies all go to onRequestFailure.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class EditNamePresenter extends ABasePresenter<IView> {

    /**
     * 修改备注名
     * @param gzuid
     * @param nickname
     */
    public void  onGetEditname(String gzuid,String nickname){
        // The nickname is sent exactly as given; nothing here checks for a null or empty value.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id" ,getmMvpView().getUserId_2() );
        httpParams.put("token" ,getmMvpView().getUserToken() );
        httpParams.put("gzuid" ,gzuid );
        httpParams.put("nickname" ,nickname );
        LogUtil.error("获取解雇详情","httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service" ,"Work.EditWorksgznick")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>,CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Lets the progress-dialog callback handle the error first, before the
                        // view is checked.
                        super.onError(e);
                        LogUtil.error("获取解雇详情","e==" +e.getMessage());
                        // Checks only that the view is non-null, not isViewAttached, and returns
                        // early so no view method is called on null.
                        if(getmMvpView()==null){
                            return;
                        }
                        // Only this exact message text becomes a network hint; every other error
                        // message is shown as is.
                        if(e.getMessage().equals("无法解析该域名")){
                            getmMvpView().onRequestFailure("请检查网络!");
                        }else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if(getmMvpView()==null){
                            return;
                        }
                        if(result!=null){
                            LogUtil.error("获取解雇详情","result==" +new Gson().toJson(result));
                            // Code 0 passes the server's msg to onRequestSuccess; any other code,
                            // for example 2, shows that msg as a failure.
                            if(result.getCode()==0){
                                getmMvpView().onRequestSuccess(result.getMsg());
                            }else{
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        }else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {});
    }

}
