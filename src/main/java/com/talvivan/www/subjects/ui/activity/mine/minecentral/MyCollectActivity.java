/*
 * Shows the user's collected items in a paged list that can be filtered by type or keyword, and
 * handles taps, likes, reports and collect toggles on each row. onCreate has to run its setup
 * steps in order. initView inflates the dropdown, the search box and the refresh-and-list content.
 * initRecycleView and initAdapter then use that list, initData fills the type filter, and refresh
 * sends the first request. Requests go through MyCollectPresenter with the page as a string, and
 * the view interface exposes the filter through gettype and getsearch; replies reach
 * onRequestSuccess or onRequestFailure, which feed setData to update the adapter and the page
 * counter. Like and collect results come back later as EventBus events and change single rows by
 * position.
 */
package com.talvivan.www.subjects.ui.activity.mine.minecentral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyCollectInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.presenter.mine.minecentral.MyCollectPresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.adapter.DropDownListAdapter;
import com.talvivan.www.subjects.ui.adapter.main.MyCollectAdapter;
import com.talvivan.www.subjects.ui.view.mine.minecentral.IMyCollectView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.DropDownMenu;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.popuwindows.OtherOptPopuwindows;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own IMyCollectView, so the presenter made by createPresenter reports back
 * into the callbacks below.
 */
public class MyCollectActivity extends ABaseActivity<IMyCollectView, MyCollectPresenter> implements IMyCollectView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private EditText search;
    /**
     * The label of the single dropdown tab; choosing a type replaces it through setTabText.
     */
    private String[] tabTexts = {"全部"};
    /**
     * Filter choices and their names, kept in the same order: the position picked in typeView
     * indexes both lists, so position 2 gives the bean with id 2 and the name at index 2.
     */
    private List<Bean> typeBeans = new ArrayList<>();
    private List<String> typeStrs = new ArrayList<>();
    /**
     * The selected filter id as a string; "0" is the 全部 entry and selects the mixed-type branch in
     * onRequestSuccess and the hide rule in onRequestFailure.
     */
    private String typeId = "0";;

    private ListView typeView;
    /**
     * The panels the dropdown opens; only typeView is added, which matches the one tab label.
     */
    private List<View> popupViews = new ArrayList<>();

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private DropDownListAdapter typeAdapter;

    private MyCollectAdapter adapter;
    /**
     * The list handed to MyCollectAdapter; initAdapter clears it before building a new adapter, so
     * a change of filter starts from an empty list.
     */
    private List<GetMyCollectInfoData> mdata = new ArrayList<>();
    /**
     * setData treats a page shorter than this as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The next page to request; setData moves it forward and onRequestFailure steps it back.
     */
    private int page = 1;
    //是否是下拉刷新操作
    private boolean isRefresh;
    /**
     * The popup behind a row's more button; it is created last in onCreate, so onMore,
     * setCollection and onKeyDown check it for null.
     */
    private OtherOptPopuwindows otherPopu;

    @BindView(R.id.layout_main)
    View layoutMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMsgEvent receives like and collect
        // results only while the screen exists.
        EventBus.getDefault().register(this);
        tbTvBarTitle.setText("我的收藏");
        // The order matters: initView creates swipeRefreshLayout, recyclerView and typeView, which
        // the next two calls and initData use, and refresh needs the adapter made by initAdapter.
        initView();
        initRecycleView();
        initAdapter();
        initRefreshLayout();
        initData();
        refresh();
        setPopuWid();
    }

    private void setPopuWid() {
        otherPopu = new OtherOptPopuwindows(this);
    }

    /**
     * Builds the filter options; the ids 0 to 6 become typeId, and the same digits are the type
     * strings that onRequestSuccess and the click routing branch on.
     */
    private void initData() {
        typeBeans.add(new Bean(0, "全部"));
        typeBeans.add(new Bean(1, "案例"));
        typeBeans.add(new Bean(2, "干货"));
        typeBeans.add(new Bean(3, "经验课"));
        typeBeans.add(new Bean(4, "资讯"));
        typeBeans.add(new Bean(5, "问答"));
        typeBeans.add(new Bean(6, "职位"));

        for (int i = 0; i < typeBeans.size(); i++) {
            typeStrs.add(typeBeans.get(i).getName());
        }

        // Replaces the adapter made in initView, which was built while typeStrs was still empty;
        // the field now points at this one, so setCheckItem in the filter click reaches the list
        // that is shown.
        typeAdapter = new DropDownListAdapter(this, typeStrs);
        typeView.setAdapter(typeAdapter);
    }

    private void initAdapter() {
        // Clears any empty-state image left by onRequestFailure.
        recyclerView.setBackgroundResource(0);

        mdata.clear();
        adapter = new MyCollectAdapter(this, mdata);
        // Load-more requests the current page without resetting it; see loadMore.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            //使用回调。通过pos。从数据源中拿出数据，然后跳转
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防止快速点击
                if (MyUtils.isFastClick1()) {
                    return;
                }

                // Only a status of "1" opens the item; any other value, null included, shows the
                // removed notice.
                if (!TextUtils.equals("1", MyCollectActivity.this.adapter.getData().get(position).getStatus())){
                    ToastUtil.myToast("该内容已下架或删除");
                    return;
                }

                // Routing checks the layout code first and the type string second. Codes 1 and 6
                // come from the single-type filters, and code 0 falls back to the type string.
                // Under 全部, onRequestSuccess sets the code from the type, so an item of type "3"
                // gets code 3 and reaches SchoolInfoActivity through the last branch.
                if (MyCollectActivity.this.adapter.getData().get(position).getMulitm() == 1) {
                    Intent intent = new Intent(MyCollectActivity.this, CaseActivity.class);
                    // The id goes under the key "position" for CaseActivity and under "data" for
                    // PositionDetailsActivity, while the other screens get it as "id".
                    intent.putExtra("position", MyCollectActivity.this.adapter.getData().get(position).getId());
                    startActivity(intent);
                } else if (MyCollectActivity.this.adapter.getData().get(position).getMulitm() == 6) {
                    Intent intent = new Intent(MyCollectActivity.this, PositionDetailsActivity.class);
                    intent.putExtra("data", MyCollectActivity.this.adapter.getData().get(position).getId());
                    startActivity(intent);
                } else if (MyCollectActivity.this.adapter.getData().get(position).getMulitm() == 0){
                    if (TextUtils.equals("6", MyCollectActivity.this.adapter.getData().get(position).getType())) {
                        Intent intent = new Intent(MyCollectActivity.this, PositionDetailsActivity.class);
                        intent.putExtra("data", MyCollectActivity.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                    } else if (TextUtils.equals("1", MyCollectActivity.this.adapter.getData().get(position).getType())) {
                        Intent intent = new Intent(MyCollectActivity.this, CaseActivity.class);
                        intent.putExtra("position", MyCollectActivity.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                    }else if (TextUtils.equals("5", MyCollectActivity.this.adapter.getData().get(position).getType())) {
                        Intent intent = new Intent(MyCollectActivity.this, MQAInfoActivity.class);
                        intent.putExtra("id", MyCollectActivity.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                    }else if (TextUtils.equals("2", MyCollectActivity.this.adapter.getData().get(position).getType())) {
                        Intent intent = new Intent(MyCollectActivity.this, RealstuffDetailActivity.class);
                        intent.putExtra("id", MyCollectActivity.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                    }else if (TextUtils.equals("4", MyCollectActivity.this.adapter.getData().get(position).getType())) {
                        Intent intent = new Intent(MyCollectActivity.this, RInfoDataActivity.class);
                        intent.putExtra("id", MyCollectActivity.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                    }else if (TextUtils.equals("3", MyCollectActivity.this.adapter.getData().get(position).getType())) {
                        Intent intent = new Intent(MyCollectActivity.this, SchoolInfoActivity.class);
                        intent.putExtra("id", MyCollectActivity.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                }else{
                    // Type "2" is checked before the code because setData may have given a type-2
                    // item a media code, which the RInfo branch below would otherwise catch.
                    if (TextUtils.equals("2", MyCollectActivity.this.adapter.getData().get(position).getType())) {
                        Intent intent = new Intent(MyCollectActivity.this, RealstuffDetailActivity.class);
                        intent.putExtra("id", MyCollectActivity.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                    }else if(MyCollectActivity.this.adapter.getData().get(position).getMulitm() == 5){
                        Intent intent = new Intent(MyCollectActivity.this, MQAInfoActivity.class);
                        intent.putExtra("id", MyCollectActivity.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                    }else if (MyCollectActivity.this.adapter.getData().get(position).getMulitm() == 4
                            || MyCollectActivity.this.adapter.getData().get(position).getMulitm() == MultiEntity.RINFO_NOT_IMAGE_ITEM
                            || MyCollectActivity.this.adapter.getData().get(position).getMulitm() == MultiEntity.RINFO_THREE_IMAGE_ITEM
                            || MyCollectActivity.this.adapter.getData().get(position).getMulitm() == MultiEntity.RINFO_VIDEO_ITEM
                            || MyCollectActivity.this.adapter.getData().get(position).getMulitm() == MultiEntity.RINFO_LARGE_IMAGE_ITEM){
                        Intent intent = new Intent(MyCollectActivity.this, RInfoDataActivity.class);
                        intent.putExtra("id", MyCollectActivity.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                    }else if (MyCollectActivity.this.adapter.getData().get(position).getMulitm() == 3){
                        Intent intent = new Intent(MyCollectActivity.this, SchoolInfoActivity.class);
                        intent.putExtra("id", MyCollectActivity.this.adapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });

        // 设置条目的举报、更多、点赞的点击监听
        adapter.setOnViewClickListener(new MyCollectAdapter.OnViewClickListener() {
            @Override
            public void onReport(GetMyCollectInfoData item) {
                // A null user info means no one is signed in, so the login screen opens instead of
                // the report screen.
                if (getUserInfo() != null) {
                    Intent intent = new Intent(MyCollectActivity.this, QAReportActivity.class);
                    intent.putExtra("id", item.getId());
                    // The report type sent is "9" for type "2" items and "5" for every other type.
                    intent.putExtra("type", TextUtils.equals("2", item.getType()) ? "9" : "5");
                    startActivity(intent);
                } else {
                    //没有登录
                    startActivity(new Intent(MyCollectActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onMore(GetMyCollectInfoData item, int position) {
                if (getUserInfo() != null && item != null) {
                    if (otherPopu != null) {
                        boolean isCollect;
                        // Any non-zero is_collect counts as collected.
                        int isCollectInt = item.getIs_collect();
                        if (isCollectInt == 0) {
                            isCollect = false;
                        } else  {
                            isCollect = true;
                        }
                        String collect_num = item.getCollect_num();
                        // The row position and the value 3 go to the popup; onMsgEvent later acts
                        // only on collect events whose int type is 3, and uses the position to
                        // find the row.
                        otherPopu.setdata(getUserId_2(), getUserToken(), item.getId(), item.getType().equals("2") ? "9" : "5", item.getType(), isCollect, collect_num, position, 3);
                        otherPopu.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                        otherPopu.update();
                    }
                } else {
                    //没有登录
                    startActivity(new Intent(MyCollectActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void fabulous(GetMyCollectInfoData mdata, int position) {
                if (getUserInfo() != null && mdata != null) {
                    HttpParams params = new HttpParams();
                    String type = mdata.getType();
                    // Each type picks its endpoint path and service name. Type "1" sends the item
                    // id as "aid" and the others as "id". Any other type, "6" for example, keeps
                    // this default path and gets neither a service nor an id.
                    String url = "/api/Public/api/";
                    params.put("user_id", getUserId_2());
                    params.put("token", getUserToken());
                    if (type.equals("1")) {
                        params.put("service", "ResumeWorks.ResumeWorksLiked");
                        params.put("aid", mdata.getId());
                    } else if (type.equals("2")) {
                        url = "/api/Public/gh/";
                        params.put("service", "Gh.GhLiked");
                        params.put("id", mdata.getId());
                    } else if (type.equals("3")) {
                        url = "/api/Public/courses/";
                        params.put("service", "Courses.CoursesLiked");
                        params.put("id", mdata.getId());
                    } else if (type.equals("4")) {
                        url = "/api/Public/news/";
                        params.put("service", "News.NewsLiked");
                        params.put("id", mdata.getId());
                    } else if (type.equals("5")) {
                        url = "/api/Public/wd/";
                        params.put("service", "Question.QuestionLiked");
                        params.put("id", mdata.getId());
                    }

                    // The position and 3 go with the request; onMsgEvent checks for 3 before
                    // setFabulous updates the row at that position.
                    PublicHttpRequest.getInstance().fabulousOpt(url, params, position, 3);
                } else {
                    //没有登录
                    startActivity(new Intent(MyCollectActivity.this, LoginActivity.class));
                }
            }
        });
    }

    private void initView() {
        // Inflated without a parent, so its layout params are set by hand: a width of 0 with
        // weight 1 lets it take the space left in the tab row.
        View menuLayout = getLayoutInflater().inflate(R.layout.item_dropdown_screening, null);
        menuLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        search = (EditText) menuLayout.findViewById(R.id.et_search);

        //设置 EditText的监听,实现标签的关键字搜索
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // Acts on an Enter key-down, or on the keyboard's search action (sent with no key
                // event).
                if (event == null || KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()) {
                    //刷新数据
                    refresh();

                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The title view's window token is used only to reach this window's keyboard.
                    imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                    isSearch = true;
                }
                // Returning true consumes the action, so the editor does not run its own handling
                // as well.
                return isSearch;
            }
        });
        // The filter list is built in code; its first adapter covers the still-empty typeStrs and
        // is replaced in initData.
        typeView = new ListView(this);
        typeView.setDividerHeight(0);
        typeAdapter = new DropDownListAdapter(this, typeStrs);
        typeView.setAdapter(typeAdapter);

        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MyUtils.isFastClick1()) {
                    return;
                }

                // The bean id becomes typeId; for example, position 4 gives "4", the 资讯 filter.
                typeId = typeBeans.get(position).getId() + "";
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(typeStrs.get(position));
                dropDownMenu.closeMenu();
                // The keyword is cleared so the new filter is not narrowed by an old search.
                search.setText("");

                //切换刷新
                initAdapter();
                // initAdapter has just installed a new adapter over an emptied list, so this
                // refresh fills it with the new filter's first page and no rows from the old
                // filter remain.
                refresh();
            }
        });
        //设置 popupViews
        popupViews.add(typeView);

        // 上拉加载，下拉刷新布局
        View contentView = getLayoutInflater().inflate(R.layout.include_recyclerview_refresh, null);
        // Fills the content area below the tabs.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //初始化真正的 recyclerview的View
        swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        //把所有的内容都绑定了
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTexts), popupViews, contentView);
        //在索引1处加入搜索框
        dropDownMenu.addTab(menuLayout, 1);
    }

    /**
     * 设置 recycleView的效果
     */
    private void initRecycleView() {
        //设置刷新时动画的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        // Shows the spinner at once because onCreate sends the first request straight away; a
        // refresh reply or failure turns it off.
        swipeRefreshLayout.setRefreshing(true);

        MyLayoutManager myLayoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    /**
     * Tags each page for the adapter, then merges it into the list. Page advances on every call,
     * and onRequestFailure steps it back, so it always holds the next page to ask for. A refresh asks for
     * page 1 and leaves page at 2, and the following load-more asks for "2". A null list counts as
     * size 0.
     */
    private void setData(List<GetMyCollectInfoData> mlist, String type) {
        page++;

        int size = 0;
        if (mlist == null) {
            size = 0;
        } else {
            size = mlist.size();
        }

        // The null check in the loop condition lets a null list through with no work, which
        // onRequestFailure relies on.
        for (int i = 0; mlist != null && i < mlist.size(); i++) {
            GetMyCollectInfoData data = mlist.get(i);
            data.setRealstuff(TextUtils.equals("2", data.getType()));
            // Only type 2 and type 4 items get a layout code from their media. A video becomes
            // 100006, three or more images become 100005, and one or two images become 100007. No
            // images with a cover becomes 4, with no cover 100004.
            if (TextUtils.equals("4", data.getType()) || TextUtils.equals("2", data.getType())) {
                if (data.isVideo()) {
                    //视频
                    data.setMulitm(MultiEntity.RINFO_VIDEO_ITEM);
                } else {
                    int length = data.imageCount();
                    if (length>=3) {
                        //多图
                        data.setMulitm(MultiEntity.RINFO_THREE_IMAGE_ITEM);
                    } else if (length>0) {
                        //单图
                        data.setMulitm(MultiEntity.RINFO_LARGE_IMAGE_ITEM);
                    } else {
                        //纯文字
                        data.setMulitm(data.hasCover() ? 4 : MultiEntity.RINFO_NOT_IMAGE_ITEM);
                    }
                }
            }
        }
        // A refresh replaces the adapter's data with this page, while load-more appends it; an
        // empty load-more page adds nothing.
        if (isRefresh) {
            adapter.setNewData(mlist);
        } else {
            if (size > 0) {
                adapter.addData(mlist);
            }
        }

        // For example, a load-more that returns 7 items ends paging with the end view shown, while
        // a full page of 10 leaves load-more on for the next page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 刷新布局
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    //刷新
    private void refresh() {
        // Resets to the first page and marks the call as a refresh, so setData and
        // onRequestFailure replace the list rather than append to it.
        page = 1;
        isRefresh = true;
        recyclerView.setBackgroundResource(0);
        // 刷新的时候禁用上拉加载
        adapter.setEnableLoadMore(false);
        // The page goes as a string, so the first request carries "1".
        getPresenter().onGetMyCollect(page + "");
    }

    //加载更多
    private void loadMore() {
        // Keeps page where the last setData left it, so the next unseen page is requested.
        isRefresh = false;
        getPresenter().onGetMyCollect(page + "");
    }

    @Override
    protected MyCollectPresenter createPresenter() {
        return new MyCollectPresenter();
    }

    @Override
    public String gettype() {
        // Also chooses the branch in onRequestSuccess and the empty-state rule in
        // onRequestFailure.
        return typeId;
    }

    @Override
    public String getsearch() {
        // Trimmed, so a keyword of only spaces counts as empty in onRequestFailure.
        return search.getText().toString().trim();
    }

    @Override
    public void onRequestSuccess(List<GetMyCollectInfoData> data) {
        // The branch follows the filter that is current when the reply arrives. A null or empty
        // list skips setData, so page and the load-more state stay as they were; only a refresh
        // then stops the spinner and turns load-more back on.
        String type = gettype();
        if (TextUtils.equals(type, "1")) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setMulitm(1);
                    data.get(i).setType("1");
                    // Type-1 results carry their like count in liked_num; it is copied into
                    // like_num, which setFabulous reads and updates.
                    data.get(i).setLike_num(data.get(i).getLiked_num());
                    mdata.add(data.get(i));
                }
                setData(data, "1");
            }
            if (isRefresh) {
                // 设置上拉加载更多
                adapter.setEnableLoadMore(true);
                // 设置下拉刷新停止
                swipeRefreshLayout.setRefreshing(false);
            }
        } else if (TextUtils.equals(type, "6")) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setMulitm(6);
                    data.get(i).setType("6");
                    mdata.add(data.get(i));
                }
                setData(data, "6");
            }
            if (isRefresh) {
                // 设置上拉加载更多
                adapter.setEnableLoadMore(true);
                // 设置下拉刷新停止
                swipeRefreshLayout.setRefreshing(false);
            }
        } else if (TextUtils.equals(type, "0")) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    String itemType = data.get(i).getType();
                    // Under 全部 an item's own type becomes its layout code, so "5" gives 5; an item
                    // with a non-numeric type keeps its previous code and is not added to mdata.
                    if (ViewTools.isNumeric(itemType)) {
                        data.get(i).setMulitm(Integer.parseInt(itemType));
                        mdata.add(data.get(i));
                    }
                }
                setData(data, "0");
            }
            if (isRefresh) {
                // 设置上拉加载更多
                adapter.setEnableLoadMore(true);
                // 设置下拉刷新停止
                swipeRefreshLayout.setRefreshing(false);
            }
        } else if (TextUtils.equals(type, "5")) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setMulitm(5);
                    data.get(i).setType("5");
                    mdata.add(data.get(i));
                }
                setData(data, "5");
            }
            if (isRefresh) {
                // 设置上拉加载更多
                adapter.setEnableLoadMore(true);
                // 设置下拉刷新停止
                swipeRefreshLayout.setRefreshing(false);
            }
        } else if (TextUtils.equals(type, "4")) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setMulitm(4);
                    data.get(i).setType("4");
                    mdata.add(data.get(i));
                }
                setData(data, "4");
            }
            if (isRefresh) {
                // 设置上拉加载更多
                adapter.setEnableLoadMore(true);
                // 设置下拉刷新停止
                swipeRefreshLayout.setRefreshing(false);
            }
        } else if (TextUtils.equals(type, "3")) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setMulitm(3);
                    data.get(i).setType("3");
                    mdata.add(data.get(i));
                }
                setData(data, "3");
            }
            if (isRefresh) {
                // 设置上拉加载更多
                adapter.setEnableLoadMore(true);
                // 设置下拉刷新停止
                swipeRefreshLayout.setRefreshing(false);
            }
        } else if (TextUtils.equals(type, "2")) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setMulitm(2);
                    data.get(i).setType("2");
                    mdata.add(data.get(i));
                }
                setData(data, "2");
            }
            if (isRefresh) {
                // 设置上拉加载更多
                adapter.setEnableLoadMore(true);
                // 设置下拉刷新停止
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // Runs the failure through setData with no items, so the load-more state is closed as for
        // an empty page. The page step is undone, so a retry asks for the same page.
        setData(null, typeId);
        page--;
        if (isRefresh) {
            // An empty message means no data rather than an error. Under 全部 with no keyword, the
            // whole menu is hidden, filter and search included. Otherwise the empty image and a
            // toast are shown instead.
            if (msg.equals("")) {
                if (gettype().equals("0") && TextUtils.isEmpty(getsearch())) {
                    dropDownMenu.setVisibility(View.GONE);
                } else {
                    dropDownMenu.setVisibility(View.VISIBLE);
                    recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                    ToastUtil.myToast("暂无任何信息！");
                }
            } else {
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                // A real error message is shown as it is, over the empty image.
                ToastUtil.myToast(msg);
            }
            // Load-more is turned back on because refresh turned it off before the request.
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);//刷新失败
        } else {
            // On load-more, an empty message means the end was reached, so the end view is shown
            // with a notice; any other message marks the load as failed, which lets the adapter
            // offer a retry of the same page.
            if (msg.equals("")) {
                adapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                adapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    @OnClick({R.id.tb_IvReturn})
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType msgEvent) {
        LogUtil.error(MyApplication.TAG, "==eventbus==NewHomefragment===>");
        String data = msgEvent.getContent();
        int flag = msgEvent.getIntType();
        int pos = msgEvent.getContentInt();
        // Events can arrive after the screen is gone; such events are dropped.
        if (ViewTools.isDestroy(this)) {
            //界面也销毁了
            LogUtil.error(MyApplication.TAG, "==eventbus==NewHomefragment===>活动页面也销毁");
            return;
        }
        String id = msgEvent.getId();
        // Only collect and like results are handled; other ids fall through without effect.
        switch (id) {
            case "event_collection_opt":
                if (flag == 3) {
                    setCollection(data, pos);
                }
                break;
            case "event_fabulous_opt":
                if (flag == 3) {
                    setFabulous(data, pos);
                }
                break;
        }
    }

    /**
     * Applies a like result to the row at pos: data is "0" after unliking, "1" after liking, and
     * any other text is a message shown as it is.
     */
    private  void setFabulous(String data, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "======setFabulous==content==>" + data + "==pos==>" + pos);
        // The position comes from the event, so it is checked against the current list, which may
        // have changed since the request was sent.
        if (pos < 0 || adapter.getData() == null || pos >= adapter.getData().size()) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在1");
            return;
        }
        GetMyCollectInfoData item = adapter.getData().get(pos);
        if (item == null) {
            LogUtil.error(MyApplication.TAG, "列表数据不存在2");
            return;
        }
        // An empty count is treated as "0" before it is stepped up or down.
        String num = "0";
        if (!TextUtils.isEmpty(item.getLike_num())) {
            num = item.getLike_num();
        }
        if (data.equals("0")) {//取消成功
            ToastUtil.myToast("取消成功");
            // This row's like state is stored in is_focus.
            item.setIs_focus(0);
            //点赞数量减一
            item.setLike_num(ViewTools.addAndReduceOne(num, false));
            //刷新局部
            adapter.notifyItemChanged(pos);
        } else if (data.equals("1")) {//新增成功
            ToastUtil.myToast("点赞成功");
            item.setIs_focus(1);
            //点赞数量加一
            item.setLike_num(ViewTools.addAndReduceOne(num, true));
            //刷新局部
            adapter.notifyItemChanged(pos);
        } else {
            ToastUtil.myToast(data);
        }
    }

    /**
     * Applies a collect result that arrives as the raw JSON reply. The ret must be 200, the inner
     * code 0, the position in range and the message non-empty; if any check fails the list stays
     * as it is, and only a non-zero code shows a toast.
     */
    private void setCollection(String content, int pos) {
        LogUtil.error(MyApplication.TAG, getClass().getSimpleName() + "==eventbus====setCollection===>" + content + "==pos==>" + pos);
        ReqResult response = JSONObject.parseObject(content, new TypeReference<ReqResult>() {});
        if (response.getRet() != 200) {
            return;
        }
        ReqData data = response.getData();
        int errorCode = data.getCode();
        if (errorCode != 0) {
            //操作失败
            ToastUtil.myToast("操作失败");
            return;
        }
        if (pos < 0 || adapter.getData() == null || pos >= adapter.getData().size()) {
            return;
        }
        GetMyCollectInfoData item = adapter.getData().get(pos);
        String num = "0";
        if (!TextUtils.isEmpty(item.getCollect_num())) {
            num = item.getCollect_num();
        }

        String msg = data.getMsg();
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // The popup is closed only once a usable message has come back.
        if (otherPopu != null) {
            otherPopu.dismiss();
        }

        // The outcome is read from the message text: a message with both 成功 and 取消 is an
        // uncollect, and one with 成功 alone is a collect. For example, "取消收藏成功" removes the row and
        // "收藏成功" raises the count.
        if (msg.contains("成功")) {
            //收藏成功或者取消成功
            if (msg.contains("取消")) {
                item.setIs_collect(0);
                //收藏数量减一
                item.setCollect_num(ViewTools.addAndReduceOne(num, false));
                // An uncollected item leaves this list; its count was changed on the item before
                // removal, while the reference was still held.
                adapter.getData().remove(pos);
                ToastUtil.myToast("取消成功");
                adapter.notifyDataSetChanged();
            } else {
                item.setIs_collect(1);
                //收藏数量加一
                item.setCollect_num(ViewTools.addAndReduceOne(num, true));
                ToastUtil.myToast("收藏成功");
            }
            //刷新局部
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open popup, and it finishes the screen only when no popup is
        // showing.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            if (otherPopu != null) {
                if (otherPopu.isShowing()) {
                    otherPopu.dismiss();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        }
        // Back is reported as handled, so the system's own back handling does not also run. Other
        // keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach a destroyed screen through
        // the bus.
        EventBus.getDefault().unregister(this);
    }
}
