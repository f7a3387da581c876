/*
 * Popup that shows the bound WeChat account name and offers three actions: confirm, cancel and
 * change binding. Confirm calls getMoney(id) on the host activity and then dismisses the popup.
 * The host must be a SilverExchangeActivity, because the stored context is cast to that class.
 * Change binding opens AccountSecurityActivity and leaves the popup open. The constructor only
 * inflates, wires and sizes the window; the caller positions and shows it.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.security.AccountSecurityActivity;
import com.talvivan.www.subjects.utils.LogUtil;

/**
 * 绑定微信弹窗
 */
public class SilverBindWechatPopuwindows extends PopupWindow {

    private View mainView;//布局文件
    private TextView tv_submit;//确定
    private TextView tv_cancel;//取消
    private TextView tv_change_bind;//更换绑定
    private TextView tv_name;
    /**
     * Same object as the constructor's activity; the confirm handler casts it back to
     * SilverExchangeActivity.
     */
    private Context mcontext;



    /**
     * @param activity 上下文
     */
    public SilverBindWechatPopuwindows(final Activity activity,String Name,final String id) {
        super(activity);
        mainView = LayoutInflater.from(activity).inflate(R.layout.popuwindow_bind_wechat, null);
        mcontext=activity;

        tv_name = mainView.findViewById(R.id.tv_name);
        tv_submit = mainView.findViewById(R.id.tv_submit);
        tv_cancel= mainView.findViewById(R.id.tv_cancel);
        tv_change_bind= mainView.findViewById(R.id.tv_change_bind);
        // Logs the item id that confirm will later hand to getMoney.
        LogUtil.error("bind_id_1"," =="+id);
        // Name is shown as given; the caller supplies a fallback label when no nickname exists.
        tv_name.setText(Name);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The id captured from the constructor goes to getMoney. The popup closes right after the
        // call, without waiting for the exchange result.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SilverExchangeActivity)mcontext).getMoney(id);
                dismiss();
            }
        });

        tv_change_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the binding screen without dismissing, so the popup is still showing when
                // the user returns.
                activity.startActivity(new Intent(activity,AccountSecurityActivity.class));
            }
        });


        //设置弹窗的 布局界面
        this.setContentView(mainView);
        // 窗口的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 窗口的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口弹出模式可以点击
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


}
