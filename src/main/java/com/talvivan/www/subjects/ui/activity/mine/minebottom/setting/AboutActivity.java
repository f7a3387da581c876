/*
 * Shows a fixed title and one line made of the app name from resources, a label and the value of
 * VersionUtil.getAppVersionCode. The back button closes the screen.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.VersionUtil;

/**
 * 关于我们: the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tb_TvBarTitle)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " 版本号：" + VersionUtil.getAppVersionCode(this));
        findViewById(R.id.tb_IvReturn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
