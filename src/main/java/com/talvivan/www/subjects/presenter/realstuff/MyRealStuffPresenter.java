/*
 * Loads the signed-in user's own paged list of posts, and lets the user delete a post or change
 * its status. Before the first list request it fetches the search conditions once, hands them to
 * the view, and then starts a refresh. List responses go to separate refresh or load-more
 * handlers, chosen by the flag captured when the request was made. Every callback checks that the
 * view is still attached before it touches it, because a response can arrive after the screen has
 * gone.
 */
package com.talvivan.www.subjects.presenter.realstuff;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalBean;
import com.talvivan.www.subjects.apiresult.realstuff.MyRealStuffData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.ui.view.realstuff.IMyRealStuffView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

public class MyRealStuffPresenter extends ABasePresenter<IMyRealStuffView<MyRealStuffData>> {

    /**
     * Last page that loaded successfully. It is 0 until the first refresh succeeds, and only the
     * success handlers change it, so a failed load-more asks for the same page again next time.
     */
    int curPage = 0;
    /**
     * Filter values sent unchanged with every list request, defaulting to "0". A setter call
     * affects only the next load.
     */
    String tow = "0";
    String bgat = "0";

    public String getTow() {
        return tow;
    }

    public void setTow(String tow) {
        this.tow = tow;
    }

    public String getBgat() {
        return bgat;
    }

    public void setBgat(String bgat) {
        this.bgat = bgat;
    }

    /**
     * Stays false until the condition lookup returns code 0, then stays true for the life of this
     * presenter, so conditions are fetched at most once per successful lookup.
     */
    boolean getedOptions = false;

    public void load(final boolean refresh) {
        // The request is deferred here. loadOptions calls load(true) when it succeeds, so the
        // first call always ends up as a refresh whatever argument was passed.
        if (!getedOptions){
            loadOptions();
            return;
        }
        // For example, a load-more with curPage 2 asks for page 3, while any refresh asks for page
        // 1. The value is final so the success callback can record it.
        final int page = refresh ? 1 : curPage + 1;
        HttpParams params = new SafeHttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("page", page + "");
        params.put("limit", 10 + "");// 每页显示数量
        params.put("tow", tow);
        params.put("bgat", bgat);
        // The shared endpoint uses the service value to pick the list handler.
        params.put("service", "Center.GetMyGhList");
        LogUtil.error("获取我的干货列表", "json===" + params.toString());
        PostRequest postRequest = EasyHttp.post("/api/Public/gh/");
        // CallBackProxy unwraps the CustomApiResult envelope, so the callbacks receive
        // MyRealStuffData directly.
        postRequest.params(params).execute(new CallBackProxy<CustomApiResult<MyRealStuffData>, MyRealStuffData>(new SimpleCallBack<MyRealStuffData>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // loadFinish runs before the refresh/load-more dispatch on both paths, so the
                    // view's loading indicator stops even when the error handler only reports a
                    // login failure.
                    getmMvpView().loadFinish();
                    if (refresh) {
                        refreshError(e);
                    } else {
                        loadMoreError(e);
                    }
                }
            }

            @Override
            public void onSuccess(MyRealStuffData data) {
                if (isViewAttached()) {
                    getmMvpView().loadFinish();
                    if (refresh)
                        refreshSuccess(data);
                    else {
                        // The requested page is passed in so that curPage advances only once the
                        // server accepts it.
                        loadMoreSuccess(data, page);
                    }
                }
            }
        }) {
        });
    }

    /**
     * Fetches the search conditions from a different endpoint. It sends no token or user id.
     */
    void loadOptions(){
        HttpParams params = new HttpParams();
        params.put("service", "Recruit.GetRetrievalCondition");
        PostRequest postRequest = EasyHttp.post("/api/Public/api/");
        postRequest.params(params).execute(new CallBackProxy<CustomApiResult<GetAllRetrievalBean>, GetAllRetrievalBean>(new SimpleCallBack<GetAllRetrievalBean>() {
            @Override
            public void onError(ApiException e) {
                LogUtil.error("获取检索条件信息", "e==" + e.getMessage());
                if (isViewAttached()) {
                    getmMvpView().loadFinish();
                    // A failed lookup is shown as a refresh failure. getedOptions stays false, so
                    // the next load tries the lookup again.
                    refreshError(e);
                }
            }

            @Override
            public void onSuccess(GetAllRetrievalBean bean) {
                if (isViewAttached()) {
                    if (bean != null) {
                        LogUtil.error("获取检索条件信息", "resule==" + bean.toString());
                        if (bean.getCode() == 0) {
                            getmMvpView().onGetConditionSuccessResult(bean.getInfo());
                            // The flag must be set before load(true). Otherwise load would see it
                            // still false and call loadOptions again.
                            getedOptions = true;
                            load(true);

                        } else {
                            getmMvpView().loadFinish();
                            // A non-zero code or a null body leaves the list empty and does not
                            // continue to the list request.
                            getmMvpView().showEmpty();
                            getmMvpView().onRequestFailure(bean.getMsg());
                        }
                    } else {
                        getmMvpView().loadFinish();
                        getmMvpView().showEmpty();
                        getmMvpView().onRequestFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }

    void refreshError(ApiException e) {
        // Sorts the error by exact message text. An unresolvable domain gives a network hint and a
        // toast. Either of the two login messages goes to onLoginFailure with no toast. Anything
        // else is reported with its own message and a generic toast.
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure("请检查网络!");
            getmMvpView().toast("请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().onRequestFailure(e.getMessage());
            getmMvpView().toast("请求出错了~");
        }
    }

    /**
     * Same sorting as refreshError, but routed to loadMoreFailure. It uses -1 as the code for
     * transport errors, while loadMoreSuccess forwards the server's own code.
     */
    void loadMoreError(ApiException e) {
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().loadMoreFailure(-1, "请检查网络!");
            getmMvpView().toast("请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().loadMoreFailure(-1, e.getMessage());
            getmMvpView().toast("请求出错了~");
        }
    }

    void refreshSuccess(MyRealStuffData data) {
        if (data != null) {
            if (data.getCode() == 0) {
                // Resets paging so that the next load-more asks for page 2.
                curPage = 1;
                getmMvpView().hideEmpty();
                getmMvpView().onRequestSuccess(data);
            } else {
                getmMvpView().showEmpty();
                getmMvpView().onRequestFailure(data.getMsg());
            }
        } else {
            getmMvpView().showEmpty();
            getmMvpView().onRequestFailure("请求出错了~");
        }
    }

    /**
     * The parameter shadows the field, so the field is written through this.curPage.
     */
    void loadMoreSuccess(MyRealStuffData data, int curPage) {
        if (data != null) {
            if (data.getCode() == 0) {
                this.curPage = curPage;
                getmMvpView().loadMoreComplete(data);
            } else {
                // Forwards the server's non-zero code along with its message.
                getmMvpView().loadMoreFailure(data.getCode(), data.getMsg());
                getmMvpView().toast(data.getMsg());
            }
        } else {
            getmMvpView().loadMoreFailure(-1, "请求出错了~");
            getmMvpView().toast("请求出错了~");
        }
    }

    /**
     * 删除我干货
     */
    public void deleteRinfo(final String id) {
        // The deletion is identified only by the post id, together with the current user's id and
        // token.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        LogUtil.error("删除我的干货", "id==" + id);
        PostRequest post = EasyHttp.post("/api/Public/gh/");
        // The service name is added by a separate params call before the shared parameters.
        // ProgressDialogCallBack is bound to the base presenter's mProgressDialog.
        post.params("service", "Center.DelGh").params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

            @Override
            public void onError(ApiException e) {
                // Calls super first so the progress-dialog callback can do its own error handling
                // before the view is told.
                super.onError(e);
                LogUtil.error("删除我的干货", "e==" + e.getMessage());
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onDeleteResult(false, "请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onDeleteResult(false, e.getMessage());
                    } else {
                        getmMvpView().onDeleteResult(false, e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("删除我的干货", "result==" + new Gson().toJson(result));
                        // Only code 0 counts as success. Every other code is reported as a failure
                        // with the server's message.
                        if (result.getCode() == 0) {
                            getmMvpView().onDeleteResult(true, result.getMsg());
                        } else if (result.getCode() == 1) {
                            getmMvpView().onDeleteResult(false, result.getMsg());
                        } else {
                            getmMvpView().onDeleteResult(false, result.getMsg());
                        }
                    } else {
                        getmMvpView().onDeleteResult(false, "请求出错了~");
                    }
                }
            }
        }) {
        });
    }

    /**
     * 发布、取消发布我的干货
     */
    public void updateRinfo(final String id, final String status) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        // status is passed through exactly as the caller gives it, and the same service both
        // publishes and unpublishes.
        httpParams.put("status", status);
        LogUtil.error("发布/取消发布我的干货", "id==" + id + ",status==" + status);
        PostRequest post = EasyHttp.post("/api/Public/gh/");
        // Uses the same envelope and progress-dialog handling as deleteRinfo, with a different
        // service name.
        post.params("service", "Center.UpdateGhStatus").params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtil.error("发布/取消发布我的干货", "e==" + e.getMessage());
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onUpdataStatus(false, "请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onUpdataStatus(false, e.getMessage());
                    } else {
                        getmMvpView().onUpdataStatus(false, e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("发布/取消发布我的干货", "result==" + new Gson().toJson(result));
                        // As in deleteRinfo, success means code 0 only, and any other code or a
                        // null body is a failure.
                        if (result.getCode() == 0) {
                            getmMvpView().onUpdataStatus(true, result.getMsg());
                        } else if (result.getCode() == 1) {
                            getmMvpView().onUpdataStatus(false, result.getMsg());
                        } else {
                            getmMvpView().onUpdataStatus(false, result.getMsg());
                        }
                    } else {
                        getmMvpView().onUpdataStatus(false, "请求出错了~");
                    }
                }
            }
        }) {
        });
    }
}
