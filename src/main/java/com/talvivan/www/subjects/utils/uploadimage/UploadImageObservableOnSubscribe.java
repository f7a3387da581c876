/*
 * Uploads one local file through OssPresenterImp, then registers the returned URL with the API
 * server's media library. It emits the UpImageBean and completes only after both steps succeed.
 * subscribe stores the emitter and starts the upload with this object as its callback. success
 * leads into submitMediaFile, whose HTTP callback emits the result. A failure at either step goes
 * to onError. A later subscribe replaces the stored emitter.
 */
package com.talvivan.www.subjects.utils.uploadimage;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.presenter.OssPresenterImp;
import com.talvivan.www.subjects.presenter.StateInterfaces;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * 上传图片到云服务器，上传成功再上传地址到api服务器
 **/
public class UploadImageObservableOnSubscribe implements ObservableOnSubscribe<UpImageBean>, StateInterfaces {
    ObservableEmitter<UpImageBean> emitter;
    OssPresenterImp ossPresenterImp;
    String filePath;
    String userId;
    String userToken;
    String code;
    Disposable disposable;
    UpImageBean upImageBean;


    public UploadImageObservableOnSubscribe(OssPresenterImp ossPresenterImp, String filePath, String userId, String userToken, String code) {
        this.ossPresenterImp = ossPresenterImp;
        this.filePath = filePath;
        this.userId = userId;
        this.userToken = userToken;
        this.code = code;
    }

    @Override
    public void subscribe(ObservableEmitter<UpImageBean> e) throws Exception {
        this.emitter = e;
        // Only the HTTP request from submitMediaFile is disposed, and disposable stays null until
        // the image upload has succeeded.
        e.setCancellable(new Cancellable() {
            @Override
            public void cancel() throws Exception {
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });
        ossPresenterImp.upLoadImage(filePath, this);
    }

    @Override
    public void success(UpImageBean upImageBean) {
        // Kept so onSuccess can emit it, because the media-file response is a CommonSimpleData,
        // not the image.
        this.upImageBean = upImageBean;
        // The string "0" is sent as the filetype parameter.
        submitMediaFile(upImageBean.getUrl(), "0");
    }

    @Override
    public void progress(String mes) {
        // nothing to do
    }

    @Override
    public void error(String errorMes) {
        emitter.onError(new Throwable(errorMes));
        emitter = null;
    }

    /**
     * Receives the media-file response; errors from the API call are passed to the emitter as the
     * ApiException itself.
     */
    SimpleCallBack<CommonSimpleData> callBack = new SimpleCallBack<CommonSimpleData>() {
        @Override
        public void onError(ApiException e) {
            emitter.onError(e);
            emitter = null;
        }

        @Override
        public void onSuccess(CommonSimpleData s) {
            LogUtil.info("=TestTest=", "onSuccess: 上传图片，添加到媒体库完成:" + upImageBean.getUrl());
            emitter.onNext(upImageBean);
            emitter.onComplete();
        }
    };

    void submitMediaFile(String url, String fileType) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", userId);
        httpParams.put("token", userToken);
        httpParams.put("fileurl", url);
        httpParams.put("filetype", fileType);
        httpParams.put("code", code);
        // the token is left out of the log
        LogUtil.error("获取图片上传媒体库", "fileurl==" + url + ", filetype==" + fileType);
        // The Disposable is stored so the cancellable can stop this request. The "service"
        // parameter selects the server operation at the shared endpoint, and CallBackProxy unwraps
        // CustomApiResult to CommonSimpleData before calling callBack. The empty braces make an
        // anonymous subclass, so its type arguments are recorded in the class and can be read by
        // reflection.
        disposable = EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.AddMediaFile")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(callBack) {
                });
    }
}
