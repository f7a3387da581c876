package com.talvivan.www.subjects.utils;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * Puts a tapped emoticon (its code, e.g. "[:微笑]") into the input that the screen attached, at the
 * cursor. The emoticon panel's grid uses getOnItemClickListener.
 */
public class GlobalOnItemClickManagerUtils {

    private static GlobalOnItemClickManagerUtils instance;
    private EditText mEditText;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManagerUtils();
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    /**
     * The grid's items are the emoticon codes.
     */
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEditText == null) {
                    return;
                }
                String code = String.valueOf(parent.getItemAtPosition(position));
                Editable text = mEditText.getText();
                int cursor = Math.max(mEditText.getSelectionStart(), 0);
                text.insert(cursor, code);
            }
        };
    }
}
