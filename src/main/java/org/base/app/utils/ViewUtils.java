/*
 * Groups static helpers that build styled text with instance helpers that attach listeners to
 * input views or validate an EditText. Each matching* validator reads the current text and on
 * failure shows a short toast through ToastUtils, paints text and hint opaque red (0xffff0000 as
 * ARGB) and returns false; updateInputColor installs a watcher that restores chosen colors on the
 * next edit. The two clear-button helpers work as a pair: one shows or hides the button as the
 * text changes, the other empties the field on click. The instance methods keep no state, so any
 * instance works.
 */
package org.base.app.utils;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** * des:View处理工具 */
public class ViewUtils {

    /**
     * sizeSp is converted to pixels by DisplayUtils.sp2px and applied as an absolute size over the
     * whole text; an empty text gets a zero-length span.
     */
    public static SpannableString getTextOnSize(Context content, String text, int sizeSp) {
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DisplayUtils.sp2px(content, sizeSp));
        spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Appends pieces in order, so spans already set on a SpannableString piece are kept; no
     * arguments give an empty builder.
     */
    public static SpannableStringBuilder getText(CharSequence... charSequences) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < charSequences.length; i++) {
            spannableStringBuilder.append(charSequences[i]);
        }
        return spannableStringBuilder;
    }

    public static boolean matchDirectory(String str) {
        // The whole string must be ASCII letters, digits, underscore or slash, at least one
        // character: "img/a_1" matches, "a-b" and "" do not.
        Pattern p = Pattern.compile("[a-zA-Z0-9_/]+");
        Matcher m = p.matcher(str);
        return m.matches();
    }


    public void setClearInputAction(final View btnClear, final EditText inputEdt) {
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also notifies text watchers, so a watcher from setShowClearViewAction
                // sees empty text and keeps the button invisible.
                btnClear.setVisibility(View.INVISIBLE);
                if (inputEdt != null) {
                    inputEdt.getText().clear();
                }
            }
        });
    }

    public void setShowClearViewAction(final View btnClear, EditText inputEdt) {
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the field
                // does not shift while typing.
                if (TextUtils.isEmpty(s)) {
                    btnClear.setVisibility(View.INVISIBLE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void showPassword(final View btnShowSwitch, final EditText inputEdt) {
        btnShowSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read before the transformation method changes and restored at
                // the end, so the cursor stays put when the text is masked or revealed.
                int lastIndex = inputEdt.getSelectionStart();
                int lastindexEnd = inputEdt.getSelectionEnd();
                // The selected state means the text is currently shown in plain form; the first
                // click reveals it and the next masks it again.
                if (v.isSelected()) {
                    inputEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    inputEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                v.setSelected(!v.isSelected());
                inputEdt.setSelection(lastIndex, lastindexEnd);
            }
        });
    }

    /**
     * description :匹配手机号码
     *
     * @return boolean
     */
    public boolean matchingMobil(EditText inputEdt) {
        //得到输入的手机号码
        String phoneString = inputEdt.getText().toString();
        // Only the length is checked: any 11 characters pass, digits or not.
        if (phoneString.length() == 11) {
            return true;
        } else {
            // The red stays until something resets it, such as a watcher from updateInputColor.
            inputEdt.setHintTextColor(0xffff0000);//try color
            inputEdt.setTextColor(0xffff0000);//try color
            ToastUtils.showShortToast(inputEdt.getContext(), "电话号码输入有误~");
            return false;
        }
    }


    /**
     * description :验证密码
     *
     * @return boolean
     */
    public boolean matchingPassword(EditText inputEdt) {
        //得到输入的密码
        String pwdString = inputEdt.getText().toString();
        // Accepted lengths are 6 to 18 inclusive; 5 and 19 fail.
        if (pwdString.length() < 6) {
            ToastUtils.showShortToast(inputEdt.getContext(), "密码长度必须大于等于6个字~");
            inputEdt.setHintTextColor(0xffff0000);//try color
            inputEdt.setTextColor(0xffff0000);//try color
            return false;
        }
        if (pwdString.length() > 18) {
            ToastUtils.showShortToast(inputEdt.getContext(), "密码长度小于18个字~");
            inputEdt.setHintTextColor(0xffff0000);//try color
            inputEdt.setTextColor(0xffff0000);//try color
            return false;
        }
        return true;
    }

    /**
     * description :验证验证码
     *
     * @return boolean
     */
    public boolean matchingSecurity(EditText inputEdt) {
        //得到输入的验证码
        String pwdString = inputEdt.getText().toString();
        // Exactly 4 characters pass; 3 or 5 fail.
        if (pwdString.length() != 4) {
            ToastUtils.showShortToast(inputEdt.getContext(), "验证码长度不够");
            inputEdt.setHintTextColor(0xffff0000);//try color
            inputEdt.setTextColor(0xffff0000);//try color
            return false;
        }
        return true;
    }

    /**
     * description :验证昵称
     *
     * @return boolean
     */
    public boolean matchingNickName(EditText inputEdt) {
        //得到输入的昵称
        String nickName = inputEdt.getText().toString();
        // The length check here is 2 characters.
        if (nickName.length() < 2) {
            ToastUtils.showShortToast(inputEdt.getContext(), "昵称长度必须大于等于4个字");
            inputEdt.setHintTextColor(0xffff0000);//try color
            inputEdt.setTextColor(0xffff0000);//try color
            return false;
        } else {
            // \w covers only ASCII letters, digits and underscore by default, so "ab_1" passes
            // while "a b", a name with Chinese characters or one over 18 characters fails.
            Pattern p = Pattern.compile("\\w{2,18}+");
            //上面表达式表示字母数字若干个字符串
            Matcher m = p.matcher(nickName);
            //匹配输入的昵称
            if (!m.matches()) {
                ToastUtils.showShortToast(inputEdt.getContext(), "昵称中有非法字符~");
                inputEdt.setHintTextColor(0xffff0000);//try color
                inputEdt.setTextColor(0xffff0000);//try color
                return false;
            }
        }
        return true;
    }


    /**
     * description :验证收货人姓名
     *
     * @return boolean
     */
    public boolean matchingConsignee(EditText inputEdt) {
        //得到输入
        String nameString = inputEdt.getText().toString();
        // Only emptiness is checked; a value of spaces passes.
        if (nameString.length() == 0) {
            ToastUtils.showShortToast(inputEdt.getContext(), "收货人姓名不能为空");
            inputEdt.setHintTextColor(0xffff0000);//try color
            inputEdt.setTextColor(0xffff0000);//try color
            return false;
        }
        return true;
    }

    /**
     * description :验证推荐码
     *
     * @return boolean
     */
    public boolean matchingInviteCode(EditText inputEdt) {
        //得到输入
        String nameString = inputEdt.getText().toString();
        int length = nameString.length();
        // An empty code passes; 1 to 5 characters fail and 6 or more pass, e.g. "abc" fails and
        // "abcdefg" passes.
        if (length != 0 && length < 6) {
            ToastUtils.showShortToast(inputEdt.getContext(), "邀请码长度必须是6位~");
            inputEdt.setHintTextColor(0xffff0000);//try color
            inputEdt.setTextColor(0xffff0000);//try color
            return false;
        }
        return true;
    }

    /**
     * description :验证收货人地址
     *
     * @return boolean
     */
    public boolean matchingAddr(EditText inputEdt) {
        //得到输入
        String nameString = inputEdt.getText().toString();
        if (nameString.length() == 0) {
            ToastUtils.showShortToast(inputEdt.getContext(), "收货人地址不能为空");
            inputEdt.setHintTextColor(0xffff0000);//try color
            inputEdt.setTextColor(0xffff0000);//try color
            return false;
        }
        return true;
    }

    /**
     * description :验证邮编
     *
     * @return boolean
     */
    public boolean matchingPostCode(EditText inputEdt) {
        //得到输入
        String nameString = inputEdt.getText().toString();
        if (nameString.length() == 0) {
            ToastUtils.showShortToast(inputEdt.getContext(), "邮编不能为空");
            inputEdt.setHintTextColor(0xffff0000);//try color
            inputEdt.setTextColor(0xffff0000);//try color
            return false;
        }
        return true;
    }

    /**
     * description :验证QQ号码
     *
     * @return boolean
     */
    public boolean matchingQQCode(EditText inputEdt) {
        //得到输入QQ号码
        String QQNumber = inputEdt.getText().toString();
        // Only emptiness is checked, not whether the value is numeric.
        if (QQNumber.length() == 0) {
            ToastUtils.showShortToast(inputEdt.getContext(), "QQ号码不能为空");
            inputEdt.setHintTextColor(0xffff0000);//try color
            inputEdt.setTextColor(0xffff0000);//try color
            return false;
        }
        return true;
    }

    /**
     * The watcher runs after every edit, so colors a failed validator set red return to these
     * values as soon as the user types; the text color comes before the hint color.
     */
    public void updateInputColor(EditText inputEdt, int textColor, int hitTextColor) {
        //文本变化监听
        inputEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputEdt.setHintTextColor(hitTextColor);
                inputEdt.setTextColor(textColor);
            }
        });
    }


    //区间色
    public final SpannableString updateTextColor(String var, int color) {
        // Colors the whole string.
        return updateTextColor(var, color, 0, var.length());
    }

    //区间色
    public final SpannableString updateTextColor(String text, int color, int start, int end) {

        // start and end must satisfy 0 <= start <= end <= text.length() or setSpan throws; e.g.
        // "Total: 99" with 7 and 9 colors "99".
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }
}
