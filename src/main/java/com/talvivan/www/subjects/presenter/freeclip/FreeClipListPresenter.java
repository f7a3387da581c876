/*
 * Pages through the user's clip list and performs per-item delete and cancel calls, all posting to
 * one endpoint. load works out which page to request, and its callbacks route to the refresh or
 * load-more handlers by that page number. curPage advances only when a page comes back with code
 * 0, so a failed load-more asks for the same page again next time. Delete and cancel show the
 * shared progress dialog and, on success, report the affected id back to the view. Every view call
 * is skipped once the view is detached.
 */
package com.talvivan.www.subjects.presenter.freeclip;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.freeclip.FreeClipListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.freeclip.IFreeClipListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class FreeClipListPresenter extends ABasePresenter<IFreeClipListView> {

    /**
     * Last page loaded with code 0; it stays 0 until the first success.
     */
    int curPage = 0;
    /**
     * Page size, sent unchanged with every list request.
     */
    int limit = 10;

    public void load(boolean refresh){

        // For example, curPage 3 with refresh false requests page 4, and refresh true always
        // requests page 1. Before any success curPage is 0, so even a non-refresh call requests
        // page 1 and is then handled as a refresh.
        int requestPage = refresh ? 1 : curPage + 1;

        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("page", "" + requestPage);
        params.put("limit", "" + limit);

        // This uses a SimpleCallBack with no progress dialog; the view's own loading indicator is
        // ended through loadFinish instead.
        EasyHttp.post("/api/Public/api/")
                .params("service", "VideoClip.GetMyVideoClipList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<FreeClipListData>, FreeClipListData>(new SimpleCallBack<FreeClipListData>() {
                    @Override
                    public void onError(ApiException e) {
                        if(isViewAttached()){
                            // loadFinish runs before the branch, so the indicator stops on every
                            // attached outcome.
                            getmMvpView().loadFinish();
                            // Routing uses the captured requestPage rather than curPage, which
                            // another response may have changed in the meantime.
                            if(requestPage > 1){
                                loadMoreError(e);
                            }else{
                                refreshError(e);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(FreeClipListData freeClipListData) {
                        if(isViewAttached()){
                            getmMvpView().loadFinish();
                            if(requestPage > 1){
                                loadMoreSuccess(freeClipListData, requestPage);
                            }else{
                                refreshSuccess(freeClipListData);
                            }
                        }
                    }
                }) {});
    }

    /**
     * Maps a page-1 failure to a network hint, to onLoginFailure for the two login messages, or
     * otherwise to the raw error text.
     */
    void refreshError(ApiException e){
        if(e.getMessage().equals("无法解析该域名")){
            getmMvpView().onRequestFailure("请检查网络!");
        }else if(e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
            getmMvpView().onLoginFailure(e.getMessage());
        }else{
            getmMvpView().onRequestFailure(e.getMessage());
        }
    }

    /**
     * -1 is passed as the code because transport errors carry no server code. Server codes are
     * passed only from loadMoreSuccess.
     */
    void loadMoreError(ApiException e){
        if(e.getMessage().equals("无法解析该域名")){
            getmMvpView().loadMoreFailure(-1, "请检查网络!");
        }else if(e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
            getmMvpView().onLoginFailure(e.getMessage());
        }else{
            getmMvpView().loadMoreFailure(-1, e.getMessage());
        }
    }

    /**
     * A code-0 refresh resets curPage to 1. A non-zero code shows the empty state, while a null
     * payload reports failure and leaves the empty state as it was.
     */
    void refreshSuccess(FreeClipListData freeClipListData){
        if(freeClipListData != null){
            if(freeClipListData.getCode() == 0){
                curPage = 1;
                getmMvpView().onRequestSuccess(freeClipListData.getInfo());
                getmMvpView().hideEmpty();
            }else{
                getmMvpView().onRequestFailure(freeClipListData.getMsg());
                getmMvpView().showEmpty();
            }
        }else{
            getmMvpView().onRequestFailure("请求出错了~");
        }
    }

    /**
     * A non-zero code is treated as the end of the list: setNotMore is called and the server code
     * is passed on. curPage stays as it was, e.g. at 2 after page 3 fails.
     */
    void loadMoreSuccess(FreeClipListData freeClipListData, int requestPage){
        if(freeClipListData != null){
            if(freeClipListData.getCode() == 0){
                curPage = requestPage;
                getmMvpView().loadMoreComplete(freeClipListData.getInfo());
                getmMvpView().hideEmpty();
            }else{
                getmMvpView().setNotMore();
                getmMvpView().loadMoreFailure(freeClipListData.getCode(), freeClipListData.getMsg());
            }
        }else{
            getmMvpView().loadMoreFailure(-1, "请求出错了~");
        }
    }

    /**
     * The id goes to onDeleteSuccess so the view can drop that row. On success the toast shows the
     * server's message.
     */
    public void deleteItem(int id) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", "" + id);

        EasyHttp.post("/api/Public/api/")
                .params("service", "VideoClip.DelVideoClip")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if(isViewAttached()){
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if(e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else{
                                // The generic delete toast is followed by onRequestFailure with
                                // the raw message, so the view gets both.
                                getmMvpView().toast("删除失败");
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData commonSimpleData) {
                        if(isViewAttached()){
                            if(commonSimpleData != null){
                                if(commonSimpleData.getCode() == 0){
                                    getmMvpView().toast(commonSimpleData.getMsg());
                                    getmMvpView().onDeleteSuccess(id);
                                }else{
                                    getmMvpView().toast("删除失败");
                                }
                            }else{
                                getmMvpView().toast("删除失败");
                            }
                        }
                    }
                }) {});
    }


    /**
     * Calls the status-update service with only the id; no target status is sent. Unlike delete, a
     * non-zero code shows the server's message rather than fixed text.
     */
    public void cancelItem(int id) {

        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", "" + id);

        EasyHttp.post("/api/Public/api/")
                .params("service", "VideoClip.UpdateVideoClipStatus")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if(isViewAttached()){
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if(e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else{
                                getmMvpView().toast("取消失败");
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData commonSimpleData) {
                        if(isViewAttached()){
                            if(commonSimpleData != null){
                                if(commonSimpleData.getCode() == 0){
                                    getmMvpView().toast(commonSimpleData.getMsg());
                                    getmMvpView().onCancelSuccess(id);
                                }else{
                                    getmMvpView().toast(commonSimpleData.getMsg());
                                }
                            }else{
                                getmMvpView().toast("取消失败");
                            }
                        }
                    }
                }) {});
    }
}
