/*
 * Shows the user's own experience courses as a paged, searchable list with pull-to-refresh and
 * load-more, and lets each item be opened, edited, deleted or published. refresh() restarts at
 * page 1 and loadMore() asks the presenter for the current page. The presenter answers through
 * onRequestSuccess or onRequestFailure, which feed setData. The shared page and isRefresh fields
 * link each answer to the kind of request that produced it. Delete and publish results, and a
 * return from the release screen, all end in refresh().
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetGetMyCoursesListInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.school.MySchoolPresenter;
import com.talvivan.www.subjects.ui.adapter.school.MySchoolAdapter;
import com.talvivan.www.subjects.ui.view.school.IMySchoolView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

public class MySchoolActivity extends ABaseActivity<IMySchoolView, MySchoolPresenter> implements IMySchoolView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Expected page length; a response shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Next page number to request: refresh resets it to 1 and each setData call increments it, so
     * after page 1 loads, loadMore asks for page 2.
     */
    private int page = 1;
    private MySchoolAdapter madapter;
    /**
     * True while the latest request is a refresh: its answer replaces the list and stops the
     * spinner, otherwise answers are appended.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_school);
        // Binding must happen before any annotated view field is touched below.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我的经验课");
        tvTvBartext.setText("新建");
        // The bar button is hidden, so creating a course goes through tv_release; the 13dp add
        // icon is still prepared as its left drawable.
        tvTvBartext.setVisibility(View.GONE);
        Drawable right_jiahao2 = getResources().getDrawable(R.mipmap.icon_school_add);
        right_jiahao2.setBounds(0, 0, MyUtils.dp2px(this, 13), MyUtils.dp2px(this, 13));
        tvTvBartext.setCompoundDrawables(right_jiahao2, null, null, null);
        tvTvBartext.setCompoundDrawablePadding(5);
        // These must run before refresh(), which calls into madapter and relies on the spinner and
        // layout manager being set up.
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the action; other key events fall through unhandled.
                boolean flag = false;
                //后面的两个判断 是为了防止 用户 在弹出软盘的时候 按回车而导致重复搜索
                if (event == null
                        || KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction()) {
                    //点击回车之后做具体的搜索动作
                    refresh();
                    flag = true;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Any view in the window supplies a usable token; the title view is used here.
                    imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0); //强制隐藏键盘
                }
                return flag;
            }
        });
        // Loads the first page; the spinner is already showing from initRecycleView.
        refresh();
    }

    @OnClick({R.id.tv_release, R.id.tb_IvReturn, R.id.tv_tvBartext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_tvBartext:
            // Both the bar button and tv_release open the release screen with request code 11111,
            // the same code onEdit uses, so onActivityResult reloads after either.
            case R.id.tv_release:
                Intent intent = new Intent(MySchoolActivity.this, CourseReleaseActivity.class);
                startActivityForResult(intent, 11111);
                break;
        }
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0xFF, 0xB3, 0x21));
        // The spinner starts on because onCreate ends with a refresh; it is turned off only when a
        // refresh answer arrives.
        swipeRefreshLayout.setRefreshing(true);
        final MyLayoutManager manager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    private void initAdapter() {
        madapter = new MySchoolAdapter(this);
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        recyclerView.setAdapter(madapter);

        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status "1" opens the detail screen; any other status, including null, opens the
                // browse screen with the status passed as type.
                if (TextUtils.equals("1", madapter.getData().get(position).getStatus())) {
                    Intent intent = new Intent(MySchoolActivity.this, SchoolInfoActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MySchoolActivity.this, BrowseSchoolActivity.class);
                    intent.putExtra("id", madapter.getData().get(position).getId());
                    intent.putExtra("type", madapter.getData().get(position).getStatus());
                    startActivity(intent);
                }
            }
        });

        madapter.setOnViewClickListener(new MySchoolAdapter.OnViewClickListener() {
            @Override
            public void onEdit(int position) {
                Intent intent = new Intent(MySchoolActivity.this, CourseReleaseActivity.class);
                intent.putExtra("id", madapter.getData().get(position).getId());
                startActivityForResult(intent, 11111);
            }

            @Override
            public void onDelete(int position) {
                new AlertDialog(MySchoolActivity.this).builder().setGone()
                        .setTitle("提示")
                        .setMsg("是否删除此经验课，同时删除此章节的下的章节、课件、练习题和用户练习记录")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item id is read when the user confirms; the result comes
                                // back through ongetDeleteResult.
                                getPresenter().getDeleteData(madapter.getData().get(position).getId());
                            }
                        }).show();
            }

            @Override
            public void onrelease(int position) {
                String status;
                String msg;
                // Statuses "1" and "3" count as published, so the dialog offers to withdraw by
                // sending "2"; any other status sends "1". For example, an item with status "3"
                // produces a request with status "2".
                if (TextUtils.equals("1", madapter.getData().get(position).getStatus())
                        || TextUtils.equals("3", madapter.getData().get(position).getStatus())) {
                    status = "2";
                    msg = "是否取消发布此条课件";
                } else {
                    status = "1";
                    msg = "是否发布此条课件";
                }
                new AlertDialog(MySchoolActivity.this).builder().setGone()
                        .setTitle("提示")
                        .setMsg(msg)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The result arrives in ongetReleaseResult, which reloads the list
                                // on success.
                                getPresenter().getReleaseData(madapter.getData().get(position).getId(), status);
                            }
                        }).show();
            }
        });
    }

    /**
     * Every call advances page. On a refresh the list is replaced; otherwise non-empty data is
     * appended. For example, a 10-item first page calls loadMoreComplete and the next request asks
     * for page 2. A 7-item first page calls loadMoreEnd(true), which ends paging without the
     * footer.
     */
    private void setData(List<GetGetMyCoursesListInfoData> data) {
        page++;
        // A null list counts as empty, which onRequestFailure relies on when it passes null.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            madapter.setNewData(data);
        } else {
            if (size > 0)
                madapter.addData(data);
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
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
        page = 1;
        isRefresh = true;
        madapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The page number is sent as a string; the search keyword is exposed separately through
        // getkeyword.
        getPresenter().getHomeData("" + page);
    }

    private void loadMore() {
        isRefresh = false;
        // page already points past the last loaded page because setData advanced it.
        getPresenter().getHomeData("" + page);
    }

    @Override
    protected MySchoolPresenter createPresenter() {
        return new MySchoolPresenter();
    }

    @Override
    public String getkeyword() {
        // Trimmed, so input that is only whitespace counts as an empty keyword.
        return etSearch.getText().toString().trim();
    }

    @Override
    public void ongetDeleteResult(boolean success, String data) {
        // Both outcomes show the message; only success reloads from page 1 so the list reflects
        // the change.
        if (success) {
            ToastUtil.myToast(data);
            refresh();
        } else {
            ToastUtil.myToast(data);
        }
    }

    @Override
    public void ongetReleaseResult(boolean success, String data) {
        if (success) {
            ToastUtil.myToast(data);
            refresh();
        } else {
            ToastUtil.myToast(data);
        }
    }

    @Override
    public void onRequestSuccess(List<GetGetMyCoursesListInfoData> data) {
        // Restores the plain background in case an earlier failed refresh set the empty image.
        recyclerView.setBackgroundResource(R.color.bg_f9);
        setData(data);
        if (isRefresh) {
            // Re-enables the paging that refresh() turned off, after setData has set the end or
            // complete state.
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String error) {
        // On a refresh this clears the list and ends paging without the footer. A failed later
        // page leaves page and paging as they are, so a retry asks for that page again.
        if (isRefresh)
            setData(null);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setBackgroundResource(R.mipmap.img_nothing);
        } else {
            // This fixed no-data message from a later page is treated as the natural end and
            // replaced by a different toast; any other error marks the load as failed so the
            // footer can retry.
            if (error.equals("暂无作品")) {
                madapter.loadMoreEnd();
                error = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned Intent with this code triggers a reload, while a
        // result with no Intent does not.
        if (data != null && requestCode == 11111) {
            refresh();
        }
    }
}
