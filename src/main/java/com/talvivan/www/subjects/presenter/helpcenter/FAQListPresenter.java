/*
 * Loads the help-center FAQ list page by page for an attached list view and routes each outcome
 * back to it. load builds the request from the view's user id and token plus a page number and
 * posts it. The callback first calls loadFinish, then picks the refresh or load-more handler by
 * whether the requested page is above 1. curPage is the shared state: it changes only when a
 * response arrives with code 0, so a failed load-more asks for the same page again next time.
 * Exceptions are sorted by exact message text into network, login and generic failures.
 */
package com.talvivan.www.subjects.presenter.helpcenter;

import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.helpcenter.FAQListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class FAQListPresenter extends ABasePresenter<IListView<FAQListData>> {

    /**
     * Last page the view successfully received; 0 means none yet, so a first load(false) asks for
     * page 1 and is handled as a refresh.
     */
    int curPage = 0;

    int limit = 10;

    public void load(boolean isRefresh) {
        // Refresh always restarts at page 1; otherwise it takes the page after curPage, e.g.
        // curPage 3 gives 4. It is final so the callbacks can still read it after load has
        // returned.
        final int requestPage = isRefresh ? 1 : curPage + 1;

        HttpParams faqListParams = new HttpParams();
        faqListParams.put("user_id", getmMvpView().getUserId_2());
        faqListParams.put("token", getmMvpView().getUserToken());
        faqListParams.put("port", "2");
        faqListParams.put("page", requestPage + "");
        faqListParams.put("limit", limit + "");

        // The request runs asynchronously; CallBackProxy unwraps the CustomApiResult envelope so
        // the callback receives FAQListData directly, and the trailing empty braces make an
        // anonymous subclass that keeps the generic types readable at runtime.
        EasyHttp.post("https://api.example/")
                .params(faqListParams)
                .params("service", "Help.Correct_Home.Problem_List")
                .execute(new CallBackProxy<CustomApiResult<FAQListData>, FAQListData>(
                        new SimpleCallBack<FAQListData>() {
                            @Override
                            public void onError(ApiException e) {
                                // The view may have detached while the request was in flight, so
                                // nothing is touched unless it is still attached.
                                if (isViewAttached()) {
                                    getmMvpView().loadFinish();
                                    // Page 1 always takes the refresh path, even when it was
                                    // requested through load(false).
                                    if (requestPage > 1) {
                                        loadMoreFailure(e);
                                    } else {
                                        refreshFailure(e);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(FAQListData data) {
                                if (isViewAttached()) {
                                    getmMvpView().loadFinish();
                                    if (requestPage > 1) {
                                        loadMoreSuccess(data, requestPage);
                                    } else {
                                        refreshSuccess(data, requestPage);
                                    }
                                }
                            }
                        }) {
                });
    }

    void refreshSuccess(FAQListData data, int requestPage) {
        // A null body and a non-zero code both report failure and leave curPage unchanged.
        if (data != null) {
            if (data.getCode() == 0) {
                curPage = 1;
                getmMvpView().hideEmpty();
                ((IListView) getmMvpView()).onRequestSuccess(data);
            } else {
                // A refresh with a non-zero code shows the empty state before passing on the
                // server's message.
                getmMvpView().showEmpty();
                getmMvpView().onRequestFailure(
                        data.getMsg());
            }
        } else {
            getmMvpView().onRequestFailure(
                    "请求出错了~");
        }
    }

    void loadMoreSuccess(FAQListData data, int requestPage) {
        if (data != null) {
            if (data.getCode() == 0) {
                // curPage advances only here and in refreshSuccess, so it always matches the last
                // page the view holds.
                curPage = requestPage;
                ((IListView) getmMvpView()).loadMoreComplete(data);
                getmMvpView().hideEmpty();
            } else {
                // A non-zero code on a later page is treated as the end of the list: the view gets
                // the code and message, then setNotMore.
                getmMvpView().loadMoreFailure(data.getCode(), data.getMsg());
                getmMvpView().setNotMore();
            }
        } else {
            getmMvpView().loadMoreFailure(-1, "请求出错了~");
        }
    }

    void refreshFailure(ApiException e) {
        // Messages are compared by exact text: the domain-resolution error becomes a
        // check-the-network prompt, the two login errors go to onLoginFailure, and any other
        // message is shown unchanged.
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure(
                    "请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().onRequestFailure(
                    e.getMessage());
        }
    }

    /**
     * Sorts errors the same way as refreshFailure, but reports through the load-more path with
     * code -1; login errors still go to onLoginFailure.
     */
    void loadMoreFailure(ApiException e) {
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().loadMoreFailure(-1, "请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().loadMoreFailure(-1,
                    e.getMessage());
        }
    }
}
