package com.talvivan.www.subjects.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;

/**
 * The launcher: a splash that moves on to the main screen after a moment, or at once on "跳过".
 * The extras it was opened with (current_tab, from, page_name, page_params, as an opened push sends
 * them) go on to the main screen.
 */
public class WelcomeActivity extends AppCompatActivity {

    private static final long SPLASH_MS = 2000;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_close)
    TextView tvClose;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mToMain = new Runnable() {
        @Override
        public void run() {
            toMain();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        mHandler.postDelayed(mToMain, SPLASH_MS);
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        toMain();
    }

    private void toMain() {
        mHandler.removeCallbacks(mToMain);
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mToMain);
        super.onDestroy();
    }
}
