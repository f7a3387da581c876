/*
 * Forwards each push notification to every registered PushOberver and shows it as an in-app
 * floating toast. A tap on the toast hands the parsed PushBean to PushtoJump. Observers live in
 * one static list shared by all receiver instances, and each stays registered until removeOberver
 * is called.
 */
package com.talvivan.www.subjects.push;

import android.content.Context;
import android.view.View;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.PushBean;
import com.talvivan.www.subjects.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.base.app.manager.EasyFloatManager;

/**
 * Receives the pushes that arrive while the app runs: hands their extras to the registered
 * observers and shows each as an in-app toast whose tap opens its page (PushtoJump).
 */
public class MyMessageReceiver extends MessageReceiver {

    private static final List<PushOberver> OBERVERS = new ArrayList<>();

    public static void addOberver(PushOberver oberver) {
        // Adding the same observer twice keeps one entry, so it is notified once per push.
        if (!OBERVERS.contains(oberver)) {
            OBERVERS.add(oberver);
        }
    }

    public static void removeOberver(PushOberver oberver) {
        OBERVERS.remove(oberver);
    }

    @Override
    protected void onNotification(final Context context, String title, String summary, Map<String, String> extraMap) {
        // Iterates over a copy, so an observer can add or remove itself inside notifypush without
        // a ConcurrentModificationException.
        for (PushOberver oberver : new ArrayList<>(OBERVERS)) {
            oberver.notifypush(extraMap);
        }
        // The extras map is turned into JSON and parsed into a PushBean once, before the toast is
        // shown, so a tap uses the data of this push.
        final PushBean pushBean = GsonUtil.jsonToBean(new Gson().toJson(extraMap), PushBean.class);
        EasyFloatManager.getInstance().noticeShow(title, summary, R.mipmap.ic_launcher, extraMap, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PushtoJump().toJump(context, pushBean);
            }
        });
    }
}
