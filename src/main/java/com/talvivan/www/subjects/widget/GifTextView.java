/*
 * Builds a styled copy of a chat or comment text and shows it. Every occurrence of an @name from
 * the mention list gets a colour, then each bracketed emoticon code found in EMOTION_STATIC_MAP is
 * covered by an image span sized to the font. The mention list is kept between calls, so
 * setListDing must run before setSpanText for the colours to appear. Codes missing from the map
 * stay as plain text.
 */
package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.talvivan.www.subjects.utils.EmotionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text view for chat and comment texts: emoticon codes such as [:微笑] show as their images, and
 * the names given with setListDing (someone @-mentioned) show in orange.
 */
public class GifTextView extends AppCompatTextView {

    /**
     * Matches "[:", then one or more characters other than "]", then a closing "]"; the whole
     * match, brackets included, is the key looked up in the emoticon map.
     */
    private static final Pattern EMOTION = Pattern.compile("\\[:[^\\]]+\\]");

    private List<String> listDing = new ArrayList<>();

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListDing(ArrayList<String> listDing) {
        // A null list becomes an empty one, so the loop in setSpanText needs no null check.
        this.listDing = listDing == null ? new ArrayList<String>() : listDing;
    }

    /**
     * Shows the text with its emoticons and mentions.
     */
    public void setSpanText(Handler handler, String text, boolean isGif) {
        if (text == null) {
            setText("");
            return;
        }
        // The builder holds the same characters as text, so offsets found by searching the plain
        // string are valid span positions.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (String name : listDing) {
            if (name == null || name.isEmpty()) {
                continue;
            }
            String mention = "@" + name;
            int start = text.indexOf(mention);
            while (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(0xFFFF9712), start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the whole mention, so overlapping matches are not
                // coloured twice.
                start = text.indexOf(mention, start + mention.length());
            }
        }
        // The picture is 30% larger than the font: with a 40 px text size each emoticon is drawn
        // 52 by 52 px.
        int size = (int) (getTextSize() * 1.3f);
        Matcher matcher = EMOTION.matcher(text);
        while (matcher.find()) {
            Integer resId = EmotionUtils.EMOTION_STATIC_MAP.get(matcher.group());
            if (resId == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            if (drawable != null) {
                // Without bounds the drawable would have zero size inside the span.
                drawable.setBounds(0, 0, size, size);
                builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }
}
