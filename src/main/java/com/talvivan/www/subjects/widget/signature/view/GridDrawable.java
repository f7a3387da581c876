/*
 * Paints a fixed-size writing grid for the signature pad. The constructor sets up three paints
 * from the screen density and the given width and height. draw fills the background colour and
 * strokes the solid outline, the two dashed middle lines and the two dashed diagonals. It then
 * centres the faint character from setBgText on top.
 */
package com.talvivan.www.subjects.widget.signature.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The signature pad's background: a square writing grid (outline, both middle lines and both
 * diagonals dashed) with the character to write shown faintly behind it.
 */
public class GridDrawable extends Drawable {

    private final int width;
    private final int height;
    private final int bgColor;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty until setBgText is called, so only the grid is drawn.
     */
    private String bgText = "";

    public GridDrawable(Context context, int width, int height, int bgColor) {
        this.width = width;
        this.height = height;
        this.bgColor = bgColor;
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.RED);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        dashPaint.setColor(Color.RED);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(density);
        // Dashes of 6 dp drawn and 4 dp left out, turned into pixels by the density.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        textPaint.setColor(Color.argb(60, 0, 0, 0));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The character fills 70% of the shorter side, so a 300 × 300 grid gets 210 px text.
        textPaint.setTextSize(Math.min(width, height) * 0.7f);
    }

    /**
     * The character to write in the grid.
     */
    public void setBgText(String text) {
        // Null becomes empty, so drawText always receives a string.
        bgText = text == null ? "" : text;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(bgColor);
        canvas.drawRect(0, 0, width, height, linePaint);
        canvas.drawLine(width / 2f, 0, width / 2f, height, dashPaint);
        canvas.drawLine(0, height / 2f, width, height / 2f, dashPaint);
        canvas.drawLine(0, 0, width, height, dashPaint);
        canvas.drawLine(width, 0, 0, height, dashPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyph
        // vertically. With ascent −80 and descent 20, the baseline sits 30 px below the middle.
        canvas.drawText(bgText, width / 2f, height / 2f - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
