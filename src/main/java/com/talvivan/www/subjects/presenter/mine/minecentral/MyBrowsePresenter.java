/*
 * Loads and clears the user's browse history for an IBrowseView. onGetMyBrowse requests one page
 * of records, filtered by the view's type and search keyword, and passes the GetMyBrowseData info
 * to onRequestSuccess. onGetClear deletes the records of the view's current type and reports
 * through ongetResultClear. The list request uses a plain SimpleCallBack and dismisses the shared
 * mProgressDialog itself on errors, while the clear request uses ProgressDialogCallBack on that
 * dialog.
 */
package com.talvivan.www.subjects.presenter.mine.minecentral;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyBrowseData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minecentral.IBrowseView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 我的浏览
 */
public class MyBrowsePresenter extends ABasePresenter<IBrowseView> {
    /**
     * page is sent as given, with no parsing or range check.
     */
    public void onGetMyBrowse(String page) {
        HttpParams params = new HttpParams();
        // toString() is called on the user id and token the view returns, so both must be non-null
        // here.
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        params.put("page", page);
        params.put("type", getmMvpView().gettype());
        params.put("keyword", getmMvpView().getsearch());
        // The requested page size is always ten.
        params.put("limit", "10");
        // 日志中不输出 token
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        LogUtil.error("获取我的浏览列表", "json===" + logParams.toString());
        // SimpleCallBack has no dialog of its own, so the onError branches below dismiss
        // mProgressDialog by hand.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Center.GetMyBrowseRecordsList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMyBrowseData>, GetMyBrowseData>(new SimpleCallBack<GetMyBrowseData>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both the logging and the dismissal sit inside this check, so nothing
                        // here runs once the view has detached.
                        if (isViewAttached()) {
                            LogUtil.error("获取我的浏览列表", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                                // In each of the three branches, the dialog is dismissed after the
                                // view is notified.
                                mProgressDialog.getDialog().dismiss();
                            } else {
                                if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                    mProgressDialog.getDialog().dismiss();
                                } else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                    mProgressDialog.getDialog().dismiss();
                                }
                            }
                        }
                    }
                    @Override
                    public void onSuccess(GetMyBrowseData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取我的浏览列表", "result==" + new Gson().toJson(result));
                                // Code 0 delivers the info object. Code 1 and any other code are
                                // handled alike, sending the server's msg to onRequestFailure; for
                                // example, code 2 with msg "x" ends in onRequestFailure("x").
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null result is reported with a fixed generic message.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }

                ) {
                });
    }
    /**
     * 删除浏览列表
     */
    public void onGetClear() {
        // Only the user id, token and type are sent, so the clear is scoped by the view's current
        // type and the search keyword is not passed.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        params.put("type", getmMvpView().gettype());
        // 日志中不输出 token
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        LogUtil.error("获取删除我的浏览列表", "json===" + logParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Center.DelMyBrowseRecords")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs before the attachment check, so the progress-dialog
                        // callback handles its dialog even if the view is gone.
                        super.onError(e);
                        LogUtil.error("获取删除我的浏览列表", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    // A general error is reported as ongetResultClear(false,
                                    // message). Network and session failures still go to
                                    // onRequestFailure and onLoginFailure.
                                    getmMvpView().ongetResultClear(false, e.getMessage());
                                }
                            }
                        }
                    }
                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取删除我的浏览列表", "result==" + new Gson().toJson(result));
                                // Code 0 reports a successful clear with the server's msg. Every
                                // other code reports false with that msg.
                                if (result.getCode() == 0) {
                                    getmMvpView().ongetResultClear(true, result.getMsg());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().ongetResultClear(false, result.getMsg());
                                } else {
                                    getmMvpView().ongetResultClear(false, result.getMsg());
                                }
                            } else {
                                // A null result reports a failed clear with a fixed generic
                                // message.
                                getmMvpView().ongetResultClear(false, "请求出错了~");
                            }
                        }
                    }
                }

                ) {
                });
    }
}
