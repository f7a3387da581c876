/*
 * Drives the user's free-revision list: paged loading with refresh and load-more, plus deleting
 * and cancelling single entries. All of these are POSTs to one endpoint, chosen by the service
 * parameter. load picks the page to ask for, and its callbacks route by that page to the refresh
 * or load-more helpers. Those helpers move curPage forward only after a code-0 response. List
 * loads use a SimpleCallBack with no dialog, while delete and cancel show the progress dialog and
 * report back by entry id.
 */
package com.talvivan.www.subjects.presenter.freerevision;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionListData;
import com.talvivan.www.subjects.ui.view.freerevision.IFreeRevisionListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class FreeRevisionListPresenter extends ABasePresenter<IFreeRevisionListView> {
    /**
     * The last page loaded successfully. It is 0 until the first refresh succeeds, and only
     * refreshSuccess and loadMoreSuccess change it.
     */
    int curPage = 0;
    /**
     * Page size sent with every list request; the server is asked for this many entries per page.
     */
    int limit = 10;

    public void load(boolean refresh) {
        // A refresh always asks for page 1; a load-more asks for the page after curPage, e.g.
        // curPage 2 gives 3. The value is final so the callbacks see the page this call asked for,
        // not curPage as it later changes.
        final int requestPage = refresh ? 1 : (curPage + 1);
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("page", "" + requestPage);
        params.put("limit", "" + limit);
        // the token is left out of the log
        LogUtil.error(MyApplication.TAG, "====免费美工列表==上传参数===>page=" + requestPage + ", limit=" + limit);
        EasyHttp.post("/api/Public/api/")
                .params("service", "PhotoRevision.GetMyPhotoRevisionList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<FreeRevisionListData>, FreeRevisionListData>(new SimpleCallBack<FreeRevisionListData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // loadFinish runs before the branch, so the loading indicator stops on
                            // both refresh and load-more failures.
                            getmMvpView().loadFinish();
                            // The branch goes by requestPage, not by the refresh flag. A load-more
                            // while curPage is still 0 asks for page 1, so it is handled as a
                            // refresh.
                            if (requestPage > 1) {//加载更多失败
                                loadMoreError(e);
                            } else {//刷新失败
                                refreshError(e);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(FreeRevisionListData result) {
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            LogUtil.error(MyApplication.TAG, "==免费美工列表==result=>" + result);
                            if (requestPage > 1) {//加载更多成功
                                loadMoreSuccess(result, requestPage);
                            } else {//刷新成功
                                refreshSuccess(result);
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * Handles a failed first-page load. The network message is swapped for a check-network text,
     * session errors go to onLoginFailure, and any other message is passed on raw.
     */
    void refreshError(ApiException e) {
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure("请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().onRequestFailure(e.getMessage());
        }
    }

    /**
     * Same mapping as refreshError, but it reports through loadMoreFailure. Code -1 marks a
     * request-level failure, while loadMoreSuccess passes the server's own code.
     */
    void loadMoreError(ApiException e) {
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().loadMoreFailure(-1, "请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().loadMoreFailure(-1, e.getMessage());
        }
    }

    /**
     * On code 0, curPage is reset to 1, so the next load-more asks for page 2. A nonzero code also
     * shows the empty state. A null result only reports the failure and leaves the empty state as
     * it was.
     */
    void refreshSuccess(FreeRevisionListData result) {
        if (result != null) {
            if (result.getCode() == 0) {
                curPage = 1;
                getmMvpView().onRequestSuccess(result.getInfo());
                getmMvpView().hideEmpty();
            } else {
                getmMvpView().onRequestFailure(result.getMsg());
                getmMvpView().showEmpty();
            }
        } else {
            getmMvpView().onRequestFailure("请求出错了~");
        }
    }

    /**
     * curPage moves to requestPage only on code 0, so a failed load-more asks for the same page
     * again. A nonzero code is taken as the end of the list: setNotMore is called before
     * loadMoreFailure passes that code on.
     */
    void loadMoreSuccess(FreeRevisionListData result, int requestPage) {
        if (result != null) {
            if (result.getCode() == 0) {
                this.curPage = requestPage;
                getmMvpView().loadMoreComplete(result.getInfo());
                getmMvpView().hideEmpty();
            } else {
                getmMvpView().setNotMore();
                getmMvpView().loadMoreFailure(result.getCode(), result.getMsg());
            }
        } else {
            getmMvpView().loadMoreFailure(-1, "请求出错了~");
        }
    }

    /**
     * Deletes one entry by id; on code 0 the view removes it through onDeleteSuccess. No list
     * reload is made here.
     */
    public void deleteItem(String id) {
        LogUtil.errorNO(MyApplication.TAG, "==免费美工列表==准备删除=>");
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);
        EasyHttp.post("/api/Public/api/")
                .params("service", "PhotoRevision.DelPhotoRevision")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                // For failures other than the network and session cases, the view
                                // gets both a fixed toast and onRequestFailure with the raw
                                // message.
                                getmMvpView().toast("删除失败");
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                if (data.getCode() == 0) {
                                    // On success, two toasts are shown in a row: the server's msg,
                                    // then the fixed success text after onDeleteSuccess.
                                    getmMvpView().toast(data.getMsg());
                                    getmMvpView().onDeleteSuccess(id);
                                    getmMvpView().toast("删除成功");
                                } else {
                                    getmMvpView().toast("删除失败");
                                }
                            } else {
                                getmMvpView().toast("删除失败");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * Mirrors deleteItem, using the status-update service and onCancelSuccess. On a nonzero code
     * it toasts the server's msg, where deleteItem shows a fixed failure text.
     */
    public void cancelItem(String id) {
        LogUtil.errorNO(MyApplication.TAG, "==免费美工列表==准备取消=>");
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);
        EasyHttp.post("/api/Public/api/")
                .params("service", "PhotoRevision.UpdatePhotoRevisionStatus")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().toast("取消失败");
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                if (data.getCode() == 0) {
                                    getmMvpView().toast(data.getMsg());
                                    getmMvpView().onCancelSuccess(id);
                                    getmMvpView().toast("取消成功");
                                } else {
                                    // The server's message is shown as is; there is no fallback
                                    // text if it is empty.
                                    getmMvpView().toast(data.getMsg());
                                }
                            } else {
                                getmMvpView().toast("取消失败");
                            }
                        }
                    }
                }) {
                });
    }
}
