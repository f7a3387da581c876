/*
 * Serves the reward withdrawal screen: checking and creating a WeChat binding, submitting a
 * withdrawal, and requesting the first page of withdrawal records. Each public method reads the
 * user id and token from the attached IRewardWithdrawaView, builds HttpParams, posts to one of two
 * API paths with a service name, and reports back through view callbacks. isBindWX, withdrawal and
 * withdrawalRecord take the raw response string and parse it with fastjson into ReqResult, while
 * onGetBindWeixin receives an already unwrapped CommonSimpleData. Apart from the constant TAG used
 * in log lines, the only state they share is the view and progress dialog inherited from
 * ABasePresenter.
 */
package com.talvivan.www.subjects.presenter.mine.minetop.reward;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.login.WxInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.BindWXInfo;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.ui.view.mine.minetop.reward.IRewardWithdrawaView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class RewardWithdrawaPresenter extends ABasePresenter<IRewardWithdrawaView> {

    /**
     * Prefix added to the withdrawal and record log lines.
     */
    private final String TAG = "=RewardWithdrawaPresenter=";

    /**
     * 是否绑定微信
     */
    public void isBindWX() {

        // No isViewAttached check comes first here, so getmMvpView() must return a live view
        // whenever this method is called.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        LogUtil.error("是否绑定微信", "json===" + params.toString());
        // This call and the binding request use the /courtiers path, while the withdrawal and the
        // record list use /api.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Silver.ExchangeMoneyVouchersTransit")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("是否绑定微信", "e==" + e.getMessage());
                        // The domain-resolution message becomes a network prompt, the two
                        // login-state messages go to onLoginFailure, and anything else is shown
                        // unchanged.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only null is caught here; an empty string goes on to parsing.
                        if (response == null) {
                            getmMvpView().onRequestFailure("请求出错了~");
                            return;
                        }
                        LogUtil.error("是否绑定微信", "result==" + JsonUtil.decodeUnicode(response));
                        // The TypeReference makes fastjson build data.getInfo() as BindWXInfo,
                        // which the cast on the success path relies on.
                        ReqResult result = JSONObject.parseObject(response, new TypeReference<ReqResult<BindWXInfo>>() {
                        });
                        // ret 200 is the outer success; inside it code 0 passes the binding info
                        // to isBindWX and any other code shows the server's msg, while any other
                        // ret leaves the view without a reply.
                        if (result.getRet() == 200) {
                            ReqData data = result.getData();
                            if (data.getCode() == 0) {
                                getmMvpView().isBindWX((BindWXInfo) data.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(data.getMsg());
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 绑定微信
     */
    public void onGetBindWeixin(WxInfoData dto) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        // Fields are copied from the WeChat login data under the server's names: uid as wx_openid,
        // access_token as wx_token and iconurl as avatar.
        params.put("wx_openid", dto.getUid());
        params.put("wx_unionid", dto.getUnionid());
        params.put("wx_token", dto.getAccess_token());
        // wx_expires_in is sent as the fixed value 5 and is not taken from dto.
        params.put("wx_expires_in", "5");
        params.put("name", dto.getName());
        params.put("avatar", dto.getIconurl());
        LogUtil.error("绑定微信", "json===" + params.toString());

        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "User_User_Login.MobileBindWeixin")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("绑定微信", "e==" + e.getMessage());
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
                        // Logging runs before the null check, so a null result is logged too, as
                        // Gson writes null as the text null.
                        LogUtil.error("绑定微信", new Gson().toJson(result));
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result == null) {
                            // Every outcome of this call, including a null payload, is reported
                            // through getWeixinResult with a success flag and a message, not
                            // through onRequestFailure.
                            getmMvpView().getWeixinResult(false, "请求出错了~");
                            return;
                        }

                        // Code 0 means the binding succeeded; the server's msg is passed in both
                        // branches, so the view shows whatever text the server chose.
                        if (result.getCode() == 0) {
                            getmMvpView().getWeixinResult(true, result.getMsg());
                        } else {
                            getmMvpView().getWeixinResult(false, result.getMsg());
                        }
                    }
                }) {
                });

    }

    /**
     * 打赏提现申请
     */
    public void withdrawal() {

        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        // The payment password and amount are read from the view at call time and sent as given,
        // with no checks here.
        params.put("paypwd", getmMvpView().getPayPwd());
        params.put("money", getmMvpView().getPayMoney());
        // log a copy without the payment password
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("paypwd");
        LogUtil.error("打赏提现申请", TAG + "==params===json===" + logParams.toString());
        // This request uses the /api path with the Center.DsWithdraw service.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.DsWithdraw")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("打赏提现申请", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response == null) {
                            getmMvpView().onRequestFailure("请求出错了~");
                            return;
                        }
                        LogUtil.error("打赏提现申请", TAG + "==result==" + JsonUtil.decodeUnicode(response));
                        // The payload is parsed with BindWXInfo as its info type; only the code
                        // and msg of the data are used below.
                        ReqResult result = JSONObject.parseObject(response, new TypeReference<ReqResult<BindWXInfo>>() {
                        });
                        // On ret 200 with code 0, the server's msg is handed to withdrawalSuccess
                        // as the confirmation text; other codes show that msg as a failure.
                        if (result.getRet() == 200) {
                            ReqData data = result.getData();
                            if (data.getCode() == 0) {
                                getmMvpView().withdrawalSuccess(data.getMsg());
                            } else {
                                getmMvpView().onRequestFailure(data.getMsg());
                            }
                        }
                    }
                }) {
                });

    }

    /**
     * 打赏提现记录
     */
    public void withdrawalRecord() {

        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        // Always asks for page 1 with ten rows, since this method takes no paging argument.
        params.put("page", String.valueOf(1));
        params.put("limit", String.valueOf(10));
        LogUtil.error("打赏提现记录", TAG + "==params===json===" + params.toString());

        // Same service as CashWithdrawalRecordPresenter, but the service name is set with a
        // separate params call and the reply is taken as a raw string.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.DsWithdrawList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("打赏提现记录", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null reply is reported as a failure; otherwise the string is logged
                        // with its unicode escapes decoded and then parsed.
                        if (response == null) {
                            getmMvpView().onRequestFailure("请求出错了~");
                            return;
                        }
                        LogUtil.error("打赏提现记录", TAG + "==result==" + JsonUtil.decodeUnicode(response));
                        ReqResult result = JSONObject.parseObject(response, new TypeReference<ReqResult<BindWXInfo>>() {
                        });
                    }
                }) {
                });

    }

}
