/*
 * Lists the anticollision history in pages, filtered by cooperation status. onCreate loads the
 * status options and the first page. Pull-to-refresh, a new filter choice or an edit result
 * restart at page 1, with request and result code both 5 for the edit. Scrolling to the end asks
 * the presenter for the next page. The page counter and the isRefresh flag are shared between
 * requests and callbacks, so a callback knows whether to replace or append rows and when paging
 * stops.
 */
package com.talvivan.www.subjects.ui.activity.oa.anticollision;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetCooperationData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetHomeSearchInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.anticollision.AnticollisionHistoryPresenter;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.adapter.oa.anticollision.AnticollisionAdapter;
import com.talvivan.www.subjects.ui.view.oa.anticollsion.IAnticollsionHistoryView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 防撞车历史: the potential customers the user registered, by cooperation status. A row shows its
 * card photo, is deleted, or opens AddCustomerActivity to be edited (result 5 reloads the list).
 */
public class AnticollisionHistoryActivity extends ABaseActivity<IAnticollsionHistoryView, AnticollisionHistoryPresenter>
        implements IAnticollsionHistoryView {

    /**
     * A page with fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Serves both as the request code for editing and as the result code that triggers a reload.
     */
    private static final int REQUEST_EDIT = 5;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AnticollisionAdapter madapter;
    /**
     * Filled from the presenter; if that fails it stays empty, and the picker then offers only 全部.
     */
    private List<GetCooperationData> statusList = new ArrayList<>();
    /**
     * The hz filter: "" for every status, else the id of the chosen one.
     */
    private String status = "";
    /**
     * The next page to request, counting from 1; it is raised after each successful load.
     */
    private int page = 1;
    /**
     * True while the pending request is a refresh, whose result replaces the list; false for a
     * load-more, whose result is appended.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anticollision_history);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("历史记录");
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        recyclerView.setLayoutManager(new MyLayoutManager(this, RecyclerView.VERTICAL, false));
        initAdapter();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The statuses and the first page are requested one after the other without waiting, and
        // choseStatus uses whatever statusList holds when it is tapped.
        getPresenter().onGetStatus();
        refresh();
    }

    private void initAdapter() {
        madapter = new AnticollisionAdapter(this);
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page already points past the last loaded page; for example, it is 2 after the
                // first load succeeds.
                isRefresh = false;
                getPresenter().GetHistory(page + "");
            }
        });
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AnticollisionHistoryActivity.this, AddCustomerActivity.class);
                // The row id is passed to the edit screen as a string extra under id.
                intent.putExtra("id", madapter.getData().get(position).getId() + "");
                startActivityForResult(intent, REQUEST_EDIT);
            }
        });
        madapter.setOnViewClickListener(new AnticollisionAdapter.OnViewClickListener() {
            @Override
            public void delete(int pos) {
                // Only the id goes to the presenter; the row leaves the list in deleteSuccess, not
                // here.
                getPresenter().delete(madapter.getData().get(pos).getId());
            }

            @Override
            public void onRead(int position) {
                // A row with no image shows a toast instead of opening an empty viewer.
                if (TextUtils.isEmpty(madapter.getData().get(position).getImg())) {
                    ToastUtil.myToast("没有上传图片");
                    return;
                }
                Intent intent = new Intent(AnticollisionHistoryActivity.this, ImageActivity.class);
                // The viewer takes an array of images and a start index; here the array holds the
                // row's single image and starts at 0.
                intent.putExtra("data", new String[]{madapter.getData().get(position).getImg()});
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(madapter);
    }

    private void refresh() {
        page = 1;
        isRefresh = true;
        // Load-more is blocked until the result arrives, so a scroll to the end cannot start a
        // second request that mixes pages.
        madapter.setEnableLoadMore(false);
        getPresenter().GetHistory(page + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 5 from the edit screen reloads the list; going back, or any other
        // result, keeps the list as it is.
        if (requestCode == REQUEST_EDIT && resultCode == REQUEST_EDIT) {
            refresh();
        }
    }

    @Override
    protected AnticollisionHistoryPresenter createPresenter() {
        return new AnticollisionHistoryPresenter();
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public void onRequestSuccess(List<GetHomeSearchInfoData> data) {
        // page advances on every success, even an empty one, so the next load-more asks for the
        // following page.
        page++;
        // A null list counts as zero rows and is handled like an empty page.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // On refresh the rows are replaced, the empty-state image shows when there are none,
            // and load-more is switched back on.
            madapter.setNewData(data);
            ivNothing.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else if (size > 0) {
            madapter.addData(data);
        }
        // Example: 7 rows is fewer than 10, so loading ends; 10 rows means another page may
        // follow. isRefresh is passed as loadMoreEnd's flag, which in this adapter library hides
        // the end footer when it is true.
        if (size < PAGE_SIZE) {
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
        swipeRefreshLayout.setRefreshing(false);
        // A failed refresh only turns load-more back on and keeps the old rows. A failed load-more
        // marks the footer as failed; page is unchanged, so a retry asks for the same page.
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
        } else {
            madapter.loadMoreFail();
        }
    }

    @Override
    public void deleteSuccess(int id) {
        // The adapter is given the record id returned with the success, not a list position.
        madapter.delete(id);
        ToastUtil.myToast("删除成功");
    }

    @Override
    public void deleteFailure(String msg) {
        ToastUtil.myToast(TextUtils.isEmpty(msg) ? "删除失败" : msg);
    }

    @Override
    public void onGetSuccessStatus(List<GetCooperationData> list) {
        // Picker index i, with 全部 counted as 0, maps to entry i-1 of this list.
        statusList = list;
    }

    @Override
    public void onGetFailureStatus(String msg) {
        ToastUtil.myToast("获取合作状态失败");
    }

    @OnClick({R.id.tb_IvReturn, R.id.rl_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.rl_status:
                choseStatus();
                break;
        }
    }

    /**
     * Offers "全部" and the statuses of the user's records; the choice reloads the list.
     */
    private void choseStatus() {
        // Entry 0 is always 全部, so names is one longer than statusList.
        final List<String> names = new ArrayList<>();
        names.add("全部");
        for (GetCooperationData item : statusList) {
            names.add(item.getStatus());
        }
        OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: with statuses A (id 3) and B (id 7), picking the third entry gives
                // options1 = 2 and status "7"; picking 全部 clears the filter.
                status = options1 == 0 ? "" : statusList.get(options1 - 1).getId() + "";
                tvStatus.setText(names.get(options1));
                refresh();
            }
        }).setTitleText("合作状态").setSubmitText("确定").setCancelText("取消").build();
        picker.setPicker(names);
        picker.show();
    }
}
