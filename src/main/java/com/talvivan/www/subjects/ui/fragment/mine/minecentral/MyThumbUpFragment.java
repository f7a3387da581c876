/*
 * Shows the user's own thumbs-up list, one content category at a time, in a paged pull-to-refresh
 * list. A row of radio buttons picks the category, which the presenter holds as a numeric string,
 * and the "info" argument is sent with it on every request. refresh and loadMore call the
 * presenter with the current page. Its callbacks feed setData, which advances page and then either
 * replaces or appends rows depending on isRefresh. Tapping a row opens the detail screen that
 * matches the selected category.
 */
package com.talvivan.www.subjects.ui.fragment.mine.minecentral;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyThumbUpInfoData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.mine.minecentral.MyThumbUpPresenter;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minecentral.MyThumbUpAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的点赞
 *
 */
public class MyThumbUpFragment extends ALazyLoadBaseFragment<IView, MyThumbUpPresenter> implements IView<List<GetMyThumbUpInfoData>> {

    /**
     * Assigned by ButterKnife.bind in onCreateView, so these views are null before that call.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView empty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * A response with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    private MyThumbUpAdapter adapter;
    /**
     * Next page number to request. refresh resets it to 1 and setData advances it after each
     * response.
     */
    private int page = 1;
    /**
     * Marks whether the request in flight is a refresh or a load-more. The result callbacks read
     * it to choose between replacing and appending rows and to decide how to settle the load-more
     * footer.
     */
    private boolean isRefresh;
    /**
     * The "info" argument, passed unchanged to every onGetMyThumbUp call.
     */
    private String type;

    /**
     * Index-aligned with the radio buttons: the button at child index i stands for
     * modeTypes.get(i).
     */
    private List<Bean> modeTypes = new ArrayList<>();

    /**
     * The value is stored under "info", the key onCreateView reads back, so creating the fragment
     * any other way leaves getArguments() null there.
     */
    public static MyThumbUpFragment newInstance(String info) {
        Bundle bundle = new Bundle();
        bundle.putString("info", info);
        MyThumbUpFragment fragment = new MyThumbUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_swiperecyclerview_refresh, container, false);
        ButterKnife.bind(this, view);
        // Read before the list is set up, because every refresh and loadMore call sends it.
        type = getArguments().getString("info");
        // initRadio gives the presenter its starting category before any request can go out.
        initRadio();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        return view;
    }

    void initRadio() {
        // Cleared first so a second onCreateView on the same instance does not double the list and
        // break its index alignment with the new buttons.
        modeTypes.clear();
        modeTypes.addAll(Arrays.asList(new Bean(1, "案例"), new Bean(2, "干货"), new Bean(3, "经验课"),
                new Bean(4, "资讯"), new Bean(5, "问答"), new Bean(6, "必修课")));

        final LayoutInflater from = LayoutInflater.from(getContext());
        for (int i = 0; i < modeTypes.size(); i++) {
            final RadioButton child = (RadioButton) from.inflate(R.layout.include_reward_radiobutton, radioGroup, false);
            child.setText(modeTypes.get(i).getName());
            // All buttons come from one layout, so each one gets a freshly generated id.
            child.setId(RadioButton.generateViewId());
            // The first button is checked before the listener below is attached, so no change
            // callback fires here. The presenter is handed category 1 directly instead: id 1
            // becomes the string "1" that the item-click switch later matches.
            if (i == 0) {
                child.setChecked(true);
                getPresenter().setModetype(modeTypes.get(i).getId() + "");
            }
            radioGroup.addView(child);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the checked button by scanning the children instead of using checkedId,
                // then maps its index into modeTypes. With the second button checked, i is 1 and
                // category "2" is loaded.
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    RadioButton radioButton = (RadioButton) group.getChildAt(i);
                    if (radioButton.isChecked()) {
                        changeModeType(modeTypes.get(i).getId() + "");
                        break;
                    }
                }
            }
        });
    }

    /**
     * Shows the spinner by hand because refresh() is called directly here, not through a swipe.
     */
    void changeModeType(String type) {
        getPresenter().setModetype(type);
        swipeRefreshLayout.setRefreshing(true);
        refresh();

    }

    /**
     * The spinner starts on so the user sees loading until the first response, from the refresh in
     * onResume, stops it.
     */
    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xff, 0xb3, 0x21));
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager layoutmanager = new MyLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutmanager);
    }

    public void initAdapter() {
        adapter = new MyThumbUpAdapter(getContext());
        // The adapter calls this when the list reaches its end while load-more is enabled.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Row data comes from the adapter's current list, so position must index the rows
                // as shown.
                GetMyThumbUpInfoData data = MyThumbUpFragment.this.adapter.getData().get(position);
                int i = 0;

                // Turns the category string into a number. A value outside "1" to "6" leaves i at
                // 0, which matches no case below.
                switch (MyThumbUpFragment.this.getPresenter().getModetype()) {
                    case "1":
                        i = 1;
                        break;
                    case "2":
                        i = 2;
                        break;
                    case "3":
                        i = 3;
                        break;
                    case "4":
                        i = 4;
                        break;
                    case "5":
                        i = 5;
                        break;
                    case "6":
                        i = 6;
                        break;
                }

                // Each category opens its own detail screen with the row's aid and title. Cases 1
                // to 5 each start an activity.
                switch (i) {
                    case 1: {
                        Intent intent = new Intent(getContext(), CaseActivity.class);
                        // The case screen takes the id under "position" rather than "id".
                        intent.putExtra("position", data.getAid());
                        intent.putExtra("data2", data.getTitle());
                        startActivity(intent);
                    }
                    break;
                    case 2: {
                        Intent intent = new Intent(getContext(), RealstuffDetailActivity.class);
                        intent.putExtra("id", MyThumbUpFragment.this.adapter.getData().get(position).getAid());
                        intent.putExtra("data2", MyThumbUpFragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                    break;
                    case 3: {
                        Intent intent = new Intent(getContext(), SchoolInfoActivity.class);
                        intent.putExtra("id", MyThumbUpFragment.this.adapter.getData().get(position).getAid());
                        intent.putExtra("data2", MyThumbUpFragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                    break;
                    case 4: {
                        Intent intent = new Intent(getContext(), RInfoDataActivity.class);
                        intent.putExtra("id", MyThumbUpFragment.this.adapter.getData().get(position).getAid());
                        intent.putExtra("data2", MyThumbUpFragment.this.adapter.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                    break;
                    case 5: {
                        Intent intent = new Intent(getContext(), MQAInfoActivity.class);
                        // For questions, the row's id is used when aid is empty or null.
                        intent.putExtra("id", TextUtils.isEmpty(data.getAid()) ? data.getId() : data.getAid());
                        intent.putExtra("data2", data.getTitle());
                        startActivity(intent);
                    }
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

    /**
     * Load-more is switched off while page 1 loads, so a load-more cannot fire against the page
     * being reset. onRequestSuccess and onRequestFailure switch it back on.
     */
    private void refresh() {
        isRefresh = true;
        page = 1;
        adapter.setEnableLoadMore(false);
        getPresenter().onGetMyThumbUp(page + "", type);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void loadMore() {
        // Requests the current page, which setData has already advanced past the last one
        // received. For example, after a successful refresh page is 2.
        isRefresh = false;
        getPresenter().onGetMyThumbUp(page + "", type);
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<GetMyThumbUpInfoData> list) {
        // A failed refresh also reaches this line, as setData(null), so page moves forward after
        // every response but a failed load-more.
        page++;
        // Example: a refresh that returns 7 rows replaces the list, sets page to 2 and ends
        // load-more with the footer hidden. A load-more that returns 10 rows is appended and
        // leaves load-more open.
        int size = list == null ? 0 : list.size();

        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            // An empty load-more result is not appended; the footer is settled below.
            if (size > 0) {
                adapter.addData(list);
            }
        }

        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected MyThumbUpPresenter createPresenter() {
        return new MyThumbUpPresenter();
    }

    @Override
    public void onRequestSuccess(List<GetMyThumbUpInfoData> response) {
        setData(response);
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            // Clears the empty-state background that a failed refresh may have set.
            recyclerView.setBackgroundResource(0);
        }
    }

    @Override
    public void onRequestFailure(String errorMessage) {
        // A failed refresh goes through setData with no rows and shows the empty-state image as
        // the list background.
        if (isRefresh) {
            setData(null);
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
        } else {

            // On a failed load-more, an empty message ends loading as if no pages remain, and any
            // other message puts the adapter in its failed state.
            if (errorMessage.equals("")) {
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
