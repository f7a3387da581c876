/*
 * Sends a complaint, and registers uploaded files or images with a media library, for an
 * IMyComplainView, and reports each result back through that view. The caller sets hire_id, code
 * and grantFunction through the setters. Each request reads them when it is built, so they should
 * be set before submit or the media calls. Every request is posted through EasyHttp with a
 * "service" parameter that names the server operation. CallBackProxy unwraps the CustomApiResult
 * response into CommonSimpleData. Both callbacks check isViewAttached first, so results that
 * arrive after the view detaches are dropped.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.IMyComplainView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class MyComplainPresenter extends ABasePresenter<IMyComplainView> {
    /**
     * Request context shared by the requests. Both fields start as empty strings, so a request
     * sent before its setter runs carries an empty hire_id or code.
     */
    String hire_id="", code ="";
    /**
     * Optional. While it is null, every request built here puts a null ruid.
     */
    GrantFunction grantFunction;

    public void setCode(String code) {
        this.code = code;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    public void getCompainInfo(){

        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id",hire_id);
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        httpParams.put("type","1");

    }

    /**
     * Posts a complaint to Center.InitiateComplaint. It sends the title, content, joined image
     * URLs and filtes, plus the stored hire_id, ruid and code. The outcome reaches the view
     * through toast, onComplainSuccess or onComplainFailure.
     */
    public void submit(String title, String content, List<UpImageBean> chatImageList, String filtes){


        // Stays empty when chatImageList is null or has no entries, so chatimage is then sent as
        // an empty string.
        String chatImage = "";
        if(chatImageList != null && chatImageList.size()>0){

            StringBuilder stringBuilder = new StringBuilder("");

            // The first URL is appended before the loop so commas fall only between entries. For
            // URLs a, b and c the result is "a,b,c"; a single URL gives just "a".
            stringBuilder.append(chatImageList.get(0).getUrl());

            for(int i=1;i<chatImageList.size();i++){
                stringBuilder.append(",");
                stringBuilder.append(chatImageList.get(i).getUrl());
            }

            chatImage = stringBuilder.toString();

        }

        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id",hire_id);
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        httpParams.put("title",title);
        httpParams.put("content",content);
        httpParams.put("chatimage",chatImage);
        httpParams.put("filtes",filtes);
        httpParams.put("code",code);

        LogUtil.error("提交我的投诉","httpparams=="+httpParams.toString());

        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Center.InitiateComplaint")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>,CommonSimpleData>(
                        new SimpleCallBack<CommonSimpleData>() {
                            // Transport and API errors arrive here. They are reported only while
                            // the view is still attached.
                            @Override
                            public void onError(ApiException e) {

                                if(isViewAttached()){
                                    LogUtil.error("提交我的投诉","e=="+e.getMessage());

                                    // Error messages are matched by exact text. The
                                    // domain-resolution failure becomes a network-check prompt.
                                    // The two login messages also trigger onLoginFailure. Any
                                    // other error shows a failure toast and passes the raw message
                                    // on. Every branch reports code -1.
                                    if(e.getMessage().equals("无法解析该域名")){
                                        getmMvpView().onComplainFailure(-1,"请检查网络!");
                                    }else if(e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                        getmMvpView().onComplainFailure(-1,e.getMessage());
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    }else{
                                        getmMvpView().toast("投诉失败!");
                                        getmMvpView().onComplainFailure(-1,e.getMessage());
                                    }
                                }
                            }

                            // Receives the unwrapped CommonSimpleData. Its own code decides
                            // success.
                            @Override
                            public void onSuccess(CommonSimpleData result) {

                                if(isViewAttached()){
                                    if(result != null){

                                        LogUtil.error("获取图片上传媒体库","result=="+new Gson().toJson(result));

                                        // Code 0 is the only success. Any other code toasts the
                                        // server msg and forwards both the code and the msg to
                                        // onComplainFailure.
                                        if(result.getCode() == 0){
                                            getmMvpView().toast("投诉成功");
                                            getmMvpView().onComplainSuccess();
                                        } else if(result.getCode() == 1){
                                            getmMvpView().toast(result.getMsg());
                                            getmMvpView().onComplainFailure(result.getCode(),result.getMsg());
                                        } else{
                                            getmMvpView().toast(result.getMsg());
                                            getmMvpView().onComplainFailure(result.getCode(),result.getMsg());
                                        }

                                    }else{
                                        // A null result counts as a failure, with code -1 and an
                                        // empty message.
                                        getmMvpView().toast("投诉失败");
                                        getmMvpView().onComplainFailure(-1,"");
                                    }
                                }

                            }
                        }){});

    }


    /**
     * Registers a file URL with the media library under filetype "2". The result comes back
     * through onSubmitMediaFileResult carrying that same type.
     */
    public void addMediaFile(String url){

        GetMediaFile(url, "2");
    }

    /**
     * Same as addMediaFile, but uses filetype "0" for images.
     */
    public void addMediaImage(String url){

        GetMediaFile(url, "0");
    }


    /**
     * Posts the URL, filetype and stored code to OperUtil.AddMediaFile under the /api path, not
     * the /courtiers path that submit uses. It builds a plain HttpParams. The type is echoed in
     * every onSubmitMediaFileResult call, so the view can match each result to its upload.
     */
    void GetMediaFile(String url, String type){

        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("fileurl",url);
        httpParams.put("filetype",type);
        httpParams.put("code",code);

        LogUtil.error("获取图片上传媒体库","fileurl=="+url+",filetype=="+type);

        EasyHttp.post("/api/Public/api/")
                .params("service","OperUtil.AddMediaFile")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>,CommonSimpleData>(
                        new SimpleCallBack<CommonSimpleData>() {
                            @Override
                            public void onError(ApiException e) {

                                if(isViewAttached()){
                                    LogUtil.error("获取图片上传媒体库","e=="+e.getMessage());

                                    // Every error branch reports false. Only the domain-resolution
                                    // case replaces the message; the others pass e.getMessage()
                                    // through unchanged.
                                    if(e.getMessage().equals("无法解析该域名")){
                                        getmMvpView().onSubmitMediaFileResult(false,"请检查网络!",type);
                                    }else if(e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                        getmMvpView().onSubmitMediaFileResult(false,e.getMessage(),type);
                                    }else{
                                        getmMvpView().onSubmitMediaFileResult(false,e.getMessage(),type);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(CommonSimpleData result) {

                                if(isViewAttached()){
                                    if(result != null){

                                        LogUtil.error("获取图片上传媒体库","result=="+new Gson().toJson(result));

                                        // On code 0, the original url is passed back in the
                                        // message slot instead of a server value. Other codes pass
                                        // the server msg with false.
                                        if(result.getCode() == 0){
                                            getmMvpView().onSubmitMediaFileResult(true,url,type);
                                        } else if(result.getCode() == 1){
                                            getmMvpView().onSubmitMediaFileResult(false,result.getMsg(),type);
                                        } else{
                                            getmMvpView().onSubmitMediaFileResult(false,result.getMsg(),type);
                                        }

                                    }else{
                                        // A null result reports false with a generic error text.
                                        getmMvpView().onSubmitMediaFileResult(false,"请求出错了~",type);
                                    }
                                }

                            }
                        }){});

    }
}
