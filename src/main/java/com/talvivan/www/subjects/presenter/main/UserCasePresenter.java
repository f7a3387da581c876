/*
 * Loads a user's paged case list and profile header info, and toggles following another user,
 * reporting each outcome to an IUserCaseView. All three methods take the user id and token from
 * the view and post to the same endpoint with a different service name. CallBackProxy unwraps the
 * CustomApiResult before the inner callback sees it. The list and follow requests drive the shared
 * mProgressDialog through ProgressDialogCallBack, while the header request uses SimpleCallBack and
 * shows no dialog. Header and follow results have their own view methods, so they stay apart from
 * the list result's onRequestSuccess and onRequestFailure.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllCaseList;
import com.talvivan.www.subjects.apiresult.main.GetPersonCaseData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.IUserCaseView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class UserCasePresenter extends ABasePresenter<IUserCaseView> {

    /**
     * Requests the given page of uid's cases, with the view's gettype value sent as paixu. The
     * params are read from getmMvpView() right away, before any attachment check, so a view is
     * expected to be attached when this is called.
     */
    public void onGetCaseList(String uid, String page) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("paixu", getmMvpView().gettype());
        params.put("page", page);
        params.put("uid", uid);
        // The page size is fixed here at five; page is passed through as given, so the caller owns
        // the page numbering.
        params.put("limit", "5");
        LogUtil.error("获取首页列表数据", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "Resume.GetResumeWorksList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetAllCaseList>, GetAllCaseList>(new ProgressDialogCallBack<GetAllCaseList>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The dialog callback's error handling runs first, and only then does the
                        // method return if the view has gone, so the dialog is handled either way.
                        super.onError(e);
                        if (!isViewAttached()) return;
                        LogUtil.error("获取首页列表信息", "e==" + e.getMessage());
                        // A domain-resolution failure is turned into a check-network prompt; any
                        // other error message is shown as received.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetAllCaseList result) {
                        if (!isViewAttached()) return;
                        if (result != null) {
                            LogUtil.error("获取首页列表信息", "resule==" + new Gson().toJson(result));
                            // Code 0 hands result.getInfo() to onRequestSuccess; a nonzero code
                            // forwards the server msg, and a null result forwards a generic error
                            // text, both through onRequestFailure.
                            if (result.getCode() == 0) {
                                getmMvpView().onRequestSuccess(result.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {});
    }

    /**
     * Fetches the header info for mUser_id's case page. SimpleCallBack is used here, so this
     * request opens no progress dialog and there is no super.onError call to make.
     */
    public void onGetUserInfo(String mUser_id) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("uid", mUser_id);
        LogUtil.error("获取个人案例头部信息", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.GetPersonCaseInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetPersonCaseData>, GetPersonCaseData>(new SimpleCallBack<GetPersonCaseData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        LogUtil.error("获取个人案例头部信息", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetPersonCaseData result) {
                        if (!isViewAttached()) return;
                        if (result != null) {
                            LogUtil.error("获取个人案例头部信息", "resule==" + new Gson().toJson(result));
                            // Server-side outcomes go to onGetSuccessTopInfo or
                            // onGetFailureTopInfo. Transport errors in onError above still go to
                            // onRequestFailure, the same method the list request uses.
                            if (result.getCode() == 0) {
                                getmMvpView().onGetSuccessTopInfo(result.getInfo());
                            } else {
                                getmMvpView().onGetFailureTopInfo(result.getMsg());
                            }
                        } else {
                            getmMvpView().onGetFailureTopInfo("请求出错了~");
                        }
                    }
                }) {});
    }

    /**
     * Sends a follow toggle for gz_user_id. The request carries no follow-or-unfollow flag, only
     * the target id, so the service decides which action applies, and the view learns the result
     * only as a boolean with a message.
     */
    public void onGetFollow(String follow_ID_2) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        params.put("gz_user_id", follow_ID_2);
        LogUtil.error("粉丝关注", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.ConfirmCancelFans")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (!isViewAttached()) return;
                        LogUtil.error("粉丝关注", "e==" + e.getMessage());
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
                        if (!isViewAttached()) return;
                        LogUtil.error("粉丝关注", new Gson().toJson(result));
                        if (result != null) {
                            // Every outcome goes through getFollowResult. Code 0 passes true with
                            // the server msg, another code passes false with the server msg, and a
                            // null result passes false with a generic error text.
                            if (result.getCode() == 0) {
                                getmMvpView().getFollowResult(true, result.getMsg());
                            } else {
                                getmMvpView().getFollowResult(false, result.getMsg());
                            }
                        } else {
                            getmMvpView().getFollowResult(false, "请求出错了~");
                        }
                    }
                }) {});
    }
}
