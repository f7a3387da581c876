/*
 * Fetches the details of one reward record and passes the parsed result to an IRewardDetailView.
 * The proxy here yields the raw response string, which onSuccess parses itself with fastjson into
 * a ReqResult wrapping GetMyRewardInfoData. Two levels of status are checked: the outer ret must
 * be 200 and the inner data code must be 0 before getSewardDetailSuccess is called. Transport
 * errors are mapped to view calls by their exact message text.
 */
package com.talvivan.www.subjects.presenter.mine.minetop.reward;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyRewardInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.ui.view.mine.minetop.reward.IRewardDetailView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class RewardDetailPresenter extends ABasePresenter<IRewardDetailView> {

    /**
     * 获取打赏详情
     */
    public void onGetRewardDetail(final String id, final String type, final String modetype) {
        // The view supplies the user id and token, so the request is skipped when no view is
        // attached.
        if (!isViewAttached()) {
            return;
        }

        HttpParams params = new HttpParams();
        // Calling toString() on these values throws a NullPointerException if the view returns
        // null for either.
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        // The record id is sent under the key aid; type and modetype pass through unchanged from
        // the caller.
        params.put("aid", id);
        params.put("type", type);
        params.put("modetype", modetype);
        LogUtil.error("获取打赏详情", "json===" + params.toString());

        // The service name is set by its own params call, apart from the map built above; both go
        // into the same request.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.GetMyDsRecordInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("打赏详情", "e==" + e.getMessage());
                        if (!isViewAttached()) {
                            return;
                        }
                        // Same exact-text mapping as the other presenters: a domain-resolution
                        // failure becomes a network prompt, the two login-state messages go to
                        // onLoginFailure, and unmatched messages go straight to onRequestFailure.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String resultJson) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // TextUtils.isEmpty treats both null and an empty string as failure,
                        // before any parsing is attempted.
                        if (TextUtils.isEmpty(resultJson)) {
                            getmMvpView().onRequestFailure("请求出错了~");
                            return;
                        }
                        // decodeUnicode only changes the logged text; the parse below still uses
                        // the original string.
                        LogUtil.error("打赏详情", "result==" + JsonUtil.decodeUnicode(resultJson));
                        // The anonymous TypeReference subclass carries the full generic type, so
                        // fastjson builds getInfo() as a GetMyRewardInfoData instead of a generic
                        // map, which is what makes the cast below valid.
                        ReqResult result = JSONObject.parseObject(resultJson, new TypeReference<ReqResult<GetMyRewardInfoData>>() {
                        });
                        // For example, ret 200 with code 0 reaches getSewardDetailSuccess, ret 200
                        // with code 1 shows data's msg, and a null result or any ret other than
                        // 200 sends nothing to the view.
                        if (result != null && result.getRet() == 200) {
                            ReqData data = result.getData();
                            if (data.getCode() == 0) {
                                GetMyRewardInfoData reData = (GetMyRewardInfoData) data.getInfo();
                                getmMvpView().getSewardDetailSuccess(reData);
                            } else {
                                getmMvpView().onRequestFailure(data.getMsg());
                            }
                        }
                    }
                }) {
                });
    }

}
