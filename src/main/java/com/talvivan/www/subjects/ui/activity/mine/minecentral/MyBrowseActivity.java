/*
 * Shows a paged list of browse records that can be filtered by a content-type tab and a search
 * keyword, with a clear-all action. Each load asks MyBrowsePresenter for one page, and the answer
 * comes back through onRequestSuccess or onRequestFailure. The activity supplies the current
 * filter through gettype and getsearch. Each item in a response gets a layout code (mulitm), then
 * setData advances page and either replaces or appends the adapter data, depending on isRefresh.
 * Like and collect actions start from item callbacks, and their outcomes arrive as EventBus events
 * that update the matching row in place.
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
import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyBrowseInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.presenter.mine.minecentral.MyBrowsePresenter;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.adapter.DropDownListAdapter;
import com.talvivan.www.subjects.ui.adapter.mine.minecentral.MyBrowseAdapter;
import com.talvivan.www.subjects.ui.view.mine.minecentral.IBrowseView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;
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

public class MyBrowseActivity extends ABaseActivity<IBrowseView, MyBrowsePresenter> implements IBrowseView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.layout_main)
    View layoutMain;
    /**
     * Only one tab label is set up for the menu; initView adds the search header as a second tab.
     */
    private String[] tabTexts = {"全部"};
    private ListView typeView;
    /**
     * typeBeans and typeStrs run in parallel: the position clicked in typeView indexes both,
     * giving the id stored in typeId and the label shown on the tab.
     */
    private List<Bean> typeBeans = new ArrayList<>();
    private List<String> typeStrs = new ArrayList<>();
    private DropDownListAdapter typeAdapter;
    /**
     * Selected filter id as a string, from "0" (全部) to "6" (职位); onRequestSuccess picks its
     * tagging branch by this value.
     */
    private String typeId = "0";
    private List<View> popupViews = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Next page to request. refresh resets it to 1, and setData advances it on each response it
     * handles, so loadMore asks for the page after the last one received.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * True while the pending request is a refresh. setData then replaces the adapter data instead
     * of appending, and the response handlers re-enable load more and stop the spinner.
     */
    private boolean isRefresh;
    /**
     * Popup for the more-options menu. It is created last in onCreate, so code that uses it checks
     * for null.
     */
    private OtherOptPopuwindows otherPopu;
    /**
     * Holds only the items of the latest successful response; onRequestSuccess clears and refills
     * it.
     */
    private List<GetMyBrowseInfoData> mdata = new ArrayList<>();
    private TextView tv_clear;//清空
    private MyBrowseAdapter madapterall;

    private EditText search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_browse);
        // Binding has to happen before tbTvBarTitle, dropDownMenu and layoutMain are used below.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMsgEvent receives like and collect
        // outcomes for as long as the activity lives.
        EventBus.getDefault().register(this);

        tbTvBarTitle.setText("浏览记录");
        // The order matters. initView inflates the layout that provides swipeRefreshLayout and
        // recyclerView, which initRecycleView and initAdapter need, and refresh needs madapterall
        // to exist before the first request.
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

    private void initData() {
        // The ids 0 to 6 become the typeId strings that match the branches in onRequestSuccess and
        // the mulitm codes used for routing clicks.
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
        // initView already gave typeView an adapter over the then-empty typeStrs; this one
        // replaces it. The click listener reads the typeAdapter field, so it works on this newer
        // adapter.
        typeAdapter = new DropDownListAdapter(this, typeStrs);

        typeView.setAdapter(typeAdapter);
    }

    private void initAdapter() {

            // mdata is emptied before the adapter is built on it, so a rebuilt adapter starts with
            // no rows.
            mdata.clear();
            // The type menu calls initAdapter again on every change, so each filter switch gets a
            // fresh adapter with all listeners attached anew.
            madapterall = new MyBrowseAdapter(this, mdata);
            madapterall.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Requests the current page, which setData has already advanced past the last
                    // page loaded.
                    loadMore();
                }
            });
            recyclerView.setAdapter(madapterall);
        //itemclick
        madapterall.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items whose status is not "1" are not opened; the user only gets a notice.
                if (!TextUtils.equals("1",madapterall.getData().get(position).getStatus())){
                    ToastUtil.myToast("该内容已下架或删除");
                    return;
                }
                // Routing goes by the mulitm code set in onRequestSuccess and setData; the checks
                // run in order and the first match wins. The case and position screens take the id
                // under the extra keys "position" and "data", while the others use "id".
                if(madapterall.getData().get(position).getMulitm()==1){//案例
                    Intent intent = new Intent(MyBrowseActivity.this, CaseActivity.class);
                    intent.putExtra("position", madapterall.getData().get(position).getId());
                    startActivity(intent);
                }else if(madapterall.getData().get(position).getMulitm()==6){//职位
                    Intent intent = new Intent(MyBrowseActivity.this, PositionDetailsActivity.class);
                    intent.putExtra("data", madapterall.getData().get(position).getId());
                    startActivity(intent);
                }else if(madapterall.getData().get(position).getMulitm()==0){//全部主页
                    // Code 0 routes by the type string instead. In the 全部 tab mulitm is parseInt
                    // of a numeric type, so this branch covers items whose code is 0.
                    if (TextUtils.equals("1",madapterall.getData().get(position).getType())){
                        Intent intent = new Intent(MyBrowseActivity.this, CaseActivity.class);
                        intent.putExtra("position", madapterall.getData().get(position).getId());
                        startActivity(intent);
                    }else if (TextUtils.equals("6",madapterall.getData().get(position).getType())){
                        Intent intent = new Intent(MyBrowseActivity.this, PositionDetailsActivity.class);
                        intent.putExtra("data", madapterall.getData().get(position).getId());
                        startActivity(intent);
                    }else if (TextUtils.equals("5",madapterall.getData().get(position).getType())){
                        Intent intent = new Intent(MyBrowseActivity.this, MQAInfoActivity.class);
                        intent.putExtra("id", madapterall.getData().get(position).getId());
                        startActivity(intent);
                    }else if (TextUtils.equals("4",madapterall.getData().get(position).getType())){
                        Intent intent=new Intent(MyBrowseActivity.this, RInfoDataActivity.class);
                        intent.putExtra("id",madapterall.getData().get(position).getId());
                        startActivity(intent);
                    }else if (TextUtils.equals("3",madapterall.getData().get(position).getType())){
                        Intent intent=new Intent(MyBrowseActivity.this, SchoolInfoActivity.class);
                        intent.putExtra("id", madapterall.getData().get(position).getId());//经验课id
                        startActivity(intent);
                    }
                }else if(madapterall.getData().get(position).getMulitm()==5){//问答
                    Intent intent=new Intent(MyBrowseActivity.this, MQAInfoActivity.class);
                    intent.putExtra("id", madapterall.getData().get(position).getId());
                    startActivity(intent);
                }else if (TextUtils.equals("2",madapterall.getData().get(position).getType())){//干货
                    Intent intent=new Intent(MyBrowseActivity.this, RealstuffDetailActivity.class);
                    intent.putExtra("id",madapterall.getData().get(position).getId());
                    startActivity(intent);
                }else if(madapterall.getData().get(position).getMulitm()==4||madapterall.getData().get(position).getMulitm()==MultiEntity.RINFO_NOT_IMAGE_ITEM
                        ||madapterall.getData().get(position).getMulitm()==MultiEntity.RINFO_THREE_IMAGE_ITEM||madapterall.getData().get(position).getMulitm()==MultiEntity.RINFO_VIDEO_ITEM
                        ||madapterall.getData().get(position).getMulitm()==MultiEntity.RINFO_LARGE_IMAGE_ITEM){
                    //所有多图 所有图文 视频
                    Intent intent=new Intent(MyBrowseActivity.this, RInfoDataActivity.class);
                    intent.putExtra("id",madapterall.getData().get(position).getId());
                    startActivity(intent);
                }else if(madapterall.getData().get(position).getMulitm()==3){//经验精品课
                    Intent intent=new Intent(MyBrowseActivity.this, SchoolInfoActivity.class);
                    intent.putExtra("id", madapterall.getData().get(position).getId());//经验课id
                    startActivity(intent);
                }

            }
        });

        madapterall.setOnViewClickListener(new MyBrowseAdapter.OnViewClickListener() {
            @Override
            public void onReport(GetMyBrowseInfoData data) {
                // Reporting needs a user; without one the login screen opens instead. 干货 items are
                // reported with type "9", all others with "5", based on the isRealstuff flag set
                // in setData.
                if (getUserInfo()!=null){
                    Intent intent=new Intent(MyBrowseActivity.this, QAReportActivity.class);
                    intent.putExtra("id",data.getId());
                    intent.putExtra("type",data.isRealstuff()?"9":"5");
                    startActivity(intent);
                }else {
                    startActivity(new Intent(MyBrowseActivity.this, LoginActivity.class));
                }
            }

            @Override
            public void onMore(GetMyBrowseInfoData data, int pos) {

                // Needs both a user and an item. If otherPopu is still null, nothing is shown.
                if (getUserInfo()!=null && data!=null){
                    if (otherPopu != null) {
                        // Any non-zero is_collect counts as collected. The popup receives the same
                        // "9"/"5" type mapping as reports, the raw type, the collect count, the
                        // row position and the value 3, which is also the event int type that
                        // onMsgEvent acts on.
                        boolean collectioninside = data.getIs_collect()==0 ? false : true;
                        String type = data.getType().equals("2")?"9":"5";
                        String collcetnum = data.getCollect_num();
                        otherPopu.setdata(getUserId_2(),getUserToken(),data.getId(),
                                type,data.getType(),collectioninside,collcetnum,pos,3);
                        otherPopu.showAtLocation(layoutMain, Gravity.CENTER, 0, 0);
                        otherPopu.update();
                    }
                }else {
                    startActivity(new Intent(MyBrowseActivity.this, LoginActivity.class));
                }
            }

            //点赞
            @Override
            public void fabulous(GetMyBrowseInfoData data, int pos) {

                if (getUserInfo()!=null && data!=null){

                    // Builds one like request: user id and token always, then a service name, id
                    // key and URL path chosen by type. Type "1" keeps the default path and sends
                    // the id as "aid"; types "2" to "5" send "id" to their own path.
                    HttpParams httpParams = new HttpParams();
                    String type = data.getType();
                    httpParams.put("user_id", getUserId_2());
                    httpParams.put("token", getUserToken());

                    String urlPath="/api/Public/api/";
                    if(type.equals("1")){//case->ResumeWorksLiked
                        httpParams.put("service", "ResumeWorks.ResumeWorksLiked");
                        httpParams.put("aid", data.getId());
                    }else if(type.equals("2")){//realstuff->GhLiked
                        httpParams.put("service", "Gh.GhLiked");
                        httpParams.put("id", data.getId());
                        urlPath="/api/Public/gh/";
                    }else if(type.equals("3")){//ExperienceCourses ->CoursesLiked
                        httpParams.put("service", "Courses.CoursesLiked");
                        httpParams.put("id", data.getId());
                        urlPath = "/api/Public/courses/";
                    }else if(type.equals("4")){//info-> NewsLiked
                        httpParams.put("service", "News.NewsLiked");
                        httpParams.put("id", data.getId());
                        urlPath = "/api/Public/news/";
                    }else if(type.equals("5")){//mqa --> QuestionLiked
                        httpParams.put("service", "Question.QuestionLiked");
                        httpParams.put("id", data.getId());
                        urlPath = "/api/Public/wd/";
                    }
                    // Nothing in the list changes here. The row is updated only when onMsgEvent
                    // receives event_fabulous_opt with int type 3 and this row position.
                    PublicHttpRequest.getInstance().fabulousOpt(urlPath,httpParams,pos,3);
                }else {
                    startActivity(new Intent(MyBrowseActivity.this, LoginActivity.class));
                }
            }
        });


    }

    private void initView() {
        // Builds the menu pieces: a search header with a clear control, the type list as the only
        // popup view, and the refreshable list as the menu content.
        View headview = getLayoutInflater().inflate(R.layout.item_dropdown_screening, null);
        // Zero width with weight 1 lets the header take the space left in the tab row.
        headview.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        search = (EditText)headview.findViewById(R.id.et_search);
        tv_clear=(TextView)headview.findViewById(R.id.tv_clear);
        tv_clear.setVisibility(View.VISIBLE);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing asks for confirmation first; the presenter's answer comes back through
                // ongetResultClear.
                new AlertDialog(MyBrowseActivity.this).builder().setGone().setTitle("提示").setMsg("是否清空当前浏览记录")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getPresenter().onGetClear();
                            }
                        }).show();
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // An Enter key-down, or the keyboard's search action (sent with no key event),
                // starts a search.
                if (event == null || KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    refresh();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden with the title view's window token, which belongs to
                    // the same window as the search field.
                    imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
                    flag = true;
                }
                return flag;
            }
        });

        // A plain ListView without dividers serves as the drop-down panel for the type tab.
        typeView = new ListView(this);
        typeView.setDividerHeight(0);
        typeAdapter = new DropDownListAdapter(this, typeStrs);
        typeView.setAdapter(typeAdapter);
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Quick repeated taps are ignored, so one choice does not start two reloads.
                if (MyUtils.isFastClick1()) {
                    return;
                }
                typeId = "" + typeBeans.get(position).getId();
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(typeStrs.get(position));
                dropDownMenu.closeMenu();
                // Changing type clears the keyword, builds a fresh adapter and reloads from page
                // 1, so rows of the old type are not mixed with the new ones.
                search.setText("");
                initAdapter();
                refresh();
            }
        });


        popupViews.add(typeView);


        // The list layout is inflated here rather than bound, which is why swipeRefreshLayout and
        // recyclerView can be used only after this method has run.
        View listview=getLayoutInflater().inflate(R.layout.include_recyclerview_refresh, null);
        listview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        swipeRefreshLayout=listview.findViewById(R.id.swipeRefreshLayout);
        recyclerView=listview.findViewById(R.id.recyclerView);

        // The menu takes the tab labels, one popup view per tab, and the content view. The header
        // is then added at index 1, after the 全部 tab.
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTexts), popupViews, listview);
        dropDownMenu.addTab(headview,1);
    }


    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(255, 179, 33));
        // The spinner is started by hand so it shows during the first load from onCreate; the
        // response handlers stop it.
        swipeRefreshLayout.setRefreshing(true);

        MyLayoutManager linearLayoutManager= new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void setData(List datatwo,String type) {

        // page advances even for the null list passed by onRequestFailure, and the load-more
        // failure path steps it back. Worked case: loading page 1 makes page 2, and loading page 2
        // makes it 3. A failed page-3 load raises it to 4, then page-- returns it to 3, so the
        // retry asks for page 3 again.
        page++;//先加
        int datatwosize = datatwo == null ? 0 : datatwo.size();

        //分类
        if (datatwo!=null){
            for (int i=0;i < datatwo.size(); i++) {
                GetMyBrowseInfoData bean= (GetMyBrowseInfoData) datatwo.get(i);

                // The flag is recorded for every item so that onReport can send type "9" for 干货.
                bean.setRealstuff(TextUtils.equals("2",bean.getType()));
                // Only 资讯 and 干货 entries get a media layout code: video wins, then three or more
                // images (100005), then one or two images (100007), then cover only (4), then none
                // of these (100004, no image).
                if(TextUtils.equals("4", bean.getType())||TextUtils.equals("2",bean.getType())) {
                    if (bean.isVideo()){//视频
                        bean.setMulitm(MultiEntity.RINFO_VIDEO_ITEM);
                    }else if(bean.imageCount()>=3){//三图以上
                        bean.setMulitm(MultiEntity.RINFO_THREE_IMAGE_ITEM);
                    }else if(bean.imageCount()>0){//有图只能是一张
                        bean.setMulitm(MultiEntity.RINFO_LARGE_IMAGE_ITEM);
                    }else if(bean.hasCover()){//只有封面
                        bean.setMulitm(4);
                    }else{//无图
                        bean.setMulitm(MultiEntity.RINFO_NOT_IMAGE_ITEM);
                    }

                }
            }
        }
        // On refresh the new list replaces the old one, even when it is null; on load more only a
        // non-empty list is appended.
        if (isRefresh) {
            madapterall.setNewData(datatwo);
        } else {
            if (datatwosize > 0) {
                madapterall.addData(datatwo);
            }
        }
        // Ends the adapter's loading state so a later scroll can ask for the next page.
        madapterall.loadMoreComplete();

        LogUtil.error("data",new Gson().toJson(madapterall.getData()));
        LogUtil.error("datasize",madapterall.getItemCount()+"");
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
        // Restarts from page 1 and turns load more off, so a scroll cannot send a second request
        // while the first page loads. The response handlers turn it back on.
        page = 1;
        isRefresh = true;
        madapterall.setEnableLoadMore(false);
        getPresenter().onGetMyBrowse(page+"");
    }

    private void loadMore() {
        // Requests the current page, which the last setData call has already advanced.
        isRefresh = false;
        getPresenter().onGetMyBrowse(page+"");
    }

    @Override
    protected MyBrowsePresenter createPresenter() {
        return new MyBrowsePresenter();
    }

    @Override
    public String gettype() {
        // Supplies the selected filter id through IBrowseView; onRequestFailure also reads it.
        return typeId;
    }

    @Override
    public String getsearch() {
        // Trimmed, so a keyword made only of spaces counts as empty.
        return search.getText().toString().trim();
    }


    @Override
    public void ongetResultClear(boolean flag, String msg) {
        // The server message is shown either way; only on success is the list reloaded from page
        // 1.
        ToastUtil.myToast(msg);
        if (flag){
            refresh();
        }
    }


    @Override
    public void onRequestSuccess(List<GetMyBrowseInfoData> data){

        // Every branch except 全部 forces one mulitm code and one type string onto all items. With a
        // null or empty list setData is not called, so page and the adapter stay as they were,
        // though a refresh still re-enables load more and stops the spinner.
        mdata.clear();
        // Removes the empty-state image that an earlier failure may have set.
        recyclerView.setBackgroundResource(0);
        // The branch follows the filter selected now, read from typeId.
        String type=typeId;
        if (TextUtils.equals(type,"1")){
            //案例
            if (data!=null && data.size()>0){
                for (int i=0;i<data.size();i++){
                    data.get(i).setMulitm(1);
                    data.get(i).setType("1");
                    // Case items carry their count in liked_num. Copying it to like_num lets
                    // setFabulous work on the same field for every type.
                    data.get(i).setLike_num(data.get(i).getLiked_num());
                    mdata.add(data.get(i));
                }
                setData(data,"1");
                LogUtil.error("mdatasuccss",new Gson().toJson(mdata));
            }

            if(isRefresh){
                madapterall.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
            }
        }else if(TextUtils.equals(type,"6")){
            //职位
            if (data!=null && data.size()>0){
                for (int i=0;i<data.size();i++){
                    data.get(i).setMulitm(6);
                    data.get(i).setType("6");
                    mdata.add(data.get(i));
                }
                setData(data,"6");
            }
            if(isRefresh){
                madapterall.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
            }
        }else if(TextUtils.equals(type,"0")){
            //全部
            if (data!=null && data.size()>0){
                for (int i=0;i<data.size();i++){
                    GetMyBrowseInfoData data1=data.get(i);

                    String type1=data1.getType();
                    // Only numeric types become a mulitm code; for example, type "5" gives code 5.
                    // The full list still goes to setData, so items with a non-numeric type are
                    // shown but left out of mdata and keep whatever code they had.
                    boolean isNumeric=ViewTools.isNumeric(type1);
                    if (isNumeric){
                        data1.setMulitm(Integer.parseInt(type1));
                        if(type1.equals("1")){
                            data1.setLike_num(data1.getLiked_num());
                        }
                        mdata.add(data1);
                    }
                }
                setData(data,"0");
            }
            if(isRefresh){
                madapterall.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
            }
        }else if(TextUtils.equals(type,"5")){
            //问答
            if (data!=null && data.size()>0){
                for (int i=0;i<data.size();i++){
                    data.get(i).setMulitm(5);
                    data.get(i).setType("5");
                    mdata.add(data.get(i));
                }
                setData(data,"5");
            }
            if(isRefresh){
                madapterall.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
            }
        }else if(TextUtils.equals(type,"4")){
            //资讯
            if (data!=null && data.size()>0){
                for (int i=0;i<data.size();i++){
                    data.get(i).setMulitm(4);
                    data.get(i).setType("4");
                    mdata.add(data.get(i));
                }
                setData(data,"4");
            }
            if(isRefresh){
                madapterall.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
            }
        }else if(TextUtils.equals(type,"3")){
            //经验课
            if (data!=null && data.size()>0){
                for (int i=0;i<data.size();i++){
                    data.get(i).setMulitm(3);
                    data.get(i).setType("3");
                    mdata.add(data.get(i));
                }
                setData(data,"3");
            }
            if(isRefresh){
                madapterall.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
            }
        }else if(TextUtils.equals(type,"2")){
            //干货
            if (data!=null && data.size()>0){
                for (int i=0;i<data.size();i++){
                    // 干货 entries start with code 3. setData replaces it with their media layout
                    // code. The type "2" branch in the item click routes them before
                    // the code-3 check is reached.
                    data.get(i).setMulitm(3);
                    data.get(i).setType("2");
                    mdata.add(data.get(i));
                }
                setData(data,"2");
            }
            if(isRefresh){
                madapterall.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(false);
            }
        }

    }

    @Override
    public void onRequestFailure(String msg){
        // On refresh, an empty message means no records. For the 全部 tab with no keyword the whole
        // filter menu is hidden; otherwise the menu is kept so the user can switch back. On load more, "暂无数据" marks
        // the end of the list, and any other message marks a failed load that can be retried.
        setData(null,typeId);
        if(isRefresh){
            if (msg.equals("")){
                String type=gettype();
                if (type.equals("0") && TextUtils.isEmpty(getsearch())){//全部类型没有数据时隐藏筛选菜单
                    dropDownMenu.setVisibility(View.GONE);
                }else {
                    dropDownMenu.setVisibility(View.VISIBLE);
                    recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                    ToastUtil.myToast("暂无任何信息！");
                }
            }else {
                // Any other refresh message is shown together with the empty-state image.
                recyclerView.setBackgroundResource(R.mipmap.img_nothing);
                ToastUtil.myToast(msg);
            }
            // Load more and the spinner are reset here in the same way as after a successful
            // refresh.
            madapterall.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }else {
            if(msg.equals("暂无数据")){
                // Marks the list as complete in the adapter. page keeps the increment from setData
                // because no further page is requested.
                madapterall.loadMoreEnd();
                msg="已经到底了哦！";
            }else {
                page--;//失败时退回，重试时请求同一页
                madapterall.loadMoreFail();
            }
            ToastUtil.myToast(msg);

        }
    }

    @OnClick({R.id.tb_IvReturn})
    public void onViewClicked() {
        finish();
    }


    /**
     * eventbus 实时刷新
     * @param eventType
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType eventType) {
        // Runs on the main thread because it touches views. Only events whose int type is 3 are
        // applied, the value this activity passes to fabulousOpt and otherPopu.setdata;
        // getContentInt carries the row position.
        LogUtil.error(MyApplication.TAG,"==eventbus==NewHomefragment===>");
        String content=eventType.getContent();
        int pos=eventType.getIntType();
        int posthree=eventType.getContentInt();

        // Events can still arrive while the activity is being torn down, so a destroyed activity
        // returns before any view is touched.
        if(ViewTools.isDestroy(this)){
            LogUtil.error(MyApplication.TAG,"==eventbus==NewHomefragment===>活动页面也销毁");
            return;
        }

        String id=eventType.getId();
        // Event ids other than the two below are ignored.
        switch (id) {
            case "event_fabulous_opt"://点赞
                if (pos==3){
                    setFabulous(content,posthree);
                }
                break;
            case "event_collection_opt"://收藏

                if (pos==3){
                    setCollection(content,posthree);
                }
                break;
        }

    }

    /**
     * 点赞
     * @param content
     * @param pos
     */
    private void setFabulous(String content, int pos) {

        LogUtil.error(MyApplication.TAG,"==NewHomeFragment=====setFabulous==content==>"+content+"==pos==>"+pos);

        // The position comes from the event, and the list may have changed since the request was
        // sent, so it is checked against the current adapter data before use.
        if(pos<0 || madapterall.getData()==null ||pos >= madapterall.getData().size()){
            LogUtil.error(MyApplication.TAG,"列表数据不存在1");
            return;
        }
        GetMyBrowseInfoData data = madapterall.getData().get(pos);
        if (data==null){
            LogUtil.error(MyApplication.TAG,"列表数据不存在2");
            return;
        }

        // An empty count is taken as "0" before it is stepped.
        String likes=TextUtils.isEmpty(data.getLike_num())?"0":data.getLike_num();

        // "0" means the like was removed and "1" that it was added. Each updates is_focus and
        // like_num and redraws only that row; any other content is shown as a message.
        if(content.equals("0")){
            ToastUtil.myToast("取消成功");
            data.setIs_focus(0);
            likes=ViewTools.addAndReduceOne(likes,false);
            data.setLike_num(likes);
            madapterall.notifyItemChanged(pos);
        }else if(content.equals("1")){
            ToastUtil.myToast("点赞成功");
            data.setIs_focus(1);
            likes=ViewTools.addAndReduceOne(likes,true);
            data.setLike_num(likes);
            madapterall.notifyItemChanged(pos);
        }else {
            ToastUtil.myToast(content);
        }

    }

    /**
     * 收藏
     * @param content
     */
    private void setCollection(String content, int pos) {
        LogUtil.error(MyApplication.TAG,"==eventbus==NewHomefragment===setCollection===>"+content);
        // Parses the raw JSON reply with fastjson. Only ret 200 is handled; any other ret is
        // dropped without notice.
        ReqResult reqResult= JSONObject.parseObject(content, new TypeReference<ReqResult>(){});
        if (reqResult.getRet() == 200) {
            ReqData reqData = reqResult.getData();
            // Code 0 is success at the data level; any other code shows 操作失败.
            if(reqData.getCode() == 0) {
                if(pos<0 || madapterall.getData()==null ||pos >= madapterall.getData().size()){
                    LogUtil.error(MyApplication.TAG,"列表数据不存在1");
                    return;
                }
                GetMyBrowseInfoData data = madapterall.getData().get(pos);
                String collcetnums=TextUtils.isEmpty(data.getCollect_num())?"0":data.getCollect_num();
                String msg = reqData.getMsg();
                // The popup closes once a message is present. The row changes only when the
                // message contains 成功, and a 取消 in it means the item was uncollected.
                if (!TextUtils.isEmpty(msg)) {
                    if (otherPopu != null) {
                        otherPopu.dismiss();
                    }
                    if (msg.contains("成功")) {

                        if (msg.contains("取消")){
                            data.setIs_collect(0);
                            collcetnums=ViewTools.addAndReduceOne(collcetnums,false);
                            data.setCollect_num(collcetnums);
                            ToastUtil.myToast("取消成功");
                        }else {
                            data.setIs_collect(1);
                            collcetnums=ViewTools.addAndReduceOne(collcetnums,true);
                            data.setCollect_num(collcetnums);
                            ToastUtil.myToast("收藏成功");
                        }

                        madapterall.notifyItemChanged(pos);
                    }
                }
            }else {
                ToastUtil.myToast("操作失败");
            }
        }
    }

    /**
     * Only Back is consumed here; other keys get the default handling. Back closes an open popup first and
     * finishes the activity only when no popup is showing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按返回键时把弹出窗口关闭
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // A null otherPopu means no popup can be open, so Back finishes at once.
            if(otherPopu!=null){
                if (otherPopu.isShowing()){
                    otherPopu.dismiss();
                }else {
                    finish();
                }
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops calling into this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
