/*
 * Loads the user's share records page by page into a list view. load(isRefresh) works out the page
 * number and posts it together with type, modetype and limit. onSuccess then sends the result to
 * refreshSuccess for page 1 and to loadMoreSuccess for any other page. The field curPage is the
 * state shared between these calls, and it moves forward only when the server answers with code 0,
 * so a page that failed is asked for again on the next load-more. setType and setModetype must be
 * called before load for their values to be sent.
 */
package com.talvivan.www.subjects.presenter.share;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.share.ShareRecord;
import com.talvivan.www.subjects.apiresult.share.ShareRecordListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class ShareRecordPresenter extends ABasePresenter<IListView<List<ShareRecord>>> {
    /**
     * Last page that loaded successfully. It starts at 0, so the first load-more asks for page 1.
     */
    int curPage = 0;
    /**
     * Page size, sent to the server as the "limit" string.
     */
    int limit = 10;
    String type = "";

    public String getModetype() {
        return modetype;
    }

    public void setModetype(String modetype) {
        this.modetype = modetype;
    }

    /**
     * Sent as "modetype" on every request and defaults to "1" until setModetype changes it.
     */
    String modetype = "1";

    public void setType(String type) {
        this.type = type;
    }

    public void load(boolean isRefresh)
    {
        // A refresh always asks for page 1. Otherwise the next page is used: after curPage reaches
        // 3, load(false) asks for page 4.
        int page = isRefresh ? 1 : curPage+1;

        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("page",page+"");
        httpParams.put("type",type);
        httpParams.put("modetype",modetype);
        httpParams.put("limit",limit+"");

        LogUtil.error("获取我的分享记录列表","json==="+httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.ShareRecordList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<ShareRecordListData>, ShareRecordListData>(new SimpleCallBack<ShareRecordListData>() {
                    @Override
                    public void onError(ApiException e) {
                        if(!isViewAttached())return;
                        // loadFinish is called before any error is sent, so the view ends its
                        // loading state whatever the failure is.
                        getmMvpView().loadFinish();
                        LogUtil.error("获取我的分享记录列表", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ShareRecordListData result) {
                        if(!isViewAttached())return;
                        getmMvpView().loadFinish();
                        // The branch depends on the page number, not on isRefresh. So load(false)
                        // while curPage is still 0 asks for page 1 and is handled as a refresh.
                        if (page == 1) {
                            refreshSuccess(result,page);
                        } else {
                            loadMoreSuccess(result,page);
                        }
                    }
                }) {
                });
    }

    void refreshSuccess(ShareRecordListData result,int page){
        if (result != null) {
            LogUtil.error("获取我的分享记录列表","result==" + new Gson().toJson(result));
            // Code 0 stores the page and shows the data. Code 1 is treated as an empty result and
            // shows the empty state. Other codes only report the message.
            if (result.getCode() == 0) {
                curPage = page;
                getmMvpView().onRequestSuccess(result.getInfo());
                getmMvpView().hideEmpty();
            } else if(result.getCode() == 1){
                getmMvpView().onRequestFailure(result.getMsg());
                getmMvpView().showEmpty();
            }
            else{
                getmMvpView().onRequestFailure(result.getMsg());
            }
        } else {
            // A null body keeps curPage unchanged and reports a fixed error text.
            getmMvpView().onRequestFailure("请求出错了~");
        }
    }

    void loadMoreSuccess(ShareRecordListData result,int page){
        if (result != null) {
            LogUtil.error("获取我的分享记录列表", "result==" + new Gson().toJson(result));
            if (result.getCode() == 0) {
                // curPage moves forward only here and in refreshSuccess, so a failed load-more
                // retries the same page.
                curPage = page;
                getmMvpView().loadMoreComplete(result.getInfo());
            } else if(result.getCode() == 1){
                getmMvpView().loadMoreFailure(result.getCode(),result.getMsg());
            }
            else{
                getmMvpView().loadMoreFailure(result.getCode(),result.getMsg());
            }
        } else {
            // A null body is reported with code -1 so the view can tell it apart from the server's
            // own codes.
            getmMvpView().loadMoreFailure(-1,"请求出错了~");
        }
    }
}
