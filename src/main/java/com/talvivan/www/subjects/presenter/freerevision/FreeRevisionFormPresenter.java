/*
 * Sends the three free-revision form requests to one POST endpoint, each picked by its service
 * parameter: loading the form options, adding an entry and editing one. Each request wraps a
 * ProgressDialogCallBack in a CallBackProxy, which unwraps the CustomApiResult envelope into the
 * response type. The callbacks then report to the view, but only while it is attached. Only option
 * loading keeps state: the loadingOption flag drops repeat calls until the current request ends or
 * its dialog is cancelled. Submit and update read the user id and token from the view when they
 * are called, so the view must be attached at that moment.
 */
package com.talvivan.www.subjects.presenter.freerevision;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.freerevision.FormOptionsResp2;
import com.talvivan.www.subjects.ui.view.freerevision.IFreeRevisionFormView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class FreeRevisionFormPresenter extends ABasePresenter<IFreeRevisionFormView> {
    /**
     * Guards against overlapping option requests. It is cleared in onError, onSuccess and when the
     * progress dialog is cancelled.
     */
    boolean loadingOption = false;

    /**
     * The flag is checked and set before the request is built. A second call while a load is open
     * returns at once, with no second dialog and no second request.
     */
    public void loadOptions() {
        if (loadingOption)
            return;
        loadingOption = true;
        EasyHttp.post("/api/Public/api/")
                .params("service", "PhotoRevision.GetParametersList")
                .execute(new CallBackProxy<CustomApiResult<FormOptionsResp2>, FormOptionsResp2>(new ProgressDialogCallBack<FormOptionsResp2>(mBackCancelProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The super call comes first, so the ProgressDialogCallBack finishes its
                        // own error handling before any toast is shown.
                        super.onError(e);
                        if (isViewAttached()) {
                            // One fixed network-error message gets the check-network toast; every
                            // other failure gets the generic load-failed toast.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().toast("请检查网络!");
                            } else {
                                getmMvpView().toast("参数加载失败");
                            }
                        }
                        // The flag is reset outside the isViewAttached check. Otherwise a view
                        // that detached mid-request would leave every later loadOptions call
                        // blocked.
                        loadingOption = false;
                    }

                    @Override
                    public void onSuccess(FormOptionsResp2 resp) {
                        if (isViewAttached()) {
                            if (resp != null) {
                                // Only code 0 hands the info to setOptions. A nonzero code and a
                                // null body end in the same failure toast, so the view cannot tell
                                // them apart.
                                if (resp.getCode() == 0) {
                                    getmMvpView().setOptions(resp.getInfo());
                                } else {
                                    getmMvpView().toast("参数加载失败");
                                }
                            } else {
                                getmMvpView().toast("参数加载失败");
                            }
                        }
                        loadingOption = false;
                    }

                    @Override
                    public void onCancelProgress() {
                        // Cancelling the progress dialog also reopens the guard, so the user can
                        // trigger a new load right after cancelling.
                        super.onCancelProgress();
                        loadingOption = false;
                    }
                }) {
                });
    }

    /**
     * Unlike loadOptions, this has no in-flight guard, so repeated calls send repeated add
     * requests. On code 0 the view gets a success toast and then submitSuccess; on a nonzero code
     * the server's own msg is toasted.
     */
    public void submit(String title, String desc) {
        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("title", title);
        params.put("desc", desc);
        // the token is left out of the log
        LogUtil.error(MyApplication.TAG, "==添加免费美工参数====>title=" + title + ", desc=" + desc);
        EasyHttp.post("/api/Public/api/")
                .params("service", "PhotoRevision.AddPhotoRevision")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().toast("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().toast("提交失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                if (data.getCode() == 0) {
                                    getmMvpView().toast("提交成功");
                                    getmMvpView().submitSuccess();
                                } else {
                                    getmMvpView().toast(data.getMsg());
                                }
                            } else {
                                getmMvpView().toast("提交失败");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * Works like submit, with the entry id added and the service set to the edit call. Success
     * also ends in submitSuccess, so the view handles add and edit through the same callback.
     */
    public void update(String id, String title, String desc) {
        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);
        params.put("title", title);
        params.put("desc", desc);
        // the token is left out of the log
        LogUtil.error(MyApplication.TAG, "==修改免费美工参数====>id=" + id + ", title=" + title + ", desc=" + desc);
        EasyHttp.post("/api/Public/api/")
                .params("service", "PhotoRevision.EditPhotoRevision")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().toast("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().toast("修改失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                if (data.getCode() == 0) {
                                    getmMvpView().toast("修改成功");
                                    getmMvpView().submitSuccess();
                                } else {
                                    getmMvpView().toast(data.getMsg());
                                }
                            } else {
                                getmMvpView().toast("修改失败");
                            }
                        }
                    }
                }) {
                });
    }
}
