/*
 * Shows one user's profile header and a paged, sortable list of that user's cases, with follow,
 * chat and navigation actions. The user id arrives as the "data" extra and is passed to every
 * presenter request. onResume drives loading: refresh asks the presenter for page 1, the user info
 * is requested alongside it, and the presenter answers through the IUserCaseView callbacks, which
 * route list pages into setData. The shared fields isRefresh and page tell those callbacks whether
 * a response replaces or extends the list and which page comes next. Chat first makes sure the NIM
 * client is logged in, then opens a one-to-one session.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.transformerstip.TransformersTip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetPersonCaseInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.UserCasePresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyBrowseActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyCollectActivity;
import com.talvivan.www.subjects.ui.adapter.main.HomeCaseAdapter;
import com.talvivan.www.subjects.ui.view.main.IUserCaseView;
import com.talvivan.www.subjects.utils.DemoCache;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.Md5Util;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

public class UserCaseActivity extends ABaseActivity<IUserCaseView, UserCasePresenter> implements IUserCaseView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_popularity_num)
    TextView tvPopularityNum;
    @BindView(R.id.tv_works_num)
    TextView tvWorksNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_total_work)
    TextView tvTotalWork;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Adapter behind recyclerView; its load-more callback calls loadMore, and item clicks index
     * into its current data list.
     */
    private HomeCaseAdapter Allusionadapter;
    /**
     * uid is the profile owner taken from the intent; type holds the sort code, "0" until the
     * popup sets "1", "2" or "3", and is read back through gettype; rid is copied from the user
     * info response.
     */
    private String uid, type = "0", rid;
    /**
     * A response with fewer items than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Set by refresh and cleared by loadMore before each request, so the shared success and
     * failure callbacks know which kind of load they are answering.
     */
    private boolean isRefresh;
    /**
     * Next page number to request; refresh resets it to 1 and setData advances it, so a refresh
     * that returns 10 items leaves it at 2 for the next loadMore.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_case);
        ButterKnife.bind(this);
        // Result code 0 is Activity.RESULT_CANCELED; setting it up front means the caller receives
        // it however this screen is closed.
        setResult(0, new Intent(this, CaseActivity.class));
        // uid must be set before any request is sent.
        initData();
        initRecycleView();
        // The adapter has to exist before onResume runs, because refresh calls Allusionadapter
        // directly; only wiring happens here, and the first load is sent from onResume.
        initAdapter();
        initRefreshLayout();
    }

    public void initData() {
        uid = getIntent().getStringExtra("data");
    }

    /**
     * Opens a popup anchored to tvType with three sort options; each option stores its code in
     * type, reloads from page 1 and closes the popup.
     */
    public void chosetype() {
        TransformersTip tip = new TransformersTip(tvType, R.layout.popwindow_case) {
            @Override
            protected void initView(View view) {
                TextView tvNew = view.findViewById(R.id.tv_new);
                TextView tvComment = view.findViewById(R.id.tv_comment);
                TextView tvRecomment = view.findViewById(R.id.tv_recomment);
                tvNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "1";
                        refresh();
                        dismissTip();
                    }
                });
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "2";
                        refresh();
                        dismissTip();
                    }
                });
                tvRecomment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "3";
                        refresh();
                        dismissTip();
                    }
                });
            }
        };
        // With background dimming and dismiss-on-outside-touch, the user can leave without
        // choosing, in which case type and the list stay as they were.
        tip.setTipGravity(144)
                .setArrowGravity(129)
                .setTipOffsetXDp(0)
                .setTipOffsetYDp(-6)
                .setBackgroundDimEnabled(true)
                .setDismissOnTouchOutside(true)
                .show();
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xff, 0xb3, 0x21));
        // The spinner is shown at once because the first request goes out in onResume;
        // onRequestSuccess or onRequestFailure stops it after a refresh.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager layoutManage = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManage);
    }

    public void initAdapter() {
        Allusionadapter = new HomeCaseAdapter(this);
        // While refresh has load-more disabled this is not called, which keeps a next-page request
        // from racing the page-1 reload.
        Allusionadapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        Allusionadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a repeated quick tap so the detail screen is not opened twice.
                if (MyUtils.isFastClick())
                    return;
                Intent intent = new Intent(UserCaseActivity.this, CaseActivity.class);
                // The case id goes under the "position" extra; the row is looked up in the
                // adapter's current data, so position must match what setData last put there.
                intent.putExtra("position", Allusionadapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(Allusionadapter);
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Disables load-more until the page-1 reply arrives; both response callbacks turn it back on
     * when isRefresh is set.
     */
    private void refresh() {
        isRefresh = true;
        page = 1;
        Allusionadapter.setEnableLoadMore(false);
        getPresenter().onGetCaseList(uid, page + "");
    }

    /**
     * Requests whatever page setData advanced to; page is not changed here, so after a failed
     * load-more undoes the increment, the same page is requested again.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().onGetCaseList(uid, page + "");
    }

    /**
     * Advances page first, even for a null result; onRequestFailure calls this with null and then
     * decrements page to cancel the step.
     */
    public void setData(List<GetAllWorkListBean> data) {
        page++;

        // null counts as zero items, so a failure also ends paging through the size check below.
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            // A refresh replaces the whole list, even with null or an empty list, so rows from the
            // previous sort are dropped.
            Allusionadapter.setNewData(data);
        } else {
            // A load-more only appends, and an empty page adds nothing.
            if (size > 0) {
                Allusionadapter.addData(data);
            }
        }

        // Example: a refresh returning 7 items calls loadMoreEnd(true), a load-more returning 7
        // calls loadMoreEnd(false), and exactly 10 keeps paging open through loadMoreComplete.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            Allusionadapter.loadMoreEnd(isRefresh);
        } else {
            Allusionadapter.loadMoreComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both the list and the header every time the screen comes back to the front, so
        // counts and follow state changed elsewhere are shown, and the list restarts at page 1.
        refresh();
        getPresenter().onGetUserInfo(uid);
    }

    /**
     * Opens a one-to-one chat with the profile owner, whose chat account is uid with the "jcl_"
     * prefix, the same prefix used for the current user's own account at login. Both filters
     * return false for every message, so no message is excluded from forwarding or revoking.
     */
    public void getChat() {
        NimUIKit.startP2PSession(this, "jcl_" + uid);
        // 设置自定义消息转发过滤器
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });
        // 设置自定义消息撤回过滤器
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                return false;
            }
        });
    }

    @Override
    protected UserCasePresenter createPresenter() {
        return new UserCasePresenter();
    }

    /**
     * One handler for seven clickable views, told apart by view id.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tv_titleSearch, R.id.rl_notice, R.id.tv_treasure, R.id.tv_follow, R.id.tv_chat, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_titleSearch:
                Intent in = new Intent(this, SearchActivity.class);
                // The "3" type extra is handed to SearchActivity as is.
                in.putExtra("type", "3");
                startActivity(in);

                break;
            case R.id.rl_notice:
                // A null getUserInfo is treated as signed out and sends the user to LoginActivity;
                // the same check guards tv_treasure and tv_chat.
                if (getUserInfo() != null) {
                    startActivity(new Intent(this, MyBrowseActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_treasure:
                if (getUserInfo() != null) {
                    startActivity(new Intent(this, MyCollectActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_follow:
                // The outcome comes back through getFollowResult.
                getPresenter().onGetFollow(uid);
                break;
            case R.id.tv_chat:
                if (getUserInfo() != null) {
                    // When the NIM client will not log in by itself, a manual login runs first and
                    // getChat is called only from onSuccess; otherwise chat opens at once. The
                    // account is the app user id with the "jcl_" prefix, and the token is the MD5
                    // of that same string.
                    if (NIMClient.getStatus().wontAutoLogin()) {
                        LoginInfo info = new LoginInfo("jcl_" + getUserInfo().getUser_id(), Md5Util.md5("jcl_" + getUserInfo().getUser_id()), "YOUR_NIM_APP_KEY");
                        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo loginInfo) {
                                // Records the account with the UI kit and in DemoCache before the
                                // session is opened.
                                NimUIKit.setAccount(loginInfo.getAccount());
                                DemoCache.setAccount(loginInfo.getAccount());
                                NimUIKit.loginSuccess(loginInfo.getAccount());
                                getChat();
                            }

                            @Override
                            public void onFailed(int i) {
                                // On failure or exception only a toast is shown and no session
                                // opens.
                                ToastUtil.myToast("登录聊天系统失败,请重试");
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                ToastUtil.myToast("登录聊天系统异常");
                            }
                        });
                    } else {
                        getChat();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_type:
                chosetype();
                break;
        }
    }

    @Override
    public String gettype() {
        return type;
    }

    @Override
    public void onGetSuccessTopInfo(GetPersonCaseInfoData data) {
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(data.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        }
        if (TextUtils.isEmpty(data.getPrefixes())) {
            tvName.setText("匿名");
        } else {
            tvName.setText(data.getPrefixes());
        }
        tvPopularityNum.setText(data.getLiked_count());
        tvWorksNum.setText(data.getCase_count());
        tvFansNum.setText(data.getFans_count());
        tvFollowNum.setText(data.getFocus_count());
        // The case count is shown twice, in the counter and in the summary sentence.
        tvTotalWork.setText("共上传" + data.getCase_count() + "个产品");
        // An is_focus of 0 shows the follow label; any other value shows the followed label.
        if (data.getIs_focus() == 0) {
            tvFollow.setText("关注");
        } else {
            tvFollow.setText("已关注");
        }
        rid = data.getRid();
        if (TextUtils.isEmpty(data.getRemark())) {
            tvInfo.setText("这个人很懒什么都没写");
        } else {
            tvInfo.setText(data.getRemark());
        }
    }

    @Override
    public void onGetFailureTopInfo(String error) {
        ToastUtil.myToast(error);
    }

    @Override
    public void getFollowResult(boolean isSuccess, String message) {
        ToastUtil.myToast(message);
        getPresenter().onGetUserInfo(uid);
    }

    @Override
    public void onRequestSuccess(List<GetAllWorkListBean> data) {
        setData(data);
        if (isRefresh) {
            Allusionadapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String error) {
        // Passing null closes paging the same way an empty page would; the decrement that follows
        // undoes setData's increment so the failed page is requested again.
        setData(null);
        page--;
        if (isRefresh) {
            Allusionadapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
            ToastUtil.myToast(error);
        } else {
            // On a load-more, an empty error message is treated as the end of the list and
            // replaced by a fixed notice; any other message marks the load as failed through
            // loadMoreFail.
            if (error.equals("")) {
                Allusionadapter.loadMoreEnd();
                error = "已经到底了哦！";
            } else {
                Allusionadapter.loadMoreFail();
            }
            ToastUtil.myToast(error);
        }
    }
}
