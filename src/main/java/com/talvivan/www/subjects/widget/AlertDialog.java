/*
 * Shows a message dialog whose visibility is settled only in show. The setters just set text and
 * raise flags, and show turns those flags into visibility. It adds a default confirm button when
 * none was set, shows the divider only for two buttons, and opens the dialog. builder must run
 * first, because it creates every view and the Dialog that the other methods use.
 */
package com.talvivan.www.subjects.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvivan.www.subjects.R;

/**
 * Message dialog with a title, a message and up to two buttons: builder(), then the setters, then
 * show(). A button closes the dialog after its listener ran. A colour argument is a colour
 * resource id; -1 keeps the layout's colour.
 */
public class AlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView btn_neg;
    private TextView btn_pos;
    private View img_line;
    /**
     * These four flags are the state that show reads. The setters raise them and setGone clears
     * them.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        // Runs before the Dialog exists, so it only resets the views and the flags.
        setGone();
        dialog = new Dialog(context);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    /**
     * Hides the title, the message and both buttons; the setters show them again.
     */
    public AlertDialog setGone() {
        showTitle = false;
        showMsg = false;
        showPosBtn = false;
        showNegBtn = false;
        txt_title.setVisibility(View.GONE);
        txt_msg.setVisibility(View.GONE);
        btn_neg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);
        // img_line is null when the layout has no view with that id, so each use is guarded.
        if (img_line != null) {
            img_line.setVisibility(View.GONE);
        }
        return this;
    }

    public AlertDialog setTitle(CharSequence title) {
        // An empty or null title stays hidden at show time, although its text is still set.
        showTitle = !TextUtils.isEmpty(title);
        txt_title.setText(title);
        return this;
    }

    public AlertDialog setMsg(CharSequence msg) {
        showMsg = !TextUtils.isEmpty(msg);
        txt_msg.setText(msg);
        return this;
    }

    public AlertDialog setTitleBold(boolean bold) {
        txt_title.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
        return this;
    }

    public AlertDialog setMsgGravity(int gravity) {
        txt_msg.setGravity(gravity);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        // -1 keeps the layout's text colour; see setButton.
        return setPositiveButton(text, -1, listener);
    }

    public AlertDialog setPositiveButton(String text, int color, final View.OnClickListener listener) {
        showPosBtn = true;
        setButton(btn_pos, text, color, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, -1, listener);
    }

    public AlertDialog setNegativeButton(String text, int color, final View.OnClickListener listener) {
        showNegBtn = true;
        setButton(btn_neg, text, color, listener);
        return this;
    }

    private void setButton(TextView button, String text, int color, final View.OnClickListener listener) {
        button.setText(text);
        // Any value other than -1 is read as a colour resource id through ContextCompat.getColor.
        if (color != -1) {
            button.setTextColor(ContextCompat.getColor(context, color));
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener still gives a button that only closes the dialog. The caller's
                // listener runs before dismiss, so it can still read the dialog's views.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    public void show() {
        txt_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        txt_msg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        if (!showPosBtn && !showNegBtn) {
            // Without buttons a single confirm button closes the dialog.
            setPositiveButton("确定", null);
        }
        // Read after the default button may have raised showPosBtn, so that button is shown.
        btn_pos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btn_neg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        if (img_line != null) {
            // The divider between the buttons appears only when both buttons are shown.
            img_line.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
        }
        dialog.show();
    }

    /**
     * Needs builder to have run first, because dialog is null before that.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
