/*
 * Runs a timed scoring form. It opens only while the target time in the "data" extra is still
 * ahead of the clock, and it shows a per-second countdown to that time. A background Timer posts
 * ticks to a main-thread Handler, which updates the day, hour, minute and second fields and the
 * four labels. The presenter loads pages of questions into list and captions into title. Previous
 * and next buttons move page, and adapter callbacks write the user's choices back into list.
 * Submit flattens every page's choices into SetScoreInfoData records and, on success, opens the
 * result screen.
 */
package com.talvivan.www.subjects.ui.activity.oa.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.score.GetAddResultInfoData;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreListInfoData;
import com.talvivan.www.subjects.apiresult.oa.score.SetScoreInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.score.ScoreingPresenter;
import com.talvivan.www.subjects.ui.adapter.oa.score.ScoreSubjectsAdapter;
import com.talvivan.www.subjects.ui.adapter.oa.score.ScoreTitleAdapter;
import com.talvivan.www.subjects.ui.view.oa.score.IScoreingView;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ScoreIngActivity extends ABaseActivity<IScoreingView, ScoreingPresenter> implements IScoreingView {


    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.gv_title)
    GridView gvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next1)
    TextView tvNext1;
    @BindView(R.id.rl_page1)
    RelativeLayout rlPage1;
    @BindView(R.id.tv_previous2)
    TextView tvPrevious2;
    @BindView(R.id.tv_next2)
    TextView tvNext2;
    @BindView(R.id.ll_page2)
    LinearLayout llPage2;
    @BindView(R.id.tv_previous3)
    TextView tvPrevious3;
    @BindView(R.id.tv_next3)
    TextView tvNext3;
    @BindView(R.id.ll_page3)
    LinearLayout llPage3;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Created only when the target time is in the future, so it can be null in onDestroy.
     */
    private Timer mTimer;
    /**
     * Remaining countdown split into parts; getTime sets them and computeTime lowers them once per
     * tick.
     */
    private long second;
    private long hour;
    private long minutes;
    private long day;
    private String date;
    private String id;
    /**
     * Zero-based index of the page in list that is shown; the navigation buttons change it by one.
     */
    private int page;
    private ScoreTitleAdapter titleAdapter;
    private ScoreSubjectsAdapter madapter;
    /**
     * Outer index is the page, inner index is the question on that page; adapter callbacks mutate
     * these beans in place and getanswer reads them back.
     */
    private List<List<GetScoreListInfoData.OptionBean>> list = new ArrayList<>();
    /**
     * Captions for the header grid, one column per entry.
     */
    private List<String> title = new ArrayList<>();
    private String them;
    private String type;


    /**
     * Created on the activity's thread, so Timer ticks from a background thread reach the views
     * through this handler rather than touching them directly.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //在这里增加倒计时的逻辑处理
                computeTime();
                tvDay.setText(day + "");
                tvHour.setText(getTv(hour));
                tvMinutes.setText(getTv(minutes));
                tvSecond.setText(getTv(second));

                // Stops ticking once every part is zero, so computeTime never runs again at the
                // clamped zero state.
                if (second == 0 && day == 0 && hour == 0 && minutes == 0) {
                    mTimer.cancel();
                }
            }

        }
    };

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12".
     */
    private String getTv(long n) {
        String tv;
        if (n >= 10) {
            tv = n + "";
        } else {
            tv = "0" + n;
        }
        return tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_ing);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("评分系统");
        // Kept for getthem, the submit request and the result screen.
        id = getIntent().getStringExtra("id");
        page = 0;
        getTime();
    }


    private void initRecycleView() {
        MyLayoutManager layoutManager3 = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager3);
    }

    /**
     * Both times pass through DateUtil as timestamp strings and are compared as longs. A target in
     * the past or equal to now shows a toast and closes the screen.
     */
    public void getTime() {
        String data = getIntent().getStringExtra("data");
        date = DateUtil.getCustomType2Timestamp(data, "yyyy-MM-dd HH:mm:ss");
        String timeStr = DateUtil.getCurrentDateNYRSFM2();
        timeStr = DateUtil.getCustomType2Timestamp(timeStr, "yyyy-MM-dd HH:mm:ss");
        if (Long.valueOf(date) > Long.valueOf(timeStr)) {
            long time = Math.abs(Long.valueOf(date) - Long.valueOf(timeStr));
            // The split treats the difference as seconds: 90061 gives day 1, hour 1, minutes 1,
            // second 1.
            day = time / (60 * 60 * 24);
            hour = (time - (day * 60 * 60 * 24)) / (60 * 60);
            minutes = (time - (day * 60 * 60 * 24) - (hour * 60 * 60)) / 60;
            second = time - (day * 60 * 60 * 24) - (hour * 60 * 60) - (minutes * 60);
            mTimer = new Timer();
            startRun();
            // The layout manager is set before the data request, so the adapter attached in
            // onRequestSuccess has a manager to lay it out.
            initRecycleView();
            getPresenter().GetScoreingInfo();
        } else {
            ToastUtil.myToast("评分时间已过，无法在评分");
            finish();
        }
    }

    @Override
    protected ScoreingPresenter createPresenter() {
        return new ScoreingPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Drops ticks already queued so that none reaches the views after the activity is
        // destroyed.
        timeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Passes the result object on as an extra, which ScoreSuccessActivity reads back as
     * Serializable.
     */
    @Override
    public void onGetSuccessAdd(GetAddResultInfoData data) {

        Intent intent = new Intent(this, ScoreSuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", data);
        startActivity(intent);
        // Hides submit, so returning from the result screen offers no second submission.
        tvNext3.setVisibility(View.GONE);
    }

    @Override
    public void onGetFailureAdd(String message) {
        ToastUtil.myToast(message);
    }

    /**
     * Returns the id read in onCreate for the view interface.
     */
    @Override
    public String getthem() {
        return id;
    }

    private void startRun() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        // The first run has no delay, so the first tick lowers the countdown by one second as soon
        // as it starts.
        mTimer.schedule(timerTask, 0, 1000);

    }

    /**
     * Borrows downward one unit at a time. Second 0, minutes 0, hour 2 becomes hour 1, minutes 59,
     * second 59. Going below day 0 clamps every part to zero.
     */
    private void computeTime() {
        second--;
        if (second < 0) {
            minutes--;
            second = 59;
            if (minutes < 0) {
                minutes = 59;
                hour--;
                if (hour < 0) {
                    hour = 23;
                    day--;
                    if (day < 0) {
                        //倒计时结束
                        day = 0;
                        hour = 0;
                        minutes = 0;
                        second = 0;
                    }
                }
            }
        }
    }


    /**
     * A null option list keeps the previous list and adapter. The captions are always replaced,
     * and initView needs them non-null because it reads title.size().
     */
    @Override
    public void onRequestSuccess(GetScoreListInfoData data) {

        if (data.getOption() != null) {
            list = data.getOption();
            madapter = new ScoreSubjectsAdapter(this, list, 0);
            recyclerView.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }
        title = data.getCaption();
        initView();
    }

    /**
     * Rebuilds the adapter for page tem instead of switching pages inside one adapter; the adapter
     * takes the whole list and the page index.
     */
    public void initadapter(int tem, List<List<GetScoreListInfoData.OptionBean>> list) {
        madapter = new ScoreSubjectsAdapter(this, list, tem);
        recyclerView.setAdapter(madapter);
        madapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailure(String message) {
        ToastUtil.myToast(message);
    }

    /**
     * Picks the button bar for the current page. The first page shows only next (or only submit when
     * it is the only page), middle pages show
     * previous and next, and the last page shows previous and submit. With 3 pages: 0 shows
     * rlPage1, 1 shows llPage2, 2 shows llPage3.
     */
    public void initView() {
        // One column per caption keeps every caption on a single row.
        gvTitle.setNumColumns(title.size());
        titleAdapter = new ScoreTitleAdapter(page, this, title);
        gvTitle.setAdapter(titleAdapter);
        // Scrolls back to the caption grid so each new page starts at its header.
        nestedscrollview.scrollTo(0, gvTitle.getTop());
        if (page == 0 && list.size() != 1) {
            rlPage1.setVisibility(View.VISIBLE);
            llPage2.setVisibility(View.GONE);
            llPage3.setVisibility(View.GONE);
        } else if (page < list.size() - 1) {
            rlPage1.setVisibility(View.GONE);
            llPage2.setVisibility(View.VISIBLE);
            llPage3.setVisibility(View.GONE);
        } else if (page == list.size() - 1) {
            rlPage1.setVisibility(View.GONE);
            llPage2.setVisibility(View.GONE);
            llPage3.setVisibility(View.VISIBLE);
            // A single-page form reaches this branch at page 0, where there is no earlier page.
            tvPrevious3.setVisibility(page == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.tb_IvReturn, R.id.tv_next1, R.id.tv_previous2, R.id.tv_next2, R.id.tv_previous3, R.id.tv_next3})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before the page changes, so it does not stay open over the new
        // page.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_next1:
                // Prefix increment, so the adapter and initView both see the new page.
                initadapter(++page, list);
                initView();
                break;
            case R.id.tv_previous2:
                initadapter(--page, list);
                initView();
                break;
            case R.id.tv_next2:
                initadapter(++page, list);
                initView();
                break;
            case R.id.tv_previous3:
                initadapter(--page, list);
                initView();
                break;
            // Submits answers from all pages, not only the page on screen.
            case R.id.tv_next3:
                getPresenter().GetAddScore(id, getanswer());
                break;
        }
    }

    /**
     * Builds one record per question, visiting pages in order and questions within each page in
     * order.
     */
    private List<SetScoreInfoData> getanswer() {
        List<SetScoreInfoData> optionBeanList = new ArrayList<>();
        for (int tem = 0; tem < list.size(); tem++) {
            for (int stem = 0; stem < list.get(tem).size(); stem++) {
                SetScoreInfoData.SelectBean selectBean = new SetScoreInfoData.SelectBean();
                String op_id = "";
                String op_value = "";
                // Selected options join their ids with commas, so selected ids 3 and 5 give "3,5".
                // The first selected option supplies op_value unless a later selected "value"
                // option replaces it.
                for (int data = 0; data < list.get(tem).get(stem).getData().size(); data++) {
                    if (list.get(tem).get(stem).getData().get(data).isSelected()) {
                        if (TextUtils.isEmpty(op_id)) {
                            op_id = list.get(tem).get(stem).getData().get(data).getOp_id() + "";
                            op_value = list.get(tem).get(stem).getData().get(data).getOp_value();
                        } else {
                            op_id = op_id + "," + list.get(tem).get(stem).getData().get(data).getOp_id();
                        }
                        if (TextUtils.equals("value", list.get(tem).get(stem).getData().get(data).getOp_type())) {
                            op_value = list.get(tem).get(stem).getData().get(data).getOp_value();
                        }
                    } else {
                        // An unselected "textarea" option overwrites both op_id and op_value with
                        // its own id and text, whatever was gathered earlier.
                        if (TextUtils.equals("textarea", list.get(tem).get(stem).getData().get(data).getOp_type())) {
                            op_id = list.get(tem).get(stem).getData().get(data).getOp_id() + "";
                            op_value = list.get(tem).get(stem).getData().get(data).getOp_value();
                        }
                    }
                }
                // With no value_score the record uses the question's score; otherwise it uses
                // value_score.
                if (TextUtils.isEmpty(list.get(tem).get(stem).getValue_score())) {
                    selectBean = new SetScoreInfoData.SelectBean(op_id, op_value);
                    optionBeanList.add(new SetScoreInfoData("" + list.get(tem).get(stem).getTem(), selectBean, list.get(tem).get(stem).getScore()));
                } else {
                    selectBean = new SetScoreInfoData.SelectBean(op_id, op_value);
                    optionBeanList.add(new SetScoreInfoData("" + list.get(tem).get(stem).getTem(), selectBean, list.get(tem).get(stem).getValue_score()));
                }
            }
        }
        return optionBeanList;
    }

    @Override
    public List<SetScoreInfoData> getoption() {
        return null;
    }

    /**
     * Adapter callback that replaces the options of question tem on page mtem; note that the page
     * index comes second.
     */
    public void OnClickListener(int tem, int mtem, List<GetScoreListInfoData.OptionBean.DataBean> datas) {

        list.get(mtem).get(tem).setData(datas);
    }

    /**
     * Same replacement as OnClickListener, with stem as the question and mpos as the page.
     */
    public void updata(int stem, int mpos, List<GetScoreListInfoData.OptionBean.DataBean> datas) {
        list.get(mpos).get(stem).setData(datas);
    }

    /**
     * Copies value_score for the same page and question from data into list; data must have at
     * least the same shape at that position.
     */
    public void upscore(int stem, int mpos, List<List<GetScoreListInfoData.OptionBean>> data) {
        list.get(mpos).get(stem).setValue_score(data.get(mpos).get(stem).getValue_score());
    }
}
