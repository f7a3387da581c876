/*
 * Drives a paged hire-record list and three one-off requests against an EasyHttp backend, pushing
 * every outcome into the attached IEmperorView2. getHireRecord picks page 1 for a refresh or
 * curPage + 1 for load-more, posts a query built from view getters, and routes the reply to the
 * refresh or load-more handlers according to that page. curPage is the only state kept between
 * calls: a refresh sets it to 1, and a successful load-more sets it to the page fetched. The
 * retrieval-condition, accept-invite and refuse-invite requests are independent of it, and each
 * checks view attachment before reporting.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordData;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.IEmperorView2;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class EmperorPresenter2 extends ABasePresenter<IEmperorView2<List<GetHireRecordInfoData>>> {

    /**
     * Last page loaded into the list, 0 before any refresh; a load-more from 0 requests page 1,
     * and because finalPage is then 1 its reply is handled as a refresh.
     */
    int curPage = 0;

     /**
      * pullToRefresh true restarts at page 1; false asks for the page after curPage, so curPage 3
      * requests page 4. curPage is only advanced in the success handlers, so a failed load-more
      * asks for the same page again next time.
      */
     public void getHireRecord(boolean pullToRefresh) {
        int page; //加载哪一页的数据
        if (pullToRefresh) { //下拉刷新
            page = 1;
        } else { //上拉加载更多
            page = curPage + 1;
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("tow", getmMvpView().getJobType());
        httpParams.put("type", getmMvpView().getHireState());
        httpParams.put("page", page + "");
        httpParams.put("pageSize", "10");
        LogUtil.error("获取雇佣列表", "httpParams" + httpParams.toString());
        // Final copy of page for the anonymous callback, which uses it both to tell a refresh from
        // a load-more and to record the page reached.
        final int finalPage = page;
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.HireRecord_new")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetHireRecordData>, GetHireRecordData>(new SimpleCallBack<GetHireRecordData>() {
                    @Override
                    public void onError(ApiException e) {

                        // Drop the reply if the view went away while the request was in flight,
                        // since every branch below calls into it.
                        if (!isViewAttached()) return;

                        LogUtil.error("获取雇佣列表", "e==" + e.getMessage());

                        // Stop the loading indicator before branching, so it ends on both the
                        // refresh and the load-more error paths.
                        getmMvpView().loadFinish();

                        if (1 == finalPage) { //刷新
                            onRefreshError(e);
                        } else { //加载更多
                           onLoadMoreError(e);
                        }
                    }

                    @Override
                    public void onSuccess(GetHireRecordData t) {

                        if (!isViewAttached()) return;

                        // Same as the error path: end loading first, then branch on whether page 1
                        // was requested.
                        getmMvpView().loadFinish();

                        if (1 == finalPage) { //刷新
                            onRefreshSuccess(t);
                        } else { //加载更多
                            onLoadMoreSuccess(t, finalPage);
                        }
                    }
                }) {
                });
    }

    /**
     * curPage is reset to 1 before the body is checked, so even a null or failed refresh makes the
     * next load-more ask for page 2. Code 0 delivers the list and hides the empty state; a
     * non-zero code whose message equals the fixed no-records text is shown as an empty list
     * instead of an error.
     */
    void  onRefreshSuccess(GetHireRecordData t){

        curPage = 1;

        if (null != t) {
            LogUtil.error("获取雇佣列表", "result==" + new Gson().toJson(t));

            if (t.getCode() == 0) {
                ((IEmperorView2)getmMvpView()).onRequestSuccess(t.getInfo());
                getmMvpView().hideEmpty();
            } else if ("暂无雇佣记录".equals(t.getMsg())) {
                ((IEmperorView2)getmMvpView()).onRequestSuccess(null);
                getmMvpView().showEmpty();
            } else {
                getmMvpView().onRequestFailure(t.getMsg());
            }
        } else {
            getmMvpView().onRequestFailure("请求出错了~");
        }
    }

    /**
     * Unlike refresh, curPage moves to page only when the code is 0. Failures pass the server code
     * and message, or -1 with a generic message when no body came back.
     */
    void onLoadMoreSuccess(GetHireRecordData t ,int page){

        if (null != t) {
            LogUtil.error("获取雇佣列表", "result==" + new Gson().toJson(t));
            if (t.getCode() == 0) {
                curPage = page;
                ((IEmperorView2)getmMvpView()).loadMoreComplete(t.getInfo());
            } else {
                getmMvpView().loadMoreFailure(t.getCode(),t.getMsg());
            }
        } else {
            getmMvpView().loadMoreFailure(-1,"请求出错了~");
        }
    }

    /**
     * Leaves curPage untouched. The fixed domain-resolution message becomes a network hint. Code
     * 1000 or an IllegalStateException about an unexpected start shows the empty state. Anything
     * else is a generic failure.
     */
    void onRefreshError(ApiException e){
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure("请检查网络!");
        } else {
            if (1000 == e.getCode()
                    || e.getMessage().contains("java.lang.IllegalStateException: Expected BEGIN")) {
                // 返回内容无法解析为列表时按无数据处理
                getmMvpView().showEmpty();
            } else {
                getmMvpView().onRequestFailure("请求出错了~");
            }
        }
    }

    /**
     * Load-more errors never show the empty state and always report -1 as the code, whatever the
     * exception carried.
     */
    void  onLoadMoreError(ApiException e){
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().loadMoreFailure(-1,"请检查网络!");
        } else {
            getmMvpView().loadMoreFailure(-1,"请求出错了~");
        }
    }

    /**
     * Requests the retrieval conditions with only the service name, no user id or token, on a
     * different path from the hire requests. It logs the error before the attachment check.
     */
    public void OnGetAllusionData(){
        EasyHttp.post("/api/Public/api/")
                .params("service", "Recruit.GetRetrievalCondition")
                .execute(new CallBackProxy<CustomApiResult<GetAllRetrievalBean>, GetAllRetrievalBean>(new SimpleCallBack<GetAllRetrievalBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("获取检索条件信息", "e==" + e.getMessage());
                        if (!isViewAttached()) return;
                        if (e.getMessage().equals("无法解析该域名")){
                            getmMvpView().onRequestFailure("请检查网络!");
                        }else{
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }

                    @Override
                    public void onSuccess(GetAllRetrievalBean t) {

                        if (!isViewAttached()) return;

                        // A non-zero code goes to onGetConditionFailureResult, and a null body to
                        // the general onRequestFailure.
                        if (t != null) {
                            LogUtil.error("获取检索条件信息", "resule==" + t.toString());
                            if(t.getCode()==0){
                                getmMvpView().onGetConditionSuccessResult(t.getInfo());
                            }else{
                                getmMvpView().onGetConditionFailureResult(t.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * Accepts the invitation identified by hid. Wrapping mProgressDialog in ProgressDialogCallBack
     * lets the library callback handle the dialog. Both outcomes of a server reply go to
     * onGetReceiveInvite with a success flag. Transport errors go to onRequestFailure.
     */
    public void OnReceiveInvite(String hid){
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hid", hid);
        LogUtil.error("接受公司邀请","httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/").
                params("service","Work.ReceiveInvite")
                .params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                // Runs before the attachment check, so the progress-dialog callback's own error
                // handling happens even when the view is detached.
                super.onError(e);
                LogUtil.error("接受公司邀请","e==" + e.getMessage());
                if (!isViewAttached()) return;
                if (e.getMessage().equals("无法解析该域名")){
                    getmMvpView().onRequestFailure("请检查网络!");
                }else{
                    getmMvpView().onRequestFailure("请求出错了~");
                }
            }

            @Override
            public void onSuccess(CommonSimpleData t) {
                if (!isViewAttached()) return;
                if (t != null) {
                    LogUtil.error("接受公司邀请", "result==" + t.toString());
                    if (t.getCode() == 0) {
                        getmMvpView().onGetReceiveInvite(true,t.getMsg());
                    } else {
                        getmMvpView().onGetReceiveInvite(false,t.getMsg());
                    }
                } else {
                    getmMvpView().onGetReceiveInvite(false,"请求出错了~");
                }
            }
        }) {
        });
    }

    /**
     * Same flow as OnReceiveInvite for the refuse service. Replies go to onGetRefuseInvite
     * instead.
     */
    public void OnRefuseInvite(String hid){
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hid", hid);
        LogUtil.error("拒绝公司邀请","httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/").
                params("service","Work.RefuseInvite")
                .params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                // Kept ahead of the attachment check for the same reason as in OnReceiveInvite.
                super.onError(e);
                LogUtil.error("拒绝公司邀请","e==" + e.getMessage());
                if (!isViewAttached()) return;
                if (e.getMessage().equals("无法解析该域名")){
                    getmMvpView().onRequestFailure("请检查网络!");
                }else{
                    getmMvpView().onRequestFailure("请求出错了~");
                }
            }

            @Override
            public void onSuccess(CommonSimpleData t) {
                if (!isViewAttached()) return;
                if (t != null) {
                    LogUtil.error("拒绝公司邀请", "result==" + t.toString());
                    if (t.getCode() == 0) {
                        getmMvpView().onGetRefuseInvite(true,t.getMsg());
                    } else {
                        getmMvpView().onGetRefuseInvite(false,t.getMsg());
                    }
                } else {
                    getmMvpView().onGetRefuseInvite(false,"请求出错了~");
                }
            }
        }) {
        });
    }


}
