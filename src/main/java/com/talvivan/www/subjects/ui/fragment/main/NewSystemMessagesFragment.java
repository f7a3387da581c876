/*
 * Shows one category of system messages in a pull-to-refresh list, filtered to a time range the
 * user picks with the tabs or a month picker, and sends each tapped message to a detail or action
 * screen. The category arrives as the "info" argument. It chooses one of two click behaviours in
 * initAdapter, and loadData sends it with start_time and end_time to ProtocolCenterMessageNotic.
 * Responses pass through setData into MessagesAdapter, and refreshDotstate then reports the unread
 * count to the owning SystemMessagesNewActivity, which must be set through setActivity before any
 * data or click arrives. A sequence counter lets only the newest request's callbacks touch the
 * views.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetSystemMessageInfoData;
import com.talvivan.www.subjects.presenter.protocol.ProtocolCenterMessageNotic;
import com.talvivan.www.subjects.ui.activity.emperor.ComplaintActivity2;
import com.talvivan.www.subjects.ui.activity.emperor.FireInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.InvitationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.LeaveInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.MyWorkInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.ResignationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.RoutineWorkHistoryActivity;
import com.talvivan.www.subjects.ui.activity.emperor.StopWorkActivity;
import com.talvivan.www.subjects.ui.activity.main.CompanyInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.MessageDetailsActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.main.SystemMessagesNewActivity;
import com.talvivan.www.subjects.ui.adapter.main.MessagesAdapter;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.MonthCalculationUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.base.app.fragment.BaseFragment;
import org.base.app.network.ProtocolAppBase;
import org.base.app.tools.CommonHelper;

public class NewSystemMessagesFragment extends BaseFragment {
    /**
     * Message category read from the "info" argument. "0" selects the adapter branch that leaves
     * read state alone, and refreshDotstate parses it with Integer.parseInt, so it must be a
     * decimal integer string.
     */
    private String type;
    private MessagesAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pwtv_screen)
    TextView pwtvScreen;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    /**
     * Chooses in setData between replacing the list (true) and appending to it (false); refresh
     * sets it to true.
     */
    private boolean isRefresh = true;
    /**
     * Bounds of the range sent to the server. A change in either one makes loadData start a new
     * request, even while one is running.
     */
    private String start_time, end_time;
    /**
     * Holds the running request; the newest request sets it back to null when it finishes, so null
     * means loadData may start another.
     */
    private ProtocolCenterMessageNotic mProtocolCenterMessageNotic;
    /**
     * Range of the request most recently started. loadData compares it with start_time and
     * end_time to drop a repeat call for the same range while that request is still running.
     */
    private String mPendingStartTime, mPendingEndTime;
    /**
     * Incremented for each request started. A callback whose captured number no longer matches
     * belongs to a superseded request and returns without touching views or the request field.
     */
    private int mRequestSeq;
    /**
     * Receives the unread count in refreshDotstate; stays null until setActivity is called.
     */
    private SystemMessagesNewActivity mSystemMessagesNewActivity;
    private boolean clickQCL = false;
    /**
     * Builds the fragment with the category stored under "info", which initViews reads back into
     * type.
     */
    public static NewSystemMessagesFragment newInstance(String info) {
        Bundle bundle = new Bundle();
        bundle.putString("info", info);
        NewSystemMessagesFragment newSystemMessageFragment = new NewSystemMessagesFragment();
        newSystemMessageFragment.setArguments(bundle);
        return newSystemMessageFragment;
    }

    @Override
    public String setPagerName() {
        return "系统消息Fragment";
    }

    @Override
    public void loadData(Context context) {
        // A call is skipped only when a request for exactly the same range is already running.
        // After a request finishes the field is null again, so a retry or refresh of the same
        // range sends a new request. Example: tapping the week tab twice quickly sends one
        // request. Tapping week then month sends two, and the first one's callbacks are ignored.
        if (mProtocolCenterMessageNotic == null || !TextUtils.equals(start_time, mPendingStartTime) || !TextUtils.equals(end_time, mPendingEndTime)) {
            mPendingStartTime = start_time;
            mPendingEndTime = end_time;
            // Captured by both callbacks to tell whether a newer request has started since this
            // one.
            final int seq = ++mRequestSeq;
            showLoading();
            mProtocolCenterMessageNotic = new ProtocolCenterMessageNotic(getContext(), type, start_time, end_time, new ProtocolAppBase.IProtocolListener() {
                @Override
                public void onSuccess(String code, String data) {
                    if (seq != mRequestSeq) {
                        return;
                    }
                    // Skips view work when the host activity is gone or finishing, because the
                    // response can arrive after the user has left.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // Parses the data string into message items; setData treats a null result
                        // as zero items.
                        List<GetSystemMessageInfoData> list = GsonUtil.jsonArrayToList(data, null, GetSystemMessageInfoData.class);
                        setData(list);
                        // Turns load more back on, since refresh disables it for the length of the
                        // request, and stops the pull-to-refresh spinner.
                        adapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                        hideLoadingLayout();
                    }
                    // Only the newest request reaches this line, so a superseded response cannot
                    // clear the reference to the request that replaced it.
                    mProtocolCenterMessageNotic = null;
                }

                @Override
                public void onFailure(int code, boolean isJsonStructure, String message) {
                    if (seq != mRequestSeq) {
                        return;
                    }
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        adapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                        // Shows the failure view. Tapping it reaches onLoadingFailClick, which
                        // calls loadData again, and because the field is nulled just below, the
                        // same range is requested again.
                        showLoadFail();
                    }
                    mProtocolCenterMessageNotic = null;
                }
            });
            mProtocolCenterMessageNotic.postRequest();
        }
    }

    @Override
    protected void onLoadingFailClick() {
        super.onLoadingFailClick();
        // Retries with the current start_time and end_time.
        loadData(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_system_message;
    }

    @Override
    protected void initViews(View view) {
        addLoadingView(view, R.id.fragment_system_message_root);
        // Read before initAdapter, which branches on type.
        type = getArguments().getString("info");
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        // Sets the default range and highlights the week tab; loadData reads these fields when it
        // builds the request.
        initData();
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        MyLayoutManager myLayoutManager = new MyLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    /**
     * Creates the adapter with an empty view and a click listener that depends on type. A tap for
     * which MyUtils.isFastClick returns true is ignored. An item with a touch object opens a
     * dialog: "查看" opens MessageDetailsActivity with the whole item, and "去处理" routes on the touch
     * tag. An item without one opens the details screen directly. The branch for "0" leaves read
     * state alone. The other branch marks the tapped item read and recounts unread items before
     * navigating.
     */
    public void initAdapter() {
        if (TextUtils.equals(type, "0")) {
            adapter = new MessagesAdapter(getContext(), type);
            adapter.setEmptyView(CommonHelper.getEmptyView(getContext()));
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (MyUtils.isFastClick()) {
                        return;
                    }
                    // Only items with a touch object get the dialog, because the routing below
                    // reads its tag and ids.
                    if (NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch() != null) {
                        // The message text becomes the dialog body. The position is captured, so
                        // each button re-reads the item at that position when it is pressed.
                        new AlertDialog(getContext()).builder().setGone().setTitle("提示").setMsg(NewSystemMessagesFragment.this.adapter.getData().get(position).getMessage()).setNegativeButton("查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), MessageDetailsActivity.class);
                                // The cast needs GetSystemMessageInfoData to be Serializable;
                                // otherwise it throws ClassCastException at click time.
                                intent.putExtra("data", (Serializable) NewSystemMessagesFragment.this.adapter.getData().get(position));
                                startActivity(intent);
                            }
                        }).setPositiveButton("去处理", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickQCL = true;
                                // Routes on the touch tag, and a tag with no case here does
                                // nothing. This branch has no case for "dayhistoryreport", which
                                // the other branch routes.
                                switch (NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getTag()) {
                                    case "gw":/* 岗位*/
                                        // An id of "0" opens the message details with the whole
                                        // item instead of opening PositionDetailsActivity with the
                                        // id.
                                        if (TextUtils.equals("0", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId())) {
                                            Intent intent = new Intent(getContext(), MessageDetailsActivity.class);
                                            intent.putExtra("data", (Serializable) NewSystemMessagesFragment.this.adapter.getData().get(position));
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getContext(), PositionDetailsActivity.class);
                                            // The position id goes under the "data" key, not the
                                            // "id" key that most other cases use.
                                            intent.putExtra("data", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                            startActivity(intent);
                                        }
                                        break;
                                    case "gs"://公司
                                        Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                                        intent.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(intent);
                                        break;
                                    case "entry":/* 入职邀请*/
                                        Intent intent1 = new Intent(getContext(), InvitationActivity.class);
                                        intent1.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(intent1);
                                        break;
                                    case "dismissal":/* 解雇*/
                                        Intent fireInfoActivity = new Intent(getContext(), FireInfoActivity.class);
                                        fireInfoActivity.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(fireInfoActivity);
                                        break;
                                    case "leave":/* 离职*/
                                        Intent leaveInfoActivity = new Intent(getContext(), LeaveInfoActivity.class);
                                        leaveInfoActivity.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(leaveInfoActivity);
                                        break;
                                    case "work":/* 工作*/
                                        Intent work = new Intent(getContext(), MyWorkInfoActivity.class);
                                        // The work screen gets two ids: the hire id under "id" and
                                        // the touch id under "uid".
                                        work.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getHire_id());
                                        work.putExtra("uid", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(work);
                                        break;
                                    case "suspend":/* 停工*/
                                        Intent intent2 = new Intent(getContext(), StopWorkActivity.class);
                                        // As in the position case, the id goes under "data" here.
                                        intent2.putExtra("data", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(intent2);
                                        break;
                                    case "resign":/* 辞职*/
                                        Intent intent3 = new Intent(getContext(), ResignationActivity.class);
                                        intent3.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(intent3);
                                        break;
                                    case "complaint":/* 投诉*/
                                        Intent intent4 = new Intent(getContext(), ComplaintActivity2.class);
                                        intent4.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(intent4);
                                        break;
                                }
                            }
                        }).show();
                    } else {
                        Intent intent = new Intent(getContext(), MessageDetailsActivity.class);
                        intent.putExtra("data", (Serializable) NewSystemMessagesFragment.this.adapter.getData().get(position));
                        startActivity(intent);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            // Same dialog and routing as the branch above, except that every path first marks the
            // item read and updates the unread dot count, and "dayhistoryreport" is also routed.
            adapter = new MessagesAdapter(getContext(), type);
            adapter.setEmptyView(CommonHelper.getEmptyView(getContext()));
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (MyUtils.isFastClick()) {
                        return;
                    }
                    if (NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch() != null) {
                        new AlertDialog(getContext()).builder().setGone().setTitle("提示").setMsg(NewSystemMessagesFragment.this.adapter.getData().get(position).getMessage()).setNegativeButton("查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sets the item's status to "1", the value refreshDotstate counts
                                // as read.
                                GetSystemMessageInfoData item = NewSystemMessagesFragment.this.adapter.getItem(position);
                                item.setStatus("1");
                                // Writing the item back through setData makes the adapter redraw
                                // that row, so its read state shows at once.
                                NewSystemMessagesFragment.this.adapter.setData(position, item);
                                // Recounts unread items so the activity's dot matches the list
                                // before the next screen opens.
                                refreshDotstate();
                                Intent intent = new Intent(getContext(), MessageDetailsActivity.class);
                                intent.putExtra("data", (Serializable) NewSystemMessagesFragment.this.adapter.getData().get(position));
                                startActivity(intent);
                            }
                        }).setPositiveButton("去处理", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GetSystemMessageInfoData item = NewSystemMessagesFragment.this.adapter.getItem(position);
                                item.setStatus("1");
                                NewSystemMessagesFragment.this.adapter.setData(position, item);
                                refreshDotstate();
                                // Routes on the touch tag as in the branch for type "0".
                                switch (NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getTag()) {
                                    case "gw":/* 岗位*/
                                        if (TextUtils.equals("0", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId())) {
                                            Intent intent = new Intent(getContext(), MessageDetailsActivity.class);
                                            intent.putExtra("data", (Serializable) NewSystemMessagesFragment.this.adapter.getData().get(position));
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getContext(), PositionDetailsActivity.class);
                                            intent.putExtra("data", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                            startActivity(intent);
                                        }
                                        break;
                                    case "gs"://公司
                                        Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                                        intent.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(intent);
                                        break;
                                    case "entry":/* 入职邀请*/
                                        Intent intent1 = new Intent(getContext(), InvitationActivity.class);
                                        intent1.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(intent1);
                                        break;
                                    case "dismissal":/* 解雇*/
                                        Intent fireInfoActivity = new Intent(getContext(), FireInfoActivity.class);
                                        fireInfoActivity.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(fireInfoActivity);
                                        break;
                                    case "leave":/* 离职*/
                                        Intent leaveInfoActivity = new Intent(getContext(), LeaveInfoActivity.class);
                                        leaveInfoActivity.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(leaveInfoActivity);
                                        break;
                                    case "work":/* 工作*/
                                        Intent work = new Intent(getContext(), MyWorkInfoActivity.class);
                                        work.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getHire_id());
                                        work.putExtra("uid", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(work);
                                        break;
                                    case "suspend":/* 停工*/
                                        Intent intent2 = new Intent(getContext(), StopWorkActivity.class);
                                        intent2.putExtra("data", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(intent2);
                                        break;
                                    case "resign":/* 辞职*/
                                        Intent intent3 = new Intent(getContext(), ResignationActivity.class);
                                        intent3.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(intent3);
                                        break;
                                    case "complaint":/* 投诉*/
                                        Intent intent4 = new Intent(getContext(), ComplaintActivity2.class);
                                        intent4.putExtra("id", NewSystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                        startActivity(intent4);
                                        break;
                                    // Only this branch handles this tag. It reads the id through
                                    // getItem, which returns the same item as
                                    // getData().get(position).
                                    case "dayhistoryreport":/* 日工作月记录*/
                                        Intent intent5 = new Intent(getContext(), RoutineWorkHistoryActivity.class);
                                        intent5.putExtra("id", NewSystemMessagesFragment.this.adapter.getItem(position).getTouch().getId());
                                        startActivity(intent5);
                                        break;
                                }
                            }
                        }).show();
                    } else {
                        // A message without a touch object is marked read and opened straight in
                        // MessageDetailsActivity.
                        GetSystemMessageInfoData item = NewSystemMessagesFragment.this.adapter.getItem(position);
                        item.setStatus("1");
                        NewSystemMessagesFragment.this.adapter.setData(position, item);
                        refreshDotstate();
                        Intent intent = new Intent(getContext(), MessageDetailsActivity.class);
                        intent.putExtra("data", (Serializable) NewSystemMessagesFragment.this.adapter.getData().get(position));
                        startActivity(intent);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * A pull-to-refresh goes through refresh, which reloads the current range.
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 页面刷新
     */
    private void refresh() {
        // Makes setData replace the list instead of appending to it.
        isRefresh = true;
        // Turned off so load more cannot fire while the list is being replaced; both loadData
        // callbacks turn it back on.
        adapter.setEnableLoadMore(false);
        loadData(getContext());
        // Hides the loading layout that loadData shows when it starts a request, leaving progress
        // to the swipe spinner. If loadData skipped the call because the same range is already
        // running, the spinner stays until that request's callback stops it.
        hideLoadingLayout();
    }


    /**
     * Sets the same range as the week tab, converting DateUtil strings in yyyy-MM-dd HH:mm:ss form
     * to timestamps, and marks the week tab as selected.
     */
    private void initData() {
        start_time = DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss");
        end_time = DateUtil.getCustomType2Timestamp(DateUtil.getTime(), "yyyy-MM-dd HH:mm:ss");
        tvWeek.setTextColor(getResources().getColor(R.color.orange));
    }


    /**
     * 设置返回数据
     *
     * @param list
     */
    public void setData(List<GetSystemMessageInfoData> list) {
        // A null list counts as zero items.
        int size = list == null ? 0 : list.size();
        // On refresh the adapter takes the new list as is, null included; otherwise a page is
        // appended only when it is non-empty.
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        // Recounts unread items after every load so the dot follows the list.
        refreshDotstate();

    }

    /**
     * 更新点的显示
     */
    private void refreshDotstate() {
        // Counts items whose status is anything other than "1". Example: statuses "1", "0" and "2"
        // give 2. A null status throws NullPointerException at the equals call.
        int length = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!adapter.getData().get(i).getStatus().equals("1")) {
                length = length + 1;
            }
        }
        // The count is sent together with the category parsed as an int. The activity reference is
        // dereferenced here, so setActivity must have been called first.
        mSystemMessagesNewActivity.updateDotstate(Integer.parseInt(type), length);
    }


    /**
     * Opens a year-and-month picker bounded by the fixed lower date below and the first day of the
     * current month. Choosing a month sets the range to that month's first and last day, reloads,
     * and greys both tabs, since neither preset range applies any longer.
     */
    private void ChoseTime() {
        Date date = new Date(System.currentTimeMillis());
        // Year and month come from patterns with a trailing space, which Double.parseDouble
        // ignores. Example: a month string "07 " parses to 7.0 and then to 7.
        int year_type = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int month_type = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Lower bound of the picker. Calendar months are zero-based, so month 0 is January.
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // month_type - 1 turns the 1-based month into Calendar's 0-based index, so the upper bound
        // is day 1 of the current month and later months cannot be picked.
        endDate.set(year_type, month_type - 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is cut to yyyy-MM, so only year and month matter. MonthCalculationUtil
                // parses it back and returns that month's bounds.
                String stringTime = getTime(date);
                start_time = MonthCalculationUtil.getSupportBeginDayofMonth(MonthCalculationUtil.parseServerTime(stringTime, "yyyy-MM"));
                end_time = MonthCalculationUtil.getSupportEndDayofMonth(MonthCalculationUtil.parseServerTime(stringTime, "yyyy-MM"));
                // When the new bounds differ from those of a running request, loadData starts a
                // fresh one and the older request's callbacks are ignored.
                loadData(getContext());
                tvWeek.setTextColor(getResources().getColor(R.color.color_666666));
                tvMonth.setTextColor(getResources().getColor(R.color.color_666666));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setSubmitColor(getContext().getResources().getColor(R.color.color_ffb321))
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        // Replaces the selectedDate given to the builder, so the picker opens on the current year
        // and month.
        pvTime.setDate(DateUtil.getCustomType2Calendar(DateUtil.getCurrentDateYR(), "yyyy-MM"));// 弹出前将选中时间设为当前年月
        pvTime.show();
    }

    /**
     * Formats the picked date as yyyy-MM for MonthCalculationUtil.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Must be called before data loads or a message is marked read, since refreshDotstate reports
     * to this activity.
     */
    public void setActivity(SystemMessagesNewActivity systemMessagesNewActivity) {
        this.mSystemMessagesNewActivity = systemMessagesNewActivity;
    }

    /**
     * Each tab sets a preset range, reloads and moves the orange highlight to itself; the screen
     * button opens the month picker instead.
     */
    @OnClick({R.id.pwtv_screen, R.id.tv_week, R.id.tv_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pwtv_screen:
                ChoseTime();
                break;
            case R.id.tv_week:
                // Same values as initData, so this tab restores the default range.
                start_time = DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss");
                end_time = DateUtil.getCustomType2Timestamp(DateUtil.getTime(), "yyyy-MM-dd HH:mm:ss");
                loadData(getContext());
                tvWeek.setTextColor(getResources().getColor(R.color.orange));
                tvMonth.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case R.id.tv_month:
                start_time = DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss");
                // Starts from the same value as the week tab; only the end comes from
                // DateUtil.getTimeMouth.
                end_time = DateUtil.getCustomType2Timestamp(DateUtil.getTimeMouth(), "yyyy-MM-dd HH:mm:ss");
                loadData(getContext());
                tvWeek.setTextColor(getResources().getColor(R.color.color_666666));
                tvMonth.setTextColor(getResources().getColor(R.color.orange));
                break;
        }
    }
}
