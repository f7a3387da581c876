/*
 * Full-width popup that collects a mobile number and an SMS verification code. The constructor
 * inflates the layout and sends taps on cancel, submit and get-code to onClick. Get-code checks
 * that the number is non-empty and well formed before asking PublicHttpRequest to send a code.
 * Submit checks that both fields are non-empty, asks PublicHttpRequest to verify them, and closes
 * the popup.
 */
package com.talvivan.www.subjects.widget.popuwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

/**
 *
 * pop-输入手机号
 */
public class EditPhonePopuwindows extends PopupWindow implements View.OnClickListener {

    private Context mcontext;
    private View mainView;
    private final EditText etPhone;
    private final EditText etVercode;
    private final Button getVerCode;

    public EditPhonePopuwindows(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        mainView = inflater.inflate(R.layout.popuwindows_edit_phone, null);
        mcontext = context;

        etPhone = mainView.findViewById(R.id.pop_et_phone);
        etVercode = mainView.findViewById(R.id.pop_et_vercode);
        getVerCode = mainView.findViewById(R.id.pop_btn_getvercode);
        mainView.findViewById(R.id.pop_btn_getvercode);


        mainView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mainView.findViewById(R.id.tv_submit).setOnClickListener(this);
        mainView.findViewById(R.id.pop_btn_getvercode).setOnClickListener(this);


        setOutsideTouchable(true);
        setTouchable(true);
        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving PopupWindow a background lets outside touches and the back key close it on older
        // Android versions, and alpha 0 keeps the background invisible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }



    @Override
    public void onClick(View view) {
        // The number is read and trimmed on every click, including cancel, so a number typed with
        // surrounding spaces still passes the checks below.
        String userName = etPhone.getText().toString().trim();
        switch (view.getId()) {
            //获取验证码
            case R.id.pop_btn_getvercode:
                if (TextUtils.isEmpty(userName))
                {
                    ToastUtil.myToast("请填写手机号码");
                    return;
                }
                // If MyUtils.checkMobileNumber rejects the number, onClick stops here and no SMS
                // request is made.
                if(!MyUtils.checkMobileNumber(userName)){
                        ToastUtil.myToast("请填写正确手机号");
                        return;
                    }

                    PublicHttpRequest.getInstance().getSendSMSCode(userName);

                break;

            //取消
            case R.id.tv_cancel:
                dismiss();
                break;

            //提交
            case R.id.tv_submit:
                //验证码
                String verCode = etVercode.getText().toString().trim();
                // Submit repeats only the empty check on the number, not the format check, so any
                // non-empty number text is sent for verification.
                if (TextUtils.isEmpty(userName))
                {
                    ToastUtil.myToast("请填写手机号码");
                    return;
                }
                if (TextUtils.isEmpty(verCode))
                {
                    ToastUtil.myToast("请填写验证码");
                    return;
                }
                PublicHttpRequest.getInstance().verSMSCode(userName,verCode);
                // The popup closes right after the verify call returns, without waiting for any
                // result here.
                this.dismiss();
                break;

        }
    }

}
