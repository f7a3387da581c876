/*
 * Keeps one update dialog, built with the widget_dialog_upgrade layout, behind a lazily created
 * shared instance. A caller gets the instance with a Context, passes a VersionBean through
 * setModel and then calls show. Each getInst call replaces the static Context that setModel passes
 * to the dialog, while the dialog keeps the Context it was built with.
 */
package com.talvivan.www.subjects.tools;

import android.content.Context;

import com.boge.update.entity.VersionModel;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.VersionBean;
import com.talvivan.www.subjects.widget.dialog.AlertDialogUpdate;

import org.json.JSONException;

public class UpdateAppDialogManager {
    private String mDownloadUrl = "https://apkmobilecdn1-v6dl.vivo.com.cn/appstore/developer/apk/20221004/202210041712333fdyn.apk";
    private String mJson = "{\n" +
            "  'versionCode':300,\n" +
            "  'versionName':'1.2.4',\n" +
            "  'content':'1、增加XXX功能#2、修复已知bug',\n" +
            "  'minSupport':4,\n" +
            "  'url':'https://apkmobilecdn1-v6dl.vivo.com.cn/appstore/developer/apk/20221004/202210041712333fdyn.apk',\n" +
            "  'updateTitle':'发现新版本',\n" +
            "  'mustUpdate':false,\n" +
            "  'date':'2021-06-01 09:02:10'\n" +
            "}";

    private static Object mLock = new Object();
    private static volatile UpdateAppDialogManager mInst;
    private static Context mContext;
    private AlertDialogUpdate mAlertDialogUpdate;
    private VersionBean mModel;

    public static UpdateAppDialogManager getInst(Context context) {
        // Stored on every call, even after the instance exists, so setModel uses the most recent
        // caller's Context.
        mContext = context;
        if (mInst == null) {
            synchronized (mLock) {
                if (mInst == null) {
                    mInst = new UpdateAppDialogManager(mContext);
                }
            }
        }

        return mInst;
    }

    private UpdateAppDialogManager(Context context) {
        mAlertDialogUpdate = new AlertDialogUpdate(context, R.layout.widget_dialog_upgrade);
    }

    /**
     * setCustomOnCreate runs on every call, but the model is passed to the dialog only when it is
     * a different object from the last one, so the same bean again is not reapplied.
     */
    public UpdateAppDialogManager setModel(VersionBean model) {
        mAlertDialogUpdate.setCustomOnCreate(mContext);
        if (mModel != model) {
            mModel = model;
            mAlertDialogUpdate.setModel(model);
        }

        return this;
    }

    public void show() {
        mAlertDialogUpdate.show();
    }

    public VersionBean getModel() {
        return mModel;
    }

    /**
     * Returns null when the text is not valid JSON for VersionModel.
     */
    private VersionModel parse(String json) {
        VersionModel model = null;
        try {
            model = new VersionModel().parse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return model;
    }
}
