// Stand-in for the EasyFloat library (com.lzf.easyfloat): shows a layout as a float over an activity's content, or as a
// system-level overlay window when a show pattern is given, and dismisses floats by tag.
package com.lzf.easyfloat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.anim.AppFloatDefaultAnimator;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EasyFloat {

    /** The tag of a float shown without one. */
    private static final String DEFAULT_TAG = "default";

    private static final Map<String, View> APP_FLOATS = new HashMap<>();
    private static final Map<View, Animator> EXIT_ANIMATORS = new WeakHashMap<>();
    private static final Set<View> DISMISSING = Collections.newSetFromMap(new WeakHashMap<>());

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Dismisses the float with this tag from the activity's content. */
    public static void dismiss(Activity activity, String tag) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = content == null ? null : content.findViewWithTag(tag);
        if (view != null) {
            remove(view, () -> content.removeView(view));
        }
    }

    /** Dismisses the system-level float shown without a tag. */
    public static void dismissAppFloat() {
        final View view = APP_FLOATS.get(DEFAULT_TAG);
        if (view != null) {
            remove(view, () -> {
                if (APP_FLOATS.get(DEFAULT_TAG) == view) {
                    APP_FLOATS.remove(DEFAULT_TAG);
                }
                windowManager(view.getContext()).removeView(view);
            });
        }
    }

    private static void remove(View view, Runnable removal) {
        if (!DISMISSING.add(view)) {
            return;
        }
        Animator exit = EXIT_ANIMATORS.remove(view);
        if (exit == null) {
            removal.run();
            return;
        }
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removal.run();
            }
        });
        exit.start();
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        private boolean widthMatchParent;
        private boolean heightMatchParent;
        private SidePattern sidePattern;
        private String tag = DEFAULT_TAG;
        private DefaultAnimator animator;
        private AppFloatDefaultAnimator appFloatAnimator;
        private ShowPattern showPattern;
        private Integer gravity;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setMatchParent(boolean widthMatchParent, boolean heightMatchParent) {
            this.widthMatchParent = widthMatchParent;
            this.heightMatchParent = heightMatchParent;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        /** Accepted for the callers; floats of this stand-in stay where they are shown. */
        public Builder setDragEnable(boolean dragEnable) {
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setAnimator(DefaultAnimator animator) {
            this.animator = animator;
            return this;
        }

        /** A show pattern makes the float a system-level one (which needs the overlay permission). */
        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        /** Wins over the side pattern's placement. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAppFloatAnimator(AppFloatDefaultAnimator appFloatAnimator) {
            this.appFloatAnimator = appFloatAnimator;
            return this;
        }

        /** Inflates the layout, tags its view with the float's tag, hands it to the OnInvokeView and shows it. */
        public void show() {
            int width = widthMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = heightMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            // With no gravity set, the side pattern decides where the float first sits. In the
            // EasyFloat library, the side pattern instead decides which edge a dragged float snaps
            // to, and the starting spot comes from the gravity, which defaults to top-start.
            int placement = gravity != null ? gravity
                    : sidePattern != null ? sidePattern.getGravity() : Gravity.TOP | Gravity.START;
            if (showPattern != null) {
                showAppFloat(width, height, placement);
            } else {
                showActivityFloat(width, height, placement);
            }
        }

        private void showActivityFloat(int width, int height, int placement) {
            if (!(context instanceof Activity)) {
                throw new IllegalArgumentException("A float without a show pattern needs an Activity");
            }
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            View old = content.findViewWithTag(tag);
            if (old != null) {
                content.removeView(old);
            }
            View view = inflate(content);
            view.setElevation(16 * context.getResources().getDisplayMetrics().density);
            content.addView(view, new FrameLayout.LayoutParams(width, height, placement));
            if (animator != null) {
                animator.enterAnim(view).start();
                EXIT_ANIMATORS.put(view, animator.exitAnim(view));
            }
        }

        private void showAppFloat(int width, int height, int placement) {
            WindowManager windowManager = windowManager(context);
            View old = APP_FLOATS.remove(tag);
            if (old != null) {
                windowManager.removeView(old);
            }
            View view = inflate(null);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
            params.gravity = placement;
            // Any show pattern makes this float a window-manager overlay. It is added here without
            // checking for the overlay permission or asking for it, unlike the EasyFloat library,
            // which requests that permission itself when it is missing.
            windowManager.addView(view, params);
            APP_FLOATS.put(tag, view);
            if (appFloatAnimator != null) {
                appFloatAnimator.enterAnim(view).start();
                EXIT_ANIMATORS.put(view, appFloatAnimator.exitAnim(view));
            }
        }

        private View inflate(ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            view.setTag(tag);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            return view;
        }
    }
}
