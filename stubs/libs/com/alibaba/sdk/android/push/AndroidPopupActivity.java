// Stand-in for Alibaba Cloud Push (not served): the page a tapped system notification opens.
// It reads the notification from its Intent - the String extras "title" and "summary", and every
// other String extra as the notification's extras - and hands them to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SUMMARY = "summary";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Map<String, String> extMap = new HashMap<>();
        String title = null;
        String summary = null;
        if (extras != null) {
            title = extras.getString(EXTRA_TITLE);
            summary = extras.getString(EXTRA_SUMMARY);
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !EXTRA_TITLE.equals(key) && !EXTRA_SUMMARY.equals(key)) {
                    extMap.put(key, (String) value);
                }
            }
        }
        onSysNoticeOpened(title, summary, extMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
