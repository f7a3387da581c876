/*
 * Pages through a hire-record list for the attached view, but fetches the retrieval conditions
 * first. Until OnGetAllusionData succeeds, each call to load fetches conditions instead of the
 * list. The first successful condition fetch sets getedOption and starts a fresh load itself. Each
 * list request carries the ruid, tow and type filters plus the page number, and its callback
 * routes to the refresh or load-more handlers depending on whether the page is 1. curPage is set
 * to 1 by any response that reaches onRefreshSuccess, and is raised by load-more only when the
 * code is 0.
 */
package com.talvivan.www.subjects.presenter.authmanage;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordData;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.authmanage.ISharedOrdersWithMeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class SharedOrdersWithMePresenter extends ABasePresenter<ISharedOrdersWithMeView<List<GetHireRecordInfoData>>> {

    /**
     * Last page applied to the view; while it is 0, a load-more asks for page 1, and that request
     * is then handled as a refresh.
     */
    int curPage = 0;
    String ruid = "";//查询的指定的招聘订单的id
    String tow = "0"; //订单发布or接单类型
    String type = "-1";
    /**
     * Set once the retrieval conditions have loaded; it opens the gate in load and stops the
     * condition callback from starting the list again.
     */
    boolean getedOption = false;

    public String getRuid() {
        return ruid;
    }

    public void setRuid(String ruid) {
        this.ruid = ruid;
    }

    public String getTow() {
        return tow;
    }

    public void setTow(String tow) {
        this.tow = tow;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public void load(boolean isFresh) {

        // The isFresh argument is dropped here because the condition callback calls load(true)
        // itself once the conditions arrive.
        if(!getedOption) {
            OnGetAllusionData();
            return;
        }

        // For example, with curPage 3 a refresh asks for page 1 and a load-more asks for page 4.
        final int page = isFresh ? 1 : (curPage + 1);//这里对参数的处理如果是刷新就传1，如果是加载更多就传递当前页的下一页

        HttpParams params = new HttpParams();
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        params.put("ruid",ruid);
        params.put("tow",tow);
        params.put("type",type);
        params.put("page",page + "");
        params.put("pageSize","10");


        LogUtil.error("获取雇佣列表","httpParams：" + params.toString());
        // The service name travels as a form parameter next to params; the response is parsed as
        // CustomApiResult and handed on as GetHireRecordData.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Permissions.HireRecord")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetHireRecordData>, GetHireRecordData>(new SimpleCallBack<GetHireRecordData>() {
                    @Override
                    public void onError(ApiException e) {
                        // The response can arrive after the view has detached, and then nothing is
                        // touched; otherwise loadFinish runs before routing so the loading
                        // indicator always stops.
                        if(isViewAttached()) {
                            LogUtil.error("获取雇佣列表","e==" + e.getMessage());
                            getmMvpView().loadFinish();
                            // The route is chosen by page rather than isFresh, so a load-more made
                            // from curPage 0 is treated as a refresh.
                            if(page == 1)
                                onRefreshError(e);
                            else
                                onLoadMoreError(e);
                        }
                    }

                    @Override
                    public void onSuccess(GetHireRecordData getHireRecordData) {
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if(page == 1)
                                onRefreshSuccess(getHireRecordData);
                            else
                                onLoadMoreSuccess(getHireRecordData,page);
                        }
                    }
                }) {
                });

    }

    /**
     * Applies a page-1 response. Code 0 hands the list to the view and hides the empty state. The
     * exact no-records message is treated as an empty result, a null list plus the empty page,
     * rather than as an error. Any other message, or a null body, is reported as a failure.
     */
    void onRefreshSuccess(GetHireRecordData result){
        curPage = 1;
        if(result != null) {
            LogUtil.error("获取雇佣列表","result==" + new Gson().toJson(result));
            if (result.getCode() == 0) {
                ((ISharedOrdersWithMeView)getmMvpView()).onRequestSuccess(result.getInfo());
                getmMvpView().hideEmpty();
            }else {
                if("暂无雇佣记录".equals(result.getMsg())){//没数据的时候强制加载空白页
                    ((ISharedOrdersWithMeView)getmMvpView()).onRequestSuccess(null);
                    getmMvpView().showEmpty();
                }else {
                    getmMvpView().onRequestFailure(result.getMsg());
                }
            }
        } else {
            getmMvpView().onRequestFailure("请求出错了~");
        }
    }
    /**
     * Appends a later page; curPage moves to page only on code 0, so a failed page is asked for
     * again on the next load-more.
     */
    void onLoadMoreSuccess(GetHireRecordData result,int page) {
        if(result != null) {
            LogUtil.error("获取雇佣列表","result==" + new Gson().toJson(result));
            if(result.getCode() == 0) {
                curPage = page;
                ((ISharedOrdersWithMeView)getmMvpView()).loadMoreComplete(result.getInfo());
            } else {
                //必须调用下面两个方法进行下一页的判断
                getmMvpView().loadMoreFailure(result.getCode(), result.getMsg());
                getmMvpView().setNotMore();
            }
        }else {
            // A null body is reported with code -1, the same code used for transport errors.
            getmMvpView().loadMoreFailure(-1, "请求出错了~");
        }
    }
    /**
     * Messages are compared exactly, so any wording that differs falls through to the generic
     * failure that shows the raw message.
     */
    void onRefreshError(ApiException e){
        //根据错误信息分别处理网络、登录和空数据的情况
        if(e.getMessage().equals("无法解析该域名"))
            getmMvpView().onRequestFailure("请检查网络!");
        else if(e.getMessage().equals("非法请求：登录信息过期") ||e.getMessage().equals("非法请求：未登录")){
           getmMvpView().onLoginFailure(e.getMessage());
        }else if((1000 == e.getCode()) ||e.getMessage().contains("java.lang.IllegalStateException: Expected BEGIN")){//服务器返回的是空白页
            getmMvpView().showEmpty();
        }else {
            getmMvpView().onRequestFailure(e.getMessage());
        }

    }
    /**
     * Same mapping as for page 1 but without the empty-page case; network and other errors reach
     * the view through loadMoreFailure with code -1.
     */
    void onLoadMoreError(ApiException e){
        //根据错误信息分别处理网络和登录的情况
        if(e.getMessage().equals("无法解析该域名"))
            getmMvpView().loadMoreFailure(-1,"请检查网络!");
        else if(e.getMessage().equals("非法请求：登录信息过期") ||e.getMessage().equals("非法请求：未登录")){
            getmMvpView().onLoginFailure(e.getMessage());
        }
        else {
            getmMvpView().loadMoreFailure(-1,e.getMessage());
        }

    }

    /**
     * On a non-zero code or a null body, it ends loading, reports the failure and shows the empty
     * page, and it leaves getedOption false so the next load retries the conditions.
     */
    public void OnGetAllusionData() {
        EasyHttp.post("/api/Public/api/")
                .params("service", "Recruit.GetRetrievalCondition")
                .execute(new CallBackProxy<CustomApiResult<GetAllRetrievalBean>,GetAllRetrievalBean>(new SimpleCallBack<GetAllRetrievalBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("获取检索条件信息","e==" + e.getMessage());
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if(e.getMessage().equals("无法解析该域名"))
                                getmMvpView().onRequestFailure("请检查网络!");
                            else
                                getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }
                    @Override
                    public void onSuccess(GetAllRetrievalBean getAllRetrievalBean) {
                        if (isViewAttached()) {
                            if(getAllRetrievalBean != null){
                                LogUtil.error("获取检索条件信息","resule==" + getAllRetrievalBean.toString());
                                if(getAllRetrievalBean.getCode() == 0) {
                                    getmMvpView().onGetConditionSuccessResult(getAllRetrievalBean.getInfo());
                                    if(!getedOption) {
                                        getedOption = true;
                                        // getedOption is now true, so this call passes the gate
                                        // and sends the page-1 list request.
                                        load(true);
                                    }
                                }else{
                                    getmMvpView().loadFinish();
                                    getmMvpView().onGetConditionFailureResult(getAllRetrievalBean.getMsg());
                                    getmMvpView().showEmpty();
                                }
                            }else{
                                getmMvpView().loadFinish();
                                getmMvpView().onRequestFailure("请求出错了~");
                                getmMvpView().showEmpty();
                            }
                        }
                    }
                }) {});
    }
}
