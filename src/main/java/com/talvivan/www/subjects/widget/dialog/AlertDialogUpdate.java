/*
 * Shows an app-update prompt on the update library's AbstractUpdateDialog. On confirm, it starts a
 * DownloadDialog for the version's URL, with a progress notification. The binding callback runs
 * when the dialog's view holder is bound: it finds views by tag, wires the cancel and confirm
 * buttons, and stores text views in fields that setModel later fills, so setModel needs binding to
 * have run. A mandatory update blocks cancelling by back key or outside touch and hides the cancel
 * button.
 */
package com.talvivan.www.subjects.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.boge.update.base.BsDialog;
import com.boge.update.common.RadiusEnum;
import com.boge.update.entity.VersionModel;
import com.boge.update.widget.AbstractUpdateDialog;
import com.boge.update.widget.DialogViewHolder;
import com.boge.update.widget.DownlaodListener;
import com.boge.update.widget.DownloadDialog;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.VersionBean;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.utils.ViewTools;

import org.base.app.utils.LogUtil;

/**
 * 更新
 */

public class AlertDialogUpdate extends AbstractUpdateDialog {
    /**
     * Stored as VersionBean; a VersionModel of another type passed in throws ClassCastException at
     * the cast.
     */
    private VersionBean mVersionModel;
    /**
     * Non-null while a download is active; the download callback resets it to null so the confirm
     * button can start a new one.
     */
    private DownloadDialog mDownloadDialog;
    private TextView mTvInfo;
    private BindingCallback mBindingCallback = new BindingCallback() {
        @Override
        public void bindingVh(DialogViewHolder holder) {

            View convertView = holder.getConvertView();
            // The tags must match the layout passed as layoutId. titleTv, contentTv, negtive and
            // positive are fields inherited from the base dialog.
            titleTv = (TextView) convertView.findViewWithTag("beta_title");
            contentTv = (TextView) convertView.findViewWithTag("beta_upgrade_feature");
            mTvInfo = (TextView) convertView.findViewWithTag("beta_upgrade_info");
            negtive = (TextView) convertView.findViewWithTag("beta_cancel_button");
            negtive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });

            positive = (TextView) convertView.findViewWithTag("beta_confirm_button");
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against starting a second download; taps on confirm while one is
                    // running do nothing.
                    if (mDownloadDialog == null) {

                        // A null model downloads from an empty URL.
                        DownloadDialog.Builder builder = new DownloadDialog.Builder(mContext, mVersionModel == null ? "" : mVersionModel.getUrl(), true)
                                .notifyId(8806)
                                .notificationIcon(R.mipmap.ic_launcher)
                                .notifyTitle("君臣论-臣子")
                                .setClass(MainActivity.class)
                                .setDownloadListener(new DownlaodListener() {
                                    @Override
                                    public void callback(int state, String message) {
                                        // States 2, 3 and 4 end this download: the dialog is
                                        // cancelled and cleared so a later tap can retry. State 3
                                        // also closes the prompt and restores the confirm label.
                                        if (state > 1 && state < 5) {
                                            mDownloadDialog.cancel();
                                            mDownloadDialog = null;
                                            negtive.setText("下次再说");
                                            if (state == 3) {
                                                cancel();
                                                positive.setText("立即更新");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDownloading(int max) {
                                        // The button shows the received value followed by a
                                        // percent sign, e.g. 42 becomes "42%".
                                        positive.setText(max + "%");
                                    }
                                });
                        mDownloadDialog = builder.build();
                        mDownloadDialog.start();

                        //非强制更新时关闭弹窗
                        if (mVersionModel == null || !mVersionModel.isMustUpdate()) {
                            cancel();
                            if (mVersionModel != null && !mVersionModel.isMustUpdate()) {
                                ViewTools.setViewValue(negtive, "关闭");
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * mVersionModel is set before customOnCreate, so binding sees the model. A null versionModel
     * fails at the log line.
     */
    public AlertDialogUpdate(Context context, int layoutId, VersionModel versionModel, boolean hasNewVersion) {
        super(context, "", "", "", layoutId, hasNewVersion, RadiusEnum.UPDATE_RADIUS_10, null);
        LogUtil.error("MainActivity", "++++++++hasNewVersion++++++++:" + hasNewVersion + "||" + versionModel.isMustUpdate());
        this.mVersionModel = (VersionBean) versionModel;
        super.customOnCreate(mBindingCallback);
        getDialog().setCancelAble(!versionModel.isMustUpdate());
        getDialog().setCanceledOnTouchOutside(!versionModel.isMustUpdate());
    }

    /**
     * Leaves the model null; setModel supplies it after binding.
     */
    public AlertDialogUpdate(Context context, int layoutId) {
        super(context, "", "", "", layoutId, false, RadiusEnum.UPDATE_RADIUS_10, null);
        customOnCreate(mBindingCallback);
    }

    /**
     * Creates a BsDialog for the given context that forwards view binding to the inherited
     * bindingCallback and sets its background light level to 0.5.
     */
    public void setCustomOnCreate(Context context) {
        bsDialog = new BsDialog(context, layoutId) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                bindingCallback.bindingVh(holder);
            }
        }.backgroundLight(0.5);
    }

    /**
     * A null model is ignored. Otherwise it applies the cancel rules, fills the info text, content
     * and title, and hides the cancel button for mandatory updates. Example: version "2.0" yields
     * three lines: "版本：2.0", then size, then date.
     */
    public void setModel(VersionModel versionModel) {
        this.mVersionModel = (VersionBean) versionModel;
        if (mVersionModel != null) {
            getDialog().setCancelAble(!mVersionModel.isMustUpdate());
            getDialog().setCanceledOnTouchOutside(!mVersionModel.isMustUpdate());
            ViewTools.setGone(negtive, versionModel.isMustUpdate());
            StringBuffer mInfo = new StringBuffer()
                    .append("版本：")
                    .append(mVersionModel.getVersionName())
                    .append("\n")
                    .append("包大小：")
                    .append(mVersionModel.mAppSize)
                    .append("\n")
                    .append("更新时间：")
                    .append(mVersionModel.getDate());
            mTvInfo.setText(mInfo);
            setContent(mVersionModel.getContent());
            ViewTools.setGone(negtive, mVersionModel == null ? false : mVersionModel.isMustUpdate());
            ViewTools.setViewValue(titleTv, mVersionModel.getUpdateTitle());
            // Once a download exists, the cancel label depends on whether its service is bound:
            // "关闭" if bound, "下次再说" if not.
            if (mDownloadDialog != null) {
                ViewTools.setViewValue(negtive, mDownloadDialog.isBindingService() ? "关闭" : "下次再说");
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
