/*
 * Shows a paged list of subordinates and sends each row action to the presenter, whose callbacks
 * then patch the adapter. Four things call load(true), which replaces the list and reopens paging:
 * the first load, a pull refresh, a return from the rights screen and a matching bus event.
 * Pulling past the end calls load(false), which appends a page or, on an empty page, marks the
 * list finished. Remark edits and removals change the loaded rows by id instead of reloading. The
 * activity registers on EventBus in onCreate and unregisters in onDestroy.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.authmanage.AddedCourtierListPresenter;
import com.talvivan.www.subjects.ui.adapter.authmanage.AddedCourtierAdapter;
import com.talvivan.www.subjects.ui.view.authmanage.IAddedCourtierListView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 权限管理: my subordinates, with a remark each; one is removed here, added through
 * AddCourtierActivity and given rights through EditAuthorityActivity.
 */
public class AddedCourtierListActivity extends ABaseActivity<IAddedCourtierListView<AddedNewCourtierListData>, AddedCourtierListPresenter>
        implements IAddedCourtierListView<AddedNewCourtierListData>, OnRefreshListener, OnLoadmoreListener {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;

    /**
     * Request code for EditAuthorityActivity; onActivityResult reacts only to this value.
     */
    private static final int REQUEST_EDIT_AUTH = 1;

    private AddedCourtierAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_courtier_list);
        ButterKnife.bind(this);
        // Registered here so that change events reach onMsgEvent. onDestroy must unregister, or
        // the bus keeps holding the finished activity.
        EventBus.getDefault().register(this);
        tbTvBarTitle.setText("权限管理");

        adapter = new AddedCourtierAdapter();
        adapter.setClickMarkListener(new AddedCourtierAdapter.OnClickMarkListener() {
            @Override
            public void editMark(final CourtierBean data, int position) {
                // A fresh EditText is built for each dialog and prefilled with the current remark.
                // 取消 only closes the dialog.
                final EditText editMark = new EditText(AddedCourtierListActivity.this);
                editMark.setText(data.getRemark());
                new androidx.appcompat.app.AlertDialog.Builder(AddedCourtierListActivity.this)
                        .setTitle("备注")
                        .setView(editMark)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the trimmed text, so a field cleared or left as spaces
                                // sends an empty remark. The shown row changes only when
                                // modifyMarkSuccess comes back.
                                getPresenter().modifyMark(data.getId(), editMark.getText().toString().trim());
                            }
                        }).show();
            }
        });
        adapter.setClickEitAuthListener(new AddedCourtierAdapter.OnClickEditAuthListener() {
            @Override
            public void editAuth(CourtierBean data, int position) {
                Intent intent = new Intent(AddedCourtierListActivity.this, EditAuthorityActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("uid", data.getUid());
                // Started for a result so that onActivityResult reloads the list when the rights
                // screen closes.
                startActivityForResult(intent, REQUEST_EDIT_AUTH);
            }
        });
        adapter.setClickDeleteListener(new AddedCourtierAdapter.OnClickDeleteListener() {
            @Override
            public void deleteItem(final CourtierBean data, int position) {
                new AlertDialog(AddedCourtierListActivity.this).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否删除该下属？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs only after the user confirms. The row leaves the list in
                                // deleteSuccess, not here.
                                getPresenter().delete(data.getId());
                            }
                        }).show();
            }
        });
        recyclerView.setAdapter(adapter);
        // The activity itself handles both gestures; see onRefresh and onLoadmore.
        smartrefreshlayout.setOnRefreshListener(this);
        smartrefreshlayout.setOnLoadmoreListener(this);

        // First page. true is the same replace-not-append call that a pull refresh makes.
        getPresenter().load(true);
    }

    @Override
    protected AddedCourtierListPresenter createPresenter() {
        return new AddedCourtierListPresenter();
    }

    /**
     * AddCourtierActivity tells of a subordinate added or removed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType event) {
        // Events with any other id are ignored. A match reloads from the first page, dropping any
        // pages loaded so far.
        if ("event_selected_courtier_change".equals(event.getId())) {
            getPresenter().load(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code is, so a rights screen closed with back or cancel also
        // refreshes the list.
        if (requestCode == REQUEST_EDIT_AUTH) {
            getPresenter().load(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getPresenter().load(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        getPresenter().load(false);
    }

    @Override
    public void onRequestSuccess(AddedNewCourtierListData data) {
        // A fresh first page undoes any earlier end-of-list state: the no-more footer goes and
        // load-more is enabled again before the rows are replaced.
        adapter.removeNotMoreView();
        smartrefreshlayout.setLoadmoreFinished(false);
        // A null info block is passed on as a null list; the adapter decides how that is shown.
        adapter.setNewData(data.getInfo() == null ? null : data.getInfo().getList());
    }

    @Override
    public void loadMoreComplete(AddedNewCourtierListData data) {
        // A page with rows is appended. A null info, a null list or an empty list all count as the
        // end. Example: after two full pages, a third call that returns zero rows calls setNotMore
        // and stops further load-more gestures.
        if (data.getInfo() != null && data.getInfo().getList() != null && !data.getInfo().getList().isEmpty()) {
            adapter.addData(data.getInfo().getList());
        } else {
            setNotMore();
        }
    }

    @Override
    public void setNotMore() {
        adapter.setNotMoreData();
        // true stops SmartRefreshLayout from firing onLoadmore again until onRequestSuccess sets
        // it back to false.
        smartrefreshlayout.setLoadmoreFinished(true);
    }

    @Override
    public void loadMoreFailure(int statusCode, String message) {
        ToastUtil.myToast(message);
    }

    @Override
    public void onRequestFailure(String message) {
        // TextUtils.isEmpty covers both null and "", so this toast is never blank. loadMoreFailure
        // and the other failure callbacks show the message as given.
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
        // Stops both indicators, since this one callback may end either a refresh or a load-more.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadmore();
    }

    @Override
    public void modifyMarkSuccess(String id, String mark) {
        // Patches the one row with this id instead of reloading the list.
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

    @OnClick({R.id.tb_IvReturn, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_add:
                // Started without a request code, so onActivityResult does not reload on return
                // from it.
                startActivity(new Intent(this, AddCourtierActivity.class));
                break;
        }
    }
}
