/*
 * Reads the question id from the intent, sets up pull-to-refresh and the answer list, and calls
 * load. load asks MQAInfoPresenter for the question detail and for the first page of answers.
 * Results come back through the IMQAInfoView callbacks: onRequestSuccess fills the header, text
 * and media, and onAnswerSuccess or onAnswerFailure fill the list and the empty image. A pull
 * calls load again, but only the detail callbacks end the refresh animation. The like, collect,
 * follow, hot-list and answer-posting callbacks do nothing here. The video player is released on
 * pause, and Back goes to the player first.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetQAInfo;
import com.talvivan.www.subjects.apiresult.qa.GetQAnswerInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.qa.MQAInfoPresenter;
import com.talvivan.www.subjects.ui.adapter.qa.QAAnserAdapter;
import com.talvivan.www.subjects.ui.view.qa.IMQAInfoView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Preview of one of my questions that is not published (under review, refused or taken down): the
 * question as it was sent, with the answers it has, and none of the like/collect/answer actions.
 * MyQAActivity opens it with the question's "id" and its status as "type".
 */
public class BrowseQAInfoActivity extends ABaseActivity<IMQAInfoView, MQAInfoPresenter> implements IMQAInfoView, OnRefreshListener {
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.riv_top_portrait)
    RoundedImageView rivTopPortrait;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.jzvdstd)
    JzvdStd jzvdstd;
    @BindView(R.id.tv_question)
    StartCustomTextView tvQuestion;
    @BindView(R.id.tv_info)
    StartCustomTextView tvInfo;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * The "id" extra is passed to both requests exactly as read, so it is null if the extra is
     * missing.
     */
    private String id;
    private QAAnserAdapter answeradapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_q_a_info);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        // Only page "1" of the answers is ever requested, so load-more is switched off.
        smartrefreshlayout.setEnableLoadmore(false);
        rvComment.setLayoutManager(new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        answeradapter = new QAAnserAdapter(this);
        rvComment.setAdapter(answeradapter);
        load();
    }

    /**
     * The two requests are separate, so their callbacks may arrive in either order. Each callback
     * touches its own views.
     */
    private void load() {
        getPresenter().getInfoData(id);
        // "1" is the answer page. No later page is ever asked for.
        getPresenter().getAnswerInfo(id, "1");
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull repeats both requests. The spinner stops only in onRequestSuccess or
        // onRequestFailure; the answer callbacks never stop it.
        load();
    }

    @Override
    protected MQAInfoPresenter createPresenter() {
        return new MQAInfoPresenter();
    }

    @Override
    public void onRequestSuccess(GetQAInfo data) {
        smartrefreshlayout.finishRefresh();
        // A null or empty name shows "匿名".
        tvTopName.setText(TextUtils.isEmpty(data.getName()) ? "匿名" : data.getName());
        // When head_pic is empty, no load is made and the portrait keeps whatever it already
        // shows.
        if (!TextUtils.isEmpty(data.getHead_pic())) {
            GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivTopPortrait);
        }
        // The title is trimmed, and a null title becomes empty text.
        tvQuestion.setText(data.getTitle() == null ? "" : data.getTitle().trim());
        if (TextUtils.isEmpty(data.getTitle_desc())) {
            tvInfo.setVisibility(View.GONE);
        } else {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(data.getTitle_desc());
        }
        tvCommentNum.setText("回答 " + data.getReply_count());
        // hasFile and type together choose the media view: "1" shows every url in the banner, and
        // "2" plays only the first url in the player. For example, type "2" with two urls plays
        // the first one and hides the banner. Any other type, or no urls at all, hides both views.
        boolean hasFile = data.getFile_url() != null && data.getFile_url().size() > 0;
        banner.setVisibility(hasFile && TextUtils.equals(data.getType(), "1") ? View.VISIBLE : View.GONE);
        jzvdstd.setVisibility(hasFile && TextUtils.equals(data.getType(), "2") ? View.VISIBLE : View.GONE);
        if (hasFile && TextUtils.equals(data.getType(), "1")) {
            banner.setImageLoader(new MyLoader());
            banner.setImages(data.getFile_url());
            banner.start();
        } else if (hasFile && TextUtils.equals(data.getType(), "2")) {
            // The player gets the first url, an empty title and screen mode 0.
            jzvdstd.setUp(data.getFile_url().get(0), "", 0);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        smartrefreshlayout.finishRefresh();
        // On failure the message is toasted, and the views keep whatever the last success put
        // there.
        ToastUtil.myToast(msg);
    }

    @Override
    public void onAnswerSuccess(List<GetQAnswerInfoData> list) {
        answeradapter.setNewData(list);
        // The adapter gets the list as it is, including null. The empty image shows for a null or
        // empty list.
        ivNothing.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnswerFailure(String msg) {
        // Clearing the list on failure stops answers from an earlier load from staying on screen.
        answeradapter.setNewData(null);
        ivNothing.setVisibility(View.VISIBLE);
    }

    /**
     * This and the callbacks below for actions this screen lacks are left empty, so their results
     * are ignored.
     */
    @Override
    public void getAnswerSuccess(List<GetQAnswerInfoData> list) {
    }

    @Override
    public void getAnswerFailure(String msg) {
    }

    @Override
    public void onLikeResult(String msg) {
    }

    @Override
    public void onCollectResult(String msg) {
    }

    @Override
    public void getFollowResult(boolean success, String msg) {
    }

    @Override
    public void getOnHotResultSuccess(List<GetMQAHomeInfoData> mList) {
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, and then the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground stops any video that is playing.
        Jzvd.releaseAllVideos();
    }

    /**
     * Each banner path is one file_url entry, cast to String and loaded with Glide.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }
}
