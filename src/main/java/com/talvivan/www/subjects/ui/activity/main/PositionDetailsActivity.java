/*
 * Shows one job posting. onCreate reads the posting id from the launching intent and asks the
 * presenter for it, and the presenter answers through onRequestSuccess or onRequestFailure. On
 * success the activity first fills every view from the data, which also stores mdata and uid, then
 * builds the mini-program share content in umMin. Clicks depend on that loaded state: chat needs
 * mdata, the interest request needs uid and share needs umMin, so taps before the data arrives do
 * nothing or show a toast.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetDemandInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.PositionDetailsPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatActivity;
import com.talvivan.www.subjects.ui.view.main.IPositionDetailsView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.dialog.SharePlatformListDialog;

import java.math.BigDecimal;

public class PositionDetailsActivity extends ABaseActivity<IPositionDetailsView, PositionDetailsPresenter>implements IPositionDetailsView {
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_work_years)
    TextView tvWorkYears;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_chat)
    Button btnChat;
    @BindView(R.id.tv_tow)
    TextView tvTow;
    @BindView(R.id.company_img)
    RoundedImageView companyImg;
    @BindView(R.id.company_post)
    TextView companyPost;
    @BindView(R.id.company_phone)
    TextView companyPhone;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_industry)
    TextView companyIndustry;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_work_content)
    TextView tvWorkContent;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_job_requirements)
    TextView tvJobRequirements;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.post_layout_workcontent)
    View postLayoutWorkContent;
    @BindView(R.id.post_layout_skill)
    View postLayoutSkill;
    @BindView(R.id.post_layout_tow)
    View postLayoutWorkTow;
    @BindView(R.id.lottie_share)
    View lottieShare;
    @BindView(R.id.iv_more)
    View ivMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;


    /**
     * Poster's user id, set only at the end of initView; null until the data arrives, which the
     * interest button checks.
     */
    private String uid;

    /**
     * Posting id from the intent extra "data", sent with both the detail request and the interest
     * request.
     */
    private String id;
    /**
     * Last loaded posting; read by the chat and share actions.
     */
    private GetDemandInfoData mdata;

    /**
     * Built on the first share tap and reused afterwards.
     */
    private SharePlatformListDialog shareDialog;
    private ShareAction shareAction;

    private UMMin umMin;
    private UMWeb umWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_details);
        ButterKnife.bind(this);

        // Shows the share animation in place of the more icon; taps on the surrounding ll_more
        // container open sharing.
        llMore.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.GONE);
        lottieShare.setVisibility(View.VISIBLE);
        tbTvBarTitle.setText("职位详情");
        initData();
    }

    public void initData() {
        // Null if the intent has no "data" extra; the value goes to the presenter as it is.
        id = getIntent().getStringExtra("data");
        getPresenter().onGetPosition(id);
    }

    /**
     * 初始化视图
     *
     * @param data 页面数据
     */
    public void initView(GetDemandInfoData data) {
        mdata = data;
        tvTow.setText(mdata.getTitle());
        // The budget is parsed as a decimal, so it must be a numeric string, or BigDecimal throws
        // NumberFormatException. compareTo returns 1 only above zero: "3500" shows "¥3500", while
        // "0" or a negative value shows the negotiable-salary text.
        if (new BigDecimal(mdata.getBudget()).compareTo(new BigDecimal("0")) == 1) {
            ViewTools.setViewValue(tvMoney, "¥" + data.getBudget());
        } else {
            ViewTools.setViewValue(tvMoney, "薪资面谈");
        }
        // Joins contact name and post as "name|post". A name alone ends in "|", a post alone has
        // no separator, and neither gives an empty string.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(data.getLinkname())) {
            sb.append(data.getLinkname());
            sb.append("|");
        }
        if (!TextUtils.isEmpty(data.getLinkpost_name())) {
            sb.append(data.getLinkpost_name());
        }
        if (TextUtils.isEmpty(data.getHead_pic())) {
            companyImg.setImageResource(R.mipmap.img_mine_head);
        } else {
            // Appends an image-processing query asking the image host for a copy resized to 120 by
            // 120. The default head image serves as both placeholder and error image.
            GlideUtil.loadImageSize(data.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120",
                    R.mipmap.img_mine_head, R.mipmap.img_mine_head, companyImg);
        }
        ViewTools.setViewValue(companyPost, sb.toString());
        ViewTools.setViewValue(companyPhone, data.getPhone());
        ViewTools.setViewValue(companyName, data.getNickname());
        // Industry and address fall back to the no-information text when empty.
        if (TextUtils.isEmpty(data.getTrade_name())) {
            ViewTools.setViewValue(companyIndustry, "暂无信息");
        } else {
            ViewTools.setViewValue(companyIndustry, data.getTrade_name());
        }
        if (TextUtils.isEmpty(data.getAddress_from())) {
            ViewTools.setViewValue(companyAddress, "暂无信息");
        } else {
            ViewTools.setViewValue(companyAddress, data.getAddress_from());
        }
        tvCompany.setText(data.getNickname());
        // Unlike the card fields above, these labels get the raw values with no fallback text.
        tvAdress.setText(data.getAddress_from());
        tvWorkType.setText(data.getProp_name());
        //判断年龄要求，是否显示
        if (TextUtils.isEmpty(data.getAge_name())) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setText(data.getAge_name());
            tvAge.setVisibility(View.VISIBLE);
        }
        //判断工作经验，是否显示
        if (TextUtils.isEmpty(data.getWorking_years_name())) {
            tvWorkYears.setVisibility(View.GONE);
        } else {
            tvWorkYears.setText(data.getWorking_years_name());
            tvWorkYears.setVisibility(View.VISIBLE);
        }
        //判断学历，是否显示
        if (TextUtils.isEmpty(data.getEdu_name())) {
            tvEdu.setVisibility(View.GONE);
        } else {
            tvEdu.setText(data.getEdu_name());
            tvEdu.setVisibility(View.VISIBLE);
        }
        //判断工作内容、技能标签、工作要求，是否显示
        if (TextUtils.isEmpty(data.getContent())) {
            // Each of the three sections gets placeholder text when its value is empty and passes
            // true to ViewTools.setGone for its container. A non-empty value is shown and passes
            // false.
            tvWorkContent.setText("这个公司很懒什么都没留下");
            ViewTools.setGone(postLayoutWorkContent, true);
        } else {
            tvWorkContent.setText(data.getContent());
            ViewTools.setGone(postLayoutWorkContent, false);
        }
        if (TextUtils.isEmpty(data.getSkill())) {
            tvSkill.setText("这个公司很懒什么都没留下");
            ViewTools.setGone(postLayoutSkill, true);
        } else {
            tvSkill.setText(data.getSkill());
            ViewTools.setGone(postLayoutSkill, false);
        }
        if (TextUtils.isEmpty(data.getGwxq())) {
            tvJobRequirements.setText("这个公司很懒什么都没留下");
            ViewTools.setGone(postLayoutWorkTow, true);
        } else {
            tvJobRequirements.setText(data.getGwxq());
            ViewTools.setGone(postLayoutWorkTow, false);
        }
        // Set last, so the interest button's null check on uid passes only once initView has
        // finished.
        uid = data.getUser_id();

    }

    //分享社交媒体
    void alertSharePlatform() {
        // The dialog and umWeb are built once, from whatever mdata and umMin hold at the first
        // tap, so data loaded later is not picked up. mdata is already set here because the
        // ll_more branch requires umMin first.
        if (shareDialog == null) {
            // 分享WEB 页面
            umWeb = new UMWeb(mdata.getPc_url());
            umWeb.setTitle(mdata.getTitle());
            umWeb.setDescription(mdata.getTitle());
            umWeb.setThumb(new UMImage(this, R.drawable.img_share_mini_cover));

            shareDialog = SharePlatformListDialog.allPlatform(this);
            shareDialog.setUmMin(umMin);
            shareDialog.setUmWeb(umWeb);
            shareDialog.setLink(mdata.getPc_url());
            shareDialog.setOnShareCompleteListener(new SharePlatformListDialog.OnShareCompleteListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                }
            });
        }
        // Keeps an already open dialog from being shown again.
        if (!shareDialog.isShow()) {
            shareDialog.show();
        }
    }

    //处理需要分享的数据
    void initShareMedia(GetDemandInfoData data) {
        // 分享 mini 小程序
        umMin = new UMMin("http://short.example/share");
        umMin.setTitle(data.getTitle());
        umMin.setDescription(data.getTitle());
        umMin.setThumb(new UMImage(this, R.drawable.img_share_mini_cover));
        // Adds the current user's id to the mini-program path under share_user_id, or an empty id
        // when nobody is logged in.
        umMin.setPath(MyUtils.addShareUserId(data.getMini_app_url(), "share_user_id", LoginUtil.getinit().getUserInfo() == null ? "" : LoginUtil.getinit().getUserInfo().getUser_id()));
        umMin.setUserName("gh_placeholder");

        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // These callbacks only log whether the platform argument was null.
                        LogUtil.info((share_media == null) + "");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        LogUtil.info((share_media == null) + "");

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        LogUtil.info((share_media == null) + "");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        LogUtil.info((share_media == null) + "");
                    }
                })
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Only a non-null platform choice starts a share of umMin, which reports
                        // through shareListener.
                        if (share_media != null) {
                            new ShareAction(PositionDetailsActivity.this)
                                    .withMedia(umMin)
                                    .setPlatform(share_media)
                                    .setCallback(shareListener)
                                    .share();
                        }
                    }
                });
    }

    @Override
    protected PositionDetailsPresenter createPresenter() {
        return new PositionDetailsPresenter();
    }

    @Override
    public void onRequestSuccess(GetDemandInfoData data) {
        // Order matters: initView sets mdata and uid before umMin exists, so a non-null umMin
        // implies the rest of the data is loaded.
        initView(data);
        initShareMedia(data);
    }

    @Override
    public void onRequestFailure(String error) {
        // Only shows the message; mdata, uid and umMin stay null, so chat, interest and share keep
        // their not-loaded behaviour.
        ToastUtil.myToast(error);
    }

    @OnClick({R.id.btn_chat, R.id.btn_submit, R.id.tb_IvReturn, R.id.ll_more, R.id.tv_company_info})
    public void onViewClicked(View view) {
        //隐藏键盘
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);

        switch (view.getId()) {
            case R.id.btn_chat://点击发送消息
                // Chat and interest need a logged-in user; otherwise the tap opens the login
                // screen instead.
                if (getUserInfo() != null) {
                    if (mdata == null) {
                        return;
                    }
                    Intent intent = new Intent(this, ChatActivity.class);
                    // Passes the posting's key and the poster's user id to the chat screen.
                    intent.putExtra("key", mdata.getKey());
                    intent.putExtra("usid", mdata.getUser_id());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.btn_submit://点击意向
                if (getUserInfo() != null) {
                    // If the data has not loaded yet, the tap does nothing.
                    if (uid == null) {
                        return;
                    }
                    getPresenter().onGetInterview(uid, id);
                    // Disabled after sending so repeated taps cannot send duplicate requests.
                    // getInterviewResult re-enables it only on failure, so after a success it
                    // stays disabled for this screen.
                    btnSubmit.setEnabled(false);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_company_info://访问公司详情
                Intent intent = new Intent(this, CompanyInfoActivity.class);
                // Not gated on loading: before the data arrives, uid is null and the company
                // screen receives a null id.
                intent.putExtra("id", uid);
                startActivity(intent);
                break;
            case R.id.tb_IvReturn://导航栏返回按钮
                finish();
                break;
            case R.id.ll_more://分享
                // initShareMedia runs after initView, so this check also covers mdata for
                // alertSharePlatform.
                if (umMin == null) {
                    ToastUtil.myToast("数据未加载");
                    return;
                }
                alertSharePlatform();
                break;
            default:
                break;
        }
    }

    //跳转到公司端和公司聊天界面
    public void getChat() {
        // Opens a one-to-one chat with the poster's uid prefixed by "jcl_". Both filters return
        // false for every message, so no message is excluded from forwarding or revoking.
        NimUIKit.startP2PSession(this, "jcl_" + uid);
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });
    }

    @Override
    public void getInterviewResult(boolean b, String result) {
        // Both outcomes show the server's message; only a failure re-enables the button disabled
        // in onViewClicked.
        if (b) {
            ToastUtil.myToast(result);
        } else {
            ToastUtil.myToast(result);
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * Initialized with the instance, so it is ready before any share board choice uses it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ToastUtil.myToast("正在打开...");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Only logs the error's message; no toast is shown for a failed share.
            LogUtil.error("yp>>>>>", ">>>>>>>>>>>>>>>>" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.myToast("取消分享!");
        }
    };
}
