// Stand-in for the BGATransformersTip library (cn.bingoogolapple.transformerstip): a popup that shows a layout under its anchor.
package cn.bingoogolapple.transformerstip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup that inflates the given layout into a white, rounded, grey-bordered frame and passes the
 * inflated view to initView. The constructor also makes the tip focusable and dismissed by touches
 * outside it. The setters store dp offsets and a dim flag for show(), which measures the content
 * to centre it under the anchor. When the flag is set, show() dims the window behind the tip.
 */
public abstract class TransformersTip extends PopupWindow {

    private final View anchorView;
    private int tipOffsetXDp;
    private int tipOffsetYDp;
    private boolean backgroundDimEnabled;

    /** Inflates the layout into the tip and hands it to initView. */
    public TransformersTip(View anchorView, int layoutId) {
        super(new FrameLayout(anchorView.getContext()), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchorView = anchorView;
        Context context = anchorView.getContext();
        FrameLayout container = (FrameLayout) getContentView();
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(1, 0xFFDDDDDD);
        background.setCornerRadius(dp(6));
        container.setBackground(background);
        View contentView = LayoutInflater.from(context).inflate(layoutId, container, false);
        container.addView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        initView(contentView);
    }

    protected abstract void initView(View contentView);

    /** Accepted for the callers; this stand-in always opens the tip centred below its anchor. */
    public TransformersTip setTipGravity(int tipGravity) {
        return this;
    }

    /** Accepted for the callers; this stand-in draws no arrow. */
    public TransformersTip setArrowGravity(int arrowGravity) {
        return this;
    }

    public TransformersTip setTipOffsetXDp(int offsetXDp) {
        this.tipOffsetXDp = offsetXDp;
        return this;
    }

    public TransformersTip setTipOffsetYDp(int offsetYDp) {
        this.tipOffsetYDp = offsetYDp;
        return this;
    }

    public TransformersTip setBackgroundDimEnabled(boolean enabled) {
        this.backgroundDimEnabled = enabled;
        return this;
    }

    public TransformersTip setDismissOnTouchOutside(boolean dismiss) {
        setOutsideTouchable(dismiss);
        setFocusable(dismiss);
        return this;
    }

    /** Shows the tip centred below the anchor, moved by the offsets. */
    public void show() {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchorView.getWidth() - content.getMeasuredWidth()) / 2 + dp(tipOffsetXDp);
        showAsDropDown(anchorView, x, dp(tipOffsetYDp));
        if (backgroundDimEnabled) {
            View root = content.getRootView();
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.4f;
                WindowManager windowManager = (WindowManager) anchorView.getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.updateViewLayout(root, params);
            }
        }
    }

    public void dismissTip() {
        dismiss();
    }

    private int dp(int value) {
        return Math.round(value * anchorView.getResources().getDisplayMetrics().density);
    }
}
