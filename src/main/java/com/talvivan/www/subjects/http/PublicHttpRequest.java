/*
 * Singleton that posts backend requests through EasyHttp, most naming their backend method in a
 * service parameter, and publishes results on the default EventBus instead of returning them.
 * Success handlers log the reply and, when it passes their checks, post an EventType tagged with a
 * fixed event name, sometimes with a caller-supplied position or type so subscribers can match the
 * reply to its source. Every onError only logs, so subscribers waiting for an event receive
 * nothing on failure. demandParams and verSMSCode also write shared state before posting their
 * event.
 */
package com.talvivan.www.subjects.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.demand.DemandParams;
import com.talvivan.www.subjects.utils.DataStorage;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.SharedPreferencesUtils;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

public class PublicHttpRequest {

    /**
     * Lazily created shared instance; the class has no other fields, so all callers share the same
     * object.
     */
    private static PublicHttpRequest instance;

    /**
     * The synchronized method alone ensures one instance is built; the first call creates it and
     * later calls return it.
     */
    public static synchronized PublicHttpRequest getInstance() {
        if (instance == null) {
            synchronized (PublicHttpRequest.class) {
                if (instance == null) {
                    instance = new PublicHttpRequest();
                }
            }
        }
        return instance;
    }

    /**
     * 获取需求参数列表
     */
    public void demandParams(final HttpParams params) {
        // A null argument is replaced by empty params so the request still goes out with only the
        // service name.
        HttpParams temp = params;
        if (temp == null) {
            temp = new HttpParams();
        }
        // Gson serializes the params for the log only; it has no effect on the request.
        LogUtil.error("", "==publicHttpRequest==需求参数列表=Params==" + new Gson().toJson(temp));
        EasyHttp.post("/api/Public/api/").params("service", "MyRequire.GetParametersList")
                .params(temp)//设置POST参数
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("", "==publicHttpRequest==需求参数列表=onError==" + JsonUtil.decodeUnicode(e.toString()));
                    }

                    @Override
                    public void onSuccess(String value) {
                        LogUtil.error("", "==publicHttpRequest==需求参数列表=onSuccess==" + JsonUtil.decodeUnicode(value));
                        // An empty reply ends here with no event.
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }
                        try {
                            // fastjson parses the whole envelope, and the TypeReference makes the
                            // info field deserialize as DemandParams rather than an untyped
                            // object.
                            ReqResult respData = JSONObject.parseObject(value, new TypeReference<ReqResult<DemandParams>>() {
                            });
                            int ret = respData.getRet();
                            // An event is posted only when ret is 200, the inner code is 0 and
                            // info is present; any other combination, or a parse exception, ends
                            // without an event.
                            if (ret == 200) {
                                ReqData data = respData.getData();
                                int code = data.getCode();
                                if (code == 0) {
                                    DemandParams info = (DemandParams) data.getInfo();
                                    if (info != null) {
                                        // Storing before posting lets subscribers read the new
                                        // parameters from DataStorage when they handle the event,
                                        // which itself carries the raw JSON string.
                                        DataStorage.getInstance().setInfo(info);
                                        EventBus.getDefault().post(new EventType("event_add_demand_params_result", value));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }) {
                });
    }

    /**
     * 提交需求
     */
    public void addDemand(final HttpParams params, final int whereType) {
        // A null params returns without a request or event.
        if (params == null) {
            return;
        }
        LogUtil.error("", "==publicHttpRequest==提交需求=Params==" + new Gson().toJson(params));
        EasyHttp.post("/api/Public/api/").params("service", "MyRequire.AddMyRequire")
                .params(params)//设置POST参数
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("", "==publicHttpRequest==提交需求=onError==" + JsonUtil.decodeUnicode(e.toString()));
                    }

                    @Override
                    public void onSuccess(String value) {
                        LogUtil.error("", "==publicHttpRequest==提交需求=onSuccess==" + JsonUtil.decodeUnicode(value));

                        // Posted for any successful HTTP reply whatever its ret or code; whereType
                        // goes along so the subscriber can tell which caller submitted.
                        EventBus.getDefault().post(new EventType("event_add_demand_result", whereType, value));
                    }

                }) {
                });
    }

    /**
     * 需求 取消或删除
     */
    public void getDemandDelOrCancel(final HttpParams params) {
        if (params == null) {
            return;
        }
        LogUtil.error("", "==publicHttpRequest==需求删除or取消=Params==" + new Gson().toJson(params));
        // No service parameter is added here, so the service sent is whatever the caller's params
        // contain.
        EasyHttp.post("/api/Public/api/")
                .params(params)//设置POST参数
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("", "==publicHttpRequest==需求删除or取消=onError==" + JsonUtil.decodeUnicode(e.toString()));
                    }

                    @Override
                    public void onSuccess(String value) {
                        LogUtil.error("", "==publicHttpRequest==需求删除or取消=onSuccess==" + JsonUtil.decodeUnicode(value));
                        // One event name covers both delete and cancel, and the raw reply goes
                        // along unparsed.
                        EventBus.getDefault().post(new EventType("event_add_demand_del_cancel_success", value));
                    }

                }) {
                });
    }

    /**
     * 发送短信验证码
     */
    public void getSendSMSCode(final String phone) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        LogUtil.error("", "==publicHttpRequest==发送短信验证码=Params==" + new Gson().toJson(httpParams));
        // The reply is forwarded raw without checking whether sending succeeded.
        EasyHttp.post("/api/Public/api/").params(httpParams).params("service", "SendSMS.SendCodeSMS")
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("", "==publicHttpRequest==发送短信验证码=onError==" + JsonUtil.decodeUnicode(e.toString()));
                    }

                    @Override
                    public void onSuccess(String value) {
                        LogUtil.error("", "==publicHttpRequest==发送短信验证码=onSuccess==" + JsonUtil.decodeUnicode(value));
                        EventBus.getDefault().post(new EventType("event_send_sms", value));
                    }

                }) {
                });
    }

    /**
     * 验证短信验证码
     */
    public void verSMSCode(final String phone, String code) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", phone);
        httpParams.put("code", code);
        LogUtil.error("", "==publicHttpRequest==验证短信验证码=Params==" + new Gson().toJson(httpParams));
        EasyHttp.post("/api/Public/api/").params(httpParams).params("service", "SendSMS.CheckCode")
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("", "==publicHttpRequest==验证短信验证码=onError==" + JsonUtil.decodeUnicode(e.toString()));
                    }

                    @Override
                    public void onSuccess(String value) {
                        LogUtil.error("", "==publicHttpRequest==验证短信验证码=onSuccess==" + JsonUtil.decodeUnicode(value));
                        // The check runs on the text from JsonUtil.decodeUnicode; a reply
                        // containing the correct-code message records the phone in the static
                        // DEMAND_PHONE field before the event, and the event is posted either way.
                        String decoded = JsonUtil.decodeUnicode(value);
                        if (!TextUtils.isEmpty(decoded) && decoded.contains("验证码正确")) {
                            SharedPreferencesUtils.DEMAND_PHONE = phone;
                        }
                        EventBus.getDefault().post(new EventType("event_ver_sms_code", value));
                    }

                }) {
                });
    }

    /**
     * 获取个人中心数据
     */
    public void getCenterData(final HttpParams params) {
        LogUtil.error("获取个人中心信息", "json===" + params.toString());
        // Unlike most methods here this goes to the /courtiers path, the same one
        // Httprequest.loadDataPost uses.
        EasyHttp.post("/courtiers/Public/api/").params("service", "Center.Index")
                .params(params).execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                LogUtil.error("获取个人中心信息", "==publicHttpRequest==获取个人中心信息=onError==" + JsonUtil.decodeUnicode(e.toString()));
            }

            @Override
            public void onSuccess(String value) {
                LogUtil.error("获取个人中心信息", "==publicHttpRequest==获取个人中心信息=onSuccess==" + JsonUtil.decodeUnicode(value));
                EventBus.getDefault().post(new EventType("event_get_center_data", value));
            }

        }) {
        });
    }

    /**
     * 弹窗点击-收藏/取消
     */
    public void collectionOpt(final HttpParams params, final int position, final int where) {
        LogUtil.error("弹窗-收藏/取消", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/").params("service", "OperUtil.AddCancelCollect")
                .params(params).execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                LogUtil.error("=收藏/取消=", "==publicHttpRequest==弹窗-收藏/取消=onError==" + JsonUtil.decodeUnicode(e.toString()));
            }

            @Override
            public void onSuccess(String value) {
                LogUtil.error("=收藏/取消=", "==publicHttpRequest==弹窗-收藏/取消=onSuccess==" + JsonUtil.decodeUnicode(value));
                // An empty reply posts nothing; otherwise the raw reply is forwarded with where
                // and position so the subscriber knows which entry it belongs to.
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                EventBus.getDefault().post(new EventType("event_collection_opt", where, position, value));
            }

        }) {
        });
    }

    /**
     * 点赞操作
     */
    public void fabulousOpt(String url, final HttpParams params, final int position, final int where) {
        LogUtil.error("点赞操作", "json===" + params.toString());
        // The caller chooses the path, while the service name is the same one collectionOpt sends.
        EasyHttp.post(url).params("service", "OperUtil.AddCancelCollect")
                .params(params).execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                LogUtil.error("=点赞操作=", "==publicHttpRequest==点赞操作=onError==" + JsonUtil.decodeUnicode(e.toString()));
            }

            @Override
            public void onSuccess(String value) {
                LogUtil.error("=点赞操作=", "==publicHttpRequest==点赞操作=onSuccess==" + JsonUtil.decodeUnicode(value));
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                try {
                    // The raw TypeReference leaves info untyped, since only ret, code and msg are
                    // read.
                    ReqResult respData = JSONObject.parseObject(value, new TypeReference<ReqResult>() {
                    });
                    int ret = respData.getRet();
                    if (ret == 200) {
                        ReqData data = respData.getData();
                        int code = data.getCode();
                        if (code == 0) {
                            String msg = data.getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                // Worked cases with ret 200 and code 0: msg 取消成功 posts "0", msg
                                // 点赞成功 posts "1", a msg without 成功 is forwarded as is, and an
                                // empty msg posts nothing.
                                if (msg.contains("成功")) {
                                    // 0取消/1点赞
                                    if (msg.contains("取消")) {
                                        EventBus.getDefault().post(new EventType("event_fabulous_opt", where, position, "0"));
                                    } else {
                                        EventBus.getDefault().post(new EventType("event_fabulous_opt", where, position, "1"));
                                    }
                                } else {
                                    EventBus.getDefault().post(new EventType("event_fabulous_opt", where, position, msg));
                                }
                            }
                        } else {
                            // A nonzero code posts a fixed failure text, while a ret other than
                            // 200 posts nothing.
                            EventBus.getDefault().post(new EventType("event_fabulous_opt", where, position, "操作失败"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }) {
        });
    }

    /**
     * 获取-上传图片的路径
     */
    public void getLoadImgRoute(final String uud, final int type) {
        final HttpParams params = new HttpParams();
        params.put("from", "chat");
        // Here the service name travels inside the params map together with from=chat and the
        // caller's uud, rather than through a separate params call.
        params.put("service", "Siteconfig.Getossinfo");
        params.put("uud", uud);
        LogUtil.error("获取上传的路径", "==获取上传的路径json===" + params.toString());
        EasyHttp.post("/api/Public/api/").params(params)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("获取上传的路径", "e==" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        // An empty reply is only logged, so no event reaches subscribers.
                        if (!TextUtils.isEmpty(data)) {
                            LogUtil.error("获取上传的路径=", "获取上传的路径===>" + JsonUtil.decodeUnicode(data));
                            // type goes along so the subscriber can tell which upload the route
                            // belongs to; the reply is forwarded raw.
                            EventBus.getDefault().post(new EventType("event_get_chat_upload_route", type, data));
                        } else {
                            LogUtil.error("获取上传的路径", "==获取上传的路径==>无数据");
                        }
                    }
                }) {
                });
    }

}
