/*
 * Lists the user's own cases page by page under two drop-down filters, platform and type, and lets
 * the user publish, unpublish, edit, delete or add a case. The filter choices live in bgat and
 * typeid, which the view interface exposes as getbgat and gettype. Changing a filter, a successful
 * status change or delete, and a saved edit or new case all call refresh to reload from page one.
 * The filter entries arrive from a separate retrieval request and fill two ListViews shown inside
 * the DropDownMenu. isRefresh and page follow a replace-or-append scheme: refresh and loadMore set
 * them, and setData and the request callbacks read them.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyCaseListInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minebottom.MyCasePresenter;
import com.talvivan.www.subjects.ui.activity.main.BrowseCaseActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.adapter.DropDownListAdapter;
import com.talvivan.www.subjects.ui.adapter.mine.minebottom.MyCaseAdapter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.IMyCaseView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.DropDownMenu;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @描述 : 我的案例
 */
public class MyCaseActivity extends ABaseActivity<IMyCaseView, MyCasePresenter> implements IMyCaseView {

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
     * Initial tab captions, listed in the same order as the views added to popupViews.
     */
    private String[] tabTexts = {"选择平台", "选择类型"};
    private List<View> popupViews = new ArrayList<>();
    /**
     * Replaced as a whole when the retrieval answer arrives. Until then they are empty and the
     * filter lists have no adapter.
     */
    private List<Bean> bgatBeans = new ArrayList<>();
    private List<Bean> typeBeans = new ArrayList<>();
    private ListView bgatView;
    private ListView typeView;
    /**
     * Ids of the chosen platform and type, as strings; both stay empty until the user picks an
     * entry.
     */
    private String bgat = "";
    private String typeid = "";
    private RecyclerView recyclerView;
    private MyCaseAdapter madapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private static final int PAGE_SIZE = 10;
    private int page = 1;
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_case);
        ButterKnife.bind(this);
        // initView must run first, because it inflates the refresh layout and list that
        // initRecycleView configures. refresh in turn needs the adapter created in
        // initRecycleView.
        initView();
        initRecycleView();
        // The filter entries are requested separately from the first page, so the list can load
        // before they arrive.
        getPresenter().OnGetAllusionData();
        refresh();
    }

    public void initView() {
        tbTvBarTitle.setText("我的案例");
        tvRelease.setText("发布案例");

        bgatView = new ListView(this);
        bgatView.setDividerHeight(0);
        bgatView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to bgatBeans because the list's adapter was built from
                // names(bgatBeans) in the same order.
                bgat = bgatBeans.get(i).getId() + "";
                ((DropDownListAdapter) bgatView.getAdapter()).setCheckItem(i);
                dropDownMenu.setTabText(bgatBeans.get(i).getName());
                dropDownMenu.closeMenu();
                // A new filter restarts from page one, so rows from the old filter are replaced,
                // not appended to.
                refresh();
            }
        });
        typeView = new ListView(this);
        typeView.setDividerHeight(0);
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                typeid = typeBeans.get(i).getId() + "";
                ((DropDownListAdapter) typeView.getAdapter()).setCheckItem(i);
                dropDownMenu.setTabText(typeBeans.get(i).getName());
                dropDownMenu.closeMenu();
                refresh();
            }
        });
        popupViews.add(bgatView);
        popupViews.add(typeView);

        // The swipe layout and list live in this inflated view, not in the activity layout bound
        // above, so they are looked up here by hand and handed to the DropDownMenu as its content.
        View view = getLayoutInflater().inflate(R.layout.include_recyclerview_refresh, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTexts), popupViews, view);
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xFF, 0xB3, 0x21));
        // The spinner is shown at once because onCreate starts the first refresh right after this
        // setup.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.setLayoutManager(new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        madapter = new MyCaseAdapter(this);
        recyclerView.setAdapter(madapter);
        // Load-more reuses the current page, which setData advanced after the previous answer.
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick1()) {
                    return;
                }
                // A published case opens as others see it; any other status opens the preview.
                GetMyCaseListInfoData item = madapter.getData().get(position);
                Intent intent;
                if (TextUtils.equals("1", item.getStatus())) {
                    intent = new Intent(MyCaseActivity.this, CaseActivity.class);
                } else {
                    intent = new Intent(MyCaseActivity.this, BrowseCaseActivity.class);
                    intent.putExtra("type", item.getStatus());
                }
                // The case id is sent as "position" in both cases; only the preview also receives
                // the status as "type".
                intent.putExtra("position", item.getId());
                startActivity(intent);
            }
        });
        madapter.setOnViewClickListener(new MyCaseAdapter.OnViewClickListener() {
            @Override
            public void onDelet(final int position) {
                new AlertDialog(MyCaseActivity.this).builder().setGone().setTitle("提示").setMsg("是否删除此条案例").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is read again when the user confirms, using the position
                        // captured when the dialog opened.
                        getPresenter().onGetDeleteDemand(madapter.getData().get(position).getId());
                    }
                }).show();
            }

            @Override
            public void onEdit(int position) {
                Intent intent = new Intent(MyCaseActivity.this, AddCaseActivity.class);
                intent.putExtra("data", madapter.getData().get(position).getId());
                // Uses the same request code as a new case, so a save from either path reloads the
                // list.
                startActivityForResult(intent, 11111);
            }

            @Override
            public void onsubmit(final int position) {
                // The adapter offers "取消发布" for status 1 and 3, and "发布" for the others.
                String msg;
                final String status;
                String current = madapter.getData().get(position).getStatus();
                // Example: status "3" shows the unpublish question and requests "2"; status "2" or
                // any other value shows the publish question and requests "1".
                if (TextUtils.equals("1", current) || TextUtils.equals("3", current)) {
                    msg = "是否取消发布此条案例";
                    status = "2";
                } else {
                    msg = "是否发布此条案例";
                    status = "1";
                }
                new AlertDialog(MyCaseActivity.this).builder().setGone().setTitle("提示").setMsg(msg).setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().onGetUpdateCase(madapter.getData().get(position).getId(), status);
                    }
                }).show();
            }
        });
    }

    private void refresh() {
        page = 1;
        isRefresh = true;
        // Load-more is paused during a reload so it cannot append to a list that is being
        // replaced.
        madapter.setEnableLoadMore(false);
        getPresenter().onGetMyCase(page);
    }

    private void loadMore() {
        isRefresh = false;
        // Sends page unchanged, because setData already moved it past the last page received.
        getPresenter().onGetMyCase(page);
    }

    private void setData(List<GetMyCaseListInfoData> data) {
        page++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces all rows, even when the page came back empty.
            madapter.setNewData(data);
        } else if (size > 0) {
            madapter.addData(data);
        }
        // Example: 10 rows keep loading open, and fewer rows end it. isRefresh is passed as the
        // gone flag, so after a refresh the end footer is hidden.
        if (size < PAGE_SIZE) {
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    @Override
    protected MyCasePresenter createPresenter() {
        return new MyCasePresenter();
    }

    @Override
    public String gettype() {
        return typeid;
    }

    @Override
    public String getbgat() {
        return bgat;
    }

    @Override
    public void onRequestSuccess(List<GetMyCaseListInfoData> data) {
        setData(data);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // A failed page is not counted, so its retry asks for the same page.
        if (isRefresh) {
            setData(null);
        }
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            // Only a failed refresh shows the message; a failed load-more is reported through the
            // adapter's footer alone.
            ToastUtil.myToast(msg);
        } else {
            madapter.loadMoreFail();
        }
    }

    @Override
    public void onUpdataStatus(boolean success, String message) {
        ToastUtil.myToast(message);
        if (success) {
            // A successful publish or unpublish reloads from page one, so the row shows its new
            // status and buttons.
            refresh();
        }
    }

    @Override
    public void onGetDeleteDemandResult(boolean success, String message) {
        ToastUtil.myToast(message);
        if (success) {
            // Deleting reloads from page one rather than removing the row locally.
            refresh();
        }
    }

    @Override
    public void onGetRetrievalSuccess(GetRetrievalBean getRetrievalBean) {
        bgatBeans = getRetrievalBean.getInfo().getBgat();
        typeBeans = getRetrievalBean.getInfo().getCasetype();
        // The adapters are rebuilt from the new lists. names keeps their order, so a tapped row
        // index is also valid for the bean lists.
        bgatView.setAdapter(new DropDownListAdapter(this, names(bgatBeans)));
        typeView.setAdapter(new DropDownListAdapter(this, names(typeBeans)));
    }

    /**
     * Returns the display names in the same order as beans.
     */
    private List<String> names(List<Bean> beans) {
        List<String> names = new ArrayList<>();
        for (Bean bean : beans) {
            names.add(bean.getName());
        }
        return names;
    }

    @Override
    public void onGetRetrievalFuilure(String error) {
        // On failure the filter lists keep their earlier adapters; if none were set yet, they show
        // nothing.
        ToastUtil.myToast(error);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_release:
                startActivityForResult(new Intent(MyCaseActivity.this, AddCaseActivity.class), 11111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddCaseActivity answers 200 when the case was saved.
        if (requestCode == 11111 && resultCode == 200) {
            refresh();
        }
    }
}
