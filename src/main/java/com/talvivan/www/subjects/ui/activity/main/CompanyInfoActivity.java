/*
 * Shows a company profile screen. The "id" intent extra is sent to the presenter, whose
 * onRequestSuccess callback fills the header, keeps the contact strings and the company's user id,
 * then asks for that user's posting list, which getCompanyDemandSuccess passes to setData. Follow
 * taps and per-item interview taps use that stored user id, and a follow result reloads the whole
 * profile by the same id so the follow label is redrawn. Toolbar, contact and invitation taps all
 * arrive in onViewClicked, and login-gated actions send a signed-out user to LoginActivity
 * instead.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetCompanyDemandInfoData;
import com.talvivan.www.subjects.apiresult.main.GetHireCompanyInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.CompanyInfoPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatActivity;
import com.talvivan.www.subjects.ui.adapter.main.CompanyInfoListAdapter;
import com.talvivan.www.subjects.ui.view.main.ICompanyInfoView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

import org.base.app.tools.CommonHelper;

/**
 * 公司信息
 */
public class CompanyInfoActivity extends ABaseActivity<ICompanyInfoView, CompanyInfoPresenter> implements ICompanyInfoView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_company_introduce)
    TextView tvCompanyIntroduce;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    /**
     * Holds the posting list; assigned in onCreate after the first profile request is issued, and
     * read by both item listeners and by setData.
     */
    private CompanyInfoListAdapter madapter;

    /**
     * Profile key from the launching intent, kept so getFollowResult can repeat the same profile
     * request.
     */
    private String id;
    /**
     * Company user id from the last profile response; null until onRequestSuccess runs, and used
     * for follow, interview, the posting request and chat.
     */
    private  String uid;

    private static final int PAGE_SIZE = 10;//每页显示条数
    private int page = 1;//当前页

    /**
     * Contact values copied from the profile response; onViewClicked checks each one for emptiness
     * before using it.
     */
    private String wechatStr = "";
    private String qqStr = "";
    private String phoneStr = "";

    /**
     * Last profile response; the invitation tap does nothing while it is still null.
     */
    private GetHireCompanyInfoData mdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        ButterKnife.bind(this);
        //公司详情
        tbTvBarTitle.setText("公司详情");
        // initData issues the profile request before the list and adapter exist; setData later
        // relies on madapter, which is assigned by the next two calls.
        initData();
        initRecycleView();
        initAdapter();
    }

    public void initData(){
        id = getIntent().getStringExtra("id");
        // A missing extra gives null here, and that null is passed to the presenter as is.
        getPresenter().onGetPosition(id);
    }

    private void initRecycleView() {
        MyLayoutManager mgr = new MyLayoutManager(CompanyInfoActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mgr);
    }

    private void initAdapter() {
        madapter = new CompanyInfoListAdapter(CompanyInfoActivity.this);
        recyclerView.setAdapter(madapter);

        // The item's follow control books an interview for the tapped posting: it sends the
        // company user id plus the posting id at that adapter position, and the answer comes back
        // as a toast in getInterviewResult.
        madapter.setOnViewClickListener(new CompanyInfoListAdapter.OnViewClickListener() {
            @Override
            public void onFollow(int position) {
                if(getUserInfo() != null) {
                    getPresenter().onGetInterview(uid, madapter.getData().get(position).getId());
                } else {
                    startActivity(new Intent(CompanyInfoActivity.this, LoginActivity.class));
                }
            }
        });

        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CompanyInfoActivity.this, PositionDetailsActivity.class);
                // Only the posting id is passed, under the "data" key.
                intent.putExtra("data",madapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Picks list or placeholder by size, so null and empty behave alike: an empty list shows
     * ivNothing and hides the list without calling setNewData, so the adapter keeps whatever items
     * it held before.
     */
    private void setData(List mydata) {
        int size = mydata == null ? 0 : mydata.size();
        if (size > 0) {
            madapter.setNewData(mydata);
            ivNothing.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ivNothing.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected CompanyInfoPresenter createPresenter() {
        return new CompanyInfoPresenter();
    }

    @Override
    public void getCompanyDemandSuccess(List<GetCompanyDemandInfoData> dataList) {
        setData(dataList);
    }

    @Override
    public void getCompanyDemandFailure(String msg) {
        // A failed posting request shows only the empty placeholder, with no toast.
        ivNothing.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void getInterviewResult(boolean result, String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
public void getFollowResult(boolean result, String msg) {
        ToastUtil.myToast(msg);
        // Re-fetching the profile refreshes is_focus and so the follow label, and that callback in
        // turn requests the posting list again.
        getPresenter().onGetPosition(id);
    }

    @Override
    public void onRequestSuccess(GetHireCompanyInfoData data) {
        mdata = data;
        // An empty head_pic uses the default avatar directly; otherwise that same image serves as
        // placeholder and error image while loading.
        if(TextUtils.isEmpty(data.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(data.getHead_pic(),R.mipmap.img_mine_head,R.mipmap.img_mine_head,rivPortrait);
        }
        tvName.setText(data.getNickname());
        if(TextUtils.isEmpty(data.getTrade_name())) {
            tvPost.setText("板块: " + "无");
        } else {
            tvPost.setText("板块: " + data.getTrade_name());
        }
        if(TextUtils.isEmpty(data.getRemark())) {
            tvCompanyIntroduce.setText("这个公司很懒什么都没留下");
        } else {
            tvCompanyIntroduce.setText(data.getRemark());
        }
        // Any nonzero is_focus counts as followed.
        if(data.getIs_focus() == 0) {
            tvFollow.setText("关注");
        } else {
            tvFollow.setText("已关注");
        }
        phoneStr = data.getPhone();
        wechatStr = data.getWeixin();
        qqStr = data.getQq();
        uid = data.getUser_id();
        // The posting list is keyed by the company's user id, not by the intent id, so it can only
        // be requested once this response is in.
        getPresenter().onGetCompanyDemand(data.getUser_id());
    }

    /**
     * Opens a one-to-one chat with the account formed by prefixing the company user id, then sets
     * global forward and revoke filters that return false, so no message is excluded from either
     * action.
     */
    public void getChat(){
        NimUIKit.startP2PSession(CompanyInfoActivity.this, "jcl_" + uid);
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
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_follow, R.id.tv_phone, R.id.tv_qq, R.id.tv_wechat, R.id.tv_invitation})
    public void onViewClicked(View view) {
        // The soft keyboard is hidden before any tap is handled, using the title view's window
        // token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_follow:
                if(getUserInfo() != null) {
                    // Only the user id is sent; the new follow state appears after getFollowResult
                    // reloads the profile.
                    getPresenter().onGetFollow(uid);
                } else {
                    startActivity(new Intent(CompanyInfoActivity.this, LoginActivity.class));
                }
                break;
            case R.id.tv_invitation:
                if(getUserInfo() != null) {
                    // The key and user id for ChatActivity both come from the profile, so the tap
                    // is ignored until it has loaded.
                    if (mdata == null) {
                        break;
                    }
                    Intent temintent = new Intent(this, ChatActivity.class);
                    temintent.putExtra("key", mdata.getKey());
                    temintent.putExtra("usid", mdata.getUser_id());
                    startActivity(temintent);
                } else {
                    startActivity(new Intent(CompanyInfoActivity.this, LoginActivity.class));
                }
                break;
            case R.id.tv_phone:
                // "0" is treated like an empty phone number.
                if (TextUtils.isEmpty(phoneStr) || phoneStr.equals("0")) {
                    ToastUtil.myToast("该求职者未留下手机号！");
                } else {
                    CommonHelper.gotoPhone(this, phoneStr);
                }
                break;
            case R.id.tv_qq:
                if (TextUtils.isEmpty(qqStr)) {
                    ToastUtil.myToast("该求职者未留下QQ号！");
                    // Returning here ends the handler just as break would.
                    return;
                }
                // The QQ chat URI is opened only when the QQ package is reported installed;
                // otherwise a toast explains why nothing opens.
                if (MyUtils.checkQQApkExist(this, "com.tencent.mobileqq")) {
                    String str = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqStr + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                } else {
                    ToastUtil.myToast("本机未安装QQ应用！");
                }
                break;
            case R.id.tv_wechat:
                if (TextUtils.isEmpty(wechatStr)) {
                    ToastUtil.myToast("该求职者未留下微信号！");
                } else {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The WeChat id is copied to the clipboard rather than opened, and a toast
                    // tells the user to go add the contact.
                    cm.setText(wechatStr);
                    ToastUtil.myToast("该求职者微信号复制成功，快去添加好友吧！");
                }
                break;
        }
    }
}
