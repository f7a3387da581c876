/*
 * Posts a new comment on an item through the gh endpoint's AddGhComment service and reports the
 * result to a comment view. sendComment takes the item id from its caller, and takes the token,
 * user id, text and anonymity flag from the view. Its callback calls the view only while the view
 * is attached, and result code 0 is the only success case.
 */
package com.talvivan.www.subjects.presenter.realstuff;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoCommentView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class RealstuffCommentPresenter extends ABasePresenter<IRInfoCommentView> {

    /**
     * 发表干货评论
     */
    public void sendComment(String id) {
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("id", id);//干货id
        // pid is fixed at 0 here, while replies sent through this same service carry the parent
        // comment's id in pid.
        params.put("pid", "0");
        params.put("content", getmMvpView().getcontent());
        // The anonymity flag is passed through exactly as the view's getisanony returns it.
        params.put("isanony", getmMvpView().getisanony());//是否匿名
        params.put("type", "0");

        // The token is masked before the parameters are logged, so the log shows token=*** instead
        // of the real value.
        LogUtil.error("发表对干货评论", "json===" + maskToken(params.toString(), getmMvpView().getUserToken()));

        EasyHttp.post("/api/Public/gh/")
                .params("service", "GhComment.AddGhComment")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // The base callback's error handling and the view update both run only
                            // while the view is attached, because the response may arrive after it
                            // has gone.
                            super.onError(e);
                            LogUtil.error("获得添加干货评论", "e==" + e.getMessage());
                            // Only this exact message text is replaced with the network-check
                            // prompt; any other message is shown as received.
                            if ("无法解析该域名".equals(e.getMessage())) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获得添加干货评论", "result==" + new Gson().toJson(result));
                                // Code 0 sends the server's message to onRequestSuccess, and any
                                // other code sends it to onRequestFailure.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null body counts as a failure with a generic message.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }

                }) {
                });
    }

    /**
     * 日志输出前隐藏token
     */
    private static String maskToken(String text, String token) {
        // An empty token returns the text unchanged; replacing an empty string would put ***
        // between every character.
        if (text == null || token == null || token.isEmpty()) {
            return text;
        }
        return text.replace(token, "***");
    }

}
