/*
 * Builds the Work.UseDailyWorkTemple request, which applies a daily work template to a hire
 * record; the path prefix is ProtocolBase's default.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/*
 * 日常工作使用模版
 */

public class ProtocolRoutineWorkTemplateApply extends ProtocolBase {
    private String mHireId;
    /**
     * Passed through unchanged as the work_list field, so the caller decides how the list is
     * encoded.
     */
    private String mWorkList;

    public ProtocolRoutineWorkTemplateApply(Context context, String id, String work, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);

        mHireId = id;
        mWorkList = work;
    }

    @Override
    protected String getProtocolMethod() {
        return "Work.UseDailyWorkTemple";
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // The constructor's id argument is the hire id.
        params.put("hire_id", mHireId);
        params.put("work_list", mWorkList);
        return params;
    }

}
