/*
 * Presenter for the detail screen of one free-shoot record: it loads the record's detail and a
 * receiver address with its friendly tip, and it sends cancel and delete requests, reporting each
 * outcome to the attached view. Every request reads the user id and token from the view at call
 * time, and adds the shoot id for the requests other than the address one. Each request also adds
 * an "s" parameter naming the server action. All callbacks do nothing once the view is detached.
 * The only state is friendTip, which decides whether loadDetail also refetches the address.
 * Successful cancel and delete broadcast an EventType carrying the shoot id on the default
 * EventBus.
 */
package com.talvivan.www.subjects.presenter.freeshoot;

import android.text.TextUtils;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.freeshoot.ReceiverListData;
import com.talvivan.www.subjects.apiresult.freeshoot.ShootDetailRespData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.freeshoot.IShootDetailView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 免费拍摄详情
 */
public class ShootDetailPresenter extends ABasePresenter<IShootDetailView<ShootDetailRespData>> {

    /**
     * Tip text from the first address entry. It stays null until getReceiver succeeds with a
     * non-empty list, and while it is empty every loadDetail call fetches the address again.
     */
    String friendTip;

    /**
     * 详情信息
     */
    public void loadDetail() {
        // The address request runs asynchronously alongside the detail request rather than before
        // it, so either response may reach the view first.
        if (TextUtils.isEmpty(friendTip)) {
            getReceiver();
        }

        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", getmMvpView().getShootId());

        // CallBackProxy is typed to parse the body as CustomApiResult and hand ShootDetailRespData
        // to onSuccess. The empty braces after it create an anonymous subclass, which keeps those
        // generic types available at runtime for parsing.
        EasyHttp.post("http://service.example/").params(params)
                .params("s", "PC.Correct_Home.Shooting_Detail")
                .execute(new CallBackProxy<CustomApiResult<ShootDetailRespData>, ShootDetailRespData>(new SimpleCallBack<ShootDetailRespData>() {

                    @Override
                    public void onError(ApiException e) {
                        // The response may arrive after the view has detached, so every branch is
                        // skipped in that case.
                        if (isViewAttached()) {
                            // Messages are matched by exact text. The domain-resolution failure
                            // becomes a prompt to check the network, the two login messages
                            // (session expired, not logged in) go to onLoginFailure, and any other
                            // message is shown as it is.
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
                    public void onSuccess(ShootDetailRespData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                // Code 0 means success. Any other code shows the server's msg
                                // through onRequestFailure.
                                if (data.getCode() == 0) {
                                    //去掉图片链接中的空串
                                    List<String> imgs = data.getInfo().getImgs();
                                    if (imgs != null && imgs.size() > 0) {
                                        // Items are removed during a forward index loop, so i--
                                        // makes the next pass re-check the element that shifted
                                        // into slot i. For example, ["a","","","b"]: at i=1 "" is
                                        // removed and i goes back to 0, then i=1 is the second ""
                                        // and is removed, then "b" is kept, giving ["a","b"]. The
                                        // list is changed in place before the data reaches the
                                        // view.
                                        for (int i = 0; i < imgs.size(); i++) {

                                            if (TextUtils.isEmpty(imgs.get(i))) {
                                                LogUtil.info("免费拍摄详情，发现了图片，但是链接为空");
                                                imgs.remove(i);
                                                i--;
                                            }
                                        }
                                    }
                                    getmMvpView().onRequestSuccess(data);
                                } else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }
                            } else {
                                // A null body counts as a request error, with a generic message.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }


    /**
     * 获取收货地址
     */
    public void getReceiver() {
        // The address request sends only the user id and token, with no shoot id.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());

        EasyHttp.post("http://service.example/").params(params)
                .params("s", "PC.Correct_Home.Company_Address")
                .execute(new CallBackProxy<CustomApiResult<ReceiverListData>, ReceiverListData>(new SimpleCallBack<ReceiverListData>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Errors other than login problems only clear the tip with "" and do
                            // not call onRequestFailure.
                            if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().setFriendTip("");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ReceiverListData data) {
                        if (isViewAttached()) {
                            if (data != null && data.getCode() == 0) {
                                // With an empty or null list nothing is pushed to the view and
                                // friendTip keeps its old value, so the next loadDetail retries
                                // the request. A non-zero code clears the tip instead.
                                if (data.getInfo() != null && data.getInfo().size() > 0) {
                                    // Only the first entry supplies both the tip and the receiver.
                                    friendTip = data.getInfo().get(0).getFriendly_tips();
                                    getmMvpView().setFriendTip(friendTip);
                                    getmMvpView().setReceiver(data.getInfo().get(0));
                                }
                            } else {
                                getmMvpView().setFriendTip("");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * Sends the same user id, token and shoot id parameters as loadDetail, with the Cancel action.
     */
    public void cancelShoot() {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", getmMvpView().getShootId());

        EasyHttp.post("http://service.example/").params(params)
                .params("s", "PC.Correct_Home.Cancel")
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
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
                    public void onSuccess(CommonSimpleData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                if (data.getCode() == 0) {
                                    // The event is tagged "event_cancel_shoot" and is posted
                                    // before the view is told, using the shoot id read again from
                                    // the view.
                                    EventBus.getDefault().post(new EventType("event_cancel_shoot", getmMvpView().getShootId()));
                                    getmMvpView().onCancelSuccess();
                                } else {
                                    // Failures reported inside a response go to cancelFailure,
                                    // while transport errors in onError go to onRequestFailure.
                                    getmMvpView().cancelFailure(data.getMsg());
                                }
                            } else {
                                getmMvpView().cancelFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * Unlike cancelShoot, every error except a login error goes to deleteFailure, including the
     * network-check prompt.
     */
    public void deleteShoot() {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", getmMvpView().getShootId());

        EasyHttp.post("http://service.example/").params(params)
                .params("s", "PC.Correct_Home.Shooting_Delete")
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().deleteFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().deleteFailure(e.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                if (data.getCode() == 0) {
                                    // The event is tagged "event_delete_shoot" with the current
                                    // shoot id, and is posted before onDeleteSuccess.
                                    EventBus.getDefault().post(new EventType("event_delete_shoot", getmMvpView().getShootId()));
                                    getmMvpView().onDeleteSuccess();
                                } else {
                                    getmMvpView().deleteFailure(data.getMsg());
                                }
                            } else {
                                getmMvpView().deleteFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }
}
