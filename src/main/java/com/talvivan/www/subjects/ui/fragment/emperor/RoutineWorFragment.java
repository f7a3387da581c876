/*
 * Shows routine work items for one hire id as a list under category tabs, and checks each action
 * against permission strings from a GrantFunction. When the view is created it asks the presenter
 * for categories. getWorkTypeSuccess turns them into tabs, and selecting a tab stores its tag in
 * work_type and calls refresh, which asks the presenter for items. The items come back through
 * onRequestSuccess or onRequestFailure into the adapter. The presenter reads hire_id and work_type
 * back through gethire_id and getwork_type, so both fields hold the current context whenever a
 * load runs. Pull-to-refresh, onResume and a result from the template screen all lead back into a
 * category load or an item load.
 */
package com.talvivan.www.subjects.ui.fragment.emperor;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.RoutineWorkInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.presenter.emperor.RoutineWorkPresenter;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.ui.activity.emperor.AddWorkRoutineActivity;
import com.talvivan.www.subjects.ui.activity.emperor.ClassificationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.RoutineWorkHistoryActivity;
import com.talvivan.www.subjects.ui.activity.emperor.RoutineWorkTemplateActivity;
import com.talvivan.www.subjects.ui.adapter.emperor.RoutineWorkAdapter;
import com.talvivan.www.subjects.ui.view.emperor.IRoutineWorkView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常工作
 */
public class RoutineWorFragment extends ALazyLoadBaseFragment<IRoutineWorkView, RoutineWorkPresenter> implements IRoutineWorkView, OnRefreshListener {
    /**
     * Filled by RoutineWorFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and set
     * back to null by its unbind.
     */
    @BindView(R.id.fragment_routine_work_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_routine_work_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_routine_work_smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fragment_routine_work_app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.fragment_routine_work_material_header)
    MaterialHeader materialHeader;

    private static final int PAGE_SIZE = 10;
    private RoutineWorkAdapter madapter;
    private int page = 1;

    /**
     * Starts true, so the first onResume does not load. getWorkTypeSuccess and onLoginFailure set
     * it to false so later resumes reload items, and a RESULT_OK in onActivityResult sets it back
     * to true.
     */
    private boolean isResult = true;
    private boolean isRefresh;
    /**
     * Read from the "info" argument; passed to every screen started from here and handed to the
     * presenter through gethire_id.
     */
    private String hire_id;

    /**
     * Holds the last non-empty category list given to getWorkTypeSuccess.
     */
    private List<Bean> list = new ArrayList<>();
    private OptionsPickerView pvCustomOptions;
    private List<String> optionsItemStrs = new ArrayList<>();
    /**
     * Tag of the selected tab as a string; onActivityResult sets it to "0" after the template
     * screen returns.
     */
    private String work_type;//工作大类
    /**
     * When null, every permission check in this class is skipped, so every action is allowed.
     */
    private GrantFunction grantFunction;

    public RoutineWorFragment() {
    }

    /**
     * Stores the hire id under "info" and the grant under "grant", the two keys onCreateView reads
     * back from the arguments.
     */
    public static RoutineWorFragment newInstance(String content, GrantFunction grantFunction) {
        Bundle args = new Bundle();
        args.putString("info", content);
        args.putParcelable("grant", grantFunction);
        RoutineWorFragment fragment = new RoutineWorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_routine_work, container, false);
        ButterKnife.bind(this, view);
        hire_id = getArguments().getString("info");
        grantFunction = getArguments().getParcelable("grant");
        // The grant goes to the presenter before the first category request is made.
        getPresenter().setGrantFunction(grantFunction);
        getPresenter().onGetWorkType();
        // Order matters: the layout manager and the drag callback both read madapter, which
        // initAdapter creates next, and the first call to either only happens after layout.
        initRecycleView();
        initAdapter();
        initListener();
        // A one-shot layout listener. It waits until the app bar is laid out inside its
        // CoordinatorLayout, so the Behavior can be read from its layout params. It then removes
        // itself, using whichever removal method the API level offers, and installs the drag
        // callback once.
        mAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mAppBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mAppBarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        // With no items, for example after setNewData(null), this returns false
                        // and the app bar cannot be dragged.
                        return madapter.getData().size() > 0;
                    }
                });
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads items on return to the screen once categories have loaded, unless a RESULT_OK
        // result was just handled.
        if (!isResult) {
            refresh(false);
        }
    }

    private void initRecycleView() {
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.orange));
        mSmartRefreshLayout.setOnRefreshListener(this);
        // Vertical scrolling is disabled while the adapter has no data, so the empty view stays
        // fixed.
        MyLayoutManager linearLayoutManager = new MyLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return madapter.getData().size() > 0;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initAdapter() {
        madapter = new RoutineWorkAdapter(getContext());
        mRecyclerView.setAdapter(madapter);
        madapter.bindToRecyclerView(mRecyclerView);
        // Shown whenever the adapter's data is empty, which includes after setNewData(null) in the
        // failure paths.
        madapter.setEmptyView(R.layout.adapter_null);
        madapter.setOnViewClickListener(new RoutineWorkAdapter.OnViewClickListener() {
            @Override
            public void onEdit(int position) {
                // Only items whose is_edit is "1" open the edit screen; a tap on any other item
                // does nothing. The screen receives the hire id under "id" and the item id under
                // "data".
                if (TextUtils.equals("1", madapter.getData().get(position).getIs_edit())) {
                    if (grantFunction != null && !grantFunction.getBaoGaoDay().contains("editdaywork")) {
                        ToastUtil.myToast("暂无使用权限");
                        return;
                    }
                    Intent intent = new Intent(getContext(), AddWorkRoutineActivity.class);
                    intent.putExtra("id", hire_id);
                    intent.putExtra("data", madapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onChange(int position) {
                LogUtil.error("123321", "+++++onChange+++++:" + position + "||" + madapter.getData().get(position).getStatus());
                // Only items with status "0" offer the change prompt; a tap on an item with any
                // other status is ignored.
                if (TextUtils.equals("0", madapter.getData().get(position).getStatus())) {
                    //待执行
                    if (grantFunction != null) {
                        if (grantFunction != null && !grantFunction.getBaoGaoDay().contains("daystatus")) {
                            ToastUtil.myToast("暂无使用权限");
                            return;
                        }
                    }
                    final String workId = madapter.getData().get(position).getId();
                    new AlertDialog(getContext()).builder()
                            .setGone()
                            .setTitle("提示")
                            .setMsg("是否更改状态为已执行？")
                            .setNegativeButton("取消", R.color.color_d3d3d3, null)
                            .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The id is taken when the dialog opens, so the item
                                    // shown to the user is the one changed.
                                    getPresenter().onChangeWork(workId);
                                }
                            }).show();
                    return;
                }
            }
        });
    }

    private void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.error("123321", "onTabSelected:" + tab.getText() + "||" + tab.getTag());
                // The tag is the Integer category id set in getWorkTypeSuccess, stored here as its
                // decimal string so the presenter can read it through getwork_type.
                work_type = tab.getTag().toString();
                refresh(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Resets paging to the first page and turns off the adapter's load-more. The field isRefresh
     * becomes true whatever the argument, while the argument itself goes to the presenter's
     * onAddWorkInfo.
     */
    private void refresh(boolean isRefresh) {
        //从第一页开始加载
        page = 1;
        this.isRefresh = true;
        madapter.setEnableLoadMore(false);
        getPresenter().onAddWorkInfo(isRefresh);
    }

    /**
     * Each case checks one permission string in getBaoGaoDay(). When it is missing, the case shows
     * a toast and returns before starting anything; a null grantFunction skips the check.
     */
    @OnClick({R.id.fragment_routine_work_classification, R.id.fragment_routine_work_history, R.id.fragment_routine_work_template, R.id.fragment_routine_work_perform, R.id.fragment_routine_work_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_routine_work_classification://分类管理
                if (grantFunction != null) {
                    if (!grantFunction.getBaoGaoDay().contains("managecate")) {
                        ToastUtil.myToast("暂无使用权限");
                        return;
                    }
                }
                Intent intent = new Intent(getContext(), ClassificationActivity.class);
                intent.putExtra("id", hire_id);
                startActivity(intent);
                break;
            case R.id.fragment_routine_work_history://归档
                if (grantFunction != null) {
                    if (!grantFunction.getBaoGaoDay().contains("dayhistory")) {
                        ToastUtil.myToast("暂无使用权限");
                        return;
                    }
                }
                Intent intent1 = new Intent(getContext(), RoutineWorkHistoryActivity.class);
                intent1.putExtra("id", hire_id);
                startActivity(intent1);
                break;
            case R.id.fragment_routine_work_template://推荐模板
                if (grantFunction != null) {
                    if (!grantFunction.getBaoGaoDay().contains("recommendtemple")) {
                        ToastUtil.myToast("暂无使用权限");
                        return;
                    }
                }
                // Started for a result under request code 60818, which onActivityResult handles.
                // The hire id goes under "hire_id" here, not "id".
                Intent intent2 = new Intent(getActivity(), RoutineWorkTemplateActivity.class);
                intent2.putExtra("hire_id", hire_id);
                startActivityForResult(intent2, 60818);
                break;
            case R.id.fragment_routine_work_perform://全部执行
                if (grantFunction != null) {
                    if (!grantFunction.getBaoGaoDay().contains("allexecute")) {
                        ToastUtil.myToast("暂无使用权限");
                        return;
                    }
                }
                new AlertDialog(getContext()).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("是否将所有工作状态更改为已执行？")
                        .setNegativeButton("取消", R.color.color_d3d3d3, null)
                        .setPositiveButton("确定", R.color.orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPresenter().onChangeAllWorkState();
                            }
                        }).show();
                break;
            case R.id.fragment_routine_work_submit://添加工作
                if (grantFunction != null) {
                    if (!grantFunction.getBaoGaoDay().contains("adddaywork")) {
                        ToastUtil.myToast("暂无使用权限");
                        return;
                    }
                }
                Intent intent3 = new Intent(getContext(), AddWorkRoutineActivity.class);
                intent3.putExtra("id", hire_id);
                // The add screen is the only one started here that also receives the grant.
                intent3.putExtra("grant", grantFunction);
                startActivity(intent3);
                break;
        }
    }


    @Override
    protected RoutineWorkPresenter createPresenter() {
        return new RoutineWorkPresenter();
    }

    @Override
    public String gethire_id() {
        return hire_id;
    }

    @Override
    public String getwork_type() {
        return work_type;
    }


    @Override
    public void getWorkTypeSuccess(List<Bean> bean) {
        // Once categories have arrived, later onResume calls will reload items.
        isResult = false;
        // A null result only stops the refresh spinner; the existing tabs stay.
        if (bean == null) {
            mSmartRefreshLayout.finishRefresh();
            return;
        }
        // Tabs are rebuilt from scratch. An empty list leaves no tabs, so the next pull-to-refresh
        // asks for categories again.
        mTabLayout.removeAllTabs();
        if (bean.size() > 0) {
            list = bean;
            for (Bean b : bean) {
                TabLayout.Tab tab = mTabLayout.newTab();
                // The first addTab into an empty TabLayout selects that tab. This fires
                // onTabSelected, which sets work_type and loads that category's items, and that
                // load's callback then ends the refresh spinner.
                mTabLayout.addTab(tab.setText(b.getName()).setTag(Integer.valueOf(b.getId())));
            }
            // Scrolls the tab strip back to its start after the rebuild.
            mTabLayout.setScrollX(0);
        } else {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void getWorkTypeFailure(String msg) {
        ToastUtil.myToast(msg);
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void getChangeWorkResult(Boolean result, String msg) {
        ToastUtil.myToast(msg);
        if (result) {
            refresh(true);
        } else {
            madapter.setNewData(null);
        }
    }

    @Override
    public void onRequestSuccess(List<RoutineWorkInfoData> bean) {
        // Replaces the whole list; pages are never appended here.
        madapter.setNewData(bean); //设置新的数据源
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRequestFailure(String msg) {
        // The failure message is not shown; the list is cleared so the empty view appears.
        madapter.setNewData(null);
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    protected void onCancelLogin() {
        // Starts MainActivity in a new task.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    public void onLoginFailure(String msg) {
        // Set before the base handling, so the next onResume reloads items.
        isResult = false;
        super.onLoginFailure(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.error("123321", "++++++++++onActivityResult++++++++++:" + requestCode + "||" + resultCode);
        // Only RESULT_OK is acted on. It sets isResult to true so the onResume that follows the
        // result does not start a second load.
        switch (resultCode) {
            case Activity.RESULT_OK:
                isResult = true;
                switch (requestCode) {
                    // Request code 401 starts MainActivity in a new task.
                    case 401:
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                        break;
                    case 60818:
                        // After the template screen, categories are fetched again. Rebuilding the
                        // tabs selects the first one, which overwrites this "0" with that tab's
                        // id.
                        work_type = "0";
                        getPresenter().onGetWorkType();
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With no tabs, because categories never loaded or came back empty, a pull asks for
        // categories; otherwise it reloads the current category's items.
        if (mTabLayout.getTabCount() == 0) {
            getPresenter().onGetWorkType();
        } else {
            refresh(false);
        }
    }
}
