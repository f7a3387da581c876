/*
 * Drives a form for creating or editing a free shoot request and its shipping details. It loads an
 * existing shoot's detail, the hire list, the first receiver address and the sender's personal
 * info, and it submits or updates a request. Each action is one EasyHttp POST whose parsed data
 * goes to the attached IFreeShootFormView. The user id and token are read from the view before
 * each request is sent, so a view must be set when any method is called. Every callback checks
 * isViewAttached first, because replies arrive after the request and the view may be gone by then.
 * Error handling is repeated in each method: an unresolved-host message becomes a network hint,
 * the two login messages go to onLoginFailure, and anything else goes to that method's failure
 * callback.
 */
package com.talvivan.www.subjects.presenter.freeshoot;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.freeshoot.HireListData;
import com.talvivan.www.subjects.apiresult.freeshoot.ReceiverListData;
import com.talvivan.www.subjects.apiresult.freeshoot.ShootDetailRespData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetPersonelData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.freeshoot.IFreeShootFormView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds the view type to IFreeShootFormView<String>. getmMvpView, isViewAttached and
 * mProgressDialog are not declared here, so they come from ABasePresenter.
 */
public class FreeShootFormPresenter extends ABasePresenter<IFreeShootFormView<String>> {
    // 获取拍摄详情
    public void loadShootDetail() {
        // All parameters are taken from the view synchronously, before the asynchronous request
        // starts. The shoot id is concatenated with "" so that whatever type getShootId returns is
        // sent as a string.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", getmMvpView().getShootId() + "");

        // CallBackProxy parses the body as CustomApiResult<ShootDetailRespData> and hands the
        // inner data to the SimpleCallBack. The trailing empty braces create an anonymous
        // subclass, which records the generic arguments in the class file so they can be read by
        // reflection.
        EasyHttp.post("http://photos.example/").params(httpParams).params("s", "PC.Correct_Home.Shooting_Detail").execute(new CallBackProxy<CustomApiResult<ShootDetailRespData>, ShootDetailRespData>(new SimpleCallBack<ShootDetailRespData>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Messages are compared by exact text. Only the "cannot resolve this domain
                    // name" text is replaced by the network hint; every other unmatched message
                    // reaches the view unchanged.
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().getShootDetailFailure("请检查网络!");
                    } else {
                        // Both the expired-login text and the not-logged-in text go to
                        // onLoginFailure instead of the detail failure callback, so the view can
                        // handle re-login separately.
                        if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {//登录信息过期
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().getShootDetailFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onSuccess(ShootDetailRespData shootDetailRespData) {
                if (isViewAttached()) {
                    if (shootDetailRespData != null) {
                        // Code 0 means success. Any other code shows the server's msg through
                        // getShootDetailFailure.
                        if (shootDetailRespData.getCode() == 0) {
                            List<String> imgs = shootDetailRespData.getInfo().getImgs();
                            if (imgs != null) {
                                if (imgs.size() > 0) {
                                    // 去掉链接为空的图片
                                    for (int i = 0; i < imgs.size(); i++) {
                                        if (TextUtils.isEmpty(imgs.get(i))) {
                                            LogUtil.info("免费拍摄详情，发现了图片，但是链接为空");
                                            imgs.remove(i);
                                            i--;
                                        }
                                    }
                                }
                            }
                            // Only the info part of the response is passed to the view; code and
                            // msg stay here.
                            getmMvpView().setShootDetail(shootDetailRespData.getInfo());
                        } else {
                            getmMvpView().getShootDetailFailure(shootDetailRespData.getMsg());
                        }
                    } else {
                        getmMvpView().getShootDetailFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }

    // 获取拍摄雇佣列表
    public void getOrders() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());

        EasyHttp.post("http://photos.example/").params(httpParams).params("s", "PC.Correct_Home.Get_Order").execute(new CallBackProxy<CustomApiResult<HireListData>, HireListData>(new SimpleCallBack<HireListData>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().getHireFailure("请检查网络!");
                    } else {
                        if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {//登录信息过期
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().getHireFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onSuccess(HireListData responseData) {
                if (isViewAttached()) {
                    if (responseData != null) {
                        // A non-zero code calls setNoneHire first and then getHireFailure with the
                        // server msg. The view therefore gets the empty state as well as the
                        // message.
                        if (responseData.getCode() != 0) {
                            getmMvpView().setNoneHire();
                            getmMvpView().getHireFailure(responseData.getMsg());
                        } else {
                            getmMvpView().setHires(responseData.getInfo());
                        }
                    } else {
                        // A null parsed body is treated as a failure with a generic message, not
                        // as an empty list.
                        getmMvpView().getHireFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }



    // 获取收件人
    public void getReceiver() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());

        EasyHttp.post("http://photos.example/").params(httpParams).params("s", "PC.Correct_Home.Company_Address").execute(new CallBackProxy<CustomApiResult<ReceiverListData>, ReceiverListData>(new SimpleCallBack<ReceiverListData>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().getReceiverFailure("请检查网络!");
                    } else {
                        if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {//登录信息过期
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().getReceiverFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onSuccess(ReceiverListData responseData) {
                if (isViewAttached()) {
                    if (responseData != null) {
                        if (responseData.getCode() == 0) {
                            // Only the first receiver in the list is used. A null or empty list
                            // triggers no view callback at all, neither success nor failure.
                            if (responseData.getInfo() != null && responseData.getInfo().size() > 0) {
                                getmMvpView().setReceiver(responseData.getInfo().get(0));
                            }
                        } else {
                            getmMvpView().getReceiverFailure(responseData.getMsg());
                        }
                    } else {
                        getmMvpView().getReceiverFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }

    // 获取个人信息
    public void getCompanyInfo() {
        HttpParams httpParams = new HttpParams();
        // The user id and token are converted with toString here, unlike the other methods. id is
        // always sent as "0".
        httpParams.put("user_id", getmMvpView().getUserId_2().toString());
        httpParams.put("token", getmMvpView().getUserToken().toString());
        httpParams.put("id", "0");
        LogUtil.error("获取个人信息", "json===" + "user_id=" + getmMvpView().getUserId_2() + ", id=0");

        // This request uses a relative path and the "service" selector instead of the "s" selector
        // used elsewhere. It also wraps a ProgressDialogCallBack built on the inherited
        // mProgressDialog, so a dialog is tied to the request.
        EasyHttp.post("/courtiers/Public/api/").params("service", "Resume.GetPersonalInfo").params(httpParams).execute(new CallBackProxy<CustomApiResult<GetPersonelData>, GetPersonelData>(new ProgressDialogCallBack<GetPersonelData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                // super.onError runs first so ProgressDialogCallBack's own error handling happens
                // before the view is notified.
                super.onError(e);
                LogUtil.error("获取个人信息", "e==" + e.getMessage());
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else {
                        if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {//登录信息过期
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onSuccess(GetPersonelData data) {
                if (isViewAttached()) {
                    if (data != null) {
                        // Gson is used only to serialize the parsed result for the log line.
                        Gson gson = new Gson();
                        LogUtil.error("获取个人信息", "result==" + gson.toJson(data));
                        // Code 0 passes info to setSender. Code 1 and every other non-zero code
                        // end the same way, with the server msg sent to onRequestFailure.
                        if (data.getCode() == 0) {
                            getmMvpView().setSender(data.getInfo());
                        } else if (data.getCode() == 1) {
                            getmMvpView().onRequestFailure(data.getMsg());
                        } else {
                            getmMvpView().onRequestFailure(data.getMsg());
                        }
                    } else {
                        getmMvpView().onRequestFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }

    // 添加拍摄
    public void submit(String shoot_theme, String demand, String mobile, String receiver, String area, String detail_address, String post_code, int isSend, List<UpImageBean> imgBeanList, String hire_sn) {
        // Checks run in form order. The first empty required field shows a toast and returns
        // before any request is built. post_code, hire_sn and the image list are not checked and
        // are sent as given.
        if (TextUtils.isEmpty(shoot_theme)) {
            ToastUtil.myToast("请填写主题");
            return;
        }

        if (TextUtils.isEmpty(demand)) {
            ToastUtil.myToast("请填写需求");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.myToast("请填写手机号");
            return;
        }

        if (TextUtils.isEmpty(receiver)) {
            ToastUtil.myToast("请填写收货人");
            return;
        }

        if (TextUtils.isEmpty(area)) {
            ToastUtil.myToast("请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(detail_address)) {
            ToastUtil.myToast("请填写详细地址");
            return;
        }

        // isSend must be 1 or more; 0 or a negative value means the send-back choice has not been
        // made.
        if (isSend < 1) {
            ToastUtil.myToast("请选择是否寄回");
            return;
        }

        // Joins the uploaded image URLs with commas and no trailing comma. Example: URLs u1, u2
        // and u3 become "u1,u2,u3". A null or empty list sends an empty imgs value.
        StringBuilder imgStr = new StringBuilder();
        if (imgBeanList != null) {
            if (imgBeanList.size() > 0) {
                imgStr.append(imgBeanList.get(0).getUrl());
                for (int i = 1; i < imgBeanList.size(); i++) {
                    imgStr.append(",").append(imgBeanList.get(i).getUrl());
                }
            }
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        // Form fields map to server names: demand goes to shooting_content, receiver to nick_name
        // and area to address.
        httpParams.put("shooting_theme", shoot_theme);
        httpParams.put("shooting_content", demand);
        httpParams.put("mobile", mobile);
        httpParams.put("nick_name", receiver);
        httpParams.put("address", area);
        httpParams.put("detailed_address", detail_address);
        httpParams.put("postcode", post_code);
        // isSend is sent as its decimal string, for example 1 becomes "1".
        httpParams.put("is_send", isSend + "");
        httpParams.put("imgs", imgStr.toString());
        httpParams.put("hire_sn", hire_sn);
        LogUtil.error("获取日常性工作分类列表", "httpParams" + "user_id=" + getmMvpView().getUserId_2() + ", hire_sn=" + hire_sn);
        EasyHttp.post("http://photos.example/").params(httpParams).params("s", "PC.Correct_Home.Shooting_Needs").execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else {
                        if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {//登录信息过期
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData responseData) {
                if (isViewAttached()) {
                    if (responseData != null) {
                        if (responseData.getCode() == 0) {
                            // On code 0 the server's msg, not a fixed text, is passed to
                            // onRequestSuccess.
                            getmMvpView().onRequestSuccess(responseData.getMsg());
                        } else {
                            getmMvpView().onRequestFailure(responseData.getMsg());
                        }
                    } else {
                        getmMvpView().onRequestFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }

    // 修改拍摄
    public void update(String shoot_id, String shoot_theme, String demand, String mobile, String receiver, String area, String detail_address, String post_code, int isSend, List<String> imgStrList, String hire_sn) {
        // Runs the same ordered validation as submit: the first empty required field or an isSend
        // below 1 shows a toast and returns without a request.
        if (TextUtils.isEmpty(shoot_theme)) {
            ToastUtil.myToast("请填写主题");
            return;
        }

        if (TextUtils.isEmpty(demand)) {
            ToastUtil.myToast("请填写需求");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.myToast("请填写手机号");
            return;
        }

        if (TextUtils.isEmpty(receiver)) {
            ToastUtil.myToast("请填写收货人");
            return;
        }

        if (TextUtils.isEmpty(area)) {
            ToastUtil.myToast("请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(detail_address)) {
            ToastUtil.myToast("请填写详细地址");
            return;
        }

        if (isSend < 1) {
            ToastUtil.myToast("请选择是否寄回");
            return;
        }

        // Unlike submit, images arrive as plain URL strings and not UpImageBean. They are joined
        // the same way, so ["x","y"] becomes "x,y".
        StringBuilder imgStr = new StringBuilder();
        if (imgStrList != null) {
            if (imgStrList.size() > 0) {
                imgStr.append(imgStrList.get(0));
                for (int i = 1; i < imgStrList.size(); i++) {
                    imgStr.append(",").append(imgStrList.get(i));
                }
            }
        }

        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        // The extra id parameter carries shoot_id so the server's update selector knows which
        // existing shoot to change.
        httpParams.put("id", shoot_id);
        httpParams.put("shooting_theme", shoot_theme);
        httpParams.put("shooting_content", demand);
        httpParams.put("mobile", mobile);
        httpParams.put("nick_name", receiver);
        httpParams.put("address", area);
        httpParams.put("detailed_address", detail_address);
        httpParams.put("postcode", post_code);
        httpParams.put("is_send", isSend + "");
        httpParams.put("imgs", imgStr.toString());
        httpParams.put("hire_sn", hire_sn);

        EasyHttp.post("http://photos.example/").params(httpParams).params("s", "PC.Correct_Home.Shooting_Update").execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else {
                        if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {//登录信息过期
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData responseData) {
                if (isViewAttached()) {
                    if (responseData != null) {
                        if (responseData.getCode() == 0) {
                            // The EventBus event carries shoot_id and is posted before
                            // onRequestSuccess. It fires only on code 0 and only while the view is
                            // attached, because it sits inside the isViewAttached check.
                            EventBus.getDefault().post(new EventType("event_modify_shoot", shoot_id));
                            getmMvpView().onRequestSuccess(responseData.getMsg());
                        } else {
                            getmMvpView().onRequestFailure(responseData.getMsg());
                        }
                    } else {
                        getmMvpView().onRequestFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }


}
