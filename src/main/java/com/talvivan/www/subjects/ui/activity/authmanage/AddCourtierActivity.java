/*
 * Shows a pageable, searchable list of candidates, lets the user check or uncheck them, and
 * broadcasts "event_selected_courtier_change" over EventBus when the selection changed. Refresh
 * and search call load(true) on the presenter, while load more calls load(false). Results arrive
 * through onRequestSuccess, which replaces the rows, or through loadMoreComplete, which appends
 * them. A row tap asks the presenter for the opposite state, and the answer comes back through
 * setSelected. That callback records unchecked uids in unSelectId, and both it and onBackPressed
 * use that list to decide whether to post the event.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.authmanage.NewCourtierListData;
import com.talvivan.www.subjects.apiresult.authmanage.SelectCourtierBean;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.authmanage.NewCourtierPresenter;
import com.talvivan.www.subjects.ui.adapter.authmanage.NewCourtierAdapter;
import com.talvivan.www.subjects.ui.view.authmanage.INewCourtierListView;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加新的下属
 */
public class AddCourtierActivity extends ABaseActivity<INewCourtierListView<NewCourtierListData>, NewCourtierPresenter>
        implements INewCourtierListView<NewCourtierListData> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.edit_word)
    EditText editWord;
    @BindView(R.id.btn_query)
    TextView btnQuery;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.empty)
    ImageView empty;

    NewCourtierAdapter courtierAdapter;//适配器

    //存放被取消勾选的人员
    List<String> unSelectId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_courtier);
        ButterKnife.bind(this);

        tbTvBarTitle.setText("添加新的臣子");

        // Returning true consumes every editor action, but only the search action runs a query.
        editWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return true;
            }
        });

        courtierAdapter = new NewCourtierAdapter();
        recyclerView.setAdapter(courtierAdapter);
        smartrefreshlayout.setPrimaryColorsId(R.color.orange, R.color.main_white);
        // Pull-to-refresh reloads the list with load(true), keeping whatever keyword search last
        // stored.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().load(true);
            }
        });
        // load(false) asks for more rows, and the result is appended in loadMoreComplete or marked
        // failed in loadMoreFailure.
        smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getPresenter().load(false);
            }
        });
        courtierAdapter.setOnClickAddListener(new NewCourtierAdapter.OnClickAddListener() {
            @Override
            public void clickAdd(SelectCourtierBean bean, int position) {
                // Requests the opposite of the row's current state; the row itself changes only
                // when the presenter answers through setSelected.
                boolean target = !bean.isChecked();
                getPresenter().setSelected(bean.getUid(), target);
            }
        });
        // Shows the refresh header, which fires the refresh listener above and so performs the
        // first load.
        smartrefreshlayout.autoRefresh();

    }

    /**
     * The trimmed keyword is stored in the presenter before reloading, so later refresh and
     * load-more calls keep filtering by it.
     */
    void search() {
        String word = editWord.getText().toString().trim();
        getPresenter().setWord(word);
        getPresenter().load(true);
    }

    @Override
    public void onBackPressed() {
        // A non-empty unSelectId means someone was unchecked, so listeners are told before the
        // screen closes.
        if (unSelectId.size() > 0) {
            EventBus.getDefault().post(new EventType("event_selected_courtier_change", null));
        }
        super.onBackPressed();
    }

    @Override
    protected NewCourtierPresenter createPresenter() {
        return new NewCourtierPresenter();
    }


    @OnClick({R.id.tb_IvReturn, R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                onBackPressed();
                break;
            case R.id.btn_query:
                search();
                break;
        }
    }


    @Override
    public void loadMoreComplete(NewCourtierListData data) {
        courtierAdapter.addData(data.getInfo());
        smartrefreshlayout.finishLoadmore();
    }

    @Override
    public void loadMoreFailure(int code, String msg) {
        // Passing false ends the load-more as a failure rather than a success.
        smartrefreshlayout.finishLoadmore(false);
    }

    @Override
    public void onRequestSuccess(NewCourtierListData data) {
        courtierAdapter.setNewData(data.getInfo());
    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(TextUtils.isEmpty(msg) ? "请求出错了~" : msg);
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

    /**
     * A true type means a check succeeded and the screen closes; a false type means an uncheck
     * succeeded, the uid is remembered, and the screen stays open.
     */
    @Override
    public void setSelected(String uid, boolean type) {
        if (type) {
            //勾选成功；若只是恢复了本次取消的最后一人，则无需通知变化
            boolean isRefresh = true;
            // Example: after unchecking A and then checking A, the list is empty and no event is
            // posted. After unchecking A and B and then checking A, [B] remains and the event is
            // posted. A uid never unchecked also posts it. If a uid was unchecked twice, one check
            // removes only one copy.
            if (unSelectId.contains(uid)) {
                unSelectId.remove(uid);
                if (unSelectId.size() == 0) {
                    isRefresh = false;
                }
            }
            if (isRefresh) {
                EventBus.getDefault().post(new EventType("event_selected_courtier_change", null));
            }
            // Every successful check closes the screen, whether or not an event was posted.
            finish();
        } else {
            // The uid is appended even if already present, and only that row is updated in the
            // adapter.
            unSelectId.add(uid);
            courtierAdapter.setSelected(uid, type);
        }
    }

    @Override
    public void selectFailure(String msg) {
        ToastUtil.myToast(TextUtils.isEmpty(msg) ? "请求出错了~" : msg);
    }
}
