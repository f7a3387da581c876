// Stand-in for the Umeng Share SDK (not served): the page DingTalk returns to after a share.
// No DingTalk app is here, so there is no answer to read: the page closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallBack extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
