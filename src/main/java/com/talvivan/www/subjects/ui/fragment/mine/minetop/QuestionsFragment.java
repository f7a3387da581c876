/*
 * Shows a paged list of the user's questions with pull-to-refresh and load-more, filtered by the
 * info string passed to newInstance. SmartRefreshLayout gestures call refresh or loadMore, which
 * ask MineQuestionPresenter for one page. The presenter answers through onRequestSuccess or
 * onRequestFailure, and both run setData, which advances page, replaces or appends the adapter
 * data and sets the adapter's load-more state. isRefresh is set just before each request, and the
 * callbacks use it to decide which kind of request a reply belongs to.
 */
package com.talvivan.www.subjects.ui.fragment.mine.minetop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMineQuestionInfoData;
import com.talvivan.www.subjects.basemvp.ABaseFragment;
import com.talvivan.www.subjects.presenter.mine.minetop.MineQuestionPresenter;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.MineQuestionAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

/**
 * 我的提问
 */
public class QuestionsFragment extends ABaseFragment<IView, MineQuestionPresenter> implements IView<List<GetMineQuestionInfoData>>, OnLoadmoreListener, OnRefreshListener {


    @BindView(R.id.storehouseheader)
    CircleHeader storehouseheader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private MineQuestionAdapter madapter;
    private String type;
    /**
     * True while the pending request is a refresh. The callbacks read it to choose between
     * replacing and appending data, and between finishing the refresh and finishing the load-more
     * animation.
     */
    private boolean isRefresh;
    /**
     * Next page to request, starting at 1. setData advances it on every response, except the
     * null passed on failure.
     */
    private int page = 1;
    private int PAGE_SIZE;

    /**
     * onCreateView reads info back as type, and each request sends type, so the fragment needs
     * this argument.
     */
    public static QuestionsFragment newInstance(String info) {
        Bundle args = new Bundle();
        args.putString("info", info);
        QuestionsFragment fragment = new QuestionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questions, container, false);
        ButterKnife.bind(this, view);
        type = getArguments().getString("info");


        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);//全局设置主题颜色
        smartrefreshlayout.setOnRefreshListener(this);//刷新回调
        smartrefreshlayout.setOnLoadmoreListener(this);//加载回掉
        // initAdapter must run before refresh, because refresh uses madapter. The first page is
        // requested as soon as the view is built.
        initRecycleView();
        initAdapter();
        refresh();
        return view;

    }

    private void initRecycleView() {
        MyLayoutManager manager = new MyLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void initAdapter() {
        madapter = new MineQuestionAdapter(getContext());
        recyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When isFastClick1 returns true, the click is dropped and no screen opens.
                if (MyUtils.isFastClick1()) {
                    return;

                }
                Intent intent = new Intent(getContext(), MQAInfoActivity.class);
                // Opens the detail screen with the id and title of the item found at the clicked
                // position in the adapter's current data.
                intent.putExtra("id", madapter.getData().get(position).getId());
                intent.putExtra("data2", madapter.getData().get(position).getTitle());
                startActivity(intent);

            }
        });

    }

    private void refresh() {
        page = 1;
        isRefresh = true;
        // Load-more stays disabled during a refresh. Either callback enables it again when the
        // refresh ends.
        madapter.setEnableLoadMore(false);

        getPresenter().onGetMyShopList(page + "", type);
    }

    /**
     * Requests page as setData last left it, so after a successful first page it asks for page 2.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().onGetMyShopList(page + "", type);
    }

    /**
     * Receives null for a failed request. Example: a refresh returning 7 items replaces the list,
     * page goes from 1 to 2, and since 7 is below 10 loadMoreEnd is called. A load-more returning
     * 10 items appends them and calls loadMoreComplete, which leaves further loading open.
     */
    private void setData(List data) {
        if (data != null) {
            page++;
        }
        final int size = data == null ? 0 : data.size();
        PAGE_SIZE = size;
        if (isRefresh) {
            madapter.setNewData(data);
        } else {
            if (size > 0) {
                madapter.addData(data);
            }
        }
        if (size < 10) {//得到数据不足10条时
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();

        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh();
    }

    @Override
    protected MineQuestionPresenter createPresenter() {
        return new MineQuestionPresenter();
    }

    @Override
    public void onRequestSuccess(List<GetMineQuestionInfoData> getMyQuestionInfoData) {
        // A success restores the list and hides the placeholder, which a failed refresh may have
        // shown.
        recyclerView.setBackgroundResource(R.color.bg_f9);
        ivNothing.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setData(getMyQuestionInfoData);


        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            smartrefreshlayout.finishRefresh();
        } else {
            smartrefreshlayout.finishLoadmore();
        }


    }

    @Override
    public void onRequestFailure(String msg) {
        // Runs before the message checks so the list state updates even on
        // failure. msg must be non-null, since equals is called on it.
        setData(null);
        // On refresh, every failure shows the placeholder in place of the list. Messages other
        // than 暂无问答 are also shown as a toast.
        if (isRefresh) {
            if (msg.equals("暂无问答")) {
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

            } else {
                ToastUtil.myToast(msg);
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

            }
            madapter.setEnableLoadMore(true);

            smartrefreshlayout.finishRefresh();

        } else {
            smartrefreshlayout.finishLoadmore();
            // On load-more, an empty message or 暂无问答 counts as the end of the list, and the toast
            // shows its own end text instead. Any other message marks the load-more as failed.
            if (msg.equals("") || msg.equals("暂无问答")) {
                madapter.loadMoreEnd();
                msg = "已经到底了哦！";

            } else {
                madapter.loadMoreFail();

            }
            ToastUtil.myToast(msg);
        }

    }
}
