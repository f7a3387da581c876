/*
 * Sizes the image view so its height follows the aspect ratio of the current drawable, given an
 * exact width, and draws that drawable across the padded width. The drawable starts as a grey
 * placeholder and is swapped whenever a non-null bitmap or drawable is set. The view registers
 * with ExitActivityObserver so the drawable is released when the activity's exit is reported.
 */
package org.base.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import org.base.app.R;
import org.base.app.observer.ExitActivityObserver;

public class WrapHeightImageView extends AppCompatImageView implements ExitActivityObserver.ExitActivityObserverAction {
    /**
     * Drives both the height in onMeasure and the extra draw in onDraw, so it must be non-null
     * before the first measure.
     */
    private Drawable mBitmap;

    public WrapHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ExitActivityObserver.getInst().addExitActivityObserverAction(context, this);
        mBitmap = getResources().getDrawable(R.mipmap.bg_grey);
    }

    public WrapHeightImageView(Context context) {
        super(context);
        ExitActivityObserver.getInst().addExitActivityObserverAction(context, this);
        mBitmap = getResources().getDrawable(R.mipmap.bg_grey);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        double widthScal;
        int actualWidth = sizeWidth - this.getPaddingLeft() - this.getPaddingRight();
        // Example: intrinsic 200x100, width 420 and padding 10+10 give actualWidth 400, widthScal
        // 0.5 and mHeight 200.
        widthScal = (double) mBitmap.getIntrinsicWidth() / (double) actualWidth;
        // Drawables with no intrinsic width report -1, which makes the ratio negative and leaves
        // the incoming specs unchanged.
        if (widthScal > 0) {
            double bh = (double) mBitmap.getIntrinsicHeight();
            int mHeight = (int) (bh / widthScal);
            // Only an exact width is rewritten; under other width modes the computed height is
            // discarded.
            if (modeWidth == MeasureSpec.EXACTLY) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm != null) {
            mBitmap = new BitmapDrawable(bm);
            postInvalidate();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            mBitmap = drawable;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawable is stretched from the left padding to the right padding and over the full
        // height, painted on top of what the superclass drew.
        mBitmap.setBounds(getPaddingLeft(), 0, getWidth() -getPaddingRight(), getHeight());
        mBitmap.draw(canvas);
    }

    @Override
    public void onActivityDestory() {
        mBitmap = null;
    }
}
