/*
 * Draws a two-line hint transition: as progress goes from 0 to 1, the previous text slides up by
 * one text height and fades out, while the new text rises into its place and fades in.
 */
package com.talvivan.www.subjects.widget.scroll.hint_scroll;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DefaultAutoHintDrawer implements IAutoHintDrawer {
    @Override
    public void draw(Rect bound, float firstX, float secondX, float baseY, float progress, String last, String current, Canvas canvas, Paint paint) {
        //文字高度
        float boundHeight = bound.bottom - bound.top;
        // Both lines shift by this amount; at progress 0.5 with a 40-pixel bound, each moves up 20
        // pixels.
        float dy = boundHeight * progress;
        int oldAlpha = paint.getAlpha();
        //上文
        paint.setAlpha((int) ((1 - progress) * oldAlpha));

        canvas.drawText(last, 0, last.length(), firstX, baseY - dy, paint);
        //下文
        paint.setAlpha((int) (oldAlpha * progress));
        canvas.drawText(current, 0, current.length(), secondX, baseY + boundHeight - dy, paint);

        // Restores the caller's alpha so the shared paint comes back unchanged.
        paint.setAlpha(oldAlpha);
    }
}
