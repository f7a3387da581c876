/*
 * Strategy for drawing one frame of a hint moving from previous to current text.
 */
package com.talvivan.www.subjects.widget.scroll.hint_scroll;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface IAutoHintDrawer {
    void draw(Rect bound, float firstX, float secondX, float baseY, float progress, String last, String current, Canvas drawingCanvas, Paint paint);
}
