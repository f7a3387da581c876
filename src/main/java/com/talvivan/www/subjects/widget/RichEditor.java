/*
 * Extends EditText so that styling lives in spans on the Editable. Bold, italic, underline and
 * colour go on the selection and bullets on the cursor's paragraph; numbering is a literal "1. "
 * typed at the paragraph start. getHtml converts the spans through Html.toHtml and turns non-ASCII
 * character references back into text. A TextWatcher stores a full copy of the text before each
 * character change on the undo stack, and step swaps copies between the undo and redo stacks.
 * After each style change or cursor move, notifyDecorations tells the listener what applies at the
 * cursor.
 */
package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The article editor of the news and realstuff forms: styled text with pictures and videos, kept
 * as spans and handed out as HTML (getHtml). Bold, italic, underline, colour and the lists apply
 * to the selected text (the lists to the paragraph of the cursor); undo and redo step through
 * the edits.
 */
public class RichEditor extends AppCompatEditText {

    /**
     * The decorations reported to the listener; ORDEREDLIST comes from the text prefix, the others
     * from spans.
     */
    public enum Type {
        BOLD,
        ITALIC,
        UNDERLINE,
        ORDEREDLIST,
        UNORDEREDLIST
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    /**
     * A numbered paragraph is marked by these three characters in the text itself, so every
     * numbered paragraph reads "1." and the prefix is part of the HTML.
     */
    private static final String NUMBER_PREFIX = "1. ";
    /**
     * A decimal character reference such as "&#20013;", with the code point captured as group 1.
     */
    private static final Pattern CHARACTER_REFERENCE = Pattern.compile("&#(\\d+);");

    private OnDecorationStateListener decorationListener;
    /**
     * Each entry is a whole copy of the text with its spans; the stacks have no size limit.
     */
    private final List<CharSequence> undoStack = new ArrayList<>();
    private final List<CharSequence> redoStack = new ArrayList<>();
    /**
     * Set while step replaces the text, so that replacement is not pushed as a new undo entry and
     * does not clear the redo stack.
     */
    private boolean restoring;

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!restoring) {
                    // s still holds the text before the change. Only changes to the characters
                    // reach this watcher, so adding or removing a span on its own makes no undo
                    // entry.
                    undoStack.add(new SpannableStringBuilder(s));
                    // Any new edit makes the earlier redo entries unreachable.
                    redoStack.clear();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationListener = listener;
    }

    public void setEditorFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setEditorFontColor(int color) {
        // Calls the superclass directly because the override below colours only the selection.
        super.setTextColor(color);
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void focusEditor() {
        requestFocus();
    }

    /**
     * The content as HTML, "" while the editor is empty.
     */
    public String getHtml() {
        Editable text = getText();
        // Text made only of whitespace also counts as empty.
        if (text == null || text.toString().trim().isEmpty()) {
            return "";
        }
        // Html writes every character beyond ASCII as a character reference: they go out as text.
        Matcher reference = CHARACTER_REFERENCE.matcher(Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL));
        StringBuffer html = new StringBuffer();
        while (reference.find()) {
            int codePoint = Integer.parseInt(reference.group(1));
            // Above 127 the reference becomes the character itself (Character.toChars gives a
            // surrogate pair above 0xFFFF); ASCII references are written back unchanged.
            // quoteReplacement keeps "$" and "\" in the replacement from being read as group
            // references.
            reference.appendReplacement(html, codePoint > 127 ? Matcher.quoteReplacement(new String(Character.toChars(codePoint)))
                    : Matcher.quoteReplacement(reference.group()));
        }
        reference.appendTail(html);
        return html.toString();
    }

    public void setBold() {
        toggleStyle(Typeface.BOLD);
    }

    public void setItalic() {
        toggleStyle(Typeface.ITALIC);
    }

    public void setUnderline() {
        Editable text = getText();
        // Any underline touching the selection is removed whole, including the part outside it;
        // otherwise one is added over the selection.
        UnderlineSpan[] spans = text.getSpans(getSelectionStart(), getSelectionEnd(), UnderlineSpan.class);
        if (spans.length > 0) {
            removeSpans(spans);
        } else {
            setSelectionSpan(new UnderlineSpan());
        }
    }

    /**
     * Colours the selected text.
     */
    @Override
    public void setTextColor(int color) {
        // While no text exists yet, the call keeps its normal view-wide meaning.
        if (getText() == null) {
            super.setTextColor(color);
            return;
        }
        // Existing colour spans under the selection go first, so the new colour is not layered
        // over an old one.
        removeSpans(getText().getSpans(getSelectionStart(), getSelectionEnd(), ForegroundColorSpan.class));
        setSelectionSpan(new ForegroundColorSpan(color));
    }

    public void setBullets() {
        Editable text = getText();
        int start = paragraphStart();
        BulletSpan[] bullets = text.getSpans(start, paragraphEnd(), BulletSpan.class);
        // The bullet works as a toggle: a bullet anywhere in the paragraph is removed and nothing
        // is added.
        if (bullets.length > 0) {
            removeSpans(bullets);
            return;
        }
        // A paragraph is never both numbered and bulleted: the number prefix is deleted before the
        // bullet is set, and paragraphEnd is read again after the deletion.
        removeNumber(start);
        // Inclusive at the end, so text typed at the paragraph end stays bulleted.
        text.setSpan(new BulletSpan(), start, paragraphEnd(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        notifyDecorations();
    }

    public void setNumbers() {
        Editable text = getText();
        int start = paragraphStart();
        if (removeNumber(start)) {
            return;
        }
        removeSpans(text.getSpans(start, paragraphEnd(), BulletSpan.class));
        // Inserting changes the characters, so the watcher records this step and it can be undone.
        text.insert(start, NUMBER_PREFIX);
        notifyDecorations();
    }

    public void insertImage(String url, String alt) {
        Drawable placeholder = new ColorDrawable(Color.LTGRAY);
        placeholder.setBounds(0, 0, 200, 120);
        insertSpan(alt == null || alt.isEmpty() ? "\uFFFC" : alt, new ImageSpan(placeholder, url));
    }

    public void insertVideo(String url) {
        // The URLSpan makes the word a link to the video in the HTML.
        insertSpan("视频", new URLSpan(url));
    }

    public void scrollToBottom() {
        setSelection(getText().length());
        bringPointIntoView(getText().length());
    }

    public void undo() {
        step(undoStack, redoStack);
    }

    public void redo() {
        step(redoStack, undoStack);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        notifyDecorations();
    }

    /**
     * Moves one snapshot: the current text goes onto to, and the newest entry of from replaces it.
     * Typing "a" then "b" leaves undo as ["", "a"]; undo then makes the text "a" with redo ["ab"].
     */
    private void step(List<CharSequence> from, List<CharSequence> to) {
        if (from.isEmpty()) {
            return;
        }
        to.add(new SpannableStringBuilder(getText()));
        restoring = true;
        // setText replaces the characters, which fires beforeTextChanged; restoring keeps that
        // from reaching the stacks.
        setText(from.remove(from.size() - 1));
        restoring = false;
        // The cursor goes to the end because the old selection may not exist in the restored text.
        setSelection(getText().length());
    }

    private void insertSpan(String shown, Object span) {
        Editable text = getText();
        // Without a selection getSelectionEnd is -1, so the piece goes at the start.
        int at = Math.max(getSelectionEnd(), 0);
        SpannableStringBuilder piece = new SpannableStringBuilder(shown);
        // The span covers only the shown text; the newline appended after it stays outside the
        // span, so typing after it is plain.
        piece.setSpan(span, 0, piece.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        piece.append("\n");
        text.insert(at, piece);
    }

    private void toggleStyle(int style) {
        List<Object> found = new ArrayList<>();
        // Only spans of the requested style count, so toggling bold leaves italic spans alone.
        for (StyleSpan span : getText().getSpans(getSelectionStart(), getSelectionEnd(), StyleSpan.class)) {
            if (span.getStyle() == style) {
                found.add(span);
            }
        }
        if (found.isEmpty()) {
            setSelectionSpan(new StyleSpan(style));
        } else {
            removeSpans(found.toArray());
        }
    }

    private void setSelectionSpan(Object span) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        // An empty selection, or none at all, gets no span.
        if (start < 0 || start == end) {
            return;
        }
        // Start and end are ordered because a selection made backwards has its start after its
        // end.
        getText().setSpan(span, Math.min(start, end), Math.max(start, end), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        notifyDecorations();
    }

    private void removeSpans(Object[] spans) {
        for (Object span : spans) {
            getText().removeSpan(span);
        }
        notifyDecorations();
    }

    private boolean removeNumber(int start) {
        Editable text = getText();
        if (text.toString().startsWith(NUMBER_PREFIX, start)) {
            text.delete(start, start + NUMBER_PREFIX.length());
            notifyDecorations();
            return true;
        }
        return false;
    }

    private int paragraphStart() {
        int cursor = Math.max(getSelectionStart(), 0);
        // Example: in "ab\ncd" with the cursor at 4, the last newline before 4 is at 2, so the
        // paragraph starts at 3.
        return cursor == 0 ? 0 : getText().toString().lastIndexOf('\n', cursor - 1) + 1;
    }

    private int paragraphEnd() {
        int cursor = Math.max(getSelectionStart(), 0);
        int end = getText().toString().indexOf('\n', cursor);
        // The last paragraph has no newline after it and ends at the text length, 5 in the example
        // above.
        return end < 0 ? getText().length() : end;
    }

    /**
     * Tells the listener which decorations the text at the cursor has.
     */
    private void notifyDecorations() {
        if (decorationListener == null || getText() == null) {
            return;
        }
        int start = Math.max(getSelectionStart(), 0);
        // end is never below start, so a missing selection reads as a point at start.
        int end = Math.max(getSelectionEnd(), start);
        Editable text = getText();
        List<Type> types = new ArrayList<>();
        for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
            // Every non-bold style span is reported as ITALIC, and a type appears once per
            // matching span.
            types.add(span.getStyle() == Typeface.BOLD ? Type.BOLD : Type.ITALIC);
        }
        if (text.getSpans(start, end, UnderlineSpan.class).length > 0) {
            types.add(Type.UNDERLINE);
        }
        if (text.getSpans(start, end, BulletSpan.class).length > 0) {
            types.add(Type.UNORDEREDLIST);
        }
        // Numbering is read from the text at the start of the selection's paragraph.
        if (text.toString().startsWith(NUMBER_PREFIX, paragraphStart())) {
            types.add(Type.ORDEREDLIST);
        }
        decorationListener.onStateChangeListener(text.toString(), types);
    }
}
