/*
 * Drives the video-clip form screen: it fetches the selectable form options, then creates or edits
 * a clip, with all three calls posting to one endpoint and choosing the operation by the "service"
 * parameter. Each request wraps a ProgressDialogCallBack built on the shared
 * mBackCancelProgressDialog inside a CallBackProxy, which unwraps the CustomApiResult envelope
 * into the payload type. Results reach the IFreeClipFormView only while it is attached. A
 * successful create or edit also posts an "event_submit_video_clip" EventBus event before calling
 * submitSuccess. Only loadOptions guards against overlapping calls, through its flag.
 */
package com.talvivan.www.subjects.presenter.freeclip;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.freeclip.FormOptionsResp;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.ui.view.freeclip.IFreeClipFormView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

public class FreeClipFormPresenter extends ABasePresenter<IFreeClipFormView> {

    /**
     * Prevents overlapping option loads. It is set before the request and cleared in both
     * callbacks and when the progress dialog is cancelled, even when the view is detached, so a
     * later call can load again.
     */
    boolean loadingOption = false;

    public void loadOptions(){
        if(loadingOption){
            return;
        }

        loadingOption = true;

        // CACHEANDREMOTE under the fixed key "video_clip_options" can deliver a cached copy before
        // the network result, so onSuccess may run more than once and setOptions has to accept
        // repeated calls. The trailing empty braces make the CallBackProxy an anonymous subclass,
        // so its generic types stay available for parsing the response.
        EasyHttp.post("/api/Public/api/")
                .params("service", "VideoClip.GetParametersList")
                .cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheKey("video_clip_options")
                .execute(new CallBackProxy<CustomApiResult<FormOptionsResp>, FormOptionsResp>(new ProgressDialogCallBack<FormOptionsResp>(mBackCancelProgressDialog){

                    @Override
                    public void onError(ApiException e) {
                        // The super call lets ProgressDialogCallBack close the dialog before the
                        // view is told about the error.
                        super.onError(e);
                        if(isViewAttached()){
                            // Only an exact match on the domain-resolution failure message maps to
                            // the network hint. Every other error gets the generic options-failure
                            // toast.
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().toast("请检查网络!");
                            }else{
                                getmMvpView().toast("参数加载失败");
                            }
                        }
                        loadingOption = false;
                    }

                    @Override
                    public void onSuccess(FormOptionsResp formOptionsResp) {
                        if(isViewAttached()){
                            if(formOptionsResp != null){
                                // A code of 0 marks success. A non-zero code and a null payload
                                // both end in the same failure toast, so the server's message is
                                // not shown here.
                                if(formOptionsResp.getCode() == 0){
                                    getmMvpView().setOptions(formOptionsResp);
                                }else{
                                    getmMvpView().toast("参数加载失败");
                                }
                            }else{
                                getmMvpView().toast("参数加载失败");
                            }
                        }
                        loadingOption = false;
                    }

                    @Override
                    public void onCancelProgress() {
                        super.onCancelProgress();
                        loadingOption = false;
                    }
                }) {});
    }

    /**
     * The user id and token are read from the view at call time, so the view must be attached when
     * this is called. Each Bean is sent by getName() without a null check, so all four must be
     * non-null. vShadow is encoded as "1" or "0", e.g. true sends is_outline=1.
     */
    public void submit(String title, String content, Bean vTime, Bean vSize, Bean vFont, Bean vColor, boolean vShadow){
        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("title", title);
        params.put("desc", content);
        params.put("video_time", vTime.getName());
        params.put("video_size", vSize.getName());
        params.put("video_font", vFont.getName());
        params.put("font_color", vColor.getName());
        params.put("is_outline", vShadow ? "1" : "0");

        // The service name is set first and then the form params are merged in. No cache mode is
        // set, so submissions use the library default.
        EasyHttp.post("/api/Public/api/")
                .params("service", "VideoClip.AddVideoClip")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog){

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if(isViewAttached()){
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().toast("请检查网络!");
                            }else if(e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else{
                                getmMvpView().toast("提交失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData commonSimpleData) {
                        if(isViewAttached()){
                            if(commonSimpleData != null){
                                if(commonSimpleData.getCode() == 0){
                                    getmMvpView().toast("提交成功");
                                    // The order is toast, then the broadcast, then submitSuccess.
                                    // Listeners are notified before the form reacts to its own
                                    // success.
                                    EventBus.getDefault().post(new EventType("event_submit_video_clip", null));
                                    getmMvpView().submitSuccess();
                                }else{
                                    // On a non-zero code the server's own message is shown instead
                                    // of the fixed failure text.
                                    getmMvpView().toast(commonSimpleData.getMsg());
                                }
                            }else{
                                getmMvpView().toast("提交失败");
                            }
                        }
                    }
                }) {});
    }

    /**
     * Builds the same parameters as submit plus "id" as a decimal string (42 becomes "42") and
     * calls the edit service. The same preconditions on the view and the Beans apply.
     */
    public void update(int id, String title, String content, Bean vTime, Bean vSize, Bean vFont, Bean vColor, boolean vShadow) {

        HttpParams params = new SafeHttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", ""+id);
        params.put("title", title);
        params.put("desc", content);
        params.put("video_time", vTime.getName());
        params.put("video_size", vSize.getName());
        params.put("video_font", vFont.getName());
        params.put("font_color", vColor.getName());
        params.put("is_outline", vShadow ? "1" : "0");

        EasyHttp.post("/api/Public/api/")
                .params("service", "VideoClip.EditVideoClip")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mBackCancelProgressDialog){

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if(isViewAttached()){
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().toast("请检查网络!");
                            }else if(e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else{
                                getmMvpView().toast("修改失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData commonSimpleData) {
                        if(isViewAttached()){
                            if(commonSimpleData != null){
                                if(commonSimpleData.getCode() == 0){
                                    getmMvpView().toast("修改成功");
                                    // Posts the same event name as submit, so listeners cannot
                                    // tell a create from an edit.
                                    EventBus.getDefault().post(new EventType("event_submit_video_clip", null));
                                    getmMvpView().submitSuccess();
                                }else{
                                    getmMvpView().toast(commonSimpleData.getMsg());
                                }
                            }else{
                                getmMvpView().toast("修改失败");
                            }
                        }
                    }
                }) {});
    }
}
