/*
 * Sends three monthly-settlement requests to one POST endpoint and reports the results to the
 * attached LunarknotView, with each request choosing its server routine through a "service"
 * parameter. Every method first needs an attached view and non-null user info, then adds that
 * user's id and token; without both, nothing is sent. Results come back on callbacks, which check
 * the view again before using it. The eligibility and list calls receive a raw string and parse it
 * into a two-level envelope, while the toggle call receives an already-typed ReqData.
 */
package com.talvivan.www.subjects.presenter.lunarknot;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.Lunar_knot.LunarknotInfo;
import com.talvivan.www.subjects.model.Lunar_knot.LunarknotList;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.ui.view.lunarknot.LunarknotView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

public class LunarknotPresenter extends ABasePresenter<LunarknotView> {

    /**
     * 判断是否满足开启月结功能
     */
    public void getSatisfyLunark(){
        if (isViewAttached()){
            HttpParams params = new HttpParams() ;
            if (getmMvpView().getUserInfo() != null){
                params.put("user_id",getmMvpView().getUserId_2());//用户ID
                params.put("token",getmMvpView().getUserToken());//密钥

                LogUtil.error("是否满足开启月结功能","json===user_id=" +getmMvpView().getUserId_2());
                //请求服务接口
                PostRequest request = EasyHttp.post("/courtiers/Public/api/");
                // The path is the same for all three calls, so this service value alone decides
                // which server routine runs.
                request.params("service","Work.IsEnableMonthly");
                request.params(params);

                // ProgressDialogCallBack ties the request to mProgressDialog while it runs. The
                // trailing empty braces create an anonymous CallBackProxy subclass, so its type
                // arguments can still be read at runtime through its generic superclass.
                request.execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The parent callback's own error handling runs first, before the view is
                        // told.
                        super.onError(e);
                        // The view may have detached while the request was in flight, so it is
                        // checked again before use.
                        if (isViewAttached()){
                            LogUtil.error("是否满足开启月结功能","e==" +e.getMessage());
                            // Errors are sorted by exact message text. The domain-resolution
                            // failure becomes a network-check prompt. The two session messages,
                            // expired and not logged in, go to onLoginFailure. Any other message
                            // is passed on unchanged.
                            if (e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if ( e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录") ) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else {
                                getmMvpView().onRequestFailure( e.getMessage() );
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (isViewAttached()){
                            LogUtil.error("是否满足开启月结功能",result);
                            try {
                                // The string is parsed a second time with fastjson. The anonymous
                                // TypeReference keeps the nested generic type, so the inner info
                                // comes back as a LunarknotInfo and not as a plain map.
                                ReqResult<LunarknotInfo> data = JSONObject.parseObject(result,
                                        new TypeReference<ReqResult<LunarknotInfo>>() {
                                        }
                                );

                                // Two status levels must both pass: the outer ret must be 200 and
                                // the inner code must be 0. A failure at either level reports that
                                // level's own msg.
                                if (data.getRet() == 200){//返回成功
                                    // If data is null, the next call throws and the catch below
                                    // reports the parse error.
                                    ReqData<LunarknotInfo> s_req = data.getData() ;
                                    if (s_req.getCode() == 0){
                                        LunarknotInfo info = s_req.getInfo() ;
                                        getmMvpView().openLunarknotSuccess(info);
                                    }else {
                                        getmMvpView().onRequestFailure( s_req.getMsg() );
                                    }

                                }else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }

                            }catch (Exception e){
                                // A parse failure is logged and reported to the view as a failure.
                                LogUtil.error("是否满足开启月结功能","====onSuccess==>" +e.getMessage());
                                getmMvpView().onRequestFailure("数据解析异常");
                            }
                        }
                    }
                }){});
            }
        }
    }



    /**
     * 月结列表
     * @param mobile
     * @param page
     */
    public void getLunarknotList(String mobile,String page){
        if (isViewAttached()){
            HttpParams params = new HttpParams() ;
            if (getmMvpView().getUserInfo() != null){
                params.put("user_id",getmMvpView().getUserId_2());//用户ID
                params.put("token",getmMvpView().getUserToken());//密钥
                params.put("mobile",mobile);     //手机号
                params.put("page",page);         //页数
                // Page size is fixed at ten and sent as a string. page is passed through as given,
                // so the caller keeps track of which page comes next.
                params.put("limit","10");        //条数


                LogUtil.error("月结功能","==月结列表==json===user_id=" +getmMvpView().getUserId_2() +",mobile=" +mobile +",page=" +page +",limit=10");
                //请求服务接口
                PostRequest request = EasyHttp.post("/courtiers/Public/api/");
                request.params("service","Work.GetMonthlyEmployersList");
                request.params(params);

                request.execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()){
                            LogUtil.error("月结功能","==月结列表e==" +e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if ( e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录") ) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else {
                                getmMvpView().onRequestFailure( e.getMessage() );
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (isViewAttached()){
                            LogUtil.error("月结功能","==月结列表===>" +result);
                            try {
                                ReqResult<List<LunarknotList>> data = JSONObject.parseObject(result,
                                        new TypeReference<ReqResult<List<LunarknotList>>>() {
                                        }
                                );

                                if (data.getRet() == 200){//返回成功
                                    ReqData<List<LunarknotList>> s_req = data.getData() ;
                                    if (s_req.getCode() == 0){
                                        // Whatever info holds, including null or an empty list,
                                        // goes straight to the view with no check.
                                        List<LunarknotList> info = s_req.getInfo() ;
                                        getmMvpView().getLunarknotList(info);
                                    }else {
                                        getmMvpView().onRequestFailure( s_req.getMsg() );
                                    }

                                }else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }

                            }catch (Exception e){
                                LogUtil.error("月结功能","====onSuccess=e=>" +e.getMessage());
                                getmMvpView().onRequestFailure("数据解析异常");
                            }
                        }
                    }
                }){});
            }
        }
    }


    /**
     * 月结列表开关
     * @param position
     * @param uid
     */
    public void getLunarknotSwitch(int position,String uid){
        if (isViewAttached()){
            HttpParams params = new HttpParams() ;
            if (getmMvpView().getUserInfo() != null){
                params.put("user_id",getmMvpView().getUserId_2());//用户ID
                params.put("token",getmMvpView().getUserToken());//密钥
                // uid names the employer whose monthly setting is switched. position is not sent;
                // it only travels back to the view so the view can update the matching row.
                params.put("uid",uid);

                LogUtil.error("月结功能","==月结开关==json===user_id=" +getmMvpView().getUserId_2() +",uid=" +uid);
                //请求服务接口
                PostRequest request = EasyHttp.post("/courtiers/Public/api/");
                request.params("service","Work.OpenEmployersMonthly");
                request.params(params);

                // Here the proxy yields a typed ReqData directly, so there is no second parse and
                // no try/catch.
                request.execute(new CallBackProxy<CustomApiResult<ReqData>, ReqData>(new ProgressDialogCallBack<ReqData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()){
                            LogUtil.error("月结功能","==月结开关e==" +e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if ( e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录") ) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else {
                                getmMvpView().onRequestFailure( e.getMessage() );
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ReqData result) {
                        if (isViewAttached()){
                            LogUtil.error("月结功能","==月结开关===>" +new Gson().toJson(result));
                            // A null result is reported to the view as a missing user.
                            if (result != null){
                                String msg = result.getMsg() ;
                                // With code 0, the outcome is read from msg. Text containing the
                                // revoke-success phrase means the setting is now off, exactly the
                                // add-success phrase means it is now on, and anything else is
                                // shown as a failure. The revoke phrase ends with the add phrase,
                                // so the add case uses exact equality and not contains.
                                if (result.getCode()==0){
                                    if (msg.contains("撤销添加成功")){
                                        getmMvpView().getLunarknotSwitch(position,false);
                                    }else if (msg.equals("添加成功")){
                                        getmMvpView().getLunarknotSwitch(position,true);
                                    }else {
                                        getmMvpView().onRequestFailure(msg);
                                    }
                                }else {
                                    getmMvpView().onRequestFailure( msg );
                                }
                            }else {
                                getmMvpView().onRequestFailure("用户不存在");
                            }


                        }
                    }
                }){});
            }
        }
    }
}
