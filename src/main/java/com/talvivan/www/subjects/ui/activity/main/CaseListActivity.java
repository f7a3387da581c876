/*
 * Shows a paged list of cases, filtered by a platform tab and by an order picked from a dialog;
 * CaseListPresenter loads the data. onCreate first asks for the platform conditions.
 * onGetConditionSuccessResult then builds the two linked tab rows a single time, takes the first
 * platform and starts page 1. The presenter reads the current order and platform back through
 * gettype and gettypeid. Every page result goes through setData, which moves page forward and
 * decides whether more pages exist. isRefresh is set before each list request and tells the
 * handlers whether to replace the list or append to it.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.CaseListPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatListActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyBrowseActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyCollectActivity;
import com.talvivan.www.subjects.ui.adapter.main.HomeCaseAdapter;
import com.talvivan.www.subjects.ui.view.main.ICaseMoreListView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The older case list: the cases of one platform (tabs) and one order (推选, 热门, 最新, 关注),
 * paged with pull refresh and load more.
 */
public class CaseListActivity extends ABaseActivity<ICaseMoreListView, CaseListPresenter> implements ICaseMoreListView, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tv_titleSearch)
    TextView tvTitleSearch;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_treasure)
    TextView tvTreasure;
    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.tbl_platform)
    TabLayout tblPlatform;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.nestedscrollview)
    ObservableScrollView nestedscrollview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_letter)
    ImageView ivLetter;
    @BindView(R.id.tv_letter_num)
    TextView tvLetterNum;
    @BindView(R.id.ll_private_letter)
    RelativeLayout llPrivateLetter;
    @BindView(R.id.tv_model_type)
    TextView tvModelType;
    @BindView(R.id.rl_model_type)
    RelativeLayout rlModelType;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.smallLabel_top)
    TabLayout smallLabelTop;
    @BindView(R.id.tv_model_type_top)
    TextView tvModelTypeTop;
    @BindView(R.id.rl_model_type_top)
    RelativeLayout rlModelTypeTop;
    @BindView(R.id.ll_screen_top)
    LinearLayout llScreenTop;

    /**
     * Paging is judged against this number: a page with fewer than 10 items ends load more.
     */
    private static final int PAGE_SIZE = 10;
    private HomeCaseAdapter madapter;
    /**
     * The four orders offered in the dialog. Their ids 1 to 4 become the type string sent to the
     * presenter.
     */
    private final List<Bean> typeList = new ArrayList<>();
    /**
     * The order id as text, for example "1" for 推选. onCreate sets it, so it is never null after
     * that.
     */
    private String type;
    /**
     * The platform id as text. It stays null until the conditions arrive, and onRefresh uses that
     * null to retry the conditions instead of the list.
     */
    private String typeid;
    /**
     * The next page to request. It starts at 1, refresh resets it, and it rises by one after every
     * result, failures included.
     */
    private int page = 1;
    /**
     * True for a page-1 request and false for load more; setData and onGetCaseFailure branch on
     * it.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        ButterKnife.bind(this);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);
        typeList.add(new Bean(1, "推选"));
        typeList.add(new Bean(2, "热门"));
        typeList.add(new Bean(3, "最新"));
        typeList.add(new Bean(4, "关注"));
        // The first order is set before any request, so gettype never returns null.
        setType(typeList.get(0));
        recyclerView.setLayoutManager(new MyLayoutManager(this, RecyclerView.VERTICAL, false));
        madapter = new HomeCaseAdapter(this);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick()) {
                    return;
                }
                GetAllWorkListBean data = madapter.getData().get(position);
                // The case id goes in "position" and the title in "data2" for CaseActivity.
                Intent intent = new Intent(CaseListActivity.this, CaseActivity.class);
                intent.putExtra("position", data.getId());
                intent.putExtra("data2", data.getTitle());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(madapter);
        // The platforms come first: the list needs one.
        getPresenter().OnGetAllusionData();
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_titleSearch, R.id.rl_notice, R.id.tv_treasure, R.id.rl_top, R.id.ll_private_letter,
            R.id.rl_model_type, R.id.rl_model_type_top})
    public void onViewClicked(View view) {
        // The first switch handles the clicks that need no login and returns. Only the notice,
        // treasure and private-letter views fall through to the login check.
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                return;
            case R.id.tv_titleSearch:
                startActivity(new Intent(this, CaseSearchActivity.class));
                return;
            case R.id.rl_top:
                nestedscrollview.scrollTo(0, 0);
                return;
            case R.id.rl_model_type:
            case R.id.rl_model_type_top:
                choseType();
                return;
        }
        // With no user info, the tap opens LoginActivity instead of the browse, collect or chat
        // screen.
        if (getUserInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.rl_notice:
                startActivity(new Intent(this, MyBrowseActivity.class));
                break;
            case R.id.tv_treasure:
                startActivity(new Intent(this, MyCollectActivity.class));
                break;
            case R.id.ll_private_letter:
                startActivity(new Intent(this, ChatListActivity.class));
                break;
        }
    }

    private void choseType() {
        // The dialog labels follow typeList in order, so the index the dialog returns maps back to
        // the same Bean.
        String[] names = new String[typeList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = typeList.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing an order always restarts at page 1, even when it is the current order.
                setType(typeList.get(which));
                refresh();
            }
        }).show();
    }

    private void setType(Bean bean) {
        // Stores the id as text (Bean(2, "热门") gives "2") and shows the name on both order labels,
        // the one in the list and the one in the top bar.
        type = bean.getId() + "";
        tvModelType.setText(bean.getName());
        tvModelTypeTop.setText(bean.getName());
    }

    @Override
    protected CaseListPresenter createPresenter() {
        return new CaseListPresenter();
    }

    @Override
    public String gettype() {
        return type;
    }

    @Override
    public String gettypeid() {
        return typeid;
    }

    private void refresh() {
        // Reset before the request so setData replaces the list. setData then moves page to 2.
        page = 1;
        isRefresh = true;
        getPresenter().onGetAllusionWork(page + "", true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no platform yet, because the conditions failed or have not come back, a pull
        // retries the conditions. A successful result there calls refresh itself.
        if (TextUtils.isEmpty(typeid)) {
            getPresenter().OnGetAllusionData();
        } else {
            refresh();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page already points at the next page, because setData raised it after the last result.
        isRefresh = false;
        getPresenter().onGetAllusionWork(page + "", false);
    }

    @Override
    public void onGetConditionSuccessResult(GetAllRetrievalInfoBean info) {
        // Stops the spinner both for the first load and for a pull that retried the conditions.
        smartrefreshlayout.finishRefresh();
        // The tabs are built only once. A later conditions result, or a missing or empty platform
        // list, changes nothing beyond stopping the spinner.
        if (tblPlatform.getTabCount() > 0 || info.getAllcasetype() == null || info.getAllcasetype().isEmpty()) {
            return;
        }
        for (Bean platform : info.getAllcasetype()) {
            // Each tab keeps its platform id as its tag, which is read back as typeid when the tab
            // is chosen. Both rows get the same tabs in the same order, so their positions match.
            tblPlatform.addTab(tblPlatform.newTab().setText(platform.getName()).setTag(platform.getId()));
            smallLabelTop.addTab(smallLabelTop.newTab().setText(platform.getName()).setTag(platform.getId()));
        }
        // The listeners are added after the tabs, so the first platform is set here directly and
        // loaded by the refresh below.
        typeid = info.getAllcasetype().get(0).getId() + "";
        tblPlatform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                typeid = tab.getTag().toString();
                // Keeps the top row on the same position. Its listener selects this row's tab
                // again, but that tab is already selected, so TabLayout reports a reselect, which
                // is ignored here, and the loop stops.
                smallLabelTop.getTabAt(tab.getPosition()).select();
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        smallLabelTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only forwards the choice to the main row. The list reloads in the main row's
                // listener.
                tblPlatform.getTabAt(tab.getPosition()).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Loads page 1 for the default order and the first platform.
        refresh();
    }

    @Override
    public void onGetConditionFailureResult(String msg) {
        smartrefreshlayout.finishRefresh();
        ToastUtil.myToast(msg);
    }

    @Override
    public void onGetCaseSuccess(List<GetAllWorkListBean> list, String from) {
        ViewTools.setGone(ivNothing, true);
        ViewTools.setGone(recyclerView, false);
        setData(list);
    }

    @Override
    public void onGetCaseFailure(String msg) {
        // A failure goes through setData with no list, which marks load more finished because a
        // size of 0 is below PAGE_SIZE. On a refresh, setNewData(null) clears the list.
        setData(null);
        // Only a failed page 1 swaps in the empty image; a failed load more keeps the rows already
        // shown.
        if (isRefresh) {
            ViewTools.setGone(ivNothing, false);
            ViewTools.setGone(recyclerView, true);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // General failures count as a failed page and also show the message, which
        // onGetCaseFailure alone does not do.
        onGetCaseFailure(msg);
        ToastUtil.myToast(msg);
    }

    /**
     * One page of cases: a refresh replaces the list, a later page is appended; a short page ends
     * the paging.
     */
    private void setData(List<GetAllWorkListBean> list) {
        page++;
        // A null list counts as an empty page.
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            madapter.setNewData(list);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
            if (size > 0) {
                madapter.addData(list);
            }
        }
        // The end marker is gone after a refresh or a full page, so it shows only after a short
        // load-more page, for example 4 items on page 3.
        ViewTools.setGone(tvEnd, isRefresh || size >= PAGE_SIZE);
        // A page of 10 leaves load more on; a page of 7 turns it off until a full page arrives
        // again.
        smartrefreshlayout.setLoadmoreFinished(size < PAGE_SIZE);
    }

    @Override
    public void onGetFocusCaseSuccess(List<GetAllWorkListBean> list, String from) {
        // Focus-case results use the same handlers as ordinary case results.
        onGetCaseSuccess(list, from);
    }

    @Override
    public void onGetFocusCaseFailure(String msg) {
        onGetCaseFailure(msg);
    }

    @Override
    public void onRequestSuccess(List<GetAllWorkListBean> list) {
    }

    @Override
    public void onSendSuccessAllusion(GetRetrievalBean bean) {
    }

    @Override
    public void onSendFailureAllusion(String msg) {
    }
}
