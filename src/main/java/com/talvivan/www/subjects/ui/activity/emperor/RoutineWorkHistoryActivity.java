/*
 * Lists one hire's daily work between two days, for all categories or one, through
 * RoutineWorkHistoryPresenter. onCreate sets the range to the 30 days up to today and the category
 * to "全部", then asks the presenter for the categories and for the records. The filter lives in the
 * texts of the two date views and in workType, and the presenter reads it through the four string
 * getters. A new day or category therefore only needs a reload. Results come back in
 * onRequestSuccess or onRequestFailure, which switch between the list and the empty image.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.RoutineWorkInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.emperor.RoutineWorkHistoryPresenter;
import com.talvivan.www.subjects.ui.adapter.emperor.RoutineWorkAdapter;
import com.talvivan.www.subjects.ui.view.emperor.IRoutineWorkHistoryView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 历史归档: the daily work of one hire between two days, of all or of one category.
 */
public class RoutineWorkHistoryActivity extends ABaseActivity<IRoutineWorkHistoryView, RoutineWorkHistoryPresenter> implements IRoutineWorkHistoryView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;

    /**
     * The hire's id from the "id" extra.
     */
    private String hireId;
    /**
     * An empty string stands for all categories; otherwise it holds the chosen category's id as a
     * string.
     */
    private String workType = "";
    /**
     * Starts empty, so the category picker offers only "全部" until the categories have loaded.
     */
    private List<Bean> types = new ArrayList<>();
    private RoutineWorkAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routine_work_history);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("历史归档");
        hireId = getIntent().getStringExtra("id");
        // The last 30 days until today.
        Calendar start = Calendar.getInstance();
        // Calendar.add carries across month and year ends, so the start day is always 30 calendar
        // days back.
        start.add(Calendar.DAY_OF_MONTH, -30);
        // The millisecond time is divided by 1000 because DateUtil takes seconds as a string; only
        // the day is shown, and getstarttime later turns it back into a timestamp.
        tvBeginTime.setText(DateUtil.getTimestamp2CustomType(start.getTimeInMillis() / 1000 + "", "yyyy-MM-dd"));
        tvEndTime.setText(DateUtil.getCurrentDateNYR());
        tvType.setText("全部");
        recyclerView.setLayoutManager(new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RoutineWorkAdapter(this);
        recyclerView.setAdapter(adapter);
        getPresenter().onGetWorkType();
        getPresenter().onGetWorkInfo();
    }

    @Override
    protected RoutineWorkHistoryPresenter createPresenter() {
        return new RoutineWorkHistoryPresenter();
    }

    @Override
    public String gethire_id() {
        return hireId;
    }

    @Override
    public String getwork_type() {
        return workType;
    }

    @Override
    public String getstarttime() {
        // Parses the shown day back into a timestamp string, which the query uses as the range's
        // start.
        return DateUtil.getCustomType2Timestamp(tvBeginTime.getText().toString(), "yyyy-MM-dd");
    }

    /**
     * The end day is taken whole, up to its last second.
     */
    @Override
    public String getendtime() {
        // 86399 is 24 * 3600 - 1 seconds: if the end day parses to 1000000, the range ends at
        // 1086399. Long.parseLong throws if the parsed value is not a number.
        return String.valueOf(Long.parseLong(DateUtil.getCustomType2Timestamp(tvEndTime.getText().toString(), "yyyy-MM-dd")) + 86399);
    }

    @Override
    public void getWorkTypeSuccess(List<Bean> list) {
        // A null list is turned into an empty one so choseType can loop over it.
        types = list == null ? new ArrayList<>() : list;
    }

    @Override
    public void getWorkTypeFailure(String message) {
        ToastUtil.myToast(message);
    }

    @Override
    public void onRequestSuccess(List<RoutineWorkInfoData> data) {
        // Null and an empty list are treated alike: the adapter gets null and the empty image
        // shows.
        boolean empty = data == null || data.isEmpty();
        adapter.setNewData(empty ? null : data);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        ivNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestFailure(String message) {
        ToastUtil.myToast(message);
        // A failure also clears the list, so records from an earlier filter do not stay on screen.
        adapter.setNewData(null);
        recyclerView.setVisibility(View.GONE);
        ivNothing.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_begin_time, R.id.tv_end_time, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_begin_time:
            case R.id.tv_end_time:
                // The clicked date view is passed on, so one picker serves both days and writes
                // into the one that was tapped.
                choseDay((TextView) view);
                break;
            case R.id.tv_type:
                choseType();
                break;
        }
    }

    private void choseDay(final TextView target) {
        // Only year, month and day are shown, because the range is kept in whole days.
        TimePickerView picker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                target.setText(DateUtil.getTimestamp2CustomType(date.getTime() / 1000 + "", "yyyy-MM-dd"));
                // The record list is reloaded as soon as a day is picked.
                getPresenter().onGetWorkInfo();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setSubmitColor(getResources().getColor(R.color.color_ffb321))
                .setContentSize(21)
                .setDecorView(null)
                .build();
        // The picker opens at the day currently shown in the tapped view.
        picker.setDate(DateUtil.getCustomType2Calendar(target.getText().toString(), "yyyy-MM-dd"));
        picker.show();
    }

    /**
     * "全部" first, then the hire's categories.
     */
    private void choseType() {
        final List<String> names = new ArrayList<>();
        names.add("全部");
        for (Bean type : types) {
            names.add(type.getName());
        }
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 is "全部" and gives an empty workType; the other indexes are shifted by
                // one, so options1 = 2 takes types.get(1).
                workType = options1 == 0 ? "" : String.valueOf(types.get(options1 - 1).getId());
                tvType.setText(names.get(options1));
                getPresenter().onGetWorkInfo();
            }
        }).setTitleText("工作分类").build();
        picker.setPicker(names);
        picker.show();
    }
}
