// Stand-in for the XLHRatingBar library (com.xingliuhua.xlhratingbar): a row of five stars rated in half steps by touch.
package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class XLHRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onChange(float rating, int numStars);
    }

    private static final int NUM_STARS = 5;

    private final List<IRatingView> stars = new ArrayList<>();
    private float rating;
    private OnRatingChangeListener listener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        // The XML attributes go only to the layout here: the star count stays five and the rating
        // starts at 0, whereas the library can take its star count and rating from XML attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            IRatingView star = new StarView();
            ViewGroup view = star.getRatingView(context, NUM_STARS, i);
            stars.add(star);
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setRating(0);
    }

    public void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < NUM_STARS; i++) {
            int state = rating >= i + 1 ? 2 : rating >= i + 0.5f ? 1 : 0;
            stars.get(i).setCurrentState(state, i, NUM_STARS);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    /** A touch sets the rating to the half star under the finger (at least half a star). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        float starWidth = (float) getWidth() / NUM_STARS;
        float touched = (float) Math.ceil(event.getX() / starWidth * 2) / 2;
        touched = Math.max(0.5f, Math.min(NUM_STARS, touched));
        if (touched != rating) {
            setRating(touched);
            if (listener != null) {
                listener.onChange(touched, NUM_STARS);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    /** The star drawn when no other star view is given: filled, half filled or empty. */
    private static final class StarView implements IRatingView {
        private StarDrawing drawing;

        @Override
        public ViewGroup getRatingView(Context context, int numStars, int position) {
            FrameLayout frame = new FrameLayout(context);
            drawing = new StarDrawing(context);
            int size = Math.round(20 * context.getResources().getDisplayMetrics().density);
            frame.addView(drawing, new FrameLayout.LayoutParams(size, size, android.view.Gravity.CENTER));
            return frame;
        }

        @Override
        public void setCurrentState(int state, int position, int numStars) {
            drawing.state = state;
            drawing.invalidate();
        }
    }

    private static final class StarDrawing extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        int state;

        StarDrawing(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? radius : radius * 0.45f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(path, paint);
            if (state > 0) {
                canvas.save();
                canvas.clipRect(0, 0, state == 2 ? getWidth() : cx, getHeight());
                paint.setColor(0xFFFFB400);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }
}
