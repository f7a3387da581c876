/*
 * Shows the user's comments as a paged, pull-to-refresh list, split into six categories picked
 * with radio buttons, and opens the matching content screen when a row is tapped. The chosen
 * category is stored in the presenter through setModetype. The "info" argument and the page number
 * are passed to every onGetMyComment call. Every load goes through refresh() or loadMore(), which
 * set the shared isRefresh flag and page before calling the presenter. The presenter answers
 * through onRequestSuccess or onRequestFailure, and both of them feed setData. refresh() needs the
 * adapter built in onCreateView, and the fragment lifecycle runs onCreateView before onResume.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyCommentInfoData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.mine.minetop.MyCommentPresenter;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.MyCommentAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCommentfragment extends ALazyLoadBaseFragment<IView, MyCommentPresenter> implements IView<List<GetMyCommentInfoData>> {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_empty)
    ImageView empty;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Category ids and labels, kept in the same order as the radio buttons added to radioGroup;
     * the check listener maps a button to its category by that shared index.
     */
    private List<Bean> modeTypes = new ArrayList<>();
    private String type;

    private MyCommentAdapter adapter;

    /**
     * Number of rows in a full page; a reply with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Set by refresh() and loadMore() just before each request and read when the reply arrives, so
     * it tells the callbacks which kind of request they are answering.
     */
    private boolean isRefresh;
    /**
     * Next page number to request, starting at 1; refresh() resets it and setData advances it.
     */
    private int page = 1;

    /**
     * Stores data under "info", which onCreateView reads back into type for every list request.
     */
    public static MyCommentfragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("info", data);
        MyCommentfragment fragment = new MyCommentfragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.include_swiperecyclerview_refresh, container, false);
        ButterKnife.bind(this, rootView);
        // Fails if the fragment was created without arguments; newInstance supplies them.
        type = getArguments().getString("info");

        initRadio();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        return rootView;
    }

    void initRadio() {
        modeTypes.clear();
        modeTypes.addAll(Arrays.asList(new Bean(1, "案例"), new Bean(2, "干货"), new Bean(3, "经验课"), new Bean(4, "资讯"), new Bean(5, "问答"), new Bean(6, "必修课")));
        LayoutInflater inflater2 = LayoutInflater.from(getContext());
        for (int i = 0; i < modeTypes.size(); i++) {
            RadioButton radioButton = (RadioButton) inflater2.inflate(R.layout.include_reward_radiobutton, radioGroup, false);
            radioButton.setText(modeTypes.get(i).getName());
            // Generated ids keep the buttons distinct within the group; the listener below finds
            // the checked button by position instead of by id.
            radioButton.setId(RadioButton.generateViewId());
            // The first button starts checked, and its category is pushed to the presenter
            // directly, because setChecked runs before the listener is attached and so reports no
            // change.
            if (i == 0) {
                radioButton.setChecked(true);
                getPresenter().setModetype(modeTypes.get(i).getId() + "");
            }
            radioGroup.addView(radioButton);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Walks the children to find the checked one and takes the category at the same
                // index, so the third button selects id 3.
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
        // Shows the spinner by hand, because calling refresh() from code does not start it the way
        // a swipe does.
        swipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        // Starts with the spinner showing, for the first load that onResume triggers.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager manager = new MyLayoutManager(getContext(), MyLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    public void initAdapter() {
        adapter = new MyCommentAdapter(getContext());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a tap that MyUtils.isFastClick reports as coming too soon after the last
                // one.
                if (MyUtils.isFastClick()) {
                    return;
                }

                // This local hides the type field: it holds the presenter's category, not the
                // "info" argument.
                String type = getPresenter().getModetype();
                int index = -1;
                // Maps category ids "1" to "6" onto indexes 0 to 5; any other value leaves -1.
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
                // Index 5 and -1 have no case, so those taps open nothing. Each screen gets the
                // tapped row's aid and title; CaseActivity receives the aid under "position", and
                // the others receive it under "id".
                switch (index) {
                    case 0:
                        Intent intent = new Intent(getContext(), CaseActivity.class);
                        intent.putExtra("position", MyCommentfragment.this.adapter.getData().get(position).getAid());
                        intent.putExtra("data2", MyCommentfragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent);
                        break;
                    case 1:
                        //干货
                        Intent intent1 = new Intent(getContext(), RealstuffDetailActivity.class);
                        intent1.putExtra("id", MyCommentfragment.this.adapter.getData().get(position).getAid());
                        intent1.putExtra("data2", MyCommentfragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent1);
                        break;
                    case 2:
                        //经验课
                        Intent intent3 = new Intent(getContext(), SchoolInfoActivity.class);
                        intent3.putExtra("id", MyCommentfragment.this.adapter.getData().get(position).getAid());
                        intent3.putExtra("data2", MyCommentfragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent3);
                        break;

                    case 3:
                        //资讯
                        Intent intent2 = new Intent(getContext(), RInfoDataActivity.class);
                        intent2.putExtra("id", MyCommentfragment.this.adapter.getData().get(position).getAid());
                        intent2.putExtra("data2", MyCommentfragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent2);
                        break;

                    case 4:
                        Intent answer = new Intent(getContext(), MQAInfoActivity.class);
                        answer.putExtra("id", MyCommentfragment.this.adapter.getData().get(position).getAid());
                        answer.putExtra("data2", MyCommentfragment.this.adapter.getData().get(position).getTitle());
                        startActivity(answer);
                        break;

                }
            }
        });
        recyclerView.setAdapter(adapter);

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
        // Load-more stays off while page 1 is loading, so a scroll cannot call loadMore and flip
        // isRefresh before the reply arrives; both callbacks turn it back on.
        adapter.setEnableLoadMore(false);
        getPresenter().onGetMyComment(page + "", type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from page 1, and this includes the first display.
        refresh();
    }

    private void loadMore() {
        isRefresh = false;
        // Asks for page, which setData has already moved past the last page shown.
        getPresenter().onGetMyComment(page + "", type);
    }

    /**
     * Advances page after every response but a failed load-more; a failed refresh passes null. For example, a
     * first page of 10 rows sets page to 2 and keeps load-more open. A page of 7 rows ends paging.
     */
    public void setData(List<GetMyCommentInfoData> list) {
        page++;
        int index = 0;
        if (list != null) {
            index = list.size();
        }
        // A refresh replaces every row, so rows from an earlier category go away, and a failed
        // refresh's null clears the list; a load-more appends only pages that are not empty.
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
    protected MyCommentPresenter createPresenter() {
        return new MyCommentPresenter();
    }

    @Override
    public void onRequestSuccess(List<GetMyCommentInfoData> data) {
        setData(data);
        // Load-more and the spinner were changed only by a refresh, so only a refresh restores
        // them; a background of 0 removes the empty image that a failed refresh set.
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setBackgroundResource(0);
        }
    }

    @Override
    public void onRequestFailure(String errorMsg) {
        // A failed refresh empties the list, closes paging and shows the empty image as the list
        // background.
        if (isRefresh) {
            setData(null);
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
        } else {
            // An empty message on a failed load-more counts as no more data and ends paging. Any
            // other message shows the retry state. Since page was not advanced, the retry asks for
            // the same page.
            if (errorMsg.equals("")) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreFail();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
