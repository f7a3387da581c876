/*
 * Loads the current user's conversation list from the chat service and reports it to an
 * IConversationListView. load sends the user id and token, plus a key made by Base64-encoding a
 * JSON object that holds the uid. The library's ApiResult is then unwrapped into
 * ConversationListData. Each callback path first calls loadFinish and then either delivers the
 * whole result, reports a network or login problem, or shows the empty state.
 */
package com.talvivan.www.subjects.presenter.mine.chat;

import android.util.Base64;

import com.talvivan.www.subjects.apiresult.mine.chat.ConversationListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.chat.IConversationListView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationPresenter extends ABasePresenter<IConversationListView<ConversationListData>> {

    private String word;

    public void setWord(String word) {
        this.word = word;
    }

    public void load() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        // The key is built from a JSON object whose only field, uid, is the same user id the view
        // supplies for user_id.
        JSONObject json = new JSONObject();
        try {
            json.put("uid", getmMvpView().getUserId_2());
            String strJSON = json.toString();
            // getBytes() uses the platform default charset, and with Base64.DEFAULT the encoded
            // text is line-wrapped and ends with a newline, which becomes part of the key value.
            byte[] encodedKey = Base64.encode(strJSON.getBytes(), Base64.DEFAULT);
            String content = new String(encodedKey);
            httpParams.put("key", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.error("获取我的消息列表", "httpParams" + httpParams.toString());
        // This request uses the chat base URL from ApiURL and no service parameter, and its
        // response is unwrapped with ApiResult rather than the CustomApiResult the other
        // presenters use.
        EasyHttp.post(ApiURL.GLOBAL_CHAT + "Chatbse/getAuthUserList")
                .params(httpParams)
                .execute(new CallBackProxy<ApiResult<ConversationListData>, ConversationListData>(new SimpleCallBack<ConversationListData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // loadFinish comes before any branch, so the view's loading state ends
                            // on every error path. Errors other than the domain and login messages
                            // show the empty state instead of a message.
                            getmMvpView().loadFinish();
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ConversationListData result) {
                        if (isViewAttached()) {
                            getmMvpView().loadFinish();
                            if (result != null) {
                                // On code 0 the whole ConversationListData is passed on, not just
                                // a payload field; a nonzero code or a null result shows the empty
                                // state with no message.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result);
                                } else {
                                    getmMvpView().showEmpty();
                                }
                            } else {
                                getmMvpView().showEmpty();
                            }
                        }
                    }
                }) {});
    }
}
