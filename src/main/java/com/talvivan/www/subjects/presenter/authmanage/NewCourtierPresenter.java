/*
 * Drives a paged, searchable staff list and toggles whether one staff member is selected. load
 * builds a request from the stored keyword and a page number derived from curpage. It then routes
 * the response to the refresh or load-more handlers according to its refresh flag, and those
 * handlers advance curpage only on a code-0 result. setSelected posts one staff id at a time,
 * guarded by isSetSelected and shown with the dialog from mProgressDialog, and on success reports
 * back the selection state its caller passed in.
 */
package com.talvivan.www.subjects.presenter.authmanage;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.authmanage.NewCourtierListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.authmanage.INewCourtierListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

public class NewCourtierPresenter extends ABasePresenter<INewCourtierListView<NewCourtierListData>> {

    /**
     * The search keyword is sent with every list request and is empty by default. Setting it does
     * not reset curpage by itself.
     */
    String word="";

    /**
     * Holds the last page loaded successfully. At 0 nothing has loaded yet, so the first load-more
     * asks for page 1.
     */
    int curpage=0;

    /**
     * True while an add-or-delete request is in flight. setSelected calls made during that time
     * are dropped, not queued.
     */
    boolean isSetSelected = false;

    public void setWord(String word){
        this.word = word;
    }

    public void load(final boolean refresh){

        // Example: after pages 1 and 2 have loaded, curpage is 2 and a load-more asks for page 3.
        // A refresh always asks for page 1.
        int page = curpage+1;
        if(refresh){
            page = 1;
        }
        // The page is captured in a final local so the success handler records the page this
        // request asked for, even if curpage changes before the response arrives.
        final int loadPage = page;

        final HttpParams httpParams = new HttpParams();
        //用户ID
        httpParams.put("user_id", getmMvpView().getUserId_2());
        //token
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("keyword",word);
        httpParams.put("page",""+page);
        httpParams.put("limit","20");
        LogUtil.error("获取臣子列表","httpParams"+httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Permissions.GetSelectStaffList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<NewCourtierListData>, NewCourtierListData>(new SimpleCallBack<NewCourtierListData>() {
                    @Override
                    public void onError(ApiException e) {

                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if(refresh) {
                                refreshError(e);
                            }else{
                                loadMoreError(e);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(NewCourtierListData result) {


                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if(refresh) {
                                refreshSuccess(result);
                            }else{
                                loadMoreSuccess(result,loadPage);
                            }
                        }
                    }
                }) {
                });
    }

    void refreshError(ApiException e){
        // Errors are told apart by exact message text. The domain-resolution failure becomes a
        // network hint without the empty view, the two login messages go to onLoginFailure, and
        // anything else shows the empty view plus the raw message.
        if(e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure("请检查网络!");
        }else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
            getmMvpView().onLoginFailure(e.getMessage());
        }else {
            getmMvpView().showEmpty();
            getmMvpView().onRequestFailure(e.getMessage());
        }
    }

    /**
     * Uses the same message routing as refreshError, but failures go to loadMoreFailure with the
     * exception's code, so rows already shown stay in place.
     */
    void loadMoreError(ApiException e){
        if(e.getMessage().equals("无法解析该域名")) {
            getmMvpView().loadMoreFailure(e.getCode(),"请检查网络!");
        }else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
            getmMvpView().onLoginFailure(e.getMessage());
        }else {
            getmMvpView().loadMoreFailure(e.getCode(),e.getMessage());
        }
    }

    void refreshSuccess(NewCourtierListData result){
        if(result!=null){
            if(result.getCode()==0){
                // Paging resets to 1 only on success, so a failed refresh keeps the previous
                // position.
                curpage = 1;
                getmMvpView().onRequestSuccess(result);
                getmMvpView().hideEmpty();
            }else{
                getmMvpView().showEmpty();
                getmMvpView().onRequestFailure(result.getMsg());
            }
        }else{
            getmMvpView().onRequestFailure("请求出错了~");
        }
    }

    void loadMoreSuccess(NewCourtierListData result,int page){
        if(result!=null){
            LogUtil.error("获取解雇详情","result=="+new Gson().toJson(result));
            if(result.getCode()==0) {
                // Failed or nonzero responses leave curpage untouched, so the next load-more asks
                // for the same page again. For example, with curpage 2, a failed request for page
                // 3 is retried as page 3.
                curpage = page;
                getmMvpView().loadMoreComplete(result);
            }else{
                getmMvpView().loadMoreFailure(result.getCode(),result.getMsg());
            }
        }else{
            // 无返回数据，没有可用的错误码
            getmMvpView().loadMoreFailure(-1,"请求出错了~");
        }
    }

    /**
     * The request carries only touid, so the server decides whether to add or remove. isSelect is
     * not sent and is only passed back to the view on success.
     */
    public void setSelected(final String touid, final boolean isSelect){

        if(isSetSelected){
            return;
        }
        isSetSelected = true;
        final HttpParams httpParams = new HttpParams();
        //用户ID
        httpParams.put("user_id", getmMvpView().getUserId_2());
        //token
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("touid", touid);
        LogUtil.error("添加或删除臣子","httpParams"+httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Permissions.AddOrDelStaffInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // The guard is cleared on both the error and success paths, inside the
                            // attached check, so a later setSelected call can go through.
                            isSetSelected = false;
                            if(e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else{
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {


                        if (isViewAttached()) {
                            isSetSelected = false;
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    getmMvpView().setSelected(touid,isSelect);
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

    /**
     * Builds a fresh cancelable ProgressDialog each time getDialog is called. mContext is read at
     * that moment, not at construction, so it must be set before a setSelected request starts.
     */
    public IProgressDialog mProgressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            ProgressDialog progressDialog = new ProgressDialog(mContext);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setMessage("请稍候...");
            return progressDialog;
        }
    };
}
