/*
 * Loads one person's resume and the lists shown beside it (past cases, Q&A posts, news posts and
 * courses) by posting to EasyHttp service endpoints and passing each outcome to the attached
 * CurriculumVitaerView. Each method builds an HttpParams set and wraps a typed callback in a
 * CallBackProxy that unwraps the CustomApiResult envelope. All but the case request add token and
 * user_id only when the view reports user info. Every callback does nothing once the view has
 * detached. A body code of 0 is the only success, any other code forwards the server's msg, and a
 * null body becomes a generic error.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllCaseList;
import com.talvivan.www.subjects.apiresult.main.GetCurriculumData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.CurriculumVitaerView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Each public method sends one independent request. No state is kept between calls beyond the view
 * and the mProgressDialog inherited from ABasePresenter.
 */
public class CurriculumVitaePresenter extends ABasePresenter<CurriculumVitaerView> {
    /**
     * 获取简历详情
     */
    public void OnGetResume(String id) {
        // Credentials are added only when getUserInfo is non-null, while the resume id is always
        // sent, so a logged-out request carries just service and id.
        HttpParams httpParams = new HttpParams();

        if (getmMvpView().getUserInfo() != null) {
            httpParams.put("user_id", getmMvpView().getUserId_2());
            httpParams.put("token", getmMvpView().getUserToken());
        }
        httpParams.put("id", id);

        LogUtil.error("获取简历详情", "json===" + httpParams.toString());
        // The service name is a separate param on the shared /api/Public/api/ path, which
        // OnGetCase also uses. The empty braces after the proxy make it an anonymous subclass,
        // which records the generic arguments so CustomApiResult<GetCurriculumData> stays readable
        // at run time.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Resume.GetResumeInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetCurriculumData>, GetCurriculumData>(new ProgressDialogCallBack<GetCurriculumData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs before the attach check, so the progress-dialog
                        // callback's own error handling happens even after the view has gone.
                        super.onError(e);
                        if (!isViewAttached()) return;
                        LogUtil.error("获取简历详情", "e==" + e.getMessage());
                        // Messages are matched by exact text. The domain-resolution message
                        // becomes a network prompt, the two login messages (expired or not logged
                        // in) go to onLoginFailure, and any other message is shown unchanged.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }

                    }

                    @Override
                    public void onSuccess(GetCurriculumData listResultData) {
                        if (!isViewAttached()) return;

                        // The ternary protects this log call, because it runs before the null
                        // check just below.
                        LogUtil.error("简历详情", new Gson().toJson(listResultData != null ? listResultData.getInfo() : null));
                        if (listResultData != null) {
                            LogUtil.error("获取简历详情", "result==" + listResultData.toString());
                            // Only code 0 counts as success; for example, code 1 with msg "x"
                            // reaches onRequestFailure("x").
                            if (listResultData.getCode() == 0) {
                                getmMvpView().onRequestSuccess(listResultData.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(listResultData.getMsg());
                            }
                        } else {
                            // A null result is reported with a fixed generic message rather than a
                            // server message.
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }

                }) {
                });
    }

    /**
     * 获取简历过往案例
     */
    public void OnGetCase(String id) {
        // Unlike the resume request, no token or user_id is sent. The resume owner's id goes out
        // as uid, and one request returns at most 100 cases with no page parameter.
        HttpParams httpParams = new HttpParams();
        httpParams.put("uid", id);
        httpParams.put("limit", "100");

        LogUtil.error("获取简历中案例", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "Resume.GetResumeWorksList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetAllCaseList>, GetAllCaseList>(new ProgressDialogCallBack<GetAllCaseList>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // As in OnGetResume, the base error handling runs before the attach check.
                        super.onError(e);
                        if (!isViewAttached()) return;
                        LogUtil.error("获取简历中案例", "e==" + e.getMessage());
                        // This uses the same text matching as OnGetResume, but non-login failures
                        // go to onGetCaseFailure, so case errors reach a different view method
                        // than resume errors.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onGetCaseFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onGetCaseFailure(e.getMessage());
                        }

                    }

                    @Override
                    public void onSuccess(GetAllCaseList listResultData) {
                        if (!isViewAttached()) return;
                        if (listResultData != null) {
                            LogUtil.error("获取简历中案例", "result==" + new Gson().toJson(listResultData));
                            if (listResultData.getCode() == 0) {
                                // Only the info payload is handed to the view; code and msg stay
                                // here.
                                getmMvpView().onGetCaseSuccess(listResultData.getInfo());
                            } else {
                                getmMvpView().onGetCaseFailure(listResultData.getMsg());
                            }
                        } else {
                            getmMvpView().onGetCaseFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * Fetches page 1 with up to 1000 Q&A entries of type 0 for uid, so a single request stands in
     * for paging.
     */
    public void getHomeData(String uid) {
        HttpParams httpParams = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("user_id", getmMvpView().getUserId_2());
        }
        httpParams.put("page", "1");
        httpParams.put("limit", "1000");

        httpParams.put("uid", uid);
        httpParams.put("type", "0");
        // service goes into httpParams rather than through a separate .params call, so it becomes
        // part of httpParams.toString() and therefore of the cache key below.
        httpParams.put("service", "PersonalQuestion.GetPersonalQuestionList");
        LogUtil.error("获取他的问答列表", "json===" + httpParams.toString());
        // This request uses the /api/Public/wd/ path instead of the shared api path.
        EasyHttp.post("/api/Public/wd/")
                .params(httpParams)
                .cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheKey(httpParams.toString())
                .execute(new CallBackProxy<CustomApiResult<GetMQAHomeData>, GetMQAHomeData>(new SimpleCallBack<GetMQAHomeData>() {
                    @Override
                    public void onError(ApiException e) {
                        // There is no login branch here, so every error, including an expired
                        // login, goes to ongetFailureQA.
                        if (isViewAttached()) {
                            LogUtil.error("获取他的问答列表", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().ongetFailureQA("请检查网络!");
                            } else {
                                getmMvpView().ongetFailureQA(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetMQAHomeData listResultData) {
                        if (isViewAttached()) {
                            if (listResultData != null) {

                                LogUtil.error("获取他的问答列表", "result==" + new Gson().toJson(listResultData));
                                if (listResultData.getCode() == 0) {
                                    getmMvpView().ongetSuccessQA(listResultData.getInfo());
                                } else {
                                    getmMvpView().ongetFailureQA(listResultData.getMsg());
                                }
                            } else {
                                getmMvpView().ongetFailureQA("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }


    /**
     * Sends the same parameter set as getHomeData to the news path, without caching and with
     * service passed as its own param.
     */
    public void getRinfoData(String uid) {
        HttpParams httpParams = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("user_id", getmMvpView().getUserId_2());
        }
        httpParams.put("page", "1");
        httpParams.put("limit", "1000");

        httpParams.put("uid", uid);
        httpParams.put("type", "0");
        LogUtil.error("获取他的资讯列表", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/news/")
                .params("service", "PersonalNews.GetPersonalNewsList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetRInfoHomeData>, GetRInfoHomeData>(new SimpleCallBack<GetRInfoHomeData>() {
                    @Override
                    public void onError(ApiException e) {
                        // As with the Q&A list, login errors are not split out; everything reaches
                        // ongetFailureRinfo.
                        if (isViewAttached()) {
                            LogUtil.error("获取他的资讯列表", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().ongetFailureRinfo("请检查网络!");
                            } else {
                                getmMvpView().ongetFailureRinfo(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetRInfoHomeData listResultData) {
                        if (isViewAttached()) {
                            if (listResultData != null) {
                                LogUtil.error("获取他的资讯列表", "result==" + new Gson().toJson(listResultData));
                                if (listResultData.getCode() == 0) {
                                    getmMvpView().ongetSuccessRinfo(listResultData.getInfo());
                                } else {
                                    getmMvpView().ongetFailureRinfo(listResultData.getMsg());
                                }
                            } else {
                                getmMvpView().ongetFailureRinfo("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }


    /**
     * Fetches page 1 of up to 100 courses for uid on the courses path. It uses the progress-dialog
     * callback, unlike the Q&A and news requests.
     */
    public void getSchoolData(String uid) {
        HttpParams httpParams = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("user_id", getmMvpView().getUserId_2());
        }
        httpParams.put("page", "1");
        httpParams.put("limit", "100");

        httpParams.put("uid", uid);
        httpParams.put("type", "0");
        LogUtil.error("获取他的经验课列表", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/courses/")
                .params("service", "PersonalCourses.GetPersonalCoursesList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetSchoolHomeData>, GetSchoolHomeData>(new ProgressDialogCallBack<GetSchoolHomeData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Here super.onError sits inside the attach check, so unlike in
                            // OnGetResume and OnGetCase it is skipped once the view has detached.
                            super.onError(e);
                            LogUtil.error("获取他的经验课列表", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().ongetFailureSchool("请检查网络!");
                            } else {
                                getmMvpView().ongetFailureSchool(e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onSuccess(GetSchoolHomeData listResultData) {
                        if (isViewAttached()) {
                            if (listResultData != null) {
                                LogUtil.error("获取他的经验课列表", "result==" + new Gson().toJson(listResultData));
                                // Code 0 passes info to ongetSuccessSchool. Any other code, or a
                                // null body, goes to ongetFailureSchool.
                                if (listResultData.getCode() == 0) {
                                    getmMvpView().ongetSuccessSchool(listResultData.getInfo());
                                } else {
                                    getmMvpView().ongetFailureSchool(listResultData.getMsg());
                                }
                            } else {
                                getmMvpView().ongetFailureSchool("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

}
