/*
 * Loads a paged list of staff entries for one hire id and keyword from the
 * Permissions2.GetStaffList service. It also deletes an entry or edits its remark through two more
 * services at the same endpoint. load picks the page and posts the request, and its async callback
 * sends the answer to the refresh or load-more handlers; curpage moves only when the server
 * answers with code 0, so a failed page is asked for again on the next load. Every callback checks
 * isViewAttached before it touches the view. Errors whose text matches the domain-resolution
 * message or one of the two login messages become a network prompt or onLoginFailure.
 */
package com.talvivan.www.subjects.presenter.authmanage;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.authmanage.AddedCourtierListData;
import com.talvivan.www.subjects.apiresult.authmanage.AddedNewCourtierListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.authmanage.IAddedCourtierListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

public class AddedCourtierListPresenter extends ABasePresenter<IAddedCourtierListView<AddedNewCourtierListData>> {

    /**
     * Last page the server accepted. It starts at 0, so a first non-refresh load asks for page 1,
     * and it is written only by refreshSuccess and loadMoreSuccess.
     */
    int curpage = 0;

    /**
     * Sent as "keyword" on every load; setWord only stores it, so a new keyword takes effect on
     * the next load call.
     */
    String word = "";

    /**
     * Sent as "hire_id"; setHireId must be called before load, otherwise the empty default is
     * posted.
     */
    String mHireId = "";

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setHireId(String hireId) {
        mHireId = hireId;
    }

    /**
     * A refresh always restarts at page 1, while a load-more asks for the page after curpage, with
     * a fixed page size of 10.
     */
    public void load(final boolean refresh) {

        // Example: after pages 1 and 2 have loaded, curpage is 2, so load(false) requests page 3,
        // and load(true) requests page 1 again.
        int page = refresh ? 1 : curpage + 1;

        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", mHireId);
        httpParams.put("keyword", word);
        httpParams.put("page", page + "");
        httpParams.put("limit", "10");

        LogUtil.error("获取已添加臣子", "httpParams:" + httpParams.toString());

        // The requested page is kept so that loadMoreSuccess can store it in curpage only after
        // the server confirms it.
        final int finalPage = page;
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Permissions2.GetStaffList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<AddedNewCourtierListData>, AddedNewCourtierListData>(new SimpleCallBack<AddedNewCourtierListData>() {
                    // loadFinish runs first on both paths, so the loading indicator stops whether
                    // the failed call was a refresh or a load-more.
                    @Override
                    public void onError(ApiException e) {

                        LogUtil.error("获取已添加臣子", "onError:" + e.toString());
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if (refresh)
                                refreshError(e);
                            else
                                loadMoreError(e);
                        }
                    }

                    // Same dispatch as onError: loadFinish, then the decoded body goes to the
                    // refresh or load-more handler chosen by the flag captured at call time.
                    @Override
                    public void onSuccess(AddedNewCourtierListData serverRespNewCourtierDetailData) {

                        LogUtil.error("获取已添加臣子", "onSuccess:" + new Gson().toJson(serverRespNewCourtierDetailData));

                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if (refresh) {
                                refreshSuccess(serverRespNewCourtierDetailData);
                            } else {
                                loadMoreSuccess(serverRespNewCourtierDetailData, finalPage);
                            }
                        }
                    }
                }) {
                });

    }

    /**
     * Messages are matched by exact equality. The domain-resolution text gives a network prompt
     * without the empty state, and both login texts go to onLoginFailure. Anything else shows the
     * empty view and passes the raw message on.
     */
    void refreshError(ApiException e) {
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure("请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期")
                || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().showEmpty();
            getmMvpView().onRequestFailure(e.getMessage());
        }
    }

    /**
     * Same mapping as refreshError, but failures go through loadMoreFailure with the exception
     * code, so rows that are already shown stay in place.
     */
    void loadMoreError(ApiException e) {
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().loadMoreFailure(e.getCode(), "请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期")
                || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().loadMoreFailure(e.getCode(), e.getMessage());
        }
    }

    /**
     * Code 0 resets curpage to 1, hands the whole response to the view and hides the empty state.
     * A nonzero code shows the empty state with the server's msg. A null body reports a generic
     * failure without changing the empty state.
     */
    void refreshSuccess(AddedNewCourtierListData result) {

        if (result != null) {
            if (result.getCode() == 0) {
                curpage = 1;
                ((IAddedCourtierListView)getmMvpView()).onRequestSuccess(result);
                getmMvpView().hideEmpty();
            } else {
                getmMvpView().showEmpty();
                getmMvpView().onRequestFailure(result.getMsg());
            }
        } else {
            getmMvpView().onRequestFailure("请求出错了~");
        }

    }

    /**
     * On code 0, curpage takes the page that was just confirmed, for example 3 after page 3
     * arrives. A nonzero code reports failure and calls setNotMore, so the view stops offering
     * further pages.
     */
    void loadMoreSuccess(AddedNewCourtierListData result, int page) {

        if (result != null) {
            LogUtil.error("获取解雇详情", "result==" + new Gson().toJson(result));
            if (result.getCode() == 0) {
                curpage = page;
                ((IAddedCourtierListView)getmMvpView()).loadMoreComplete(result);
            } else {
                getmMvpView().loadMoreFailure(result.getCode(), result.getMsg());
                getmMvpView().setNotMore();
            }
        } else {
            // no response body, so there is no server code to report
            getmMvpView().loadMoreFailure(-1, "请求出错了~");
        }

    }

    /**
     * Posts the entry id to Permissions.DelStaffInfo behind mProgressDialog. On code 0,
     * deleteSuccess gets back the same id so the view can drop that row without a reload.
     */
    public void delete(final String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        LogUtil.error("删除已添加臣子","httpParams" + httpParams.toString());

        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Permissions.DelStaffInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<AddedCourtierListData>, AddedCourtierListData>(new ProgressDialogCallBack<AddedCourtierListData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // The base progress callback handles the error first; the view is then
                            // told the mapped message.
                            super.onError(e);
                            {
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().deleteFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期")
                                        || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else
                                    getmMvpView().deleteFailure("删除失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(AddedCourtierListData result) {

                        if (isViewAttached()) {

                            // A null body and a nonzero code both count as failure; only the
                            // nonzero case carries the server's own msg.
                            if(result != null)
                            {
                                if(result.getCode() == 0)
                                {
                                    getmMvpView().deleteSuccess(id);
                                }
                                else
                                {
                                    getmMvpView().deleteFailure(result.getMsg());
                                }
                            }
                            else
                                getmMvpView().deleteFailure("删除失败");
                        }
                    }
                }) {
                });

    }

    /**
     * Builds a new ProgressDialog from the inherited mContext each time getDialog is called. Both
     * back press and an outside touch can cancel it. delete and modifyMark share it.
     */
    public IProgressDialog mProgressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            ProgressDialog progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("请稍候...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            return progressDialog;
        }
    };

    /**
     * Posts id and remark to Permissions.EditRemark behind mProgressDialog. On code 0,
     * modifyMarkSuccess receives the same id and remark, so the view can update the row in place.
     */
    public void modifyMark(final String id, final String remark)
    {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        httpParams.put("remark",remark);
        LogUtil.error("备注已添加臣子","httpParams" + httpParams.toString());

        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Permissions.EditRemark")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<AddedCourtierListData>, AddedCourtierListData>(new ProgressDialogCallBack<AddedCourtierListData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Same message mapping as in delete, with a save-failed text as the
                        // fallback for unmatched errors.
                        if (isViewAttached()) {
                            {
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().modifyMarkFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期")
                                        || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else
                                    getmMvpView().modifyMarkFailure("保存失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(AddedCourtierListData result) {

                        if (isViewAttached()) {

                            // A null body is reported with the same fallback text as an unmatched
                            // network error.
                            if(result != null)
                            {
                                if(result.getCode() == 0)
                                {
                                    getmMvpView().modifyMarkSuccess(id,remark);
                                }
                                else
                                {
                                    getmMvpView().modifyMarkFailure(result.getMsg());
                                }
                            }
                            else
                                getmMvpView().modifyMarkFailure("保存失败");
                        }
                    }
                }) {
                });
    }

}
