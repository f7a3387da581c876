package com.talvivan.www.subjects.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field a plain number as it is typed: at most two digits after the point ("12.345"
 * becomes "12.34"), a leading "." becomes "0.", and a leading zero may only be followed by the
 * point ("05" becomes "0").
 */
public class MyTextWatch implements TextWatcher {

    private final EditText editText;

    public MyTextWatch(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
            text = text.substring(0, text.indexOf(".") + 3);
            editText.setText(text);
            editText.setSelection(text.length());
            return;
        }
        if (text.trim().equals(".")) {
            editText.setText("0.");
            editText.setSelection(2);
            return;
        }
        if (text.startsWith("0") && text.trim().length() > 1 && !text.substring(1, 2).equals(".")) {
            editText.setText(text.subSequence(0, 1));
            editText.setSelection(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
