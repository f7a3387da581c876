/*
 * Share callback activity that lets the Umeng DingCallBack base handle the incoming result and
 * closes itself if that base setup throws any exception.
 */
package com.talvivan.www.subjects.ddshare;

import android.os.Bundle;

import com.umeng.socialize.media.DingCallBack;

/**
 * 钉钉分享回调页面
 */
public class DDShareActivity extends DingCallBack {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            //初始化失败时直接关闭页面
            finish();
        }
    }
}
