/*
 * Presenter for an attached ISchoolMineView that sends three POST requests through EasyHttp: a
 * personal course header, a paged personal course list, and a follow request for another user.
 * Each method reads identity values from the view, builds HttpParams and names the server method
 * in a "service" parameter. A CallBackProxy unwraps the CustomApiResult envelope into the data
 * type. Code 0 is reported as success; any other code, or a null result, becomes a failure
 * message. A "cannot resolve domain" error is replaced with a network hint. Callbacks arrive after
 * the request returns, so most of them check that the view is still attached first.
 */
package com.talvivan.www.subjects.presenter.school;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.qa.GetQAPersonData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.school.ISchoolMineView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

/**
 * 描述: 校园
 */
public class SchoolMinePresenter extends ABasePresenter<ISchoolMineView> {

    public void getMineInfo() {
        HttpParams params = new HttpParams();
        // The token and user_id are only sent when the view has user info, so a caller who is not
        // logged in sends just uid and the service name.
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken()); //登陆密钥
            params.put("user_id", getmMvpView().getUserId_2());//用户ID
        }
        params.put("uid", getmMvpView().getuid());//用户ID

        params.put("service", "PersonalCourses.GetPersonalCoursesInfo");//接口命名规则：文件名.方法名，驼峰式写法
        LogUtil.error("获取经验课他的头部信息", "json===" + params.toString());
        // The cache key is the full parameter string, so a different token, user or uid gets its
        // own cache entry. CACHEANDREMOTE makes the cache as well as the network a source for the
        // result.
        PostRequest postRequest = EasyHttp.post("/api/Public/courses/")
                .params(params)
                .cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheKey(params.toString())
                //缓存名
        ;
        // The trailing {} makes an anonymous subclass, which keeps both generic types at runtime
        // so EasyHttp can parse CustomApiResult<GetQAPersonData> and hand over only the inner
        // data.
        postRequest.execute(new CallBackProxy<CustomApiResult<GetQAPersonData>, GetQAPersonData>
                (new SimpleCallBack<GetQAPersonData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取经验课他的头部信息", "e==" + e.getMessage());
                            // The message is matched exactly, so only this resolution failure
                            // becomes "请检查网络!". Every other message is shown unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetQAPersonData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课他的头部信息", "result==" + new Gson().toJson(result));
                                // A code of 0 forwards info; any other code forwards the server's
                                // msg as the failure text.
                                if (result.getCode() == 0) {//请求成功
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
        });
    }


    /**
     * 经验课视图
     * <p>
     * 描述: 经验课视图
     */
    public void getHomeData(String page) {
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken()); //登陆密钥
            params.put("user_id", getmMvpView().getUserId_2());//用户ID

        }
        // The page size is fixed at 10, while the caller only chooses the page number, passed as a
        // string.
        params.put("page", page);//当前页
        params.put("limit", "10");//条数
        params.put("uid", getmMvpView().getuid());
        params.put("type", getmMvpView().gettype());

        LogUtil.error("获取他的经验课列表", "json===" + params.toString());
        // No cache mode is set here, unlike getMineInfo.
        PostRequest postRequest = EasyHttp.post("/api/Public/courses/")
                .params("service", "PersonalCourses.GetPersonalCoursesList")//接口命名规则：文件名.方法名，驼峰式写法
                .params(params);

        postRequest.execute(new CallBackProxy<CustomApiResult<GetSchoolHomeData>, GetSchoolHomeData>
                (new ProgressDialogCallBack<GetSchoolHomeData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // The super call, which lets the dialog callback finish its own
                            // handling, only runs while the view is attached.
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
                    public void onSuccess(GetSchoolHomeData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取他的经验课列表", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {//请求成功
                                    getmMvpView().ongetSuccessSchool(result.getInfo());
                                } else {
                                    getmMvpView().ongetFailureSchool(result.getMsg());
                                }
                            } else {
                                getmMvpView().ongetFailureSchool("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }


    //关注他人
    public void onGetFollow(String gz_user_id) {
        HttpParams params = new HttpParams();
        // Unlike the other two methods there is no getUserInfo check: both values are dereferenced
        // with toString, so a logged-in user is a precondition.
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        params.put("gz_user_id", gz_user_id);

        LogUtil.error("粉丝关注", "json===" + params.toString());
        //关注
        PostRequest postRequest = EasyHttp.post("/api/Public/api/")
                .params("service", "Center.ConfirmCancelFans")//接口命名规则：文件名.方法名，驼峰式写法
                .params(params);
        postRequest.execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>
                (new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        // The super call comes before the attachment check, so the dialog callback
                        // is handled even if the view has gone.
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
                    public void onSuccess(CommonSimpleData simpledata) {
                        if (!isViewAttached()) return;
                        // The result is logged before the null check, so a null body is logged as
                        // the JSON text "null".
                        LogUtil.error("粉丝关注", new Gson().toJson(simpledata));
                        if (simpledata != null) {
                            if (simpledata.getCode() == 0) {//请求成功
                                // Both outcomes pass the server's msg; only the boolean tells the
                                // view whether code was 0.
                                getmMvpView().getFollowResult(true, simpledata.getMsg());
                            } else {
                                getmMvpView().getFollowResult(false, simpledata.getMsg());
                            }
                        } else {
                            getmMvpView().getFollowResult(false, "请求出错了~");
                        }
                    }
                }) {
        });
    }
}
