/*
 * Shows the user service agreement. onCreate fills the toolbar title and loads the agreement text
 * from a string resource, and the return icon closes the screen.
 */
package com.talvivan.www.subjects.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvivan.www.subjects.R;

/**
 * 用户服务协议
 */
public class RegisterAgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ((TextView) findViewById(R.id.tb_TvBarTitle)).setText("用户服务协议");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.register_agreement_text);
        findViewById(R.id.tb_IvReturn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finish is called and no result is set, so a caller waiting for a result
                // gets the default cancelled code.
                finish();
            }
        });
    }
}
