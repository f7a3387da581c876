/*
 * Turns the profile screen's input into form posts to a remote API and routes each reply back to
 * IUserInfoView. Each public method reads the user id, token and form fields from the view through
 * getmMvpView(), fills HttpParams, posts them with a service name, and maps error texts and result
 * codes to view callbacks. Code 0 counts as success. Any other code, or a null result, becomes a
 * failure carrying the server message or a fixed text. Parameters are read from the view when the
 * call starts, so the view must be attached then.
 */
package com.talvivan.www.subjects.presenter.mine.minetop;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetHireConditionData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetPersonelData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minetop.IUserInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * @describe 个人信息 UserInfoPresenter
 */

public class UserInfoPresenter extends ABasePresenter<IUserInfoView> {
    public UserInfoPresenter() {
    }

    // 日志中隐去 token
    private static String maskToken(HttpParams params, String token) {
        // Builds the logged text from the params' toString and replaces every copy of the token
        // with three asterisks. A null or empty token leaves the text unchanged, because
        // String.replace with an empty target would insert the mask between every character and a
        // null target would throw.
        String text = params.toString();
        return TextUtils.isEmpty(token) ? text : text.replace(token, "***");
    }

    /**
     * Fetches the signed-in user's own profile through User_User_Info.GetUserInfo, sending only
     * user_id and token. Unlike getUserInfo, it takes no id and does not log its request
     * parameters.
     */
    public void getUserInfoNew() {
        HttpParams map = new HttpParams();
        // Calling toString() on the view's id and token means both must be non-null here, or the
        // method throws before any request is made.
        map.put("user_id", getmMvpView().getUserId_2().toString());
        map.put("token", getmMvpView().getUserToken().toString());

        // The generic pair tells CallBackProxy that the reply arrives as CustomApiResult and is
        // handed on as GetPersonelData. The empty braces at the end create an anonymous subclass,
        // so these generic arguments are recorded in the class and can be read at runtime.
        EasyHttp.post("/courtiers/Public/api/").params("service", "User_User_Info.GetUserInfo").<GetPersonelData>params(map).execute(new CallBackProxy<CustomApiResult<GetPersonelData>, GetPersonelData>(new ProgressDialogCallBack<GetPersonelData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                // super.onError runs before the view is told, so the progress-dialog callback
                // finishes its own error handling first.
                super.onError(e);
                LogUtil.error("获取个人信息", "e==" + e.getMessage());
                // Error texts are compared exactly. The domain-resolve failure becomes a generic
                // check-your-network prompt, the login-expired and not-logged-in texts go to
                // onLoginFailure, and any other text is passed on unchanged.
                if (e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                } else if (e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")) {
                    getmMvpView().onLoginFailure(e.getMessage());
                } else {
                    getmMvpView().onRequestFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(GetPersonelData result) {
                // Code 0 hands getInfo() to onRequestSuccess. Code 1, any other code and a null
                // result all end in onRequestFailure, with the server message or the fixed
                // request-failed text.
                if (result != null) {
                    LogUtil.error("获取个人信息", "result==" + new Gson().toJson(result));
                    if (result.getCode() == 0) {
                        getmMvpView().onRequestSuccess(result.getInfo());
                    } else if (result.getCode() == 1) {
                        getmMvpView().onRequestFailure(result.getMsg());
                    } else {
                        getmMvpView().onRequestFailure(result.getMsg());
                    }
                } else {
                    getmMvpView().onRequestFailure("请求出错了~");
                }
            }
        }) {
        });
    }

    /**
     * Follows the same flow as getUserInfoNew but calls Resume.GetPersonalInfo and adds the record
     * id. The reply reaches the same onRequestSuccess and onRequestFailure callbacks.
     */
    public void getUserInfo(String id) {
        HttpParams map = new HttpParams();
        map.put("user_id", getmMvpView().getUserId_2().toString());
        map.put("token", getmMvpView().getUserToken().toString());
        map.put("id", id);
        // The token is read from the view a second time for masking, so the log shows *** wherever
        // the token value appeared in the params.
        LogUtil.error("获取个人信息", "json===" + maskToken(map, getmMvpView().getUserToken().toString()));
        EasyHttp.post("/courtiers/Public/api/").params("service", "Resume.GetPersonalInfo").<GetPersonelData>params(map).execute(new CallBackProxy<CustomApiResult<GetPersonelData>, GetPersonelData>(new ProgressDialogCallBack<GetPersonelData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                // The view is used without an attach check in these callbacks, so this path relies
                // on the view still being attached when the reply arrives.
                super.onError(e);
                LogUtil.error("获取个人信息", "e==" + e.getMessage());
                if (e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                } else if (e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")) {
                    getmMvpView().onLoginFailure(e.getMessage());
                } else {
                    getmMvpView().onRequestFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(GetPersonelData result) {
                if (result != null) {
                    LogUtil.error("获取个人信息", "result==" + new Gson().toJson(result));
                    if (result.getCode() == 0) {
                        getmMvpView().onRequestSuccess(result.getInfo());
                    } else if (result.getCode() == 1) {
                        getmMvpView().onRequestFailure(result.getMsg());
                    } else {
                        getmMvpView().onRequestFailure(result.getMsg());
                    }
                } else {
                    getmMvpView().onRequestFailure("请求出错了~");
                }
            }
        }) {
        });
    }

    /**
     * Saves the basic profile through User_User_Info.EditUserInfo. Network and login errors use
     * the shared failure callbacks, and every other outcome reaches the view as
     * onEditUserInfoResult(success, message).
     */
    public void editUserInfo() {
        HttpParams map = new HttpParams();
        map.put("user_id", getmMvpView().getUserId_2().toString());
        map.put("token", getmMvpView().getUserToken().toString());
        // prefixes and nickname are put as the view returns them, with no empty-value fallback.
        map.put("prefixes", getmMvpView().getprefixes());
        map.put("nickname", getmMvpView().getname());
        // An empty picture is sent as head_pic "0", while the other optional fields below fall
        // back to an empty string. Either way each key is always present in the request.
        if (!TextUtils.isEmpty(getmMvpView().getpicture())) {
            map.put("head_pic", getmMvpView().getpicture());//头像
        } else {
            map.put("head_pic", "0");
        }
        if (!TextUtils.isEmpty(getmMvpView().getsex())) {
            map.put("sex", getmMvpView().getsex());//性别
        } else {
            map.put("sex", "");
        }
        // The view's residential city is sent under the key address for this service.
        if (!TextUtils.isEmpty(getmMvpView().getresidential_city())) {
            map.put("address", getmMvpView().getresidential_city());//居住地址
        } else {
            map.put("address", "");
        }

        // The wechat value goes out under the key weixin here, unlike getEditUserInfo, which uses
        // wechat.
        if (!TextUtils.isEmpty(getmMvpView().getwechat())) {
            map.put("weixin", getmMvpView().getwechat());//微信
        } else {
            map.put("weixin", "");
        }
        if (!TextUtils.isEmpty(getmMvpView().getqq())) {
            map.put("qq", getmMvpView().getqq());//QQ
        } else {
            map.put("qq", "");
        }
        LogUtil.error("编辑个人信息", "json===" + maskToken(map, getmMvpView().getUserToken().toString()));
        EasyHttp.post("/courtiers/Public/api/").params("service", "User_User_Info.EditUserInfo").<CommonSimpleData>params(map).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Both callbacks do nothing once the view has detached, so a reply that arrives
                // after the screen is gone is dropped.
                if (isViewAttached()) {
                    LogUtil.error("编辑个人信息", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().onEditUserInfoResult(false, e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("编辑个人信息", "result==" + new Gson().toJson(result));
                        // Code 0 reports true with the server's message. Every other code, and a
                        // null result, reports false.
                        if (result.getCode() == 0) {
                            getmMvpView().onEditUserInfoResult(true, result.getMsg());
                        } else if (result.getCode() == 1) {
                            getmMvpView().onEditUserInfoResult(false, result.getMsg());
                        } else {
                            getmMvpView().onEditUserInfoResult(false, result.getMsg());
                        }
                    } else {
                        getmMvpView().onEditUserInfoResult(false, "请求出错了~");
                    }
                }
            }
        }) {
        });
    }


    /**
     * Saves the resume's personal record through Resume.EditPersonalInfo, keyed by id. Compared
     * with editUserInfo, it sends name instead of nickname, uses the keys residential_city, wechat
     * and picture, adds date_of_birth and code, and sends an empty picture as "" rather than "0".
     */
    public void getEditUserInfo(String id) {
        HttpParams map = new HttpParams();
        map.put("user_id", getmMvpView().getUserId_2().toString());
        map.put("token", getmMvpView().getUserToken().toString());
        map.put("id", id);
        map.put("name", getmMvpView().getname());
        if (!TextUtils.isEmpty(getmMvpView().getsex())) {
            map.put("sex", getmMvpView().getsex());//性别
        } else {
            map.put("sex", "");
        }
        if (!TextUtils.isEmpty(getmMvpView().getdate_of_birth())) {
            map.put("date_of_birth", getmMvpView().getdate_of_birth());//出生日期
        } else {
            map.put("date_of_birth", "");
        }
        if (!TextUtils.isEmpty(getmMvpView().getresidential_city())) {
            map.put("residential_city", getmMvpView().getresidential_city());//居住地址
        } else {
            map.put("residential_city", "");
        }

        if (!TextUtils.isEmpty(getmMvpView().getqq())) {
            map.put("qq", getmMvpView().getqq());//QQ
        } else {
            map.put("qq", "");
        }
        if (!TextUtils.isEmpty(getmMvpView().getwechat())) {
            map.put("wechat", getmMvpView().getwechat());//微信
        } else {
            map.put("wechat", "");
        }
        map.put("prefixes", getmMvpView().getprefixes());
        // code is read from the view and put as is, just as GetMediaFile does.
        map.put("code", getmMvpView().getcode());
        if (!TextUtils.isEmpty(getmMvpView().getpicture())) {
            map.put("picture", getmMvpView().getpicture());//头像
        } else {
            map.put("picture", "");
        }
        // This method logs under the same tag as editUserInfo, so the two edit requests share log
        // lines.
        LogUtil.error("编辑个人信息", "json===" + maskToken(map, getmMvpView().getUserToken().toString()));
        EasyHttp.post("/courtiers/Public/api/").params("service", "Resume.EditPersonalInfo").<CommonSimpleData>params(map).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The result mapping matches editUserInfo and uses the same onEditUserInfoResult
                // callback, so the view cannot tell from the callback alone which edit finished.
                if (isViewAttached()) {
                    LogUtil.error("编辑个人信息", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().onEditUserInfoResult(false, e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("编辑个人信息", "result==" + new Gson().toJson(result));
                        if (result.getCode() == 0) {
                            getmMvpView().onEditUserInfoResult(true, result.getMsg());
                        } else if (result.getCode() == 1) {
                            getmMvpView().onEditUserInfoResult(false, result.getMsg());
                        } else {
                            getmMvpView().onEditUserInfoResult(false, result.getMsg());
                        }
                    } else {
                        getmMvpView().onEditUserInfoResult(false, "请求出错了~");
                    }
                }
            }
        }) {
        });
    }

    /*
    获取检索条件
     */
    public void OnGetAllusionData() {
        HttpParams map = new HttpParams();

        // Requests the hire search conditions from Center.GetHireCondition under the /api/ path
        // rather than /courtiers/, sending neither user id nor token. SimpleCallBack is used, so
        // mProgressDialog is not involved.
        EasyHttp.post("/api/Public/api/").params("service", "Center.GetHireCondition")
                .execute(new CallBackProxy<CustomApiResult<GetHireConditionData>, GetHireConditionData>(new SimpleCallBack<GetHireConditionData>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("获取检索条件信息","e=="+e.getMessage());
                        // Only the domain-resolve text is rewritten. Login texts are not singled
                        // out here and reach onSendFailureAllusion like any other error.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onSendFailureAllusion("请检查网络!");
                        } else {
                            getmMvpView().onSendFailureAllusion(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetHireConditionData result) {
                        if (result != null) {
                            LogUtil.error("获取检索条件信息","resule=="+result.toString());
                            // Code 0 passes getInfo() to onSendSuccessAllusion, and any other code
                            // passes the server message to onSendFailureAllusion.
                            if (result.getCode() == 0) {
                                getmMvpView().onSendSuccessAllusion(result.getInfo());
                            } else {
                                getmMvpView().onSendFailureAllusion(result.getMsg());
                            }
                        } else {
                            getmMvpView().onSendFailureAllusion("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /*
    将已上传的文件登记到媒体库
     */
    public void GetMediaFile(String urlpage, String type) {
        // Returns before building a request if the view is gone, because every parameter below is
        // read from it.
        if (!isViewAttached()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        // urlpage is the URL of the already uploaded file and type is its kind. type is echoed
        // back in every callback below so the view can tell which upload the result belongs to.
        httpParams.put("fileurl", urlpage);
        httpParams.put("filetype", type);//文件类型
        httpParams.put("code",getmMvpView().getcode());
        // The log masks the token in the same way as the other requests.
        LogUtil.error("获取图片上传媒体库", "httpparams==" + maskToken(httpParams, getmMvpView().getUserToken()));
        EasyHttp.post("/api/Public/api/").params("service", "OperUtil.AddMediaFile").params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {


            @Override
            public void onError(ApiException e) {
                // Every error reports false through onGetMediaFileResult, including login errors.
                // Only the domain-resolve case has its message replaced with the
                // check-your-network text.
                if (isViewAttached()) {
                    LogUtil.error("获取图片上传媒体库", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onGetMediaFileResult(false, "请检查网络!", type);
                    } else if (e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onGetMediaFileResult(false, e.getMessage(), type);
                    } else {
                        getmMvpView().onGetMediaFileResult(false, e.getMessage(), type);
                    }
                }

            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取图片上传媒体库", "result==" + new Gson().toJson(result));
                        if (result.getCode() == 0) {
                            // On success the view gets back the urlpage it sent rather than a
                            // server message, so it can use the registered file's URL directly.
                            // Non-zero codes and a null result report false with the server
                            // message or the fixed failure text.
                            getmMvpView().onGetMediaFileResult(true, urlpage, type);
                        } else if (result.getCode() == 1) {
                            getmMvpView().onGetMediaFileResult(false, result.getMsg(), type);
                        } else {
                            getmMvpView().onGetMediaFileResult(false, result.getMsg(), type);
                        }
                    } else {
                        getmMvpView().onGetMediaFileResult(false, "请求出错了~", type);
                    }
                }
            }
        }) {
        });
    }
}
