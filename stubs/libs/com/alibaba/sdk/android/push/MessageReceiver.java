// Stand-in for Alibaba Cloud Push (not served): the receiver of the pushes that arrive while the
// app runs. A broadcast carries the notification as the String extras "title" and "summary", and
// every other String extra as its extras; onReceive hands them to onNotification.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SUMMARY = "summary";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Map<String, String> extraMap = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !EXTRA_TITLE.equals(key) && !EXTRA_SUMMARY.equals(key)) {
                    extraMap.put(key, (String) value);
                }
            }
        }
        onNotification(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY), extraMap);
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }
}
