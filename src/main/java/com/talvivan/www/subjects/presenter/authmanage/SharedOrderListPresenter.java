/*
 * Loads a paged list of shared hire records filtered by a sort type. load sends sort as the type
 * parameter, along with the page number and a page size of 10. It passes each response to the
 * refresh or load-more handlers chosen by its refresh flag. Those handlers keep curpage in step
 * with the last page the server accepted and choose between the empty view, a login handoff and an
 * error message.
 */
package com.talvivan.www.subjects.presenter.authmanage;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.authmanage.SharedOrderListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.authmanage.ISharedOrderListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class SharedOrderListPresenter extends ABasePresenter<ISharedOrderListView<SharedOrderListData>> {

    /**
     * Sent as the type parameter. setSort changes only what the next request sends and does not
     * reset curpage.
     */
    int sort = 1;

    int noticeCount = 0;

    /**
     * Holds the last page loaded successfully, starting at 0 so the first load-more requests page
     * 1.
     */
    int curpage=0;


    public void setSort(int sort){
        this.sort = sort;
    }

    public void load(final boolean refresh){

        // Example: with curpage 4, load(false) asks for page 5 and load(true) asks for page 1.
        int page = curpage+1;
        if(refresh){
            page = 1;
        }
        // A final copy lets the success callback record the page this request asked for.
        final int loadPage = page;

        final HttpParams httpParams = new HttpParams();
        //用户ID
        httpParams.put("user_id", getmMvpView().getUserId_2());
        //token
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("type",sort+"");
        httpParams.put("page",""+page);
        httpParams.put("limit","10");
        LogUtil.error("获取共享雇主记录","httpParams"+httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Permissions.HireList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<SharedOrderListData>, SharedOrderListData>(new SimpleCallBack<SharedOrderListData>() {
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
                    public void onSuccess(SharedOrderListData result) {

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

    public void getNoticCount(){


    }

    void refreshError(ApiException e){
        // Errors are matched by exact message text. A domain-resolution failure shows a network
        // hint, the two login messages go to onLoginFailure, and only other errors show the empty
        // view.
        if(e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure("请检查网络!");
        }else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
            getmMvpView().onLoginFailure(e.getMessage());
        }else {
            getmMvpView().showEmpty();
            getmMvpView().onRequestFailure(e.getMessage());
        }
    }

    void loadMoreError(ApiException e){
        if(e.getMessage().equals("无法解析该域名")) {
            getmMvpView().loadMoreFailure(e.getCode(),"请检查网络!");
        }else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
            getmMvpView().onLoginFailure(e.getMessage());
        }else {
            // Only the next page failed, so the rows already loaded stay and no empty view shows.
            getmMvpView().loadMoreFailure(e.getCode(),e.getMessage());
        }
    }

    void refreshSuccess(SharedOrderListData result){
        if(result!=null){
            if(result.getCode()==0){
                // Paging restarts at 1 only when the refresh succeeds.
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

    void loadMoreSuccess(SharedOrderListData result,int page){
        if(result!=null){
            LogUtil.error("获取解雇详情","result=="+new Gson().toJson(result));
            if(result.getCode()==0) {
                // curpage advances only on code 0, so the next load-more requests a failed page
                // again.
                curpage = page;
                getmMvpView().loadMoreComplete(result);
            }else{
                // Unlike a transport error, a nonzero code from the server is also treated as the
                // end of the list, in addition to being reported as a failure.
                getmMvpView().loadMoreFailure(result.getCode(),result.getMsg());
                getmMvpView().setNotMore();
            }
        }else{
            // 无返回数据，没有可用的错误码
            getmMvpView().loadMoreFailure(-1,"请求出错了~");
        }
    }
}
