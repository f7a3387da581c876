// Stand-in for AnyLayer 3.x (per.goweii.anylayer): only the members this app calls.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its content view over the activity's window (added to the decor view), on a full-window
 * background that takes the touches meant for the screen below. A tap on the background outside the
 * content and the back key dismiss it unless turned off. The content is made on the first show()
 * and kept, so views and adapters set up in onShowing stay for later shows.
 */
public class DialogLayer extends Layer {

    public enum AnimStyle {
        TOP
    }

    private static final int DIM_DEFAULT = 0x99000000;

    private final Activity activity;
    private int contentLayoutId;
    private View content;
    private FrameLayout root;
    private int backgroundColor = Color.TRANSPARENT;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean outsideTouchedToDismiss = false;
    private boolean cancelableOnKeyBack = true;
    private boolean cancelableOnClickKeyBack = true;
    private AnimStyle animStyle;
    private final List<OnShowListener> showListeners = new ArrayList<>();
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();
    private final List<ClickBinding> clickBindings = new ArrayList<>();

    public DialogLayer(Context context) {
        this(findActivity(context));
    }

    public DialogLayer(Activity activity) {
        this.activity = activity;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Activity getActivity() {
        return activity;
    }

    public DialogLayer contentView(int layoutId) {
        this.contentLayoutId = layoutId;
        return this;
    }

    public DialogLayer contentView(View view) {
        this.content = view;
        return this;
    }

    public DialogLayer backgroundColorInt(int color) {
        this.backgroundColor = color;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        return backgroundColorInt(DIM_DEFAULT);
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer outsideTouchedToDismiss(boolean dismiss) {
        this.outsideTouchedToDismiss = dismiss;
        return this;
    }

    public DialogLayer cancelableOnKeyBack(boolean cancelable) {
        this.cancelableOnKeyBack = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    /** The stand-in shows and hides without animation; the style is kept only. */
    public DialogLayer animStyle(AnimStyle animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public DialogLayer onShowListener(OnShowListener listener) {
        showListeners.add(listener);
        return this;
    }

    public DialogLayer onDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    public DialogLayer onClick(OnClickListener listener, int... viewIds) {
        return addClick(listener, false, viewIds);
    }

    public DialogLayer onClickToDismiss(OnClickListener listener, int... viewIds) {
        return addClick(listener, true, viewIds);
    }

    public DialogLayer onClickToDismiss(int... viewIds) {
        return addClick(null, true, viewIds);
    }

    private DialogLayer addClick(OnClickListener listener, boolean dismiss, int[] viewIds) {
        ClickBinding binding = new ClickBinding(listener, dismiss, viewIds);
        clickBindings.add(binding);
        if (root != null) {
            binding.bind();
        }
        return this;
    }

    @Override
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    @Override
    public boolean isShow() {
        return root != null && root.getParent() != null;
    }

    @Override
    public void show() {
        if (isShow()) {
            return;
        }
        if (root == null) {
            createRoot();
        }
        root.setBackgroundColor(backgroundColor);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        onAttach(root, decor);
        decor.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.requestFocus();
        for (OnShowListener listener : new ArrayList<>(showListeners)) {
            listener.onShowing(this);
        }
        // Here onShown runs right after onShowing, while in AnyLayer it runs only once the enter
        // animation has ended.
        for (OnShowListener listener : new ArrayList<>(showListeners)) {
            listener.onShown(this);
        }
    }

    @Override
    public void dismiss() {
        if (!isShow()) {
            return;
        }
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismissing(this);
        }
        ((ViewGroup) root.getParent()).removeView(root);
        // Here onDismissed runs as soon as the root is removed, while in AnyLayer it runs only
        // after the exit animation ends.
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismissed(this);
        }
    }

    /** Lets a subclass place the layer before it is added to the decor view. */
    void onAttach(FrameLayout root, ViewGroup decor) {
    }

    private void createRoot() {
        root = new FrameLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnKeyBack && cancelableOnClickKeyBack) {
                    dismiss();
                }
                return true;
            }
        };
        root.setFocusableInTouchMode(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside || outsideTouchedToDismiss) {
                    dismiss();
                }
            }
        });
        if (content == null) {
            content = LayoutInflater.from(activity).inflate(contentLayoutId, root, false);
        }
        // Taps inside the content must not reach the background, which would dismiss the layer.
        content.setClickable(true);
        FrameLayout.LayoutParams params;
        if (content.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            params = (FrameLayout.LayoutParams) content.getLayoutParams();
        } else if (content.getLayoutParams() != null) {
            params = new FrameLayout.LayoutParams(content.getLayoutParams());
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = gravity;
        }
        root.addView(content, params);
        for (ClickBinding binding : clickBindings) {
            binding.bind();
        }
    }

    private class ClickBinding implements View.OnClickListener {
        final OnClickListener listener;
        final boolean dismiss;
        final int[] viewIds;

        ClickBinding(OnClickListener listener, boolean dismiss, int[] viewIds) {
            this.listener = listener;
            this.dismiss = dismiss;
            this.viewIds = viewIds;
        }

        void bind() {
            for (int id : viewIds) {
                View view = content.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(DialogLayer.this, v);
            }
            if (dismiss) {
                dismiss();
            }
        }
    }
}
