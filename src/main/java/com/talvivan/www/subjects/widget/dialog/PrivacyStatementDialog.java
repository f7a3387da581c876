/*
 * A modal dialog showing the privacy statement, with two titles inside the text that open the user
 * agreement and privacy policy screens, plus exit and agree buttons whose labels and click
 * handlers callers supply. It ignores the back key and outside touches, so it can be left only
 * through the button handlers. Custom labels are stored in fields and applied in onShowing, so
 * they must be set before show to appear. The exit and "disagree" buttons share one handler.
 */
package com.talvivan.www.subjects.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.login.PrivacyActivity;
import com.talvivan.www.subjects.ui.activity.login.RegisterAgreementActivity;
import com.talvivan.www.subjects.widget.Clickable;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

/**
 * description:隐私声明--对话框
 */
public class PrivacyStatementDialog extends DialogLayer {
    /**
     * Default exit button label; the two-argument constructors replace it.
     */
    private String exitText = "拒绝并退出";
    /**
     * An empty string keeps the layout's own label, since onShowing only overrides a non-empty
     * one.
     */
    private String mNoAgreeStr = "";
    private String mAgreeStr = "";
    public PrivacyStatementDialog(Activity activity) {
        super(activity);
        init();
    }

    public PrivacyStatementDialog(Activity activity, String exitText) {
        super(activity);
        this.exitText = exitText;
        init();
    }


    public PrivacyStatementDialog(Context context) {
        super(context);
        init();
    }

    public PrivacyStatementDialog(Context context, String exitText) {
        super(context);
        this.exitText = exitText;
        init();
    }

    void init() {
        contentView(R.layout.dialog_privacy_policy);
        backgroundDimDefault();
        // Back-key presses and outside touches are all blocked so the user must choose a button.
        cancelableOnKeyBack(false);
        cancelableOnTouchOutside(false);
        cancelableOnClickKeyBack(false);
        onShowListener(new OnShowListener() {
            @Override
            public void onShowing(Layer layer) {
                TextView textView = layer.getView(R.id.btn_exit);
                textView.setText(exitText);
                TextView noAgree = layer.getView(R.id.btn_agree_no);
                if (!TextUtils.isEmpty(mNoAgreeStr)) {
                    noAgree.setText(mNoAgreeStr);
                }
                TextView onAgres = layer.getView(R.id.btn_agree);
                if (!TextUtils.isEmpty(mAgreeStr)) {
                    onAgres.setText(mAgreeStr);
                }


                //隐私声明
                String privacyStatement = getActivity().getResources().getString(R.string.privacy_instructions);
                TextView mContent = layer.getView(R.id.tv_content);
                // An empty resource string makes getClickableSpan return null, which leaves the
                // text view blank.
                mContent.setText(getClickableSpan(privacyStatement));
                // The movement method routes taps on the text to the clickable spans set on it;
                // without it the titles would not respond.
                mContent.setMovementMethod(LinkMovementMethod.getInstance());
            }

            @Override
            public void onShown(Layer layer) {
            }
        });

    }

    /**
     * Stores the disagree label for the next onShowing, then registers the handler like the plain
     * overload.
     */
    public void onClickExit(String btn_agree_no, OnClickListener l) {
        mNoAgreeStr = btn_agree_no;
        onClickExit(l);
    }

    public void onClickExit(OnClickListener l) {
        // One listener serves two ids, btn_exit and btn_agree_no.
        onClick(l, R.id.btn_exit, R.id.btn_agree_no);
    }

    public void onClickAgree(String btn_agree, OnClickListener l) {
        mAgreeStr = btn_agree;
        onClickAgree(l);
    }

    public void onClickAgree(OnClickListener l) {
        onClick(l, R.id.btn_agree);
    }


    /**
     * 隐私政策--用户协议
     */
    private SpannableString getClickableSpan(String string) {
        // Null or empty input returns null without building any spans.
        if (!TextUtils.isEmpty(string)) {
            SpannableString spannableString = new SpannableString(string);
            String userTextStr = "《用户服务协议》";
            // lastIndexOf picks the last occurrence of the title, and the span covers the brackets
            // too: the title is 8 characters, so it runs from starIndex to starIndex + 8.
            int starIndex = string.lastIndexOf(userTextStr);
            int len = userTextStr.length();
            Clickable userClickable = new Clickable(getActivity());
            userClickable.setColorOrListener(R.color.colorAccent, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     getActivity().startActivity(new Intent(getActivity(), RegisterAgreementActivity.class));
                }
            });
            // With exclusive-exclusive bounds, text inserted at either edge of the title does not
            // join the clickable range.
            spannableString.setSpan(userClickable, starIndex, starIndex + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String privacyTextStr = "《隐私政策》";
            // The privacy title is 6 characters long, so its span ends at privacyStarIndex + 6.
            int privacyStarIndex = string.lastIndexOf(privacyTextStr);
            int privacyLen = privacyTextStr.length();
            Clickable privacyClickable = new Clickable(getActivity());
            privacyClickable.setColorOrListener(R.color.colorAccent, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //隐私政策
                     getActivity().startActivity(new Intent(getActivity(), PrivacyActivity.class));
                }
            });
            spannableString.setSpan(privacyClickable, privacyStarIndex, privacyStarIndex + privacyLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return null;
    }
}
