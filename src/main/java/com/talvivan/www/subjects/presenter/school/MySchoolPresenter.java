/*
 * Requests the signed-in user's course list and changes course records (delete and status update)
 * through POST calls to one endpoint, with each call chosen by its service parameter. Results go
 * back to an attached IMySchoolView. Each public method reads the token and user id from the view,
 * logs its parameters with the token stripped by withoutToken, and hands the request to EasyHttp.
 * CallBackProxy unwraps the response, and a code of 0 counts as success. Otherwise the server
 * message, a network hint or a fixed fallback text reaches the view.
 */
package com.talvivan.www.subjects.presenter.school;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.school.GetGetMyCoursesListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.school.IMySchoolView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class MySchoolPresenter extends ABasePresenter<IMySchoolView> {

    /**
     * 获取我的经验课列表
     */
    public void getHomeData(String page) {
        // The view is read directly while the parameters are built, so it has to be attached when
        // this is called; only the callbacks check isViewAttached.
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("keyword", getmMvpView().getkeyword());
        params.put("page", page);
        // The page size is always the string "10" and only page comes from the caller. For
        // example, page "2" with a view keyword of "abc" sends page=2, limit=10 and keyword=abc.
        params.put("limit", "10");
        params.put("service", "Center.GetMyCoursesList");
        // Logging goes through withoutToken, so the token is left out of the log text while the
        // posted params still carry it.
        LogUtil.error("获取我的经验课列表", "json===" + withoutToken(params));
        // SimpleCallBack shows no progress dialog for the list fetch, unlike the two write calls
        // below, which use ProgressDialogCallBack on mProgressDialog. The empty braces at the end
        // make an anonymous CallBackProxy subclass, so its type arguments stay readable through
        // reflection on the generic superclass.
        EasyHttp.post("/api/Public/courses/")

                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetGetMyCoursesListData>, GetGetMyCoursesListData>(new SimpleCallBack<GetGetMyCoursesListData>() {
                    @Override
                    public void onError(ApiException e) {
                        // Responses arrive asynchronously, so each callback first checks that the
                        // view is still attached and drops the result otherwise.
                        if (isViewAttached()) {
                            LogUtil.error("获取我的经验课列表", "e==" + e.getMessage());
                            // The resolver error text is replaced by a plain network hint; any
                            // other exception message goes to the view unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }

                        }

                    }

                    @Override
                    public void onSuccess(GetGetMyCoursesListData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取我的经验课列表", "result==" + new Gson().toJson(result));
                                // The unwrapped data object carries its own code, msg and info.
                                // Code 0 passes info to onRequestSuccess, and any other code
                                // passes msg as a failure.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null body is still answered, with a fixed fallback message, so
                                // the view is not left waiting.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 删除经验课发布内容
     */
    public void getDeleteData(String id) {
        // Delete reuses the list data type, but only its code and msg are read here; info is
        // ignored.
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("id", id);
        params.put("service", "Center.DelCourses");
        LogUtil.error("删除经验课发布内容", "json===" + withoutToken(params));
        EasyHttp.post("/api/Public/courses/")

                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetGetMyCoursesListData>, GetGetMyCoursesListData>(new ProgressDialogCallBack<GetGetMyCoursesListData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // ProgressDialogCallBack's own onError runs only inside the attached
                            // check.
                            super.onError(e);
                            LogUtil.error("删除经验课发布内容", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().ongetDeleteResult(false, "请检查网络!");
                            } else {
                                getmMvpView().ongetDeleteResult(false, e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onSuccess(GetGetMyCoursesListData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("删除经验课发布内容", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // Success and failure both go through ongetDeleteResult with a
                                    // flag plus the server message, so the view handles both in
                                    // one method.
                                    getmMvpView().ongetDeleteResult(true, result.getMsg());
                                } else {
                                    getmMvpView().ongetDeleteResult(false, result.getMsg());
                                }
                            } else {
                                getmMvpView().ongetDeleteResult(false, "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 经验课保存切换发布
     */
    public void getReleaseData(String id, String status) {
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("id", id);
        // status is passed through exactly as the caller gives it; no value check happens here.
        params.put("status", status);
        params.put("service", "Center.UpdateCoursesStatus");
        LogUtil.error("经验课保存发布切换", "json===" + withoutToken(params));
        EasyHttp.post("/api/Public/courses/")

                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetGetMyCoursesListData>, GetGetMyCoursesListData>(new ProgressDialogCallBack<GetGetMyCoursesListData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("经验课保存发布切换", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().ongetReleaseResult(false, "请检查网络!");
                            } else {
                                getmMvpView().ongetReleaseResult(false, e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onSuccess(GetGetMyCoursesListData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("经验课保存发布切换", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // True is reported only for code 0, and the server msg is
                                    // passed either way.
                                    getmMvpView().ongetReleaseResult(true, result.getMsg());
                                } else {
                                    getmMvpView().ongetReleaseResult(false, result.getMsg());
                                }
                            } else {
                                getmMvpView().ongetReleaseResult(false, "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 请求参数的日志文本，不含 token
     */
    private static String withoutToken(HttpParams params) {
        // Puts the request entries into a fresh HttpParams and removes token from that one only,
        // so the object given to EasyHttp keeps its token. For example, token, user_id and id log
        // as just user_id and id.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        return logParams.toString();
    }

}
