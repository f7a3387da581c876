/*
 * Lets the user search potential-customer records by keyword, keeps a recent-search history in
 * SharedPreferences, and shows the results as pages with pull-to-refresh and load-more. A search
 * started from the keyboard, the search button or a history entry ends in refresh(), which resets
 * page to 1 and asks the presenter for that page. loadMore() asks for the current page, and the
 * presenter answers through onRequestSuccess or onRequestFailure. The shared isRefresh flag tells
 * those callbacks whether to replace or append rows, and setData advances page after each
 * successful response. The search panel and the result area swap visibility: initUI shows the
 * panel and a successful response shows the list, while deletes go through the presenter and come
 * back through deleteSuccess or deleteFailure.
 */
package com.talvivan.www.subjects.ui.activity.oa.anticollision;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.transformerstip.TransformersTip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetHomeSearchInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.oa.anticollision.PotentialUsersPresenter;
import com.talvivan.www.subjects.ui.activity.ImageActivity;
import com.talvivan.www.subjects.ui.activity.main.VideoActivity;
import com.talvivan.www.subjects.ui.adapter.oa.anticollision.AnticollisionAdapter;
import com.talvivan.www.subjects.ui.adapter.oa.anticollision.PotentialSearchAdapter;
import com.talvivan.www.subjects.ui.view.oa.anticollsion.IPotentialUserView;
import com.talvivan.www.subjects.utils.String2ListUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 潜在用户
 */
public class PotentialUsersActivity extends ABaseActivity<IPotentialUserView, PotentialUsersPresenter> implements IPotentialUserView<List<GetHomeSearchInfoData>> {
    @BindView(R.id.btn_submit)
    View btnSubmit;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_add)
    View rlAdd;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_et_clear)
    View ivEtClear;
    @BindView(R.id.tv_chose_type)
    TextView tvChoseType;
    /**
     * Reused for each image tap: it is cleared, then filled with at most the tapped row's image
     * before being turned into the array that ImageActivity receives.
     */
    private List<String> porUrlList = new ArrayList<String>();
    /**
     * Next page number to request. refresh() resets it to 1 and setData adds one after every
     * successful response, even an empty one. Example: refresh asks for page 1, the response makes
     * it 2, so the next loadMore asks for page 2.
     */
    private int page = 1;
    /**
     * Value returned by getType(): "1" by default or after the 个人 choice, and "2" after the 全部
     * choice in the popup.
     */
    private String type = "1";
    private AnticollisionAdapter madapter;
    /**
     * True while the latest request came from refresh() and false after loadMore(). The response
     * callbacks use it to decide between replacing and appending rows.
     */
    private boolean isRefresh;
    private PotentialSearchAdapter searchAdapter;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String uid;
    /**
     * Recent search terms, newest first, loaded from and written back to the FZCsearchhistory
     * preference.
     */
    private List<String> historyList;
    /**
     * String form of historyList as stored in preferences, or empty when nothing is saved.
     */
    private String historystrs;

    /**
     * Binding must come before any view is touched, and the preferences and editor must exist
     * before initData reads the history. The adapter is created before the refresh listener is
     * set, so refresh() always finds madapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_potential_users);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("潜在客户信息");
        sharedPreferences = getSharedPreferences("jclStaff", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        initData();
        initUI();
        initEdit();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
    }

    private void initEdit() {
        // Only the key-down of Enter runs a search, so the matching key-up does not search twice.
        // IME actions, which deliver a null event, also run a search.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (event == null || (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //点击了回车键
                    GetSearchHistory();
                    //隐藏软键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(llSearch.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // ivEtClear gets setGone(true) when the trimmed text is empty and setGone(false)
            // otherwise, so input made only of spaces counts as empty.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    ViewTools.setGone(ivEtClear, false);
                } else {
                    ViewTools.setGone(ivEtClear, true);
                }
            }
        });
    }

    /**
     * Puts the screen back in search state, with the result area hidden and the search panel
     * shown. refresh() calls it too, so results stay hidden until a response arrives.
     */
    private void initUI() {
        swipeRefreshLayout.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the saved history and builds the history list and its adapter only when something is
     * stored. With nothing stored, historyList is a fresh empty list and searchAdapter stays null;
     * GetSearchHistory checks for that and calls this method again after saving the first term. If
     * conversion throws, the error is printed and historyList stays empty.
     */
    private void initData() {
        historystrs = sharedPreferences.getString("FZCsearchhistory", "");
        historyList = new ArrayList<>();
        if (!TextUtils.isEmpty(historystrs)) {
            try {
                historyList = String2ListUtil.String2SceneList(historystrs);
                if (historyList != null) {
                    MyLayoutManager myLayoutManager = new MyLayoutManager(this, GridLayoutManager.VERTICAL, false);
                    rvHistorySearch.setLayoutManager(myLayoutManager);
                    searchAdapter = new PotentialSearchAdapter(this);
                    rvHistorySearch.setAdapter(searchAdapter);
                    searchAdapter.setNewData(historyList);
                    searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            try {
                                etSearch.setText(searchAdapter.getData().get(position).trim());
                                refresh();
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 历史搜索 逻辑判断
     */
    public void GetSearchHistory() {
        // Empty or space-only input shows a toast and refocuses the box without searching.
        // Otherwise the loop removes the term if it is already present, so it moves to the front
        // instead of being duplicated, and the loop stops at the first removal. Example: with
        // history [b, a] and term a, b does not match, a does and is removed, then a is added at
        // index 0, giving [a, b].
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            for (String strItem : historyList) {
                if (strItem.equals(etSearch.getText().toString().trim())) {
                    historyList.remove(strItem);
                    break;
                } else {
                    // With 15 or more entries and the term not already present, the last (oldest)
                    // one is dropped before the new term is added at the front. Example: 15
                    // entries become 14, then 15 again with the new term first.
                    if (historyList.size() >= 15 && !historyList.contains(etSearch.getText().toString().trim())) {
                        historyList.remove(historyList.size() - 1);
                        break;
                    }
                }
            }
            historyList.add(0, etSearch.getText().toString().trim().toString());
            try {
                historystrs = String2ListUtil.SceneList2String(historyList);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The saved string is replaced on every search. If conversion failed, historystrs
            // keeps its previous value and that value is what gets saved.
            editor.putString("FZCsearchhistory", historystrs);
            editor.commit();
            // When no adapter exists yet because the history was empty at start, initData rebuilds
            // historyList from the just-committed preference and creates the adapter.
            if (searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            } else {
                initData();
            }
            refresh();
        } else {
            ToastUtil.myToast("请输入关键字进行搜索！");
            etSearch.requestFocus();
        }
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        MyLayoutManager myLayoutManager = new MyLayoutManager(PotentialUsersActivity.this, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    public void initAdapter() {
        madapter = new AnticollisionAdapter(this);
        madapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        madapter.setOnViewClickListener(new AnticollisionAdapter.OnViewClickListener() {
            @Override
            public void onRead(int index) {
                // index is the row position in madapter. A row without an image shows a toast
                // instead of opening ImageActivity.
                porUrlList.clear();
                if (!TextUtils.isEmpty(madapter.getData().get(index).getImg())) {
                    porUrlList.add(madapter.getData().get(index).getImg());
                }
                if (porUrlList.size() > 0) {
                    String[] str = porUrlList.toArray(new String[porUrlList.size()]);//集合转换成数组
                    Intent intent = new Intent(PotentialUsersActivity.this, ImageActivity.class);
                    intent.putExtra("data", str);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                } else {
                    ToastUtil.myToast("没有上传图片");
                }
            }

            @Override
            public void delete(int pos) {
                // The row's id goes to the presenter, and the row is removed only when
                // deleteSuccess reports back.
                getPresenter().delete(madapter.getData().get(pos).getId());
            }
        });
        recyclerView.setAdapter(madapter);
    }

    @Override
    protected PotentialUsersPresenter createPresenter() {
        return new PotentialUsersPresenter();
    }

    /**
     * Called only from onRequestSuccess. On refresh the rows are replaced, even with null or empty
     * data; on load-more only non-empty data is appended. Fewer than 5 rows ends paging, with
     * isRefresh passed as loadMoreEnd's argument, and 5 or more lets another page be requested.
     * Example: 3 rows leads to loadMoreEnd, 5 rows leads to loadMoreComplete.
     */
    private void setData(List<GetHomeSearchInfoData> data) {
        page++;
        int size = data == null ? 0 : data.size();
        if (size > 0) {
            ivNothing.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (isRefresh) {
            madapter.setNewData(data);
        } else {
            if (size > 0) {
                madapter.addData(data);
            }
        }
        if (size < 5) {
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    @Override
    public void onRequestSuccess(List<GetHomeSearchInfoData> data) {
        // Any successful response, even an empty one, hides the search panel and the empty image
        // and shows the result area before rows are applied.
        llSearch.setVisibility(View.GONE);
        recyclerView.setBackgroundResource(R.color.color_f8f8f8);
        ivNothing.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        setData(data);
        if (isRefresh) {
            // refresh() turns load-more off so no page request can overlap the refresh. It is
            // turned back on when a refresh response arrives.
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
        // A failed load-more only marks the footer as failed and keeps the rows already shown. A
        // failed refresh re-enables load-more and stops the spinner.
        if (!isRefresh) {
            madapter.loadMoreFail();
            return;
        }
        madapter.setEnableLoadMore(true);
        swipeRefreshLayout.setRefreshing(false);
        // On a refresh failure the list is emptied and only the empty-state image is shown.
        madapter.setNewData(null);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        ivNothing.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Page 1 is requested with the trimmed box text. type is not part of this call; it is exposed
     * separately through getType().
     */
    public void refresh() {
        page = 1;
        isRefresh = true;
        initUI();
        madapter.setEnableLoadMore(false);
        getPresenter().GetHomeIndex(etSearch.getText().toString().trim(), page + "");
    }

    /**
     * Requests the page that setData last advanced to, using the current box text. Editing the box
     * without searching again therefore changes what later pages match.
     */
    private void loadMore() {
        isRefresh = false;
        getPresenter().GetHomeIndex(etSearch.getText().toString().trim(), page + "");
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    @OnClick({R.id.tb_IvReturn, R.id.btn_submit, R.id.tv_search, R.id.rl_add, R.id.iv_clear, R.id.iv_video, R.id.tv_chose_type})
    public void onViewClicked(View view) {
        //隐藏软键盘
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(llSearch.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.rl_add:  //添加客户
                Intent intent = new Intent(PotentialUsersActivity.this, AddCustomerActivity.class);
                intent.putExtra("id", "0");
                startActivity(intent);
                break;
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_submit:  //历史提交
                startActivity(new Intent(this, AnticollisionHistoryActivity.class));
                break;
            case R.id.tv_search:  //开始搜索
                GetSearchHistory();
                break;
            case R.id.iv_clear:  //清除历史搜索
                // Clears the in-memory list and removes the stored key, so the next search starts
                // a fresh history. searchAdapter is refreshed only if it was ever created.
                historyList.clear();
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                editor.remove("FZCsearchhistory");
                editor.commit();
                ToastUtil.myToast("历史搜索记录清除成功!");
                break;
            case R.id.iv_video:
                Intent intent1 = new Intent(PotentialUsersActivity.this, VideoActivity.class);
                String url = "https://media.example/video/a1.mp4";
                intent1.putExtra("data", url);
                startActivity(intent1);
                break;
            case R.id.tv_chose_type:
                showmore();
                break;
        }
    }

    /**
     * Opens a popup anchored to tvChoseType with two choices. Each choice sets type and the label
     * and closes the popup but does not rerun the search, so the new type applies to the next
     * request.
     */
    private void showmore() {
        new TransformersTip(tvChoseType, R.layout.popwindow_potentialusers) {
            @Override
            protected void initView(View contentView) {
                contentView.findViewById(R.id.tv_recharge).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = "1";
                        tvChoseType.setText("个人");
                        dismissTip();
                    }
                });
                contentView.findViewById(R.id.tv_cash_withdrawal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = "2";
                        tvChoseType.setText("全部");
                        dismissTip();
                    }
                });
            }
        }.setTipGravity(144)
                .setArrowGravity(65)
                .setTipOffsetXDp(0)
                .setTipOffsetYDp(-6)
                .setBackgroundDimEnabled(true)
                .setDismissOnTouchOutside(true)
                .show();

    }

    @Override
    public void deleteSuccess(int pos) {
        // Removal is by position, so pos must still point to the deleted row when this runs.
        madapter.delete(pos);
        ToastUtil.myToast("删除成功");
    }

    @Override
    public void deleteFailure(String msg) {
        // A null or empty message falls back to a fixed failure text.
        ToastUtil.myToast(TextUtils.isEmpty(msg) ? "删除失败" : msg);
    }

    @Override
    public String getType() {
        return type;
    }

}
