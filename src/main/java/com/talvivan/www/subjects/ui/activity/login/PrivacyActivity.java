/*
 * Shows the privacy policy text from a string resource under a title bar whose back arrow closes
 * the screen.
 */
package com.talvivan.www.subjects.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvivan.www.subjects.R;

/**
 * 隐私政策
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with the agreement screen; only the title and the content resource
        // differ.
        setContentView(R.layout.activity_agreement);
        ((TextView) findViewById(R.id.tb_TvBarTitle)).setText("隐私政策");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.privacy_policy_text);
        findViewById(R.id.tb_IvReturn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
