/*
 * Builds a configurable alert dialog on AnyLayer's DialogLayer. Setters store the title, message,
 * button labels, colours, gravities and optional custom views in fields. builder() registers a
 * show listener that copies that state into the inflated layout each time the layer is showing, so
 * setters only need to run before show. When only one of the two buttons has a label, the
 * two-button row is hidden and a single text view stands in for it. Each click goes to the stored
 * OnHasClickListener; returning true keeps the dialog open, and otherwise it dismisses.
 */
package com.talvivan.www.subjects.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class AlertDialogLayer extends DialogLayer {

    /**
     * CharSequence lets setMsg(Spanned) keep its styling when set on the TextView.
     */
    private CharSequence mTitleStr, mMsgStr, mPosStr, mNegStr;

    private boolean isTitleBold = false;

    /**
     * -1 means "not set"; any other value is a colour resource id, resolved through
     * ContextCompat.getColor, not an ARGB value.
     */
    private int mPosColor = -1;
    private int mNegColor = -1;
    private int mContentGravity = -1;
    private int mMsgGravity = -1;
    /**
     * Passed to the scroll view's setMaxHeight on every showing; nothing in this class changes it
     * from 0.
     */
    private int mMaxHeight = 0;
    /**
     * Custom views that replace the message area; they are appended to the content layout on each
     * showing.
     */
    private List<View> mViews = new ArrayList<>();

    public AlertDialogLayer(Activity activity) {
        super(activity);
    }

    public AlertDialogLayer(Context context) {
        super(context);
    }

    /**
     * Return true to consume the click and keep the dialog open; return false to let it dismiss.
     */
    public interface OnHasClickListener {
        boolean onClick(Layer layer, View v);
    }

    /**
     * Must be called before show: it sets the layout and registers the show and click listeners.
     * It returns this for chaining.
     */
    public AlertDialogLayer builder() {
        contentView(R.layout.view_alert_dialog);
        backgroundDimDefault();
        onShowListener(new OnShowListener() {
            @Override
            public void onShowing(Layer layer) {
                LinearLayout lLayoutBg = layer.getView(R.id.lLayout_bg);
                final TextView txt_title = layer.getView(R.id.txt_title);
                TextView txt_msg = layer.getView(R.id.txt_msg);
                txt_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
                final TextView btn_neg = layer.getView(R.id.btn_neg);
                final TextView btn_pos = layer.getView(R.id.btn_pos);
                final TextView tvSingle = layer.getView(R.id.view_alert_dialog_tv_single);
                // The single-button view starts hidden and is made visible only in the one-button
                // branch below.
                ViewTools.setGone(tvSingle, true);
                layer.getView(R.id.img_line);
                LinearLayout lLayout_bottom = layer.getView(R.id.view_alert_dialog_layout_bottom);

                LinearLayout mLayoutMsg = layer.getView(R.id.view_alert_dialog_msg_layout);

                // TextUtils.isEmpty treats null and "" alike, so an unset or empty string hides
                // its view.
                ViewTools.setGone(txt_title, TextUtils.isEmpty(mTitleStr));
                ViewTools.setGone(txt_msg, TextUtils.isEmpty(mMsgStr));
                ViewTools.setGone(btn_neg, TextUtils.isEmpty(mNegStr));
                ViewTools.setGone(btn_pos, TextUtils.isEmpty(mPosStr));

                ObservableScrollView view_alert_dialog_scroll_view = layer.getView(R.id.view_alert_dialog_scroll_view);
                view_alert_dialog_scroll_view.setMaxHeight(mMaxHeight);

                LinearLayout mLayoutContent = layer.getView(R.id.view_alert_dialog_layout_content);

                // When custom views are present, the message block is hidden and each view is
                // added to the content layout in list order.
                if (mViews.size() > 0) {
                    ViewTools.setGone(mLayoutMsg, true);
                    for (View view : mViews) {
                        mLayoutContent.addView(view);
                    }
                }

                txt_title.setText(mTitleStr);
                txt_msg.setText(mMsgStr);
                btn_neg.setText(mNegStr);
                btn_pos.setText(mPosStr);

                // This branch also runs when both labels are empty: the row is hidden and tvSingle
                // is shown with no text. Example: setPositiveButton("OK") alone leaves mNegStr
                // null, so tvSingle shows "OK" in mPosColor.
                if (TextUtils.isEmpty(mNegStr) || TextUtils.isEmpty(mPosStr)) {// 单按钮
                    ViewTools.setGone(lLayout_bottom, true);
                    ViewTools.setGone(tvSingle, false);
                    if (!TextUtils.isEmpty(mNegStr)) {
                        tvSingle.setText(mNegStr);
                        if (mNegColor != -1) {
                            tvSingle.setTextColor(ContextCompat.getColor(getActivity(), mNegColor));
                        }
                    }
                    // At most one label is non-empty here, so only one of these two blocks sets
                    // the text and colour.
                    if (!TextUtils.isEmpty(mPosStr)) {
                        tvSingle.setText(mPosStr);
                        if (mPosColor != -1) {
                            tvSingle.setTextColor(ContextCompat.getColor(getActivity(), mPosColor));
                        }
                    }
                }

                // Applied on every showing, so setTitleBold(false) after true takes effect on the
                // next show.
                txt_title.setTypeface(Typeface.defaultFromStyle(isTitleBold ? Typeface.BOLD : Typeface.NORMAL));

                if (mContentGravity != -1) {
                    mLayoutMsg.setGravity(mContentGravity);
                }
                if (mMsgGravity != -1) {
                    txt_msg.setGravity(mMsgGravity);
                }
                // Colours are applied even to hidden buttons; that is harmless because a hidden
                // button is not shown.
                if (mPosColor != -1) {
                    btn_pos.setTextColor(ContextCompat.getColor(getActivity(), mPosColor));
                }
                if (mNegColor != -1) {
                    btn_neg.setTextColor(ContextCompat.getColor(getActivity(), mNegColor));
                }
            }

            @Override
            public void onShown(Layer layer) {
            }
        });

        // Positive button: dismisses unless its listener returns true.
        onClick(new OnClickListener() {
            @Override
            public void onClick(Layer layer, View v) {
                if (mOnHasClickListenerPos != null) {
                    if (mOnHasClickListenerPos.onClick(layer, v)) {
                        return;
                    }
                }
                dismiss();
            }
        }, R.id.btn_pos);

        onClick(new OnClickListener() {
            @Override
            public void onClick(Layer layer, View v) {
                if (mOnHasClickListenerNeg != null) {
                    if (mOnHasClickListenerNeg.onClick(layer, v)) {
                        return;
                    }
                }
                dismiss();
            }
        }, R.id.btn_neg);

        // tvSingle stands for whichever label is set, so it asks the positive listener first and
        // then the negative one. A listener from an earlier setter still runs even if its label is
        // now empty.
        onClick(new OnClickListener() {
            @Override
            public void onClick(Layer layer, View v) {
                if (mOnHasClickListenerPos != null) {
                    if (mOnHasClickListenerPos.onClick(layer, v)) {
                        return;
                    }
                }
                if (mOnHasClickListenerNeg != null) {
                    if (mOnHasClickListenerNeg.onClick(layer, v)) {
                        return;
                    }
                }
                dismiss();
            }
        }, R.id.view_alert_dialog_tv_single);
        return this;
    }

    /**
     * Clears the texts, bold flag and gravities, but keeps the colours, listeners, custom views
     * and max height.
     */
    public AlertDialogLayer setGone() {
        mTitleStr = null;
        mMsgStr = null;
        mPosStr = null;
        mNegStr = null;
        isTitleBold = false;
        mContentGravity = -1;
        mMsgGravity = -1;
        return this;
    }

    /**
     * Replaces any previously stored views with the given varargs, in order.
     */
    public void setContentView(View... view) {
        mViews.clear();
        for (View vw : view) {
            mViews.add(vw);
        }
    }

    /**
     * Replaces the stored views with the list's contents; a null list throws NullPointerException
     * from addAll.
     */
    public void setContentView(List<View> view) {
        mViews.clear();
        mViews.addAll(view);
    }

    public AlertDialogLayer setTitleBold(boolean bold) {
        isTitleBold = bold;
        return this;
    }

    public AlertDialogLayer setTitle(String mTitle) {
        this.mTitleStr = mTitle;
        return this;
    }

    public AlertDialogLayer setMsg(Spanned msg) {
        this.mMsgStr = msg;
        return this;
    }

    public AlertDialogLayer setMsg(String msg) {
        this.mMsgStr = msg;
        return this;
    }

    public AlertDialogLayer setContentGravity(int gravity) {
        mContentGravity = gravity;
        return this;
    }

    public AlertDialogLayer setMsgGravity(int gravity) {
        mMsgGravity = gravity;
        return this;
    }

    /**
     * One flag sets all three cancel paths: back key, touch outside, and click on the back key.
     */
    public AlertDialogLayer setCancelable(boolean cancel) {
        this.cancelableOnKeyBack(cancel);
        this.cancelableOnTouchOutside(cancel);
        this.cancelableOnClickKeyBack(cancel);
        return this;
    }

    private OnHasClickListener mOnHasClickListenerPos = null;

    public AlertDialogLayer setPositiveButton(String name,
                                              OnHasClickListener onHasClickListener) {
        return this.setPositiveButton(name, -1, onHasClickListener);
    }

    /**
     * @param name                   按键文字
     * @param color                  颜色
     * @param onHasClickListenerIn   添加Button监听
     */
    public AlertDialogLayer setPositiveButton(String name, int color,
                                              OnHasClickListener onHasClickListenerIn) {
        this.mPosStr = name;
        // -1 selects the default blue resource, so a button always ends up with a colour. Any
        // other value must be a colour resource id.
        if (color == -1) {
            mPosColor = R.color.action_sheet_blue;
        } else {
            mPosColor = color;
        }
        // Replaces any earlier listener; null means a click simply dismisses.
        mOnHasClickListenerPos = onHasClickListenerIn;
        return this;
    }

    private OnHasClickListener mOnHasClickListenerNeg = null;

    public AlertDialogLayer setNegativeButton(String name,
                                              OnHasClickListener onHasClickListener) {
        return this.setNegativeButton(name, -1, onHasClickListener);
    }

    public AlertDialogLayer setNegativeButton(String name, int color,
                                              OnHasClickListener onHasClickListenerIn) {
        this.mNegStr = name;
        if (color == -1) {
            mNegColor = R.color.action_sheet_blue;
        } else {
            mNegColor = color;
        }
        mOnHasClickListenerNeg = onHasClickListenerIn;
        return this;
    }
}
