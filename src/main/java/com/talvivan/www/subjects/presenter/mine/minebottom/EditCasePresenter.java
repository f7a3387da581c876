/*
 * Connects the case editing screen to one server path, with each public method building an
 * HttpParams map from values the attached view returns, posting it under a different service name,
 * and routing the reply to view callbacks. Add and edit send the same field set, and edit also
 * sends the record id. A contentType of "2" or one of two fixed plate names adds the cate1 and
 * cate2 fields. Image handling is two separate calls driven by the view: onGetPicture asks for
 * upload authorization for a file path, and GetMediaFile records a file URL. Every method except
 * OnGetAllusionData reads from the view before sending, so the view must be attached when those
 * methods are called.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetCateData;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.IEditCaseView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Holds no state of its own: each request reads the view at call time, and each success callback
 * checks isViewAttached before touching the view, so a reply that arrives after the view detaches
 * is dropped.
 */
public class EditCasePresenter extends ABasePresenter<IEditCaseView> {
    /**
     * Creates a new case, with publishStatus sent as status and contentType deciding both which
     * content the view returns and whether the cover fields are sent. Result code 0 calls
     * onRequestSuccess with the server message; any other code calls onRequestFailure with that
     * message, and a null result sends a fixed failure text.
     */
    public void onGetAddNewCase(final String publishStatus, final String contentType) {
        final HttpParams params = new HttpParams();
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        params.put("title",getmMvpView().gettitle());
        params.put("bgat1",getmMvpView().getbgat1());
        params.put("brief_intro",getmMvpView().getbrief_intro());
        // contentType is passed through to the view, so the view picks the content form that
        // matches the type branch below.
        params.put("content",getmMvpView().getcontent(contentType));
        params.put("image",getmMvpView().getimage());
        params.put("typeid",getmMvpView().gettypeid());
        params.put("status",publishStatus);
        // Type "2" adds the cover title and subtitle and exactly one cover image field. fm_img is
        // sent when the view returns a non-empty value; otherwise fm_custom is sent, so an empty
        // or null fm_img yields fm_custom and the two never go out together.
        if (TextUtils.equals(contentType,"2")){
            params.put("fm_bt",getmMvpView().getfm_bt());
            params.put("fm_fbt",getmMvpView().getfm_fbt());
            if (!TextUtils.isEmpty(getmMvpView().getfm_img()))
                params.put("fm_img",getmMvpView().getfm_img());
            else
                params.put("fm_custom", getmMvpView().getfm_custom());
            params.put("cate1",getmMvpView().getcate1());
            params.put("cate2",getmMvpView().getcate2());
        }
        String plateName = getmMvpView().getPlateName();
        // For either of the two fixed plate names, cate1 and cate2 are sent as well. When
        // contentType is also "2", these keys were already put above and are put again with the
        // same view values.
        if (TextUtils.equals(plateName, "美工案例") || TextUtils.equals(plateName, "摄影案例")) {
            params.put("cate1", getmMvpView().getcate1());
            params.put("cate2", getmMvpView().getcate2());
        }
        // video and code go out on every add request, whatever the type or plate.
        params.put("video",getmMvpView().getvideo());
        params.put("code",getmMvpView().getcode());
        LogUtil.error("新增案例","httpparams=="+params.toString());
        // All services share one path, and the service param selects the server method. The
        // trailing braces create an anonymous subclass of CallBackProxy, which keeps
        // CustomApiResult<CommonSimpleData> recorded as its generic superclass at runtime.
        EasyHttp.post("/api/Public/api/").params("service","ResumeWorks.AddResumeWorksInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>,CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        // A null result is handled apart from a coded one, so the view always gets
                        // a message string even when parsing yields nothing.
                        if(isViewAttached()){
                            if(result != null){
                                LogUtil.error("新增案例","result=="+new Gson().toJson(result));
                                if(result.getCode() == 0 ){
                                    getmMvpView().onRequestSuccess(result.getMsg());
                                }else if(result.getCode() == 1){
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }else{
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            }else{
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }
                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs the progress dialog callback's own error handling
                        // before the view is told.
                        super.onError(e);
                        LogUtil.error("新增案例","e=="+e.getMessage());
                        // Error text is matched exactly: the domain resolution message becomes a
                        // network prompt, the two session messages go to onLoginFailure so the
                        // view can ask for login, and any other message is shown as is.
                        if(e.getMessage().equals("无法解析该域名")){
                            getmMvpView().onRequestFailure("请检查网络!");
                        }else if(e.getMessage().equals("非法请求：未登录") || e.getMessage().equals("非法请求：登录信息过期")){
                            getmMvpView().onLoginFailure(e.getMessage());
                        }else{
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }
                }) {});
    }

    /**
     * Sends the same fields as onGetAddNewCase to the edit service, and mPublishType goes out as
     * id to name the record to change. Reply handling matches the add call case for case.
     */
    public void onGetEditCase(final String mPublishType, final String publishStatus, final String contentType) {
        final HttpParams params = new HttpParams();
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        params.put("title",getmMvpView().gettitle());
        params.put("bgat1",getmMvpView().getbgat1());
        params.put("brief_intro",getmMvpView().getbrief_intro());
        params.put("content",getmMvpView().getcontent(contentType));
        params.put("image",getmMvpView().getimage());
        params.put("typeid",getmMvpView().gettypeid());
        // id is the only field that add does not send, and it lets the server update a record
        // instead of creating one.
        params.put("id",mPublishType);
        params.put("status",publishStatus);
        // Same cover rule as in add: with type "2", fm_img is used when non-empty, otherwise
        // fm_custom.
        if (TextUtils.equals(contentType,"2")){
            params.put("fm_bt",getmMvpView().getfm_bt());
            params.put("fm_fbt",getmMvpView().getfm_fbt());
            if (!TextUtils.isEmpty(getmMvpView().getfm_img()))
                params.put("fm_img",getmMvpView().getfm_img());
            else
                params.put("fm_custom", getmMvpView().getfm_custom());
            params.put("cate1",getmMvpView().getcate1());
            params.put("cate2",getmMvpView().getcate2());
        }
        String plateName = getmMvpView().getPlateName();
        // As in add, the two plate names force cate1 and cate2 even when contentType is not "2".
        if (TextUtils.equals(plateName, "美工案例") || TextUtils.equals(plateName, "摄影案例")) {
            params.put("cate1", getmMvpView().getcate1());
            params.put("cate2", getmMvpView().getcate2());
        }
        params.put("video",getmMvpView().getvideo());
        params.put("code",getmMvpView().getcode());
        LogUtil.error("编辑案例","httpparams=="+params.toString());
        // The trailing anonymous CallBackProxy subclass is needed here for the same reason as in
        // the add request.
        EasyHttp.post("/api/Public/api/").params("service","ResumeWorks.EditResumeWorksInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>,CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if(isViewAttached()){
                            if(result != null){
                                LogUtil.error("编辑案例","result=="+new Gson().toJson(result));
                                if(result.getCode() == 0 ){
                                    getmMvpView().onRequestSuccess(result.getMsg());
                                }else if(result.getCode() == 1){
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }else{
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            }else{
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("编辑案例","e=="+e.getMessage());
                        if(e.getMessage().equals("无法解析该域名")){
                            getmMvpView().onRequestFailure("请检查网络!");
                        }else if(e.getMessage().equals("非法请求：未登录") || e.getMessage().equals("非法请求：登录信息过期")){
                            getmMvpView().onLoginFailure(e.getMessage());
                        }else{
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }
                }) {});
    }

    /**
     * Loads one existing case by blog_id. The data is typed as String, so the view gets it raw
     * through onGetEditInfoSuccess and decodes it there; no result code is checked in this method.
     */
    public void onGetEditInfo(String blog_id) {
        final HttpParams params = new HttpParams();
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        params.put("id",blog_id);
        LogUtil.error("获取案例信息","httpparams=="+params.toString());
        EasyHttp.post("/api/Public/api/").params("service","ResumeWorks.GetResumeWorksInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<String>,String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onSuccess(String result) {
                        if(isViewAttached()){
                            getmMvpView().onGetEditInfoSuccess(result);
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("获取案例信息","e=="+e.getMessage());
                        // Unlike add and edit, this error path also checks attachment. Errors that
                        // are not about the network or login go to onGetEditInfoFailure instead of
                        // onRequestFailure, so the view can tell that loading failed.
                        if(isViewAttached()){
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if(e.getMessage().equals("非法请求：未登录") || e.getMessage().equals("非法请求：登录信息过期")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else{
                                getmMvpView().onGetEditInfoFailure(e.getMessage());
                            }
                        }
                    }
                }) {});
    }

    /**
     * Fetches the retrieval conditions and sends no params beyond the service name, so it does not
     * read the view before the request. Code 0 passes the whole GetRetrievalBean to
     * onGetSuccessRetrieval; other codes and a null result go to onGetFailureRetrieval.
     */
    public void OnGetAllusionData() {
        EasyHttp.post("/api/Public/api/").params("service","Center.GetHireCondition")
                .execute(new CallBackProxy<CustomApiResult<GetRetrievalBean>,GetRetrievalBean>(new ProgressDialogCallBack<GetRetrievalBean>(mProgressDialog) {
                    @Override
                    public void onSuccess(GetRetrievalBean result) {
                        if(isViewAttached()){
                            if(result != null){
                                LogUtil.error("获取检索信息","resule=="+new Gson().toJson(result));
                                if(result.getCode() == 0 ){
                                    getmMvpView().onGetSuccessRetrieval(result);
                                }else {
                                    getmMvpView().onGetFailureRetrieval(result.getMsg());
                                }
                            }else{
                                getmMvpView().onGetFailureRetrieval("请求出错了~");
                            }
                        }

                    }
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("获取检索信息","e=="+e.getMessage());
                        // This error path has no login branch, so every error, session ones
                        // included, ends in onRequestFailure.
                        if(e.getMessage().equals("无法解析该域名")){
                            getmMvpView().onRequestFailure("请检查网络!");
                        }else{
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }
                }) {});
    }

    /**
     * Requests the case type list with a fixed id of "3" plus the user credentials. On code 0 only
     * getInfo() from the reply is handed to onGetSuccessCateResult.
     */
    public void GetCateInfo() {
        final HttpParams params = new HttpParams();
        params.put("id","3");
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        LogUtil.error("获取案例领域选择","httpparams=="+params.toString());
        EasyHttp.post("/api/Public/api/").params("service","ResumeWorks.GetResumeWorksType")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetCateData>,GetCateData>(new ProgressDialogCallBack<GetCateData>(mProgressDialog) {
                    @Override
                    public void onSuccess(GetCateData result) {
                        if(isViewAttached()){
                            if(result != null){
                                LogUtil.error("获取案例领域选择","result=="+new Gson().toJson(result));
                                if(result.getCode() == 0 ){
                                    getmMvpView().onGetSuccessCateResult(result.getInfo());
                                }else if(result.getCode() == 1){
                                    getmMvpView().onGetFailureCateResult(result.getMsg());
                                }else{
                                    getmMvpView().onGetFailureCateResult(result.getMsg());
                                }
                            }else{
                                getmMvpView().onGetFailureCateResult("请求出错了~");
                            }
                        }

                    }
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("获取案例领域选择","e=="+e.getMessage());
                        // Non-network, non-login errors go to onGetFailureCateResult so the
                        // category picker can report them.
                        if(e.getMessage().equals("无法解析该域名")){
                            getmMvpView().onRequestFailure("请检查网络!");
                        }else if(e.getMessage().equals("非法请求：未登录") || e.getMessage().equals("非法请求：登录信息过期")){
                            getmMvpView().onLoginFailure(e.getMessage());
                        }else{
                            getmMvpView().onGetFailureCateResult(e.getMessage());
                        }
                    }
                }) {});
    }
    /**
     * Asks the server for upload authorization for one file path. SimpleCallBack is used instead
     * of the progress dialog callback, so no dialog is shown. The path is captured by the callback
     * and returned with the authorization info, so the view can match each reply to its file when
     * several requests are pending.
     */
    public void onGetPicture(final String path){
        HttpParams params = new HttpParams();
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        params.put("filename",path);
        // Params are logged through Gson here, while the other methods log params.toString().
        LogUtil.error("图片上传许可",new Gson().toJson(params));
        EasyHttp.post("/api/Public/api/").params("service","Siteconfig.Getaliuploadoauth")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetLoadoauthData>, GetLoadoauthData>(new SimpleCallBack<GetLoadoauthData>() {
                    @Override
                    public void onSuccess(GetLoadoauthData result) {
                        if(isViewAttached()){
                            if(result != null){
                                LogUtil.error("图片上传许可","result=="+new Gson().toJson(result));
                                if(result.getCode() == 0 ){
                                    getmMvpView().onSuccessLoadUrlReseult(path,result.getInfo());
                                }else if(result.getCode() == 1){
                                    getmMvpView().onFailureLoadUrlReseult(result.getMsg());
                                }else{
                                    getmMvpView().onFailureLoadUrlReseult(result.getMsg());
                                }
                            }else{
                                getmMvpView().onFailureLoadUrlReseult("请求出错了~");
                            }
                        }

                    }
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("图片上传许可","e=="+e.getMessage());
                        // There is no super.onError call here. Attachment is checked before any
                        // view call, and a network failure is reported through
                        // onFailureLoadUrlReseult, not onRequestFailure.
                        if(!isViewAttached()) return;
                        if(e.getMessage().equals("无法解析该域名")){
                            getmMvpView().onFailureLoadUrlReseult("请检查网络!");
                        }else if(e.getMessage().equals("非法请求：未登录") || e.getMessage().equals("非法请求：登录信息过期")){
                            getmMvpView().onLoginFailure(e.getMessage());
                        }else{
                            getmMvpView().onFailureLoadUrlReseult(e.getMessage());
                        }
                    }
                }) {});
    }

    /**
     * 设置图片上传媒体库
     */
    public void GetMediaFile(final String url, final String type) {
        // Records a file URL with its type and the view's code. Every outcome reaches
        // onMediaFileResult with the same type. Success passes true and the original url; failure
        // passes false with a message in the url slot, so the view must read the second argument
        // by the boolean.
        HttpParams params = new HttpParams();
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        params.put("fileurl",url);
        params.put("filetype",type);
        params.put("code",getmMvpView().getcode());
        LogUtil.error("获取图片上传媒体库","httpparams=="+params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service","OperUtil.AddMediaFile")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if(isViewAttached()){
                            if(result != null){
                                LogUtil.error("获取图片上传媒体库","result=="+new Gson().toJson(result));
                                if(result.getCode() == 0 ){
                                    // The url captured by the callback is returned, not any value
                                    // from the server reply.
                                    getmMvpView().onMediaFileResult(true,url,type);
                                }else if(result.getCode() == 1){
                                    getmMvpView().onMediaFileResult(false,result.getMsg(),type);
                                }else{
                                    getmMvpView().onMediaFileResult(false,result.getMsg(),type);
                                }
                            }else{
                                getmMvpView().onMediaFileResult(false,"请求出错了~",type);
                            }
                        }

                    }
                    @Override
                    public void onError(ApiException e) {
                        // Login errors are not sent to onLoginFailure here; they come back as an
                        // ordinary false result carrying the server text, the same as any other
                        // error.
                        if(isViewAttached()){
                            LogUtil.error("获取图片上传媒体库","e=="+e.getMessage());
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onMediaFileResult(false,"请检查网络!",type);
                            }else if(e.getMessage().equals("非法请求：未登录") || e.getMessage().equals("非法请求：登录信息过期")){
                                getmMvpView().onMediaFileResult(false,e.getMessage(),type);
                            }else{
                                getmMvpView().onMediaFileResult(false,e.getMessage(),type);
                            }
                        }
                    }
                }) {});
    }
}
