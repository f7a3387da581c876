/*
 * Progress dialog for the HTTP library that shows a layout with a message text on a transparent,
 * undimmed window. It hands itself back as the dialog the library shows and dismisses.
 */
package org.base.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.zhouyou.http.subsciber.IProgressDialog;

import org.base.app.R;

public class LoadingDialog extends Dialog implements IProgressDialog {
    private TextView mTvContent;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_loading_dialog);
        mTvContent = (TextView) findViewById(R.id.layout_loading_dialog_text);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A dim of 0 keeps the content behind the dialog fully visible.
        this.getWindow().setDimAmount(0);
    }

    public void setText(String text) {
        if (mTvContent != null)
            mTvContent.setText(text);
    }

    @Override
    public Dialog getDialog() {
        // The dialog is its own IProgressDialog, so the library controls this instance directly.
        return this;
    }
}
