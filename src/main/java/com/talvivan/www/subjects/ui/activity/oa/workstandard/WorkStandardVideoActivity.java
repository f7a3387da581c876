/*
 * Shows a work-standard demonstration. onCreate reads the intent extras to set the bar title, the
 * category heading and the work item's text. It then loads the address from the data extra into a
 * web view with JavaScript on. The return icon closes the screen.
 */
package com.talvivan.www.subjects.ui.activity.oa.workstandard;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardLabelInfoData;

/**
 * A work item's demonstration: the page of the "data" extra, a video ("type" "1") or the
 * operation pictures ("2"), under the category ("title") and the work item ("position").
 */
public class WorkStandardVideoActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_standard_video);
        ButterKnife.bind(this);
        // Only the exact string "1" gives 视频讲解; "2", any other value or a missing extra gives
        // 操作演示.
        tbTvBarTitle.setText(TextUtils.equals("1", getIntent().getStringExtra("type")) ? "视频讲解" : "操作演示");
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The work item arrives as a serialized extra under position; the cast throws if some
        // other type was stored there.
        GetStandardLabelInfoData.ListBean.WorkBean work =
                (GetStandardLabelInfoData.ListBean.WorkBean) getIntent().getSerializableExtra("position");
        // Without a work item, the info text keeps its layout value; with one, the title and
        // content show as two lines.
        if (work != null) {
            tvInfo.setText(work.getTitle() + "\n" + work.getContent());
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Setting a plain WebViewClient keeps page navigation inside this view instead of handing
        // links to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("data"));
    }

    /**
     * Only the return icon is bound here, so the method needs no view argument.
     */
    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
