/*
 * A popup that offers to copy a chat account id and launch the chat app, and lets the user enlarge
 * either of two sample images. All wiring happens in the constructor: the inflated layout becomes
 * the popup content, submit copies and launches, and cancel dismisses. Each thumbnail loads its
 * own image into one shared full-size overlay, and tapping the overlay hides it again.
 */
package com.talvivan.www.subjects.ui.activity.headhunting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.ToastUtil;

/**
 * 猎头弹窗
 */
public class HeadHuntingPopuwindows extends PopupWindow {
    private View mainView;
    private TextView tv_submit;
    private TextView tv_cancel;
    /**
     * Copied to the clipboard on each submit tap. It is read at click time, so setWechatAccount
     * affects every later tap.
     */
    private String wechatAccount = "example_wechat_id";//微信号

    private ImageView headhunting1, headhunting2;
    private ImageView pop_img_big;
    private View pop_layout_big;

    public HeadHuntingPopuwindows(final Activity activity) {
        super(activity);

        // Inflated with a null parent because the popup window hosts it; its size comes from
        // setWidth and setHeight below.
        mainView = LayoutInflater.from(activity).inflate(R.layout.popwindow_headhunting,
                null);
        tv_submit = (TextView) mainView.findViewById(R.id.tv_submit);
        tv_cancel = (TextView) mainView.findViewById(R.id.tv_cancel);
        pop_img_big = (ImageView) mainView.findViewById(R.id.pop_img_big);
        pop_layout_big = mainView.findViewById(R.id.pop_layout_big);
        headhunting1 = (ImageView) mainView.findViewById(R.id.headhunting1);
        headhunting2 = (ImageView) mainView.findViewById(R.id.headhunting2);

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toast appears before the launch is tried, so when the app is missing the
                // user sees it followed by the not-installed toast.
                ToastUtil.myToast("微信号已复制，即将跳转到...");
                Intent intent = null;
                try {
                    //打开微信
                    intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    // The id is copied before startActivity, so it stays on the clipboard even
                    // when the launch fails.
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(wechatAccount); //复制微信号
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ae) {
                    ToastUtil.myToast("检查到您手机没有安装微信，请安装后使用该功能");
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        headhunting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both thumbnails share one overlay, so each tap first loads its own image and
                // then shows the overlay.
                pop_img_big.setImageResource(R.mipmap.icon_headhunting1);
                pop_layout_big.setVisibility(View.VISIBLE);
            }
        });
        headhunting2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_img_big.setImageResource(R.mipmap.icon_headhunting2);
                pop_layout_big.setVisibility(View.VISIBLE);
            }
        });
        pop_layout_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_layout_big.setVisibility(View.GONE);
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mainView);
        // 设置弹出窗体的宽/高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 实例化一个全透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * Replaces the id that later submit taps copy.
     */
    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }
}
