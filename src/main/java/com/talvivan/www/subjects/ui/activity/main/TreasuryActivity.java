/*
 * Shows a menu of shortcuts to collections, follows, browsing history and system messages, plus a
 * close control. onCreate reads the intent's "data" extra once. When that extra equals "1", each
 * shortcut opens its own screen; otherwise every shortcut opens the login screen instead. Clicks
 * reach onViewClicked through the view binding, which dispatches by view id.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.r0adkll.slidr.Slidr;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyBrowseActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyCollectActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyFocusActivity;
import com.talvivan.www.subjects.utils.ActivityUtils;

public class TreasuryActivity extends AppCompatActivity {

    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_brown)
    TextView tvBrown;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Value of the "data" extra; it is null if absent, and TextUtils.equals treats null as not
     * equal to "1".
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasury);
        // Binding must follow setContentView so that the bound ids exist in the window.
        ButterKnife.bind(this);
        // Lets the user close the activity by swiping from the screen edge.
        Slidr.attach(this);

        Intent intent = getIntent();
        type = intent.getStringExtra("data");
    }

    @OnClick({R.id.ll_close, R.id.tv_collect, R.id.tv_follow, R.id.tv_brown, R.id.tv_message})
    public void onViewClicked(View view) {
        // Each shortcut repeats the same "1" check, so all four fall back to login together.
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.tv_collect:
                if (TextUtils.equals("1", type)){
                    startActivity(new Intent(TreasuryActivity.this, MyCollectActivity.class));
                }else {
                    startActivity(new Intent(TreasuryActivity.this, LoginActivity.class));
                }
                break;
            case R.id.tv_follow:
                if (TextUtils.equals("1", type)){
                    startActivity(new Intent(TreasuryActivity.this, MyFocusActivity.class));
                }else {
                    startActivity(new Intent(TreasuryActivity.this, LoginActivity.class));
                }
                break;
            case R.id.tv_brown:
                if (TextUtils.equals("1", type)){
                    startActivity(new Intent(TreasuryActivity.this, MyBrowseActivity.class));
                }else {
                    startActivity(new Intent(TreasuryActivity.this, LoginActivity.class));
                }
                break;
            case R.id.tv_message:
                if (TextUtils.equals("1", type)){
                    // The messages screen is opened through a helper rather than a direct intent.
                    ActivityUtils.startSystemMessagesNewActivity(TreasuryActivity.this);
                }else {
                    startActivity(new Intent(TreasuryActivity.this, LoginActivity.class));
                }
                break;
        }
    }
}
