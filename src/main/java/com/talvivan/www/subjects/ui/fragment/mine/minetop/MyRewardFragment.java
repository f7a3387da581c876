/*
 * Shows the user's reward records as a paged, pull-to-refresh list, split into six categories
 * chosen with radio buttons. Tapping a row opens the matching content screen, and the adapter's
 * detail action opens RewardDetailActivity. The category is stored in the presenter through
 * setModetype, and the "info" argument is sent with the page number on every onGetMyRewardList
 * call. refresh() and loadMore() set the shared isRefresh flag before asking the presenter. The
 * presenter answers through onRequestSuccess or onRequestFailure, which pass the result to
 * setData. The empty image appears only after a failed refresh.
 */
package com.talvivan.www.subjects.ui.fragment.mine.minetop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyRewardInfoData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.mine.minetop.MyRewardPresenter;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.mine.minetop.reward.RewardDetailActivity;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.MyRewardAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyRewardFragment extends ALazyLoadBaseFragment<IView, MyRewardPresenter> implements IView<List<GetMyRewardInfoData>> {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Category ids and labels, in the same order as the radio buttons; the check listener looks up
     * a category by the checked button's position in this list.
     */
    private List<Bean> modeTypes = new ArrayList<>();


    private MyRewardAdapter adapter;

    /**
     * Number of rows in a full page; a shorter reply ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Records whether the request in flight is a refresh or a load-more, so the callbacks know
     * whether to replace rows or append them.
     */
    private boolean isRefresh;
    /**
     * Next page number to send, starting at 1; refresh() resets it and setData increments it.
     */
    private int page = 1;

    /**
     * The "info" argument. It is sent with every list request and decides the detail screen's flag
     * and the reward type.
     */
    private String type;

    /**
     * Stores type under "info", which onCreateView reads back.
     */
    public static MyRewardFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("info", type);
        MyRewardFragment fragment = new MyRewardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reward_record_list, container, false);
        ButterKnife.bind(this, rootView);
        // Fails if the fragment was not created with arguments; newInstance sets them.
        type = getArguments().getString("info");
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        // Runs last here, but it still sets the presenter's starting category before onResume
        // sends the first request.
        initRadio();
        return rootView;
    }

    void initRadio() {
        modeTypes.clear();
        modeTypes.addAll(Arrays.asList(new Bean(1, "案例"), new Bean(2, "干货"), new Bean(3, "经验课"), new Bean(4, "资讯"), new Bean(5, "问答"), new Bean(6, "必修课")));
        LayoutInflater inflater2 = LayoutInflater.from(getContext());
        for (int i = 0; i < modeTypes.size(); i++) {
            RadioButton radioButton = (RadioButton) inflater2.inflate(R.layout.include_reward_radiobutton, radioGroup, false);
            radioButton.setText(modeTypes.get(i).getName());
            // Each button gets a fresh id so the group can tell them apart; the listener itself
            // matches buttons by position.
            radioButton.setId(RadioButton.generateViewId());
            // Checking the first button happens before the listener exists, so its category is set
            // on the presenter here rather than through changeModeType.
            if (i == 0) {
                radioButton.setChecked(true);
                getPresenter().setModetype(modeTypes.get(i).getId() + "");
            }
            radioGroup.addView(radioButton);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the checked child by index and uses the category at the same index, so the
                // fifth button selects id 5.
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    RadioButton r = (RadioButton) group.getChildAt(i);
                    if (r.isChecked()) {
                        changeModeType(modeTypes.get(i).getId() + "");
                        break;
                    }
                }
            }
        });
    }

    void changeModeType(String modetype) {
        getPresenter().setModetype(modetype);
        refresh();
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));

        // The spinner shows until the first reply, which is requested from onResume.
        swipeRefreshLayout.setRefreshing(true);

        MyLayoutManager manager = new MyLayoutManager(getContext(), MyLayoutManager
                .VERTICAL, false);

        recyclerView.setLayoutManager(manager);
    }

    public void initAdapter() {
        adapter = new MyRewardAdapter(getContext());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that MyUtils.isFastClick reports as too close to the previous one.
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Hides the type field; this is the presenter's category id, not the "info"
                // argument.
                String type = getPresenter().getModetype();
                int index = -1;
                // Category ids "1" to "6" map to indexes 0 to 5; anything else stays -1.
                switch (type) {
                    case "1": //案例
                        index = 0;
                        break;
                    case "2": //干货
                        index = 1;
                        break;
                    case "3": //经验课
                        index = 2;
                        break;
                    case "4": //资讯
                        index = 3;
                        break;
                    case "5":
                        index = 4;
                        break;
                    case "6":
                        index = 5;
                        break;
                }
                // Indexes 5 and -1 match no case and open nothing. CaseActivity gets the row's aid
                // under "position", and the other screens get it under "id", each with the title
                // under "data2".
                switch (index) {
                    case 0:
                        Intent intent = new Intent(getContext(), CaseActivity.class);
                        intent.putExtra("position", MyRewardFragment.this.adapter.getData().get(position).getAid());
                        intent.putExtra("data2", MyRewardFragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent);
                        break;
                    case 1:
                        //干货
                        Intent intent1 = new Intent(getContext(), RealstuffDetailActivity.class);
                        intent1.putExtra("id", MyRewardFragment.this.adapter.getData().get(position).getAid());
                        intent1.putExtra("data2", MyRewardFragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent1);
                        break;
                    case 2:
                        //经验课
                        Intent intent3 = new Intent(getContext(), SchoolInfoActivity.class);
                        intent3.putExtra("id", MyRewardFragment.this.adapter.getData().get(position).getAid());
                        intent3.putExtra("data2", MyRewardFragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent3);
                        break;

                    case 3:
                        //资讯
                        Intent intent2 = new Intent(getContext(), RInfoDataActivity.class);
                        intent2.putExtra("id", MyRewardFragment.this.adapter.getData().get(position).getAid());
                        intent2.putExtra("data2", MyRewardFragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent2);
                        break;

                    case 4:
                        Intent answer = new Intent(getContext(), MQAInfoActivity.class);
                        answer.putExtra("id", MyRewardFragment.this.adapter.getData().get(position).getAid());
                        answer.putExtra("data2", MyRewardFragment.this.adapter.getData().get(position).getTitle());
                        startActivity(answer);
                        break;

                }
            }


        });
        recyclerView.setAdapter(adapter);
        // Separate from the row tap; the adapter calls this with the row's data for its detail
        // action.
        adapter.setOnViewClickListener(new MyRewardAdapter.OnViewClickListener() {
            @Override
            public void showDetail(int position, GetMyRewardInfoData info) {
                Intent intent = new Intent(getActivity(), RewardDetailActivity.class);
                // The argument "0" sends false under "isBoolean", and any other value sends true.
                boolean aa = true;
                if (type.equals("0")) {
                    aa = false;
                }

                // Stamps the row with the "info" argument before the row is put into the intent.
                info.setRewardType(type);
                intent.putExtra("isBoolean", aa);
                intent.putExtra("data", info);
                startActivity(intent);
            }
        });

    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    private void refresh() {
        isRefresh = true;
        page = 1;
        // Load-more is held off until page 1 returns, so a scroll cannot start loadMore and reset
        // isRefresh mid-refresh; both callbacks enable it again.
        adapter.setEnableLoadMore(false);
        getPresenter().onGetMyRewardList(page + "", type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, which includes the first time the fragment is
        // shown.
        refresh();
    }

    private void loadMore() {
        isRefresh = false;
        // Uses the page that setData already advanced, so the request is for the page after the
        // last one shown.
        getPresenter().onGetMyRewardList(page + "", type);
    }

    /**
     * Advances page after every response but a failed load-more; a failed refresh passes null. For example, a
     * first page of 10 rows sets page to 2 and keeps load-more open. A page of 4 rows ends paging.
     */
    public void setData(List<GetMyRewardInfoData> list) {
        page++;
        int index = 0;
        if (list != null) {
            index = list.size();
        }
        // A refresh swaps in the new rows, or null after a failure, replacing the old list. A
        // load-more adds rows only when the page has some.
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (index > 0) {
                adapter.addData(list);
            }
        }
        if (index < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    protected MyRewardPresenter createPresenter() {
        return new MyRewardPresenter();
    }

    @Override
    public void onRequestSuccess(List<GetMyRewardInfoData> data) {
        setData(data);
        // Hidden after every success, even when the page is empty or came from a load-more.
        empty.setVisibility(View.GONE);
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String errorMsg) {
        // A failed refresh clears the list, ends paging and shows the empty image.
        if (isRefresh) {
            setData(null);
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            empty.setVisibility(View.VISIBLE);
        } else {
            // A failed load-more with an empty message ends paging. Any other message shows the
            // retry state, and because page did not advance, the retry requests the same page
            // again.
            if (errorMsg.equals("")) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreFail();
            }
        }

    }

}
