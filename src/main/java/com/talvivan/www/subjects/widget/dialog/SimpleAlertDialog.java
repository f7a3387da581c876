/*
 * Title-and-message dialog whose positive and negative buttons ask an optional listener whether to
 * dismiss, while the close view always dismisses. Title and message are copied into their views in
 * onShowing, so setter calls made before show() take effect on that showing.
 */
package com.talvivan.www.subjects.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talvivan.www.subjects.R;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class SimpleAlertDialog extends DialogLayer {

    CharSequence title;
    CharSequence message;

    /**
     * When this is null, both buttons simply dismiss.
     */
    OnDialogListener onDialogListener;

    public SimpleAlertDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
        init(context);
    }

    public SimpleAlertDialog(Activity activity, String title, String message) {
        super(activity);
        this.title = title;
        this.message = message;
        init(activity);
    }

    /**
     * Every handler is registered before showing; the text views are filled later, once the layer
     * exists.
     */
    void init(Context context) {
        contentView(R.layout.dialog_tip);
        backgroundDimDefault();
        onClickToDismiss(R.id.close);
        onClick(new OnClickListener() {
            @Override
            public void onClick(Layer v, View view) {
                // A listener that returns false keeps the dialog open, for example to validate
                // input first.
                if(onDialogListener == null || onDialogListener.ok()) {
                    dismiss();
                }
            }
        }, R.id.btn_positive);
        onClick(new OnClickListener() {
            @Override
            public void onClick(Layer v, View view) {
                // Follows the same rule for the negative button, using cancel().
                if(onDialogListener == null || onDialogListener.cancel()) {
                    dismiss();
                }
            }
        }, R.id.btn_negative);
        onShowListener(new OnShowListener() {
            @Override
            public void onShowing(Layer layer) {
                // Reads the fields at show time, so a dialog shown again after setTitle displays
                // the new text.
                TextView tvTitle = layer.getView(R.id.tv_title);
                TextView tvMessage = layer.getView(R.id.tv_message);
                tvTitle.setText(title);
                tvMessage.setText(message);
            }

            @Override
            public void onShown(Layer layer) {

            }
        });
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public OnDialogListener getOnDialogListener() {
        return onDialogListener;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    /**
     * Both button methods default to true, so an implementation that overrides only one keeps the
     * other button dismissing.
     */
    public interface OnDialogListener {
        default boolean ok() {
            return true;
        }

        default boolean cancel() {
            return true;
        }

        default void onCancel() {

        }
    }

}
