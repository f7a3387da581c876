/*
 * Runs a list of ProtocolAppBase requests as one composite call and reports a single result to one
 * IProtocolListener. Subclasses register the requests with addProtocols, then postRequest sends
 * them one after another. successs checks every DataBean reply and wraps each one as a JSON object
 * in a JSONArray. It passes that array to parseSuccessData, and only if that returns true does the
 * listener get onSuccess. Every failure path ends in error, which calls onFailure once.
 */
package org.base.app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several requests sent as one: they run in the order added, and when all answered with code 0,
 * parseSuccessData gets their replies ({code, msg, info} each) as a JSON array in that order;
 * the first refusal or failure goes to error instead.
 */
public abstract class ProtocolCompositeAppBase {

    protected Context mContext;
    protected ProtocolAppBase.IProtocolListener mListener;
    protected List<ProtocolAppBase> mProtocols = new ArrayList<>();
    /**
     * Code -100 marks every locally detected failure: a non-ApiException error, a null reply, a
     * reply that cannot become a JSONObject, or parseSuccessData returning false.
     */
    protected int JIE_XI_ERROR_CODE = -100;
    protected String JIE_XI_ERROR_MSG = "解析出错";

    public ProtocolCompositeAppBase(Context context, ProtocolAppBase.IProtocolListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Requests accumulate across calls and must be added before postRequest. The order they are
     * added in is the order of the replies in the array.
     */
    protected void addProtocols(ProtocolAppBase... protocols) {
        mProtocols.addAll(Arrays.asList(protocols));
    }

    /**
     * Reads the replies; false when they cannot be used.
     */
    protected abstract boolean parseSuccessData(JSONArray jArray);

    public void postRequest() {
        List<Observable<DataBean>> observables = new ArrayList<>();
        for (ProtocolAppBase protocol : mProtocols) {
            observables.add(protocol.postData());
        }
        // concat subscribes to each request only after the previous one completes, so the requests
        // go out one at a time. The first error ends the chain, so the remaining requests are
        // never sent. toList then delivers all replies at once.
        Observable.concat(observables).toList().subscribe(new Consumer<List<DataBean>>() {
            @Override
            public void accept(List<DataBean> dataBeans) {
                successs(dataBeans);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // An ApiException keeps its own code and message. Any other throwable is reported
                // as code -100 with the network-failure text.
                if (throwable instanceof ApiException) {
                    error(((ApiException) throwable).getCode(), throwable.getMessage());
                } else {
                    error(JIE_XI_ERROR_CODE, "数据请求失败，请检查网络");
                }
            }
        });
    }

    private void successs(List<DataBean> dataBeans) {
        JSONArray array = new JSONArray();
        String msg = "";
        Gson gson = new Gson();
        // The loop stops at the first null or non-zero reply, so parseSuccessData and onSuccess
        // only run when every reply has code 0.
        for (DataBean dataBean : dataBeans) {
            if (dataBean == null) {
                error(JIE_XI_ERROR_CODE, "数据请求失败，请检查网络");
                return;
            }
            if (dataBean.getCode() != 0) {
                error(dataBean.getCode(), dataBean.getMsg());
                return;
            }
            // msg is overwritten on each pass, so onSuccess receives the last reply's msg. For
            // example, with replies whose msg is "a" and then "b", the listener gets "b" plus the
            // text of a two-element array.
            msg = dataBean.getMsg();
            try {
                // Gson serialises the whole DataBean, so each array element carries the code, msg
                // and info fields of its reply.
                array.put(new JSONObject(gson.toJson(dataBean)));
            } catch (JSONException e) {
                error(JIE_XI_ERROR_CODE, JIE_XI_ERROR_MSG);
                return;
            }
        }
        // With no protocols added, the array is empty, msg stays "", and parseSuccessData alone
        // decides the outcome.
        if (!parseSuccessData(array)) {
            error(JIE_XI_ERROR_CODE, JIE_XI_ERROR_MSG);
        } else if (mListener != null) {
            mListener.onSuccess(msg, array.toString());
        }
    }

    protected void error(int errorNo, String strMsg) {
        if (mListener != null) {
            mListener.onFailure(errorNo, false, strMsg);
        }
    }
}
