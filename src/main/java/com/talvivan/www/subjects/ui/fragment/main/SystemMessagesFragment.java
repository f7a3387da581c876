/*
 * Shows a pull-to-refresh list of system messages of one kind. The kind is the string stored under
 * "info" in the fragment arguments, and the messages are fetched through SystemMessagesPresenter
 * for the time range held in start_time and end_time. onCreateView binds the views, reads the
 * kind, then sets up the list, the adapter, the refresh listener and the first load, in that
 * order, because the first load ends in refresh, which uses the adapter. The week and month labels
 * and a year-month picker each reset the range and request again. Results return through
 * onRequestSuccess or onRequestFailure, and tapping an item opens a screen chosen by its touch
 * tag.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetSystemMessageInfoData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.main.SystemMessagesPresenter;
import com.talvivan.www.subjects.ui.activity.emperor.ComplaintDetailsActivity;
import com.talvivan.www.subjects.ui.activity.emperor.FireInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.InvitationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.LeaveInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.MyWorkInfoActivity;
import com.talvivan.www.subjects.ui.activity.emperor.ResignationActivity;
import com.talvivan.www.subjects.ui.activity.emperor.StopWorkActivity;
import com.talvivan.www.subjects.ui.activity.main.CompanyInfoActivity;
import com.talvivan.www.subjects.ui.activity.main.MessageDetailsActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.adapter.main.MessagesAdapter;
import com.talvivan.www.subjects.ui.view.main.ISystemMessageView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.MonthCalculationUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description：系统消息
 */
public class SystemMessagesFragment extends ALazyLoadBaseFragment<ISystemMessageView, SystemMessagesPresenter>
        implements ISystemMessageView {
    /**
     * Target list for MessagesAdapter; its background also carries the empty-state image after a
     * failed request, until a later success clears it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Pull-to-refresh container; its spinner is turned on at creation and turned off by
     * onRequestSuccess in replace mode or by onRequestFailure in any mode.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Tapping it opens the year-month picker through onViewClicked.
     */
    @BindView(R.id.pwtv_screen)
    TextView pwtvScreen;
    /**
     * Orange while the range from initData is active, grey once the month label or the picker has
     * set another range.
     */
    @BindView(R.id.tv_week)
    TextView tvWeek;
    /**
     * Orange only after the month preset is chosen; the week preset and the picker turn it grey.
     */
    @BindView(R.id.tv_month)
    TextView tvMonth;

    /**
     * Range bounds read through getstart_time and getend_time; initData, the two preset labels and
     * the picker each overwrite both bounds together.
     */
    private String start_time, end_time;
    private MessagesAdapter adapter;
    /**
     * When true, setData replaces the list instead of appending. refresh sets it to true and no
     * code in this class sets it back, so after the first load every later result replaces the
     * list, including results from the presets and the picker.
     */
    private boolean isRefresh;
    /**
     * Message kind read from the arguments; it goes to the adapter and to every presenter request,
     * and the value "0" selects the first branch of initAdapter.
     */
    private String type;

    /**
     * Android recreates fragments through a public no-argument constructor, so values must reach
     * the fragment through newInstance and its arguments bundle, not through constructor
     * parameters.
     */
    public SystemMessagesFragment() {
    }

    /**
     * Stores msg under "info", which onCreateView reads back into type; keeping it in the
     * arguments bundle lets it survive fragment recreation.
     */
    public static SystemMessagesFragment newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString("info", msg);
        SystemMessagesFragment fragment = new SystemMessagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, mRootView);

        // Must be read before initAdapter and initData, which both use type.
        type = getArguments().getString("info");

        initRecycleView();
        initAdapter();
        initRefreshLayout();
        initData();
        return mRootView;
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        // Starts the spinner by hand because the first load comes from initData, not from a user
        // pull; the request callbacks stop it.
        swipeRefreshLayout.setRefreshing(true);
        MyLayoutManager linearLayoutManager = new MyLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * Builds the MessagesAdapter for type and attaches the tap handling. Both branches construct
     * the adapter with type, attach the same click logic and set it on the list.
     */
    public void initAdapter() {
        if (TextUtils.equals(type, "0")) {
            adapter = new MessagesAdapter(getContext(), type);
            // The listener's adapter parameter shadows the field, so the body reaches the data
            // through SystemMessagesFragment.this.adapter.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // When MyUtils.isFastClick reports true, the tap is ignored and no dialog or
                    // screen opens.
                    if (MyUtils.isFastClick()) {
                        return;
                    }
                    // Items with a touch target get a dialog offering either the plain detail view
                    // or the action screen; items without one go straight to
                    // MessageDetailsActivity.
                    if (SystemMessagesFragment.this.adapter.getData().get(position).getTouch() != null) {
                        new AlertDialog(getContext()).builder().setGone().setTitle("提示").setMsg(SystemMessagesFragment.this.adapter.getData().get(position).getMessage())
                                .setNegativeButton("查看", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intents = new Intent(getContext(), MessageDetailsActivity.class);
                                        // The whole item is passed under "data" as a Serializable
                                        // extra, so the message class must implement Serializable
                                        // or this cast fails at runtime.
                                        intents.putExtra("data", (Serializable) SystemMessagesFragment.this.adapter.getData().get(position));
                                        startActivity(intents);
                                    }
                                })
                                .setPositiveButton("去处理", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Routes on the touch tag and reads the item at position
                                        // when the button is pressed, not when the dialog opened.
                                        // Unknown tags fall to default and open nothing. Keys
                                        // differ by target: most screens get the touch id under
                                        // "id", position details and stop-work get it under
                                        // "data", and the work screen gets hire_id as "id" plus
                                        // the touch id as "uid".
                                        switch (SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getTag()) {
                                            case "gw":
                                                // A "gw" id equal to "0" falls back to the message
                                                // detail view. For example, id "0" opens
                                                // MessageDetailsActivity with the whole item, while
                                                // id "12" opens PositionDetailsActivity with "12"
                                                // under "data".
                                                if (TextUtils.equals("0", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId())) {
                                                    Intent intents = new Intent(getContext(), MessageDetailsActivity.class);
                                                    intents.putExtra("data", (Serializable) SystemMessagesFragment.this.adapter.getData().get(position));
                                                    startActivity(intents);
                                                } else {
                                                    Intent intent = new Intent(getContext(), PositionDetailsActivity.class);
                                                    intent.putExtra("data", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                    startActivity(intent);
                                                }
                                                break;
                                            case "gs":
                                                Intent intent1 = new Intent(getContext(), CompanyInfoActivity.class);
                                                intent1.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent1);
                                                break;
                                            case "entry":
                                                Intent intent2 = new Intent(getContext(), InvitationActivity.class);
                                                intent2.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent2);
                                                break;
                                            case "dismissal":
                                                Intent intent3 = new Intent(getContext(), FireInfoActivity.class);
                                                intent3.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent3);
                                                break;
                                            case "resign":
                                                Intent intent4 = new Intent(getContext(), ResignationActivity.class);
                                                intent4.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent4);
                                                break;
                                            case "suspend":
                                                Intent intent5 = new Intent(getContext(), StopWorkActivity.class);
                                                intent5.putExtra("data", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent5);
                                                break;
                                            case "leave":
                                                Intent intent6 = new Intent(getContext(), LeaveInfoActivity.class);
                                                intent6.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent6);
                                                break;
                                            case "complaint":
                                                Intent intent7 = new Intent(getContext(), ComplaintDetailsActivity.class);
                                                intent7.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent7);
                                                break;
                                            case "work":
                                                Intent intent8 = new Intent(getContext(), MyWorkInfoActivity.class);
                                                intent8.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getHire_id());
                                                intent8.putExtra("uid", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent8);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }).show();
                    } else {
                        Intent intents = new Intent(getContext(), MessageDetailsActivity.class);
                        intents.putExtra("data", (Serializable) SystemMessagesFragment.this.adapter.getData().get(position));
                        startActivity(intents);
                    }

                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new MessagesAdapter(getContext(), type);
            // Same dialog and routing as the type "0" branch, so a change to the routing has to be
            // made in both branches to keep them alike.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (MyUtils.isFastClick()) {
                        return;
                    }
                    if (SystemMessagesFragment.this.adapter.getData().get(position).getTouch() != null) {
                        new AlertDialog(getContext()).builder().setGone().setTitle("提示").setMsg(SystemMessagesFragment.this.adapter.getData().get(position).getMessage())
                                .setNegativeButton("查看", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intents = new Intent(getContext(), MessageDetailsActivity.class);
                                        intents.putExtra("data", (Serializable) SystemMessagesFragment.this.adapter.getData().get(position));
                                        startActivity(intents);
                                    }
                                })
                                .setPositiveButton("去处理", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getTag()) {
                                            case "gw":
                                                if (TextUtils.equals("0", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId())) {
                                                    Intent intents = new Intent(getContext(), MessageDetailsActivity.class);
                                                    intents.putExtra("data", (Serializable) SystemMessagesFragment.this.adapter.getData().get(position));
                                                    startActivity(intents);
                                                } else {
                                                    Intent intent = new Intent(getContext(), PositionDetailsActivity.class);
                                                    intent.putExtra("data", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                    startActivity(intent);
                                                }
                                                break;
                                            case "gs":
                                                Intent intent1 = new Intent(getContext(), CompanyInfoActivity.class);
                                                intent1.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent1);
                                                break;
                                            case "entry":
                                                Intent intent2 = new Intent(getContext(), InvitationActivity.class);
                                                intent2.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent2);
                                                break;
                                            case "dismissal":
                                                Intent intent3 = new Intent(getContext(), FireInfoActivity.class);
                                                intent3.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent3);
                                                break;
                                            case "resign":
                                                Intent intent4 = new Intent(getContext(), ResignationActivity.class);
                                                intent4.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent4);
                                                break;
                                            case "suspend":
                                                Intent intent5 = new Intent(getContext(), StopWorkActivity.class);
                                                intent5.putExtra("data", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent5);
                                                break;
                                            case "leave":
                                                Intent intent6 = new Intent(getContext(), LeaveInfoActivity.class);
                                                intent6.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent6);
                                                break;
                                            case "complaint":
                                                Intent intent7 = new Intent(getContext(), ComplaintDetailsActivity.class);
                                                intent7.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent7);
                                                break;
                                            case "work":
                                                Intent intent8 = new Intent(getContext(), MyWorkInfoActivity.class);
                                                intent8.putExtra("id", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getHire_id());
                                                intent8.putExtra("uid", SystemMessagesFragment.this.adapter.getData().get(position).getTouch().getId());
                                                startActivity(intent8);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }).show();
                    } else {
                        Intent intents = new Intent(getContext(), MessageDetailsActivity.class);
                        intents.putExtra("data", (Serializable) SystemMessagesFragment.this.adapter.getData().get(position));
                        startActivity(intents);
                    }

                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * A user pull goes through the same refresh path as the first load.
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
     * Puts the fragment into replace mode and turns off load-more while the reload runs;
     * onRequestSuccess or onRequestFailure turns it back on. The presenter gets only type, and the
     * range stays available through the getters.
     */
    private void refresh() {
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        getPresenter().onGetSystemMessages(type);
    }


    /**
     * Sets the default range and loads it. The start comes from DateUtil.getCurrentDateNYRSFM2 and
     * the end from DateUtil.getTime, both converted by getCustomType2Timestamp with pattern
     * yyyy-MM-dd HH:mm:ss. The week label is then highlighted to match.
     */
    public void initData() {
        start_time = DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss");
        end_time = DateUtil.getCustomType2Timestamp(DateUtil.getTime(), "yyyy-MM-dd HH:mm:ss");
        tvWeek.setTextColor(getResources().getColor(R.color.orange));
        refresh();
    }


    /**
     * Opens a year-and-month picker that runs from the fixed start bound set below up to the
     * current month. Choosing a month sets the range to that month's first and last day and
     * requests again.
     */
    public void ChoseTime() {
        Calendar selectedDate = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        // Year and month are read by formatting the current time with patterns that end in a
        // space. Double.parseDouble ignores surrounding whitespace, so a month text "07 " parses
        // to 7.0 and the cast gives 7.
        String stringmonth = new SimpleDateFormat("yyyy ").format(date);
        double minute = Double.parseDouble(stringmonth);
        int year = (int) minute;
        String stringmonths = new SimpleDateFormat("MM ").format(date);
        double minutes = Double.parseDouble(stringmonths);
        int months = (int) minutes;

        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so month 7 becomes index 6, and day 1 is the upper bound
        // within that month.
        endDate.set(year, months - 1, 1);


        // The boolean array shows only the year and month columns, the labels are empty, and
        // setRangDate limits scrolling to the span from startDate to endDate.
        TimePickerView pwTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is cut to "yyyy-MM" by getTime, parsed back by
                // MonthCalculationUtil, and turned into that month's begin and end values. Both
                // labels go grey because the range no longer matches either preset.
                start_time = MonthCalculationUtil.getSupportBeginDayofMonth(MonthCalculationUtil.parseServerTime(getTime(date), "yyyy-MM"));
                end_time = MonthCalculationUtil.getSupportEndDayofMonth(MonthCalculationUtil.parseServerTime(getTime(date), "yyyy-MM"));
                // Requests directly instead of through refresh, so the spinner and the load-more
                // state are left as they are, and setData relies on the isRefresh value an earlier
                // refresh set.
                getPresenter().onGetSystemMessages(type);
                tvWeek.setTextColor(getResources().getColor(R.color.color_666666));
                tvMonth.setTextColor(getResources().getColor(R.color.color_666666));
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)
                .setSubmitColor(getContext().getResources().getColor(R.color.color_ffb321))
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null).build();

        // Replaces the initial selectedDate with the calendar DateUtil builds from
        // getCurrentDateYR under pattern yyyy-MM, so the picker opens on that year and month.
        pwTime.setDate(DateUtil.getCustomType2Calendar(DateUtil.getCurrentDateYR(), "yyyy-MM"));
        pwTime.show();

    }

    /**
     * Formats a date as four-digit year, dash, two-digit month; a new SimpleDateFormat on each
     * call means no formatter state is shared between calls.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * size counts null as 0. In replace mode the data goes to setNewData even when it is null or
     * empty, so the old list is replaced. Otherwise only a non-empty batch is appended, and a null
     * or empty one leaves the list unchanged.
     */
    public void setData(List<GetSystemMessageInfoData> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
    }


    /**
     * Creates a new SystemMessagesPresenter on each call.
     */
    @Override
    protected SystemMessagesPresenter createPresenter() {
        return new SystemMessagesPresenter();
    }

    /**
     * Exposes the current start bound through ISystemMessageView; it holds whatever initData,
     * onViewClicked or the picker stored last.
     */
    @Override
    public String getstart_time() {
        return start_time;
    }

    @Override
    public String getend_time() {
        return end_time;
    }

    /**
     * Resource 0 removes the empty-state image left by an earlier failure. Load-more and the
     * spinner are reset only in replace mode, matching what refresh turned off.
     */
    @Override
    public void onRequestSuccess(List<GetSystemMessageInfoData> data) {
        setData(data);
        recyclerView.setBackgroundResource(0);
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Passes null, so replace mode hands setNewData a null list, while append mode keeps the
     * current list. Unlike the success path, load-more and the spinner are reset in any mode. The
     * list then shows img_nothing until the next success clears it, and msg is not shown.
     */
    @Override
    public void onRequestFailure(String msg) {
        setData(null);
        adapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setBackgroundResource(R.mipmap.img_nothing);
    }

    /**
     * Handles the picker trigger and the two preset range labels. Each preset sets both bounds,
     * requests through the presenter without calling refresh, and swaps which label is orange.
     */
    @OnClick({R.id.pwtv_screen, R.id.tv_month, R.id.tv_week})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pwtv_screen:
                ChoseTime();
                break;
            case R.id.tv_week:
                // Same range as initData computes.
                start_time = DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss");
                end_time = DateUtil.getCustomType2Timestamp(DateUtil.getTime(), "yyyy-MM-dd HH:mm:ss");
                getPresenter().onGetSystemMessages(type);
                tvWeek.setTextColor(getResources().getColor(R.color.orange));
                tvMonth.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case R.id.tv_month:
                start_time = DateUtil.getCustomType2Timestamp(DateUtil.getCurrentDateNYRSFM2(), "yyyy-MM-dd HH:mm:ss");
                // Same start as the week preset; only the end changes, taken from
                // DateUtil.getTimeMouth.
                end_time = DateUtil.getCustomType2Timestamp(DateUtil.getTimeMouth(), "yyyy-MM-dd HH:mm:ss");
                getPresenter().onGetSystemMessages(type);
                tvWeek.setTextColor(getResources().getColor(R.color.color_666666));
                tvMonth.setTextColor(getResources().getColor(R.color.orange));
                break;
        }
    }
}
