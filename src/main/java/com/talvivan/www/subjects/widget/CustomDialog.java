package com.talvivan.www.subjects.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The headhunting screens' dialog (they hold one and show none).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
