// Stand-in for the update dialog library (com.boge.update): the update dialog that subclasses bind through a BindingCallback.
package com.boge.update.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.boge.update.base.BsDialog;
import com.boge.update.common.RadiusEnum;

public abstract class AbstractUpdateDialog {

    public interface BindingCallback {
        void bindingVh(DialogViewHolder holder);
    }

    protected Context mContext;
    private String title;
    private String content;
    protected int layoutId;
    private RadiusEnum radius;
    protected BsDialog bsDialog;
    protected BindingCallback bindingCallback;
    protected TextView titleTv;
    protected TextView contentTv;
    protected TextView positive;
    protected TextView negtive;

    /**
     * Nothing is shown until customOnCreate has built the dialog. url, hasNewVersion and
     * downloadListener are taken for the callers; subclasses start the download themselves.
     */
    public AbstractUpdateDialog(Context context, String title, String content, String url, int layoutId,
                                boolean hasNewVersion, RadiusEnum radius, DownlaodListener downloadListener) {
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.layoutId = layoutId;
        this.radius = radius;
    }

    /** Builds the dialog from layoutId, has callback bind its views, then fills in the title and content given. */
    public void customOnCreate(BindingCallback callback) {
        bindingCallback = callback;
        bsDialog = new BsDialog(mContext, layoutId) {
            @Override
            public void onBindViewHolder(DialogViewHolder holder) {
                bindingCallback.bindingVh(holder);
            }
        };
        if (radius != null) {
            bsDialog.setCornerRadius(radius.getRadiusDp());
        }
        if (titleTv != null && !TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            setContent(content);
        }
    }

    public BsDialog getDialog() {
        return bsDialog;
    }

    public void setContent(String content) {
        this.content = content;
        if (contentTv != null) {
            contentTv.setText(content);
        }
    }

    public void show() {
        bsDialog.show();
    }

    public void cancel() {
        bsDialog.cancel();
    }
}
