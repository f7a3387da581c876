/*
 * Posts a new comment on a news item and reports the outcome to IRInfoCommentView. getAnswerInfo
 * takes the news id as an argument and reads the token, user id, text and anonymity flag from the
 * view. It sends them with fixed pid and type values under the NewsComment.AddNewsComment service.
 * Code 0 goes to onRequestSuccess with the server msg; other codes, a null body and request errors
 * go to onRequestFailure.
 */
package com.talvivan.www.subjects.presenter.rinfo;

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

/**
 * 描述 添加资讯评论
 * <p>
 */
public class RInfoCommentPresenter extends ABasePresenter<IRInfoCommentView> {
    public RInfoCommentPresenter() {
    }

    //日志输出用的参数副本，不含验证令牌
    private static String paramsForLog(HttpParams params) {
        // Copy first, then strip the token, so only the log text loses it while the request keeps
        // it.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.removeUrl("token");
        return logParams.toString();
    }

    //添加资讯评论
    public void getAnswerInfo(String newsId) {
        HttpParams paramspost = new HttpParams();

        paramspost.put("token", getmMvpView().getUserToken());//验证令牌
        paramspost.put("user_id", getmMvpView().getUserId_2());//用户ID
        paramspost.put("news_id", newsId);//资讯ID
        // pid is fixed at "0" here; replies posted through the same service from
        // RInfoCommentListPresenter send the view's parent comment id instead.
        paramspost.put("pid", "0");
        paramspost.put("content", getmMvpView().getcontent());//评论内容
        // isanony is sent exactly as the view returns it, with no conversion here.
        paramspost.put("isanony", getmMvpView().getisanony());//是否匿名
        paramspost.put("type", "0");

        LogUtil.error("获得添加资讯评论", "json===" + paramsForLog(paramspost));

        EasyHttp.post("/api/Public/news/").params("service","NewsComment.AddNewsComment") .params(paramspost).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (RInfoCommentPresenter.this.isViewAttached()) {
                            // The dialog callback's error handling runs only inside the attachment
                            // check.
                            super.onError(e);
                            LogUtil.error("获得添加资讯评论", "e==" + e.getMessage());
                            // The resolver failure message becomes a check-network prompt; other
                            // messages pass through unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (RInfoCommentPresenter.this.isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获得添加资讯评论", "result==" + new Gson().toJson(result));

                                if (result.getCode() == 0) {
                                    // Success carries only the server msg, not the new comment, so
                                    // the view gets no comment data back.
                                    getmMvpView().onRequestSuccess(result.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }
                }) {
                }

        );
    }

}
