/*
 * Loads the help-center tutorial list page by page for an attached list view and routes each
 * outcome back to it. load posts the view's user id and token, a fixed user_type of 2, the page
 * number and the page size. The callback first calls loadFinish, then picks the refresh or
 * load-more handler by whether the requested page is above 1. curPage is the shared state and
 * changes only on a response with code 0, so a failed load-more asks for the same page again.
 * Exceptions are sorted by exact message text into network, login and generic failures.
 */
package com.talvivan.www.subjects.presenter.helpcenter;

import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.helpcenter.TutorialListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class TutorialListPresenter extends ABasePresenter<IListView<TutorialListData>> {

    /**
     * Last page the view successfully received; 0 means none yet, so a first load(false) asks for
     * page 1 and is handled as a refresh.
     */
    int curPage = 0;

    int limit = 10;

    public void load(boolean isRefresh) {
        // Refresh restarts at page 1; otherwise it takes the page after curPage, e.g. curPage 2
        // gives 3. It is final so the callbacks can read it after load has returned.
        final int requestPage = isRefresh ? 1 : curPage + 1;

        HttpParams tutorialParams = new HttpParams();
        tutorialParams.put("user_id", getmMvpView().getUserId_2());
        tutorialParams.put("token", getmMvpView().getUserToken());
        tutorialParams.put("port", "2");
        tutorialParams.put("page", requestPage + "");
        tutorialParams.put("user_type", "2");
        tutorialParams.put("limit", limit + "");

        // Runs asynchronously; CallBackProxy unwraps the CustomApiResult envelope so the callback
        // receives TutorialListData, and the trailing empty braces make an anonymous subclass that
        // keeps the generic types readable at runtime.
        EasyHttp.post("https://api.example/")
                .params(tutorialParams)
                .params("service", "Help.Correct_Home.Course_List")
                .execute(new CallBackProxy<CustomApiResult<TutorialListData>, TutorialListData>(
                        new SimpleCallBack<TutorialListData>() {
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
                            public void onSuccess(TutorialListData data) {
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

    void refreshSuccess(TutorialListData data, int requestPage) {
        // A null body and a non-zero code both report failure and leave curPage unchanged.
        if (data != null) {
            if (data.getCode() == 0) {
                // requestPage is always 1 on this path, so a successful refresh resets paging to
                // the first page.
                curPage = requestPage;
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

    void loadMoreSuccess(TutorialListData data, int requestPage) {
        if (data != null) {
            if (data.getCode() == 0) {
                // Advancing only on success keeps curPage equal to the last page the view holds.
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
        // Exact-text match: the domain-resolution error becomes a check-the-network prompt, the
        // two login errors go to onLoginFailure, and any other message is shown unchanged.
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
