/*
 * Shows one study item, fetched by the id from the launching intent, as a video page or a PPT page
 * in a WebView, with buttons to switch media, start the exam or view its analysis, and open the
 * PPT full screen. onCreate asks the presenter for the data. onRequestSuccess stores the URLs and
 * title, labels the exam button from the state and calls initview, whose type field flips the
 * medium on every call. MyWebChrome handles full-screen video by covering the decor view and
 * toggling orientation. The back key unwinds full-screen video, then web history, then the
 * activity.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.examination.GetStudyInfoData;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardLabelInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.examination.StudyPresenter;
import com.talvivan.www.subjects.ui.activity.oa.workstandard.FullWebActivity;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ToastUtil;

/**
 * 学习中心
 */
public class StudyActivity extends ABaseActivity<IView, StudyPresenter> implements IView<GetStudyInfoData> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_webgview)
    RelativeLayout rlWebgview;
    @BindView(R.id.btn_read)
    Button btnRead;
    @BindView(R.id.btn_exam)
    Button btnExam;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.rl_nothing)
    RelativeLayout rlNothing;
    @BindView(R.id.iv_full_screen)
    RelativeLayout ivFullScreen;

    /**
     * type decides what the next initview call shows: "1" loads the video, anything else loads the
     * PPT, and each call flips it. tid is the intent id, which is passed on to the exam screens.
     */
    private String type, tid, ppt_url, video_url, title;
    private GetStandardLabelInfoData.ListBean.WorkBean workBean;
    /**
     * Guards the full-screen button: it is set when FullWebActivity is launched and cleared in
     * onResume, so returning allows another launch.
     */
    private boolean isfull = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_55acef));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_55acef), 0);
        tbTvBarTitle.setText("学习任务");
        initData();
    }


    public void initData() {
        // ExamHomeActivity's onRead supplies this extra as the row's t_id.
        tid = getIntent().getStringExtra("id");
        getPresenter().GetStudyInfo(tid);
    }

    /**
     * With type "1", it shows the video and sets type "2"; otherwise it shows the PPT and sets
     * type "1". After onRequestSuccess sets "1", the first call shows video, a btn_read tap shows
     * the PPT, and another tap shows the video again. An empty URL shows the placeholder text
     * instead of loading the WebView.
     */
    public void initview() {
        //1 视频 2 PPT
        if (TextUtils.equals("1", type)) {
            type = "2";
            // The full-screen button is hidden for video and shown again only when a PPT URL
            // loads.
            ivFullScreen.setVisibility(View.GONE);
            btnRead.setText("PPT演示");
            if (TextUtils.isEmpty(video_url)) {
                rlWebgview.setVisibility(View.GONE);
                rlNothing.setVisibility(View.VISIBLE);
                tvNothing.setText("暂无视频，可以看看PPT演示");
            } else {
                rlWebgview.setVisibility(View.VISIBLE);
                rlNothing.setVisibility(View.GONE);
                initWebView(video_url);
            }
        } else {
            type = "1";
            btnRead.setText("视频演示");
            if (TextUtils.isEmpty(ppt_url)) {
                rlWebgview.setVisibility(View.GONE);
                rlNothing.setVisibility(View.VISIBLE);
                tvNothing.setText("暂无PPT，可以看看视频演示");
            } else {
                rlWebgview.setVisibility(View.VISIBLE);
                rlNothing.setVisibility(View.GONE);
                ivFullScreen.setVisibility(View.VISIBLE);
                initWebView(ppt_url);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isfull = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reloads the page whenever the activity leaves the screen, which restarts whatever the
        // page was showing or playing.
        webView.reload();
    }

    /**
     * Configures the WebView on every call before loading the URL. Wide-viewport and overview mode
     * fit wide pages, caching is off so each load fetches from the network, and mixed content uses
     * compatibility mode on Lollipop and later, where that setting exists.
     */
    public void initWebView(String url) {
        WebChromeClient wvcc = new WebChromeClient();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //是否阻塞加载图片
        webSettings.setBlockNetworkImage(false);

        webView.setWebChromeClient(wvcc);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当点击webview中的链接时，自己控制访问url，避免调起第三方浏览器
                webView.loadUrl(url);
                // Returning true tells the WebView the link was handled here.
                return true;
            }
        });
        // MyWebChrome replaces the plain client set above and adds full-screen video handling.
        webView.setWebChromeClient(new MyWebChrome());
        webView.loadUrl(url);
    }

    /**
     * A non-null customView means page video is showing full screen; the saved callback later
     * tells the WebView it was dismissed.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    class MyWebChrome extends WebChromeClient {
        @Override
        public View getVideoLoadingProgressView() {
            // Supplies an empty full-size frame as the loading view while video starts.
            FrameLayout frameLayout = new FrameLayout(StudyActivity.this);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The holder goes on the window's decor view so it covers the toolbar and all content, and
        // the status bar is hidden through FLAG_FULLSCREEN.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
        fullScreen();
    }

    /**
     * Toggles orientation relative to the current one: entering video from portrait requests
     * landscape, and the call from hideCustomView then finds landscape and requests portrait.
     */
    private void fullScreen() {
        //竖屏时切换为横屏，否则切回竖屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Black frame around the page's video view; onTouchEvent returns true, so touches that reach
     * it are consumed there.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Match-parent params shared by both addView calls in showCustomView.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Undoes showCustomView: restores the status bar, removes the holder, clears the fields and
     * then notifies the WebView through the saved callback. It has no effect when no view is
     * showing.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
        fullScreen();
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags uses FLAG_FULLSCREEN as the mask, so only that flag changes: 0 clears it, and
        // the flag value sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is always consumed: it closes full-screen video first, else goes back in web
        // history, else finishes. Other keys go to the default handler.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            default:
                handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    protected StudyPresenter createPresenter() {
        return new StudyPresenter();
    }

    @Override
    public void onRequestSuccess(GetStudyInfoData getStudyInfoData) {
        // Resets type so that initview shows the video first whenever data arrives.
        type = "1";
        title = getStudyInfoData.getTitle();
        ppt_url = getStudyInfoData.getImg();
        video_url = getStudyInfoData.getVideo();
        // states "0" labels the button 开始考试, and btn_exam later chooses its target by reading this
        // text back.
        if (TextUtils.equals(getStudyInfoData.getStates(), "0")) {
            btnExam.setText("开始考试");
        } else {
            btnExam.setText("查看解析");
        }
        initview();
        tvTitle.setText(getStudyInfoData.getTitle());
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast("获取学习资料错误请重试");
    }


    @OnClick({R.id.tb_IvReturn, R.id.btn_exam, R.id.iv_full_screen, R.id.btn_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_read:
                initview();
                break;
            case R.id.btn_exam:
                // The label set in onRequestSuccess picks the target: 开始考试 opens ExamBeginActivity
                // with tid, and any other label opens ExamAnalysisActivity with the title and tid.
                if (TextUtils.equals("开始考试", btnExam.getText().toString().trim())) {
                    Intent intent = new Intent(this, ExamBeginActivity.class);
                    intent.putExtra("id", tid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ExamAnalysisActivity.class);
                    intent.putExtra("data", title);
                    intent.putExtra("id", tid);
                    startActivity(intent);
                }
                break;
            case R.id.iv_full_screen:
                // A tap while isfull is set only clears it; otherwise the PPT URL opens in
                // FullWebActivity.
                if (isfull) {
                    isfull = false;

                } else {
                    isfull = true;
                    Intent intent = new Intent(this, FullWebActivity.class);
                    intent.putExtra("data", ppt_url);
                    startActivity(intent);

                }

                break;
        }
    }
}
