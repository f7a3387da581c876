/*
 * Records finger strokes as paths and draws them on a square view. ACTION_DOWN starts a path and
 * adds it to strokes at once, so it shows while being written. Moves extend the path, and UP or
 * CANCEL end it and report the time taken to the WriteListener. undo and reset edit the same list,
 * and buildBitmap draws it again off screen, so the pad shows and exports the same strokes.
 */
package com.talvivan.www.subjects.widget.signature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The signature pad: the finger writes strokes over the background (GridDrawable); undo takes the
 * last stroke back, reset clears the pad, and buildBitmap gives what was written as a picture.
 */
public class GridPaintView extends View {

    public interface WriteListener {
        void onWriteStart();

        void onWriteCompleted(long WroteTime);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> strokes = new ArrayList<>();
    /**
     * The stroke being written, which is null between strokes so stray move events are ignored.
     */
    private Path current;
    private WriteListener listener;
    /**
     * Set on each ACTION_DOWN, and onWriteCompleted gets the time since then, so only the latest
     * stroke's duration is reported.
     */
    private long startTime;

    public GridPaintView(Context context) {
        this(context, null);
    }

    public GridPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
    }

    public void setGetTimeListener(WriteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows width and the height spec is ignored, which keeps the pad square.
        setMeasuredDimension(width, width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                strokes.add(current);
                startTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onWriteStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture keeps its stroke, just as a lifted finger does.
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.lineTo(event.getX(), event.getY());
                    current = null;
                }
                if (listener != null) {
                    listener.onWriteCompleted(System.currentTimeMillis() - startTime);
                }
                break;
            default:
                break;
        }
        invalidate();
        // Claims every event, so the moves and the lift after a down reach this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
    }

    /**
     * Whether nothing has been written.
     */
    public boolean isEmpty() {
        return strokes.isEmpty();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void reset() {
        strokes.clear();
        // Also drops the stroke being written, so later moves of that gesture cannot add to a path
        // no longer listed.
        current = null;
        invalidate();
    }

    /**
     * What was written, without the background (transparent, or white when clearBlank is false),
     * scaled to size × size pixels.
     */
    public Bitmap buildBitmap(boolean clearBlank, int size) {
        // At least 1, so createBitmap never gets a zero size before layout.
        int side = Math.max(1, Math.max(getWidth(), getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts fully transparent, so skipping the fill keeps the
        // background transparent.
        if (!clearBlank) {
            canvas.drawColor(Color.WHITE);
        }
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
        // Paths keep view coordinates, so the whole pad is scaled down; a 600 px pad exported at
        // size 150 shrinks by a factor of four.
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }
}
