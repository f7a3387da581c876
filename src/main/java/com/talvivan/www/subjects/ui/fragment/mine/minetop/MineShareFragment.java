/*
 * Lists the user's share records for one content category at a time, with pull-to-refresh and
 * load-more handled by a SmartRefreshLayout. The category comes from a radio row and the type from
 * the "info" argument; both are handed to ShareRecordPresenter. load(true) on the presenter
 * fetches afresh and load(false) fetches the next batch. Results come back through the IListView
 * callbacks, which replace or append adapter rows and close the refresh and load-more indicators.
 * Tapping a row opens the detail screen for the selected category, built from that row's fields.
 */
package com.talvivan.www.subjects.ui.fragment.mine.minetop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.share.ShareRecord;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.share.ShareRecordPresenter;
import com.talvivan.www.subjects.ui.activity.course.CourseInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.main.CurriculumVitaeActivity;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.adapter.share.ShareRecordAdapter;
import com.talvivan.www.subjects.ui.view.IListView;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的分享
 *
 */
public class MineShareFragment extends ALazyLoadBaseFragment<IListView<List<ShareRecord>>, ShareRecordPresenter> implements IListView<List<ShareRecord>> {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.empty)
    ImageView empty;

    /**
     * Holds the rows shown. They are replaced on refresh success and appended to on load-more.
     */
    private ShareRecordAdapter shareRecordAdapter;
    /**
     * Index-aligned with the radio buttons. Here the last entry uses id 8, which the item-click
     * switch routes to the course screen.
     */
    private List<Bean> modeTypes = new ArrayList<>();

    private String type;

    /**
     * Stores the argument under "info", the key onCreateView reads.
     */
    public static MineShareFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("info", name);
        MineShareFragment fragment = new MineShareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_share, container, false);
        ButterKnife.bind(this, view);

        // Builds the buttons and sets the starting category before the presenter is given the type
        // and before autoRefresh issues the first load.
        initRadio();

        type = getArguments().getString("info");
        getPresenter().setType(type);
        shareRecordAdapter = new ShareRecordAdapter();
        recyclerView.setAdapter(shareRecordAdapter);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        // Pulling down reloads from the start and pulling up asks for the next batch; the
        // presenter keeps track of paging.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().load(true);
            }
        });
        smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getPresenter().load(false);
            }
        });
        shareRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the presenter's category string. A value with no case opens
                // nothing, and neither does a "8" row whose c_json is not a map.
                switch (getPresenter().getModetype()) {
                    case "3": {
                        Intent intent = new Intent(getContext(), SchoolInfoActivity.class);
                        intent.putExtra("id", shareRecordAdapter.getData().get(position).getAid());
                        intent.putExtra("data2", shareRecordAdapter.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                    break;
                    case "1": {
                        Intent intent = new Intent(getContext(), CaseActivity.class);
                        // Cases "1" and "6" pass the id under "position"; the others use "id".
                        intent.putExtra("position", shareRecordAdapter.getData().get(position).getAid());
                        intent.putExtra("data2", shareRecordAdapter.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                    break;
                    case "2": {
                        Intent intent = new Intent(getContext(), RealstuffDetailActivity.class);
                        intent.putExtra("id", shareRecordAdapter.getData().get(position).getAid());
                        intent.putExtra("data2", shareRecordAdapter.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                    break;
                    case "6": {
                        Intent intent = new Intent(getContext(), CurriculumVitaeActivity.class);
                        intent.putExtra("position", shareRecordAdapter.getData().get(position).getAid());
                        startActivity(intent);
                    }
                    break;
                    case "4": {
                        Intent intent = new Intent(getContext(), RInfoDataActivity.class);
                        intent.putExtra("id", shareRecordAdapter.getData().get(position).getAid());
                        intent.putExtra("data2", shareRecordAdapter.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                    break;
                    case "5": {
                        Intent intent = new Intent(getContext(), MQAInfoActivity.class);
                        intent.putExtra("id", shareRecordAdapter.getData().get(position).getAid());
                        intent.putExtra("data2", shareRecordAdapter.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                    break;
                    case "8": {
                        // Gson turns a JSON object held in an Object field into a LinkedTreeMap,
                        // so this check confirms c_json is a map before its keys are read.
                        if (LinkedTreeMap.class.isInstance(shareRecordAdapter.getData().get(position).getC_json())) {
                            LinkedTreeMap<String, Object> c_json = (LinkedTreeMap<String, Object>) shareRecordAdapter.getData().get(position).getC_json();
                            Intent intent = new Intent(getContext(), CourseInfoActivity.class);
                            // All three values are sent as strings via toString(). A number Gson
                            // parsed into an Object arrives as a Double, so 3 is sent as "3.0".
                            intent.putExtra("type", c_json.get("type").toString());
                            intent.putExtra("job_id", c_json.get("job_id").toString());
                            intent.putExtra("sec_id", c_json.get("sec_id").toString());
                            startActivity(intent);

                        }
                    }
                    break;
                }
            }
        });

        // Runs after every listener is set, because it triggers the refresh listener and so the
        // first load(true).
        smartrefreshlayout.autoRefresh();
        return view;
    }

    void initRadio() {
        modeTypes.clear();
        modeTypes.addAll(Arrays.asList(new Bean(1, "案例"), new Bean(2, "干货"), new Bean(3, "经验课"),
                new Bean(4, "资讯"), new Bean(5, "问答"), new Bean(8, "必修课")));

        final LayoutInflater from = LayoutInflater.from(getContext());
        for (int i = 0; i < modeTypes.size(); i++) {
            final RadioButton child = (RadioButton) from.inflate(R.layout.include_reward_radiobutton, radioGroup, false);
            child.setText(modeTypes.get(i).getName());
            child.setId(RadioButton.generateViewId());
            // The first button is checked before the listener below exists, so setting the
            // presenter's category here is what selects "1" at start.
            if (i == 0) {
                child.setChecked(true);
                getPresenter().setModetype(modeTypes.get(i).getId() + "");
            }
            radioGroup.addView(child);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Scans for the checked child and maps its index into modeTypes; checking the
                // sixth button sends "8".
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
     * Switching category reloads from the start through the same load(true) call a pull uses.
     */
    void changeModeType(String type) {
        getPresenter().setModetype(type);
        getPresenter().load(true);
    }

    @Override
    protected ShareRecordPresenter createPresenter() {
        return new ShareRecordPresenter();
    }

    @Override
    public void loadMoreComplete(List<ShareRecord> data) {
        shareRecordAdapter.addData(data);
        smartrefreshlayout.finishLoadmore();
    }

    @Override
    public void loadMoreFailure(int code, String errorMsg) {
        ToastUtil.myToast(TextUtils.isEmpty(errorMsg) ? "请求出错了~" : errorMsg);
        smartrefreshlayout.finishLoadmore(false);
    }

    @Override
    public void onRequestSuccess(List<ShareRecord> response) {
        shareRecordAdapter.setNewData(response);
    }

    @Override
    public void onRequestFailure(String errorMessage) {
        ToastUtil.myToast(TextUtils.isEmpty(errorMessage) ? "请求出错了~" : errorMessage);

    }

    @Override
    public void loadFinish() {
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        empty.setVisibility(View.GONE);
    }
}
