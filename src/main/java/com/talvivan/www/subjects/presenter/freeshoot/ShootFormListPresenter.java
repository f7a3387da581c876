/*
 * Presenter for the paged list of submitted free-shoot forms, plus cancel and delete of single
 * entries by id. load(true) requests page 1 and load(false) requests the page after curPage, with
 * 10 items per page. Both callbacks call loadFinish and then route by the requested page number:
 * page 1 goes to the refresh handlers and higher pages go to the load-more handlers. curPage
 * changes only on a response with code 0, so a failed load-more asks for the same page next time.
 * Cancel and delete pass the id back to the view on success and post no EventBus event.
 */
package com.talvivan.www.subjects.presenter.freeshoot;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.freeshoot.ShootFormListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.freeshoot.IShootFormListView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 免费拍摄已提交的列表
 */
public class ShootFormListPresenter extends ABasePresenter<IShootFormListView<ShootFormListData>> {

    /**
     * Last page loaded with code 0. It is 0 before any success, so a first load(false) also
     * requests page 1 and is handled as a refresh.
     */
    int curPage = 0;
    int limit = 10;

    public void load(boolean isRefresh) {
        // Examples: with curPage 3, load(false) asks for page 4, and load(true) asks for page 1
        // whatever curPage is. The callbacks capture loadPage, so each response knows which page
        // it answers even if curPage changes meanwhile.
        int loadPage = isRefresh ? 1 : curPage + 1;

        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        // Page and limit are sent as strings.
        params.put("page", "" + loadPage);
        params.put("limit", "" + limit);

        EasyHttp.post("http://service.example/").params(params)
                .params("s", "PC.Correct_Home.Shooting_List")
                .execute(new CallBackProxy<CustomApiResult<ShootFormListData>, ShootFormListData>(new SimpleCallBack<ShootFormListData>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();

                            // A page above 1 is a load-more. Page 1 is always handled as a
                            // refresh, even when it came from load(false).
                            if (loadPage > 1) {
                                loadMoreError(e);
                            } else {
                                refreshError(e);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ShootFormListData data) {
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();

                            if (loadPage > 1) {
                                loadMoreSuccess(data, loadPage);
                            } else {
                                refreshSuccess(data);
                            }
                        }
                    }
                }) {
                });
    }

    void refreshError(ApiException e) {
        // Uses the same exact-text mapping as the detail presenter. Refresh errors go to
        // onRequestFailure and do not touch the empty state.
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure("请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().onRequestFailure(e.getMessage());
        }
    }

    /**
     * Load-more errors report code -1 with the message, but login messages still go to
     * onLoginFailure.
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

    void refreshSuccess(ShootFormListData data) {
        if (data != null) {
            if (data.getCode() == 0) {
                // A successful refresh resets curPage to 1, so the next load(false) requests page
                // 2.
                curPage = 1;
                getmMvpView().onRequestSuccess(data);
                getmMvpView().hideEmpty();
            } else {
                // A non-zero code shows the server message and the empty state. A null body shows
                // a generic error and leaves the empty state unchanged.
                getmMvpView().onRequestFailure(data.getMsg());
                getmMvpView().showEmpty();
            }
        } else {
            getmMvpView().onRequestFailure("请求出错了~");
        }
    }

    void loadMoreSuccess(ShootFormListData data, int loadPage) {
        if (data != null) {
            if (data.getCode() == 0) {
                // For example, with curPage 2, load(false) asks for page 3, and success with code
                // 0 sets curPage to 3.
                curPage = loadPage;
                getmMvpView().loadMoreComplete(data);
                getmMvpView().hideEmpty();
            } else {
                // Any non-zero code on load-more is treated as the end of the list. setNotMore
                // comes first, then the failure with the server's code and message, and curPage
                // stays unchanged.
                getmMvpView().setNotMore();
                getmMvpView().loadMoreFailure(data.getCode(), data.getMsg());
            }
        } else {
            // A null body on load-more uses code -1, like transport errors, and does not call
            // setNotMore.
            getmMvpView().loadMoreFailure(-1, "请求出错了~");
        }
    }


    /**
     * The int id is sent as a string. The success callback returns the same captured id to
     * onCancelSuccess, so the view knows which entry was cancelled.
     */
    public void cancelShoot(int id) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id + "");

        EasyHttp.post("http://service.example/").params(params)
                .params("s", "PC.Correct_Home.Cancel")
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {

                    @Override
                    public void onError(ApiException e) {
                        // Transport errors go to onRequestFailure, while failures reported inside
                        // a response go to cancelFailure.
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                if (data.getCode() == 0) {
                                    getmMvpView().onCancelSuccess(id);
                                } else {
                                    getmMvpView().cancelFailure(data.getMsg());
                                }
                            } else {
                                getmMvpView().cancelFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * Every error except a login error goes to deleteFailure, and on success the captured id goes
     * to onDeleteSuccess.
     */
    public void deleteShoot(int id) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id + "");

        EasyHttp.post("http://service.example/").params(params)
                .params("s", "PC.Correct_Home.Shooting_Delete")
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().deleteFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().deleteFailure(e.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                if (data.getCode() == 0) {
                                    getmMvpView().onDeleteSuccess(id);
                                } else {
                                    getmMvpView().deleteFailure(data.getMsg());
                                }
                            } else {
                                getmMvpView().deleteFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

}
