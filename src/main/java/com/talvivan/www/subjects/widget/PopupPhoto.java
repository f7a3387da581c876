/*
 * A bottom sheet with three buttons inflated from popup_photo. Camera and album close the sheet
 * and report CAMERA or PHONE through getType. Cancel, and a tap on the sheet's own root view, only
 * close it. The caller sets the listener and then shows the sheet with showPopupWindow.
 */
package com.talvivan.www.subjects.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.ConstantUtil;

import java.io.File;

/**
 * The sheet that asks where a picture comes from: the camera or the phone's pictures (or cancel).
 */
public class PopupPhoto extends PopupWindow {

    public interface onGetTypeClckListener {
        void getType(ConstantUtil.Type type);

        void getImgUri(Uri imgUri, File file);
    }

    private onGetTypeClckListener listener;

    public PopupPhoto(Context context, Activity activity) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_photo, null);
        setContentView(view);
        // Focusable together with outside-touchable lets the back key and taps outside the window
        // close the sheet.
        setFocusable(true);
        setOutsideTouchable(true);
        // The half-transparent black background dims the screen behind the buttons.
        setBackgroundDrawable(new ColorDrawable(0x88000000));
        view.findViewById(R.id.popup_photo_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs, so whatever the listener opens is not
                // covered by it.
                dismiss();
                if (listener != null) {
                    listener.getType(ConstantUtil.Type.CAMERA);
                }
            }
        });
        view.findViewById(R.id.popup_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.getType(ConstantUtil.Type.PHONE);
                }
            }
        });
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        view.findViewById(R.id.popup_photo_cancel).setOnClickListener(cancel);
        // A tap on the root view itself, outside the three buttons, counts as cancel.
        view.setOnClickListener(cancel);
    }

    public void setOnGetTypeClckListener(onGetTypeClckListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the sheet at the bottom of the parent's window.
     */
    public void showPopupWindow(View parent) {
        // Gravity.BOTTOM with no offset pins the sheet to the bottom edge of the window that holds
        // parent.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
