// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview;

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
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * A panel at the bottom of the window, over a dimmed background, holding a bar (the default bar:
 * cancel, title, submit; or the caller's custom layout) and a row of wheels. The default bar's
 * submit button has id android.R.id.button1 and its cancel button android.R.id.button2. Text sizes,
 * colours of the wheels and line spacing keep the platform wheel's look.
 */
abstract class BasePickerView {

    final Context context;
    final LinearLayout wheels;
    private final FrameLayout root;
    private final ViewGroup decorView;

    BasePickerView(Context context, ViewGroup decorView, boolean outSideCancelable, int layoutRes,
                   CustomListener customListener, String titleText, String submitText, String cancelText,
                   Integer submitColor, Integer cancelColor) {
        this.context = context;
        this.decorView = decorView;
        root = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        };
        root.setBackgroundColor(0x60000000);
        root.setFocusableInTouchMode(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) {
                    dismiss();
                }
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, panel, false);
            panel.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            panel.addView(createBar(titleText, submitText, cancelText, submitColor, cancelColor));
        }
        wheels = new LinearLayout(context);
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View createBar(String titleText, String submitText, String cancelText, Integer submitColor,
                           Integer cancelColor) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = createButton(android.R.id.button2, cancelText == null ? "取消" : cancelText, cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setText(titleText);
        final TextView submit = createButton(android.R.id.button1, submitText == null ? "确定" : submitText, submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(submit);
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView createButton(int id, String text, Integer color) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(color == null ? 0xFF057DFF : color);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** Called by the default bar's submit button with that button. */
    abstract void submit(View clickView);

    /**
     * Each wheel is a platform NumberPicker, not the library's own WheelView. As a result, any
     * wheel styling the builders accept is not applied to it.
     */
    NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows texts[i] for value min + i and selects value, clamped into the range. */
    static void setWheel(NumberPicker wheel, int min, String[] texts, int value) {
        int max = min + texts.length - 1;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(false);
    }

    /**
     * The panel is added at once with no animation. The library slides it in from the bottom.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup parent = decorView != null ? decorView
                : (ViewGroup) findActivity(context).getWindow().getDecorView();
        parent.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.requestFocus();
    }

    /**
     * The panel is removed at once. The library first plays its slide-out animation and removes
     * the view when that ends.
     */
    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    boolean isShowing() {
        return root.getParent() != null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A picker needs an activity or a decor view");
    }
}
