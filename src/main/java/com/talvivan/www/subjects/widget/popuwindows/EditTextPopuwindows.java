/*
 * Popup with one text field where the user types a demand. Submit trims the text and rejects empty
 * input with a toast. Otherwise it posts the text on the default EventBus as an EventType tagged
 * "event_get_demand_txt" and closes. Cancel only closes, and setEtValue pre-fills the field.
 */
package com.talvivan.www.subjects.widget.popuwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 输入需求文字
 */
public class EditTextPopuwindows extends PopupWindow implements View.OnClickListener {

    private Context mcontext;
    private View mainView;
    private final EditText etDemand;

    public EditTextPopuwindows(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        mainView = inflater.inflate(R.layout.popuwindows_edit_text, null);
        mcontext = context;

        etDemand = mainView.findViewById(R.id.pop_et_demand);
        mainView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mainView.findViewById(R.id.tv_submit).setOnClickListener(this);


        setOutsideTouchable(true);
        setTouchable(true);
        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background is needed for outside-touch dismissal on older Android
        // versions and leaves the layout's own look unchanged.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }



    @Override
    public void onClick(View view) {


            switch (view.getId()) {
                //取消
                case R.id.tv_cancel:
                    dismiss();
                    break;
                //提交
                case R.id.tv_submit:
                    String etDemandValue = etDemand.getText().toString().trim();
                    // Whitespace-only input trims to an empty string, so "   " is rejected like an
                    // empty field and no event is posted.
                    if (TextUtils.isEmpty(etDemandValue)) {
                        ToastUtil.myToast("请填写您的需求");
                        return;
                    }
                    //发通知传递输入的需求文字
                    EventBus.getDefault().post(new EventType("event_get_demand_txt", etDemandValue));
                    // The popup closes only after the event is posted, so a rejected empty entry
                    // leaves it open for correction.
                    this.dismiss();
                    break;

            }
        }



    //设置值

    public void setEtValue(String etValue) {
        // etDemand is bound in the constructor, so this can be called before the popup is shown.
        ViewTools.setViewValue(etDemand,etValue);
    }
}
