// Stand-in for the update dialog library (com.boge.update): a dialog that inflates a layout and has it bound at once.
package com.boge.update.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.boge.update.widget.DialogViewHolder;

public abstract class BsDialog extends Dialog {

    /** Inflates the layout into the dialog and calls onBindViewHolder before the constructor returns. */
    public BsDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setCornerRadius(10);
        int width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        onBindViewHolder(new DialogViewHolder(view));
    }

    public abstract void onBindViewHolder(DialogViewHolder holder);

    /** Gives the dialog a white background with corners of radiusDp. */
    public void setCornerRadius(int radiusDp) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(radiusDp * getContext().getResources().getDisplayMetrics().density);
        getWindow().setBackgroundDrawable(background);
    }

    /** Dims what lies behind the dialog by the given amount (0 none, 1 black). */
    public BsDialog backgroundLight(double light) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = (float) light;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        return this;
    }

    public void setCancelAble(boolean cancelable) {
        setCancelable(cancelable);
    }
}
