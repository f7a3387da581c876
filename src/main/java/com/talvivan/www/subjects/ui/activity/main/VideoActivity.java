/*
 * Sets the layout, binds the views, titles the bar and loads the extra's URL into the web view;
 * the return icon finishes the activity.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;

/**
 * Plays the video whose URL comes in the "data" extra, in a web view.
 */
public class VideoActivity extends AppCompatActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("视频");
        // The string goes to loadUrl as is, with the web view's default settings.
        webView.loadUrl(getIntent().getStringExtra("data"));
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        // Finishing returns to the screen that started this one.
        finish();
    }
}
