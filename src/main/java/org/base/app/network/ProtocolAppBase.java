/*
 * Base for one kind of server request: subclasses give the service class, method and parameters,
 * and parse the JSON of the response's info field. postRequest builds a progress-dialog callback
 * and sends it through HttpClientInst. successs routes each DataBean by its code to
 * parseSuccessData and then to IProtocolListener or IUpdateCacheListener, and any failure goes
 * through error. showLoadding and enableCache only set fields, so they must come before
 * postRequest to affect it; dispose cancels the request in flight.
 */
package org.base.app.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.base.app.utils.LogUtil;
import org.base.app.utils.MD5Utils;
import org.base.app.widget.LoadingDialog;
import org.base.app.widget.MyProgressDialogCallBack;
import org.json.JSONArray;

public abstract class ProtocolAppBase {

    protected Context mContext;
    protected ProtocolAppBase.IProtocolListener mListener;
    //错误的异常
    protected int JIE_XI_ERROR_CODE = -100;
    protected String JIE_XI_ERROR_MSG = "解析出错";
    public IProgressDialog mProgressDialog;
    private Disposable mDisposable;
    private LoadingDialog mLoadingDialog;
    /**
     * Read only when postRequest builds its callback, so calling showLoadding afterwards does not
     * change a request already sent.
     */
    private boolean isShowProgress = false;
    /**
     * Null means no caching; enableCache sets it, which also makes HttpClientInst use the cache
     * mode.
     */
    protected String mCacheKey = null;
    /**
     * First payload stored when caching; later network results are compared against it, and while
     * it is non-null, error() asks for a toast.
     */
    protected DataBean mCacheData = null;
    protected IUpdateCacheListener mIUpdateCacheListener;

    public ProtocolAppBase(Context context, IProtocolListener protocolMoudle) {
        mContext = context;
        mListener = protocolMoudle;
        mLoadingDialog = new LoadingDialog(context);
        HttpClientInst.PARAMS_KEY = "service";
    }

    protected abstract String getProtocolClass();

    protected abstract String getProtocolMethod();

    protected abstract HttpParams getParams();

    protected abstract boolean parseSuccessData(String jsonData);

    protected Observable<DataBean> postData() {
        return HttpClientInst.post(getProtocolClass(), getProtocolMethod(), getParams());
    }

    public void postRequest() {
        MyProgressDialogCallBack<CacheResult<DataBean>> progressDialogCallBack = new MyProgressDialogCallBack<CacheResult<DataBean>>(mLoadingDialog, isShowProgress, true) {
            @Override
            public void onSuccess(CacheResult<DataBean> result) {
                super.onSuccess(result);
                LogUtil.error("123123aa", "+++++++onSuccess++++++++:" + result.isFromCache);
                try {
                    // Three routes: with no cache key, each result goes to successs with its own
                    // flag. A network result arriving after a stored one is delivered only if its
                    // JSON differs, flagged true, so it is parsed and onPostUpdate fires instead
                    // of the listener. Any other result is stored and delivered flagged false to
                    // the listener. Example: cached {"a":1} reaches the listener; network {"a":2}
                    // then calls onPostUpdate, while an equal network reply delivers nothing.
                    if (TextUtils.isEmpty(mCacheKey)) {
                        //无缓存，在第一次请求数据返回
                        successs(result.data, result.isFromCache);
                    } else if (!result.isFromCache && mCacheData != null) {
                        if (mCacheData != null && !TextUtils.equals(new Gson().toJson(mCacheData), new Gson().toJson(result.data))) {
                            //数据不相同，回调缓存
                            successs(result.data, true);
                        }
                    } else {
                        //有缓存，在第一次回调缓存
                        mCacheData = result.data;
                        successs(result.data, false);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    //解析错误回调
                    error(JIE_XI_ERROR_CODE, "数据请求错误，请稍后重试");
                }
                // onFinish signals the end of the network phase, so it is skipped for a result
                // read from the cache.
                if (!result.isFromCache && mIUpdateCacheListener != null) {
                    mIUpdateCacheListener.onFinish();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtil.error("123123aa", "+++++++onError++++++++:");
                //失败回调
                error(e.getCode(), e.getMessage());
                // On error onFinish is called whether or not a cached result was already
                // delivered.
                if (mIUpdateCacheListener != null) {
                    mIUpdateCacheListener.onFinish();
                }
            }

            @Override
            public void onCancelProgress() {
                if (mDisposable != null) {
                    subscription(mDisposable);
                }
                super.onCancelProgress();
            }
        };
        // Replaces any earlier disposable, so dispose() only cancels the latest request.
        mDisposable = HttpClientInst.post(getProtocolClass(), getProtocolMethod(), getParams(), progressDialogCallBack, mCacheKey);
    }

    public void dispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    protected String getCacheKey() {
        // Hashes the class, method and the string form of the params, e.g. "user" + "login" +
        // params text, so the key changes with any of them.
        return MD5Utils.encodeByMD5(getProtocolClass() + getProtocolMethod() + getParams());
    }

    /**
     * 成功回调
     */
    private void successs(DataBean dataBean, boolean isFromCache) throws IOException {
        if (dataBean != null) {
            LogUtil.error("123123aa", "++++++dataBean+++++++++:" + new Gson().toJson(dataBean));
            // Code 0 is success: info is turned back into JSON for the subclass, and a parse
            // failure becomes the parse error code -100.
            if (dataBean.getCode() == 0) {
                String data = new Gson().toJson(dataBean.getInfo());
                if (!parseSuccessData(data)) {
                    error(JIE_XI_ERROR_CODE, JIE_XI_ERROR_MSG);
                } else if (isFromCache) {
                    if (mIUpdateCacheListener != null) {
                        mIUpdateCacheListener.onPostUpdate();
                    }
                } else {
                    if (mListener != null) {
                        mListener.onSuccess(dataBean.getMsg(), data);
                    }
                }
            } else {
                // Code 1 with no info gets a fallback body from checkResults; by default that is
                // "[]", which is non-empty, so parseSuccessData("[]") decides whether this counts
                // as success.
                if (dataBean.getCode() == 1 && dataBean.getInfo() == null) {
                    String data = checkResults(dataBean.getCode(), dataBean.getMsg());
                    if (!TextUtils.isEmpty(data) && parseSuccessData(data)) {
                        if (mListener != null) {
                            mListener.onSuccess(dataBean.getMsg(), data);
                        }
                        return;
                    }
                }
                error(dataBean.getCode(), dataBean.getMsg());
            }
        } else {
            // A missing body is reported with the parse error code -100.
            error(JIE_XI_ERROR_CODE, "数据请求失败，请检查网络");
        }
    }

    protected String checkResults(int code, String msg) {
        JSONArray dataArray = new JSONArray();
        return dataArray.toString();
    }

    /**
     * 请求失败：错误码、错误信息
     */
    protected void error(int errorNo, String strMsg) {
        // The toast flag is true only once cached data has been stored.
        error(errorNo, mCacheData != null, strMsg);
    }

    protected void error(int errorNo, boolean isShowToast, String strMsg) {
        //失败回调
        if (mListener != null) {
            mListener.onFailure(errorNo, isShowToast, strMsg);
        }
    }

    public void showLoadding() {
        isShowProgress = true;
    }

    public void showLoadding(String msg) {
        isShowProgress = true;
        if (mLoadingDialog != null) {
            mLoadingDialog.setText(msg);
        }
    }

    /**
     * getCacheKey calls getParams, so this must run once the subclass can return its final
     * parameters.
     */
    public void enableCache(IUpdateCacheListener listener) {
        mCacheKey = getCacheKey();
        mIUpdateCacheListener = listener;
    }

    public interface IProtocolListener {
        void onSuccess(String msg, String data);

        void onFailure(int errorNo, boolean isShowToast, String strMsg);
    }

    public interface IUpdateCacheListener {
        void onPostUpdate();

        void onFinish();
    }

}
