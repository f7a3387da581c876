/*
 * Lists the subordinates tied to one hire record and lets the user edit their rights or delete
 * them; AddedCourtierListPresenter handles paging and requests. The hire record arrives as the
 * "info" extra. Its shop name and number fill the header, and its hire id goes to the presenter
 * before the first load. The presenter answers through the view callbacks: onRequestSuccess
 * replaces the list, loadMoreComplete appends or ends paging, deleteSuccess and modifyMarkSuccess
 * change single rows, and loadFinish stops both spinners.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.authmanage.AddedNewCourtierListData;
import com.talvivan.www.subjects.apiresult.authmanage.CourtierBean;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.authmanage.AddedCourtierListPresenter;
import com.talvivan.www.subjects.ui.adapter.authmanage.AddedCourtierAdapter;
import com.talvivan.www.subjects.ui.view.authmanage.IAddedCourtierListView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

/**
 * 发起协作: my subordinates for one of my hires; each is given rights on this hire through the
 * permission screen (AU.startPermissionsDistributionActivity).
 */
public class LaunchAssistActivity extends ABaseActivity<IAddedCourtierListView<AddedNewCourtierListData>, AddedCourtierListPresenter>
        implements IAddedCourtierListView<AddedNewCourtierListData>, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_odd_num)
    TextView tvOddNum;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;

    /**
     * Read from the "info" extra. onCreate uses it without a null check, so the extra must be
     * present.
     */
    private GetHireRecordInfoData mBean;
    private AddedCourtierAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_assist);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("发起协作");
        // The cast throws if the extra holds a different type.
        mBean = (GetHireRecordInfoData) getIntent().getSerializableExtra("info");
        tvShopName.setText(mBean.getShop_name());
        tvOddNum.setText(mBean.getHire_sn());

        recyclerView.setLayoutManager(new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AddedCourtierAdapter();
        adapter.setClickEitAuthListener(new AddedCourtierAdapter.OnClickEditAuthListener() {
            @Override
            public void editAuth(CourtierBean data, int position) {
                // Passes the row's id and uid together with the whole hire record.
                ActivityUtils.startPermissionsDistributionActivity(LaunchAssistActivity.this, data.getId(), data.getUid(), mBean);
            }
        });
        adapter.setClickDeleteListener(new AddedCourtierAdapter.OnClickDeleteListener() {
            @Override
            public void deleteItem(final CourtierBean data, int position) {
                // Deletion waits for 确定 in the dialog; 取消 passes no listener.
                new AlertDialog(LaunchAssistActivity.this).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否删除该下属？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the id is sent. The row leaves the list when deleteSuccess
                                // returns that id.
                                getPresenter().delete(data.getId());
                            }
                        }).show();
            }
        });
        recyclerView.setAdapter(adapter);
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);

        // Set before load(true), so the presenter has the hire id when page 1 is requested.
        getPresenter().setHireId(mBean.getHire_id());
        // true asks for page 1, the same as a pull refresh; false asks for the next page.
        getPresenter().load(true);
    }

    @Override
    protected AddedCourtierListPresenter createPresenter() {
        return new AddedCourtierListPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Turns load more back on, since setNotMore may have switched it off, before reloading
        // page 1.
        smartrefreshlayout.setLoadmoreFinished(false);
        getPresenter().load(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getPresenter().load(false);
    }

    @Override
    public void onRequestSuccess(AddedNewCourtierListData data) {
        // Removes the not-more footer that setNotMore may have added, because the list starts
        // over.
        adapter.removeNotMoreView();
        // A missing info gives null; BaseQuickAdapter treats a null list as empty, so the rows are
        // cleared.
        adapter.setNewData(data.getInfo() == null ? null : data.getInfo().getList());
    }

    @Override
    public void loadMoreComplete(AddedNewCourtierListData data) {
        // A missing or empty page is read as the end of the list, not as an error.
        if (data.getInfo() != null && data.getInfo().getList() != null && !data.getInfo().getList().isEmpty()) {
            adapter.addData(data.getInfo().getList());
        } else {
            setNotMore();
        }
    }

    @Override
    public void setNotMore() {
        // Adds the adapter footer and stops load more on the refresh layout; onRefresh undoes the
        // second step.
        adapter.setNotMoreData();
        smartrefreshlayout.setLoadmoreFinished(true);
    }

    @Override
    public void loadMoreFailure(int statusCode, String message) {
        ToastUtil.myToast(message);
    }

    @Override
    public void onRequestFailure(String message) {
        // Uses a fallback text when the presenter gives no message.
        ToastUtil.myToast(TextUtils.isEmpty(message) ? "请求出错了~" : message);
    }

    @Override
    public void hideEmpty() {
        ivNothing.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        ivNothing.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadFinish() {
        // Both are finished because the same callback ends either kind of request.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadmore();
    }

    @Override
    public void modifyMarkSuccess(String id, String mark) {
        adapter.updateRemark(id, mark);
    }

    @Override
    public void modifyMarkFailure(String message) {
        ToastUtil.myToast(message);
    }

    /**
     * The presenter hands over the id of the removed subordinate.
     */
    @Override
    public void deleteSuccess(String id) {
        adapter.removeById(id);
    }

    @Override
    public void deleteFailure(String message) {
        ToastUtil.myToast(message);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        // Closes without setting a result.
        finish();
    }
}
