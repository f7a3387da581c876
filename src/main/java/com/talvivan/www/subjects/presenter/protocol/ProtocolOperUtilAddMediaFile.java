/*
 * Registers a media file on the /api/Public/api/ path under OperUtil.AddMediaFile, sending the
 * file URL, code and file type exactly as passed to the constructor, together with the inherited
 * user id and token.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * Holds three request values fixed at construction; response parsing is not overridden, so the
 * base class handles the reply.
 */
public class ProtocolOperUtilAddMediaFile extends ProtocolBase {

    private String mFileurl;
    private String mCode;
    private String mFiletype;

    public ProtocolOperUtilAddMediaFile(Context context, String fileurl, String code, String filetype, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);

        mFileurl = fileurl;
        mCode = code;
        mFiletype = filetype;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mUserId);
        httpParams.put("token", mToken);
        // None of the three values is checked, so null or empty strings reach HttpParams
        // unchanged.
        httpParams.put("fileurl", mFileurl);
        httpParams.put("code", mCode);
        httpParams.put("filetype", mFiletype);

        return httpParams;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "OperUtil.AddMediaFile";
    }
}
