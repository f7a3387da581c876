// Stand-in for the update dialog library (com.boge.update): holds the view inflated for a dialog.
package com.boge.update.widget;

import android.view.View;

public class DialogViewHolder {

    private final View convertView;

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }
}
