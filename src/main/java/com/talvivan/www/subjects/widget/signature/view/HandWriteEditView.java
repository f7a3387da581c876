/*
 * Holds the written signature as text in which each character is a placeholder covered by an
 * image. addBitmapToText appends one such character, setLineHeight sizes the lines for the images,
 * and addTextWatcher passes each finished edit on to a TextWatch.
 */
package com.talvivan.www.subjects.widget.signature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The written signature: each character the user wrote on the pad is appended as its picture.
 */
public class HandWriteEditView extends AppCompatEditText {

    public interface TextWatch {
        void afterTextChanged(Editable s);
    }

    public HandWriteEditView(Context context) {
        super(context);
    }

    public HandWriteEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTextWatcher(final TextWatch textWatch) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the after-change callback is passed on; the other two do nothing.
                textWatch.afterTextChanged(s);
            }
        });
    }

    /**
     * The height of a line of the written signature, in pixels.
     */
    public void setLineHeight(float lineHeight) {
        // Adds the gap between the wanted height and the font's own spacing. Wanting 120 px over
        // 50 px of font spacing adds 70 px, and a height below the font spacing adds nothing.
        setLineSpacing(Math.max(0, lineHeight - getPaint().getFontSpacing()), 1f);
    }

    /**
     * Appends a written character (its picture).
     */
    public void addBitmapToText(Bitmap bitmap) {
        SpannableString character = new SpannableString("字");
        // The placeholder is drawn as the bitmap, and the exclusive flags keep text typed next to
        // it out of the span.
        character.setSpan(new ImageSpan(getContext(), bitmap), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getText().append(character);
    }
}
