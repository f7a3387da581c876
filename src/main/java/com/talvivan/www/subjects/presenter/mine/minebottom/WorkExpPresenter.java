/*
 * Sends two POST requests through EasyHttp for an attached IWorkExpView and reports each outcome
 * back to it. onGetWorkExp collects the user id, token, entry id and work-experience text from the
 * view, posts them with service "Resume.EditWorkExp" under a progress dialog, and treats result
 * code 0 as success. OnGetAllusionData posts "Center.GetHireCondition" with no user data and hands
 * the returned info to the view. Each request is wrapped in a CallBackProxy so the response is
 * read as a CustomApiResult before the inner callback gets the data.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.IWorkExpView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

public class WorkExpPresenter extends ABasePresenter<IWorkExpView> {

    /**
     * Reads the user fields from the view when called, so the view must already be attached; id is
     * sent unchanged alongside them.
     */
    public void onGetWorkExp(String id) {
        HttpParams json = new HttpParams();
        json.put("user_id", getmMvpView().getUserId_2());
        json.put("token", getmMvpView().getUserToken());
        json.put("id", id);
        json.put("work_experience", getmMvpView().getwork_experience());
        LogUtil.error("获取工作经历编辑", "id===" + id);

        // The "service" parameter picks the backend handler on this shared path, and the view
        // fields are added after it.
        PostRequest request = EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Resume.EditWorkExp")
                .params(json);
        // The empty anonymous subclass (the trailing braces) keeps the generic types, so EasyHttp
        // can parse the response as CustomApiResult<CommonSimpleData>.
        request.execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Calling super lets ProgressDialogCallBack close the dialog it opened.
                        super.onError(e);
                        LogUtil.error("获取工作经历编辑", "e==" + e.getMessage());
                        // Messages are matched by exact text: one becomes a network hint, the two
                        // login texts go to onLoginFailure, and any other is shown unchanged.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        // Skips view updates if the view detached while the request was in flight.
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取工作经历编辑", "result==" + new Gson().toJson(result));
                                //判断是否请求成功
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null result is reported with a fixed fallback message.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }

                        }
                    }
                }) {
        });
    }

    public void OnGetAllusionData() {
        HttpParams json = new HttpParams();

        // Uses a different path prefix from onGetWorkExp; SimpleCallBack shows no progress dialog.
        PostRequest request = EasyHttp.post("/api/Public/api/")
                .params("service", "Center.GetHireCondition");

        request.execute(new CallBackProxy<CustomApiResult<GetHireConditionData>, GetHireConditionData>(
                new SimpleCallBack<GetHireConditionData>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("获取检索条件信息", "e==" + e.getMessage());
                        // Only the network text is special-cased here, so login errors also reach
                        // onSendFailureAllusion.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onSendFailureAllusion("请检查网络!");
                        } else {
                            getmMvpView().onSendFailureAllusion(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetHireConditionData resule) {
                        if (isViewAttached()) {
                            if (resule != null) {
                                LogUtil.error("获取检索条件信息", "resule==" + resule.toString());
                                //判断是否请求成功
                                if (resule.getCode() == 0) {
                                    // On success the view gets the getInfo() payload, not the
                                    // message.
                                    getmMvpView().onSendSuccessAllusion(resule.getInfo());
                                } else {
                                    getmMvpView().onSendFailureAllusion(resule.getMsg());
                                }
                            } else {
                                getmMvpView().onSendFailureAllusion("请求出错了~");
                            }
                        }
                    }
                }) {
        });
    }
}
