/*
 * Shows the user's own question-and-answer entries in a paged, pull-to-refresh list under a
 * one-tab platform drop-down filter, and passes row actions to a presenter. onCreate binds the
 * views, builds the drop-down and the list, then asks the presenter for the platform options and
 * the first page. Results come back through onRequestSuccess or onRequestFailure, which both call
 * setData. The shared page and isRefresh fields decide whether a response replaces the list or is
 * appended to it. Deleting, changing publish state and returning from the add/edit screen all
 * reload from page 1 through refresh().
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAParametersInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.qa.MyQAPresenter;
import com.talvivan.www.subjects.ui.adapter.DropDownListAdapter;
import com.talvivan.www.subjects.ui.adapter.qa.MyQAAdapter;
import com.talvivan.www.subjects.ui.view.qa.IMyQAView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.DropDownMenu;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @描述 : 我的问答
 */
public class MyQAActivity extends ABaseActivity<IMyQAView, MyQAPresenter> implements IMyQAView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.tv_release)
    Button tvRelease;
    /**
     * tabTexts and popupViews are passed together to setDropDownMenu, and each holds one entry:
     * the platform label and the platform ListView.
     */
    private String[] tabTexts = {"选择平台"};
    private DropDownListAdapter platAdapter;
    /**
     * platBeans and platStrs are read by the same position: tapping row i of the drop-down uses
     * platBeans.get(i) for the id and platStrs.get(i) for the tab text.
     */
    private List<GetMQAParametersInfoData.PlatformBean> platBeans = new ArrayList<>();
    private List<String> platStrs = new ArrayList<>();
    private ListView platView;
    /**
     * Returned by platform() as the platform filter; it stays "0" until the user picks a drop-down
     * entry.
     */
    private String platId = "0";
    private List<View> popupViews = new ArrayList<>();
    private RecyclerView recyclerView;
    private MyQAAdapter madapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private static final int PAGE_SIZE = 10;
    /**
     * Next page number to request. refresh() resets it to 1, and setData advances it after each
     * response that carries a list.
     */
    private int page = 1;
    /**
     * True while the pending request is a refresh, false for load-more. setData and the response
     * callbacks read it to choose between replacing and appending, and to decide whether to stop
     * the spinner.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_case);
        ButterKnife.bind(this);
        // Order matters. initView inflates the layout that supplies swipeRefreshLayout and
        // recyclerView, initRecycleView then creates madapter, and refresh() needs madapter.
        initView();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        // The platform list and the first page are requested separately, so the first page uses
        // the initial platId "0".
        getPresenter().getQAPlatfrom();
        refresh();
    }

    public void initView() {

        tbTvBarTitle.setText("我的问答");

        tvRelease.setText("发布问答");

        platView = new ListView(this);
        platView.setDividerHeight(0);
        platView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Returns early when MyUtils.isFastClick1() reports true, so a repeated tap does
                // not start a second selection and reload.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                // platId must be updated before refresh() so the new request reads the chosen
                // platform through platform().
                platId = platBeans.get(i).getId();
                platAdapter.setCheckItem(i);
                dropDownMenu.setTabText(platStrs.get(i));
                dropDownMenu.closeMenu();
                refresh();
            }
        });
        popupViews.add(platView);

        // The view is inflated without a parent, so it gets explicit MATCH_PARENT params before it
        // becomes the content view under the drop-down menu.
        View view = getLayoutInflater().inflate(R.layout.include_recyclerview_refresh, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTexts), popupViews, view);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xFF, 0xB3, 0x21));
        // The spinner is shown at once to cover the first load started in onCreate; the response
        // callbacks clear it while isRefresh is true.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager layoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        madapter = new MyQAAdapter(this);
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick1()) {
                    return;
                }
                // Status "1" opens MQAInfoActivity with the item id. Any other status opens
                // BrowseQAInfoActivity, which also receives the status as "type".
                if (TextUtils.equals("1", madapter.getData().get(position).getStatus())) {
                    Intent intent = new Intent(MyQAActivity.this, MQAInfoActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MyQAActivity.this, BrowseQAInfoActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    intent.putExtra("type", madapter.getData().get(position).getStatus());
                    startActivity(intent);
                }
            }
        });
        madapter.setOnViewClickListener(new MyQAAdapter.OnViewClickListener() {
            @Override
            public void onDelete(final int position) {
                new AlertDialog(MyQAActivity.this).builder().setGone().setTitle("提示").setMsg("是否删除此条问答").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item id is read when the user confirms, not when the dialog opens.
                        // The result comes back in onDeleteResult.
                        getPresenter().onGetDeleteRinfo(madapter.getData().get(position).getId());
                    }
                }).show();
            }

            @Override
            public void onsubmit(final int position) {
                String msg;
                final String status;
                // Status "1" or "3" asks to unpublish and sends "2"; any other status asks to
                // publish and sends "1". For example, an item with status "2" gets the publish
                // prompt and sends "1".
                if (TextUtils.equals("1", madapter.getData().get(position).getStatus()) ||
                        TextUtils.equals("3", madapter.getData().get(position).getStatus())) {
                    msg = "是否取消发布此条问答";
                    status = "2";
                } else {
                    msg = "是否发布此条问答";
                    status = "1";
                }
                new AlertDialog(MyQAActivity.this).builder().setGone().setTitle("提示").setMsg(msg).setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().onGetUpdateCase(madapter.getData().get(position).getId(), status);
                    }
                }).show();
            }

            @Override
            public void onedit(int position) {
                Intent intent = new Intent(MyQAActivity.this, QAAddActivity.class);
                intent.putExtra("id", madapter.getData().get(position).getId());
                // Request code 11111 is shared with the release button; onActivityResult reloads
                // when that code returns with a non-null Intent.
                startActivityForResult(intent, 11111);
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row holding the current Jzvd player detaches and that player is not
                // fullscreen, all videos are released, so playback stops once the row has left the
                // screen.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd == Jzvd.CURRENT_JZVD &&
                        (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN)) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    private void initAdapter() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void refresh() {
        page = 1;
        isRefresh = true;
        // Load-more is turned back on in onRequestSuccess or onRequestFailure once the refresh
        // response arrives.
        madapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getPresenter().getHomeData(page + "");
    }

    private void setData(List<GetMQAHomeInfoData> data) {
        // page advances on every response that carries a list, but not on the setData(null) call
        // from a failure. For example, a refresh that returns 10 items sets page to 2, so the next
        // loadMore requests "2".
        if (data != null) {
            page++;
        }
        // A null list, as passed on failure, counts as size 0.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // On refresh the adapter data is replaced even by null or an empty list. On load-more
            // only a non-empty list is appended.
            madapter.setNewData(data);
        } else {
            if (size > 0) {
                madapter.addData(data);
            }
        }
        // A short page means no more data. A refresh returning 4 items calls loadMoreEnd(true),
        // and a load-more returning 4 calls loadMoreEnd(false). A full page of 10 calls
        // loadMoreComplete, so another page can be requested.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }

    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {
        // page is not reset here, so the request continues from the value setData left, and the
        // response is appended.
        isRefresh = false;
        getPresenter().getHomeData(page + "");
    }

    @Override
    protected MyQAPresenter createPresenter() {
        return new MyQAPresenter();
    }


    @Override
    public String platform() {
        return platId;
    }

    @Override
    public void GetSuccessPlatForm(GetMQAParametersInfoData getMQAParametersInfoData) {
        // Names are copied in platBeans order so that ListView position i matches platBeans index
        // i.
        platBeans = getMQAParametersInfoData.getPlatform();
        for (int i = 0; i < platBeans.size(); i++) {
            platStrs.add(platBeans.get(i).getName());
        }
        platAdapter = new DropDownListAdapter(this, platStrs);
        platView.setAdapter(platAdapter);
    }

    @Override
    public void GetFailurePlatForm(String msg) {
        // Shows a fixed message; the msg argument is not used.
        ToastUtil.myToast("网络错误请重试");
    }

    @Override
    public void onDeleteResult(boolean b, String s) {
        // The message s is shown either way; when b is true the list reloads from page 1.
        ToastUtil.myToast(s);
        if (b) {
            refresh();
        }
    }

    @Override
    public void onUpdataStatus(boolean b, String s) {
        ToastUtil.myToast(s);
        if (b) {
            refresh();
        }
    }

    @Override
    public void onRequestSuccess(List<GetMQAHomeInfoData> getMQAHomeInfoData) {
        // setData runs first so that page and the list are updated before load-more is re-enabled
        // and the spinner stops.
        setData(getMQAHomeInfoData);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // setData(null) leaves page unchanged. On a refresh it also clears the list and calls
        // loadMoreEnd(true) before the branches below run.
        setData(null);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // If the failure message equals the literal "暂无作品", the list is marked fully loaded;
            // any other message marks the load as failed, which lets the adapter offer a retry.
            if (msg.equals("暂无作品")) {
                madapter.loadMoreEnd();//数据全部加载完毕
            } else {
                madapter.loadMoreFail();//加载失败
            }
        }
    }


    /**
     * Both ids reach this method through the debouncing listeners attached in
     * MyQAActivity_ViewBinding.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_release:
                Intent intent = new Intent(MyQAActivity.this, QAAddActivity.class);
                startActivityForResult(intent, 11111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the returned Intent is non-null and the request code is 11111;
        // resultCode is not checked.
        if (data != null) {
            if (requestCode == 11111) {
                refresh();
            }
        }
    }
}
