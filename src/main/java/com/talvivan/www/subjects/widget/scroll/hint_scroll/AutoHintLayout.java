/*
 * Draws its own hint over the EditText child in place of the field's hint. onFinishInflate finds
 * the field, blanks its hint and redraws on each text change. setHint moves the shown hint into
 * last and drives progress from 0 to 1 over ROLL_MS. While the field is empty, dispatchDraw hands
 * both hints and progress to the drawer inside the field's bounds, and progress 1 means the roll
 * is over.
 */
package com.talvivan.www.subjects.widget.scroll.hint_scroll;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Holds an EditText and, while it is empty, draws a hint over it that rolls from the last hint to
 * the next one (drawn by an IAutoHintDrawer).
 */
public class AutoHintLayout extends FrameLayout {

    private static final long ROLL_MS = 500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bound = new Rect();
    private final IAutoHintDrawer drawer = new DefaultAutoHintDrawer();
    private EditText editText;
    private String last = "";
    private String current = "";
    /**
     * Starts at 1, so a hint set without animation is drawn settled rather than mid-roll.
     */
    private float progress = 1f;
    private ValueAnimator animator;

    public AutoHintLayout(Context context) {
        this(context, null);
    }

    public AutoHintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With more than one EditText child, the hint follows the last one found.
            if (child instanceof EditText) {
                editText = (EditText) child;
                // Blanks the field's own hint so it does not show beneath the drawn one.
                editText.setHint("");
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Redraws so the hint vanishes on the first typed character and comes back
                        // once the field is empty.
                        invalidate();
                    }
                });
            }
        }
    }

    /**
     * Shows the hint; with animate the last hint rolls away and this one rolls in.
     */
    public void setHint(String hint, boolean animate) {
        last = current;
        current = hint == null ? "" : hint;
        // Stops a roll still running, so two animators never write progress at once.
        if (animator != null) {
            animator.cancel();
        }
        // On the first hint there is nothing to roll from (last is empty), so the new hint appears
        // at once.
        if (!animate || TextUtils.isEmpty(last)) {
            progress = 1f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ROLL_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Runs after the children are drawn, so the hint lies on top of the field.
        if (editText == null || editText.length() > 0 || TextUtils.isEmpty(current)) {
            return;
        }
        paint.setTextSize(editText.getTextSize());
        paint.setColor(editText.getCurrentHintTextColor());
        paint.getTextBounds("国", 0, 1, bound);
        float x = editText.getLeft() + editText.getPaddingLeft();
        // Centres the measured glyph's height in the field. For a field 100 px high and a glyph 40
        // px tall, the baseline sits at top + 70, so the glyph spans top + 30 to top + 70.
        float baseY = editText.getTop() + (editText.getHeight() + bound.height()) / 2f;
        canvas.save();
        // Cuts off hint text rolling past the field's edges.
        canvas.clipRect(editText.getLeft(), editText.getTop(), editText.getRight(), editText.getBottom());
        drawer.draw(bound, x, x, baseY, progress, last, current, canvas, paint);
        canvas.restore();
    }
}
