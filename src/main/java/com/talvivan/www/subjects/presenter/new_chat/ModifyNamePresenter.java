/*
 * Renames a group chat by posting the room, key and new name, then reports the outcome to a
 * generic IView. The view is checked before the request and again in each callback, and a progress
 * dialog covers the request. Errors use an exact-text mapping to onRequestFailure or
 * onLoginFailure. Every non-empty server answer reaches the view through onRequestSuccess, whether
 * it reports success or not.
 */
package com.talvivan.www.subjects.presenter.new_chat;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ModifyNamePresenter extends ABasePresenter<IView> {

    /**
     * 修改群名称
     *
     * @param room_id
     * @param key
     * @param prefixes
     */
    public void onModifyGroupName(String room_id, String key, String prefixes) {
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("room_id", room_id);
            httpParams.put("key", key);
            httpParams.put("prefixes", prefixes);
            LogUtil.error("修改群名称", "json===" + httpParams.toString());
            EasyHttp.post(ApiURL.GLOBAL_NO_CHAT + "jcl/Groupchat/chWechatGroupNickname")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                // super.onError gives the progress-dialog callback its own error
                                // handling first, and only while the view is still attached.
                                super.onError(e);
                                LogUtil.error("修改群名称", "e==" + e.getMessage());
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onSuccess(String customApiResult) {
                            if (isViewAttached()) {
                                if (!TextUtils.isEmpty(customApiResult)) {
                                    LogUtil.error("修改群名称", customApiResult);
                                    try {
                                        // The body is decoded with fastjson rather than Gson. The
                                        // status lives in the inner ReqData, not in the outer
                                        // ReqResult.
                                        ReqResult reqResult = JSONObject.parseObject(customApiResult, new TypeReference<ReqResult>() {
                                        });
                                        ReqData reqData = reqResult.getData();
                                        // Code 0 sends a fixed success text, and any other code
                                        // passes the server's msg. Both go through
                                        // onRequestSuccess, so the view must read the text to
                                        // learn the outcome.
                                        if (reqData.getCode()==0){
                                            getmMvpView().onRequestSuccess("群名称设置成功");
                                        }else{
                                            getmMvpView().onRequestSuccess(reqData.getMsg());
                                        }
                                    } catch (Exception e) {
                                        // A parse failure or a missing data part is logged, and
                                        // a failure text goes to onRequestSuccess like a refusal.
                                        LogUtil.error("修改群名称", "=onGetClienthistory===try=e=>" + e.getMessage());
                                        e.printStackTrace();
                                        getmMvpView().onRequestSuccess("群名称设置失败");
                                    }
                                } else {
                                    // An empty body is only logged, and the view gets no callback
                                    // at all.
                                    LogUtil.error("修改群名称", "==修改群名称==>无数据");
                                }
                            }
                        }
                    }) {});
        }
    }
}
