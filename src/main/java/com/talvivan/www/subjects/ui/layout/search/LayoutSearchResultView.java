/*
 * A custom RelativeLayout that shows paged keyword-search results in a RecyclerView inside a
 * load-more layout, and lets the user open, report, collect or like each result. setData(keyword,
 * propId) shows the view and its loading overlay and asks for the first page of 10 at offset 0;
 * load-more then asks for the next 10, using the adapter's current size as the offset. Every page
 * goes through the private setData(list, isRefresh), which turns each item's server type into a
 * list view type and drops unsupported items before replacing or appending the adapter data. Taps
 * open a detail screen chosen by the item's type, and the per-item buttons need a logged-in user.
 * collectionOpt and fabulousOpt change an item's counts in place, based on the response text.
 * onFinishInflate must run before anything else, because it finds the child views and builds the
 * adapter.
 */
package com.talvivan.www.subjects.ui.layout.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetHomeInfoData;
import com.talvivan.www.subjects.crash.MyIllegalStateException;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.presenter.protocol.ProtocolHomeGetSearchList;
import com.talvivan.www.subjects.presenter.protocol.ProtocolOperUtilAddCancelCollect;
import com.talvivan.www.subjects.presenter.protocol.ProtocolResumeWorksResumeWorksLiked;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.main.PositionDetailsActivity;
import com.talvivan.www.subjects.ui.activity.qa.MQAInfoActivity;
import com.talvivan.www.subjects.ui.activity.qa.QAReportActivity;
import com.talvivan.www.subjects.ui.activity.realstuff.RealstuffDetailActivity;
import com.talvivan.www.subjects.ui.activity.rinfo.RInfoDataActivity;
import com.talvivan.www.subjects.ui.activity.school.SchoolInfoActivity;
import com.talvivan.www.subjects.ui.adapter.main.HomeAdpater;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.ViewTypeMapping;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.widget.popuwindows.OtherOptPopuwindows;

import java.util.List;

import org.base.app.network.ProtocolAppBase;
import org.base.app.tools.CommonHelper;
import org.base.app.widget.LoadingLayout;

public class LayoutSearchResultView extends RelativeLayout {
    /**
     * Keyword of the current search, reused by load-more; it is reset to empty when a search
     * returns nothing or fails, and by clearAll.
     */
    private String mKeyword="";
    /**
     * Stored by setData next to the keyword and passed to loadMore on each load-more event.
     */
    private String mPropId;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private LoadingLayout mLayoutLoading;
    /**
     * Never assigned in this class, so it is still null when initAdapter passes it to the adapter.
     */
    private List<GetHomeInfoData> mdata;
    private HomeAdpater mAdapter;
    private ProtocolHomeGetSearchList mProtocolHomeGetSearchList;
    /**
     * One popup, built in onFinishInflate and reused for every item's more menu; collectionOpt
     * dismisses it after a collect request succeeds.
     */
    private OtherOptPopuwindows otherPopu;
    private ProtocolOperUtilAddCancelCollect mProtocolOperUtilAddCancelCollect;
    private ProtocolResumeWorksResumeWorksLiked mProtocolResumeWorksResumeWorksLiked;

    /**
     * The framework calls onFinishInflate only after XML inflation, so a view built with this
     * constructor has no child views or adapter, and setData depends on them.
     */
    public LayoutSearchResultView(Context context) {
        super(context);
    }

    public LayoutSearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 收藏操作
     *
     * @param id : 操作id
     * @param time : 操作类型 不是实训传 5，是实训传9
     */
    private void collectionOpt(String id, String time, int pos) {
        // Disposes any collect request still pending, so only the latest one reaches the list
        // items.
        if (mProtocolOperUtilAddCancelCollect != null) {
            mProtocolOperUtilAddCancelCollect.dispose();
            mProtocolOperUtilAddCancelCollect = null;
        }
        // The time argument is the collect type the popup reports: "9" for real-stuff items and
        // "5" otherwise, as set in onMore.
        mProtocolOperUtilAddCancelCollect = new ProtocolOperUtilAddCancelCollect(getContext(), id, time, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String response, String json) {
                // The context is cast to Activity, so this view must live inside an Activity;
                // callbacks that arrive after it starts finishing leave the UI alone.
                if (getContext() != null && !((Activity) getContext()).isFinishing()) {
                    ToastUtil.myToast(response);
                    if (otherPopu != null) {
                        otherPopu.dismiss();
                    }
                    // pos is the adapter index captured when the menu opened, and the item at that
                    // index is changed in place.
                    GetHomeInfoData item = mAdapter.getData().get(pos);
                    // An empty count is treated as "0" before being passed to
                    // ViewTools.addAndReduceOne, with true in the collect branch and false in the
                    // other.
                    String collect = TextUtils.isEmpty(item.getCollect_num()) ? "0" : item.getCollect_num();
                    // The outcome is judged by the exact response text; any other success message
                    // is handled as a cancel that clears is_collect.
                    if (response.equals("收藏成功")) {
                        item.setIs_collect(1);
                        item.setCollect_num(ViewTools.addAndReduceOne(collect, true));
                    } else {
                        item.setIs_collect(0);
                        item.setCollect_num(ViewTools.addAndReduceOne(collect, false));
                    }
                }
                // The field is cleared in both callbacks, so the next call does not dispose a
                // request that has already finished.
                mProtocolOperUtilAddCancelCollect = null;
            }

            @Override
            public void onFailure(int error_code, boolean islogin, String msg) {
                if (getContext() != null && !((Activity) getContext()).isFinishing()) {
                    ToastUtil.myToast(msg);
                }
                mProtocolOperUtilAddCancelCollect = null;
            }
        });
        // The loading indicator is shown before posting; the response arrives later through the
        // listener above.
        mProtocolOperUtilAddCancelCollect.showLoadding();
        mProtocolOperUtilAddCancelCollect.postRequest();
    }

    /**
     * 点赞操作
     *
     * @param id : 操作id
     * @param type : 操作类型
     */
    private void fabulousOpt(String id, String type, int pos) {
        // As in collectionOpt, only the latest like request is kept alive.
        if (mProtocolResumeWorksResumeWorksLiked != null) {
            mProtocolResumeWorksResumeWorksLiked.dispose();
            mProtocolResumeWorksResumeWorksLiked = null;
        }
        mProtocolResumeWorksResumeWorksLiked = new ProtocolResumeWorksResumeWorksLiked(getContext(), id, type, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String response, String json) {
                LogUtil.error("123123","+++++++fabulousOpt++++onSuccess++++++++:"+response+"||"+json);
                if (getContext() != null && !((Activity) getContext()).isFinishing()) {
                    ToastUtil.myToast(response);
                    GetHomeInfoData item = mAdapter.getData().get(pos);
                    String num = TextUtils.isEmpty(item.getLike_num()) ? "0" : item.getLike_num();
                    // The like state is kept in is_focus; any success text other than this exact
                    // message counts as an unlike and lowers the count.
                    if (response.equals("点赞成功")) {
                        item.setIs_focus(1);
                        item.setLike_num(ViewTools.addAndReduceOne(num, true));
                    } else {
                        item.setIs_focus(0);
                        item.setLike_num(ViewTools.addAndReduceOne(num, false));
                    }
                    // Redraws the changed row, so the new like count and state show at once.
                    mAdapter.notifyItemChanged(pos);
                }
                mProtocolResumeWorksResumeWorksLiked = null;
            }

            @Override
            public void onFailure(int error_code, boolean islogin, String msg) {
                LogUtil.error("123123aa","+++++++fabulousOpt++++onFailure++++++++:"+error_code+"||"+msg);
                if (getContext() != null && !((Activity) getContext()).isFinishing()) {
                    ToastUtil.myToast(msg);
                }
                mProtocolResumeWorksResumeWorksLiked = null;
            }
        });
        mProtocolResumeWorksResumeWorksLiked.showLoadding();
        mProtocolResumeWorksResumeWorksLiked.postRequest();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These ids must exist in the layout this view is inflated from, or the init steps below
        // fail.
        mSmartRefreshLayout=findViewById(R.id.layout_search_result_view_smartrefreshlayout);
        mRecyclerView=findViewById(R.id.layout_search_result_view_recyclerView);
        mLayoutLoading=findViewById(R.id.layout_search_result_view_loading);
        // The RecyclerView is set up before the adapter is attached to it; the popup only needs
        // the context.
        initRecycleView();
        initAdapter();
        otherPopu=new OtherOptPopuwindows(getContext());
    }

    //初始化RecyclerView
    private void initRecycleView() {
        MyUtils.commonInitialSmartRefreshLayout(mSmartRefreshLayout);
        // Both gestures start off; load-more is switched on only when the first page comes back
        // full.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadmore(false);
        //绘制分割线
        mRecyclerView.addItemDecoration(MyUtils.drawDivider(getContext(), 1,R.drawable.divider_f0f0f0_6));

        MyLayoutManager layoutManager = new MyLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Reads the fields, not captured values, so paging always continues the latest
                // keyword.
                loadMore(mKeyword,mPropId);
            }
        });
    }

    //初始化适配器
    private void initAdapter() {
        mAdapter = new HomeAdpater(getContext(), mdata);
        // The adapter shows this empty view whenever its list is empty, for example after a failed
        // search.
        mAdapter.setEmptyView(CommonHelper.getEmptyView(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // 防重复点击
                if (MyUtils.isFastClick())
                    return;

                // Order matters here: setData rewrites type-2 items to the RINFO view types, so
                // isRealstuff is tested before the RINFO branch to send them to the real-stuff
                // screen; rewritten type-4 items fall through to RInfoDataActivity. Types not
                // listed open nothing.
                if (1 == mAdapter.getData().get(pos).getType()) {
                    Intent intent2 = new Intent(getContext(), CaseActivity.class);
                    intent2.putExtra("position", mAdapter.getData().get(pos).getId());
                    intent2.putExtra("data2", mAdapter.getData().get(pos).getTitle());
                    getContext().startActivity(intent2);
                }else if(mAdapter.getData().get(pos).isRealstuff()){
                    Intent intent2 = new Intent(getContext(), RealstuffDetailActivity.class);
                    intent2.putExtra("id", mAdapter.getData().get(pos).getId());
                    intent2.putExtra("data2", mAdapter.getData().get(pos).getTitle());
                    getContext().startActivity(intent2);
                } else if (4 == mAdapter.getData().get(pos).getType() || MultiEntity.RINFO_NOT_IMAGE_ITEM == mAdapter.getData().get(pos).getType()  || MultiEntity.RINFO_THREE_IMAGE_ITEM == mAdapter.getData().get(pos).getType() || MultiEntity.RINFO_VIDEO_ITEM == mAdapter.getData().get(pos).getType()  || MultiEntity.RINFO_LARGE_IMAGE_ITEM == mAdapter.getData().get(pos).getType()) {
                    Intent intent2 = new Intent(getContext(), RInfoDataActivity.class);
                    intent2.putExtra("id", mAdapter.getData().get(pos).getId());
                    intent2.putExtra("data2", mAdapter.getData().get(pos).getTitle());
                    getContext().startActivity(intent2);
                } else if (5 == mAdapter.getData().get(pos).getType()) {
                    Intent intent2 = new Intent(getContext(), MQAInfoActivity.class);
                    intent2.putExtra("id", mAdapter.getData().get(pos).getId());
                    intent2.putExtra("data2", mAdapter.getData().get(pos).getTitle());
                    getContext().startActivity(intent2);
                } else if (7 == mAdapter.getData().get(pos).getType()) {
                    Intent intent2 = new Intent(getContext(), PositionDetailsActivity.class);
                    // This screen takes the id under the "data" key and gets no title.
                    intent2.putExtra("data", mAdapter.getData().get(pos).getId());
                    getContext().startActivity(intent2);
                } else if (3 == mAdapter.getData().get(pos).getType()) {
                    Intent intent2 = new Intent(getContext(), SchoolInfoActivity.class);
                    intent2.putExtra("id", mAdapter.getData().get(pos).getId());
                    intent2.putExtra("data2", mAdapter.getData().get(pos).getTitle());
                    getContext().startActivity(intent2);
                }
            }
        });
        mAdapter.setOnViewClickListener(new HomeAdpater.OnViewClickListener() {
            @Override
            public void onReport(GetHomeInfoData homeInfoData) {
                // Reporting needs a logged-in user; otherwise the login screen opens.
                if (LoginUtil.getinit().getUserInfo() != null) {
                    Intent intent2 = new Intent(getContext(), QAReportActivity.class);
                    intent2.putExtra("id", homeInfoData.getId());
                    // The report type uses the same codes as collecting: "5" by default, replaced
                    // with "9" for real-stuff items.
                    intent2.putExtra("type","5");
                    if(homeInfoData.isRealstuff()){
                        intent2.putExtra("type","9");
                    }
                    getContext().startActivity(intent2);
                } else {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void onMore(GetHomeInfoData item, int pos) {
                if (LoginUtil.getinit().getUserInfo() != null && item != null) {
                    if (otherPopu != null) {
                        // is_collect 0 means not collected, and any other value means collected.
                        boolean isCollection = false;
                        if (item.getIs_collect() == 0) {
                            isCollection = false;
                        } else {
                            isCollection = true;
                        }
                        String collection = item.getCollect_num();
                        // Passes the user id and token, the item id, the collect type, newType
                        // (the original server type saved in setData), the collect state and
                        // count, the item index, and a trailing 0.
                        otherPopu.setdata(LoginUtil.getinit().getUserInfo().getUser_id(), LoginUtil.getinit().getUserInfo().getToken(), item.getId(), item.isRealstuff() ? "9" : "5",String.valueOf(item.getNewType()), isCollection, collection, pos,0);
                        // The listener is replaced each time the menu opens, so a collect acts on
                        // the index of the item that opened it.
                        otherPopu.setOnCollectionListener(new OtherOptPopuwindows.OnCollectionListener() {
                            @Override
                            public void onCollection(String id, String type) {
                                collectionOpt(id, type, pos);
                            }
                        });
                        // The popup is anchored to this view and centered on screen.
                        otherPopu.showAtLocation(LayoutSearchResultView.this, Gravity.CENTER, 0, 0);
                        otherPopu.update();
                    }
                } else {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void fabulous(GetHomeInfoData item, int pos) {
                if (LoginUtil.getinit().getUserInfo() != null && item != null) {
                    // Sends newType, the server's original type string, not the view type that
                    // setData rewrote.
                    fabulousOpt(item.getId(), item.getNewType(), pos);
                } else {
                    // When not logged in, this path opens login through ActivityUtils rather than
                    // a direct Intent.
                    ActivityUtils.startLoginActivity(getContext());
                }
            }
        });
    }

    /**
     * Public entry point: it makes the view and its loading overlay visible at once, and stores
     * keyword and propId so load-more can reuse them.
     */
    public void setData(String keyword, String propId) {
        setVisibility(VISIBLE);
        mLayoutLoading.setVisibility(VISIBLE);
        this.mKeyword=keyword;
        this.mPropId=propId;
        searchResume(keyword,propId);
    }
    private void searchResume(String keyword, String propId) {
        if (null != mProtocolHomeGetSearchList) {
            mProtocolHomeGetSearchList.dispose();
            mProtocolHomeGetSearchList = null;
        }
        // Asks for the first page: category "2", the keyword, offset 0 and page size 10.
        mProtocolHomeGetSearchList = new ProtocolHomeGetSearchList(getContext(), "2", keyword, 0, 10, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String message, String json) {
                LogUtil.error("ProtocolHomeGetSearchList","+++++ProtocolHomeGetSearchList++++onSuccess++++++:"+message+"||"+json);
                if (getContext() != null && !((Activity) getContext()).isFinishing()) {
                    // The results are read from the protocol object before the field is cleared at
                    // the end of this callback.
                    List<GetHomeInfoData> hrKeyPropDataList = mProtocolHomeGetSearchList.mGetHomeInfoList;
                    // isRefresh true replaces all adapter data instead of appending.
                    setData(hrKeyPropDataList, true);
                    mAdapter.setEnableLoadMore(true);

                    // Scrolls to the top, so a new search does not keep the old scroll position.
                    mRecyclerView.scrollToPosition(0);
                    mLayoutLoading.setVisibility(GONE);
                    // A full page may mean more results exist: for example, 10 items turn
                    // load-more on and 7 turn it off. The size is read after setData, which
                    // removes unsupported items from this same list.
                    mSmartRefreshLayout.setEnableLoadmore(hrKeyPropDataList.size() >= 10);
                    // An empty result shows the server message, forgets the keyword and hides the
                    // whole result view.
                    if(hrKeyPropDataList.size()==0){
                        ToastUtil.myToast(message);
                        mKeyword="";
                        setVisibility(GONE);
                    }
                }
                mProtocolHomeGetSearchList = null;
            }

            @Override
            public void onFailure(int error_code, boolean islogin, String msg) {
                LogUtil.error("ProtocolHomeGetSearchList","+++++ProtocolHomeGetSearchList++++onFailure++++++:"+error_code+"||"+msg+"||"+islogin);
                if (getContext() != null && !((Activity) getContext()).isFinishing()) {
                    // On failure the list is emptied, and the keyword is reset and the view
                    // hidden, as for an empty result.
                    mAdapter.setNewData(null);
                    mAdapter.setEnableLoadMore(true);
                    mLayoutLoading.setVisibility(GONE);
                    ToastUtil.myToast(msg);
                    mKeyword="";
                    setVisibility(GONE);
                }
                mProtocolHomeGetSearchList = null;
            }
        });
        mProtocolHomeGetSearchList.postRequest();
    }

    private void loadMore(String keyword, String propId) {
        // The offset is the number of items already loaded: after a first page of 10, this asks
        // for offset 10 and size 10.
        mProtocolHomeGetSearchList = new ProtocolHomeGetSearchList(getContext(), "2", keyword, mAdapter.getData().size(), 10, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String message, String json) {
                if (getContext() != null && !((Activity) getContext()).isFinishing()) {
                    List<GetHomeInfoData> hrKeyPropDataList = mProtocolHomeGetSearchList.mGetHomeInfoList;
                    // isRefresh false appends the page to the current data.
                    setData(hrKeyPropDataList, false);
                    mSmartRefreshLayout.finishLoadmore();
                    // A page shorter than 10 is taken as the end of the results, so load-more is
                    // switched off.
                    if (hrKeyPropDataList.size() < 10) {
                        mSmartRefreshLayout.setEnableLoadmore(false);
                    }
                }
                mProtocolHomeGetSearchList = null;
            }

            @Override
            public void onFailure(int error_code, boolean islogin, String msg) {
                if (getContext() != null && !((Activity) getContext()).isFinishing()) {
                    ToastUtil.myToast(msg);
                    // Both the adapter and the refresh layout are told the load failed, so the
                    // footer stops and the user can try again.
                    mAdapter.loadMoreFail();
                    mSmartRefreshLayout.finishLoadmore(false);
                }
                mProtocolHomeGetSearchList = null;
            }
        });
        mProtocolHomeGetSearchList.postRequest();
    }

    /**
     * Takes a raw List, and each element is cast to GetHomeInfoData.
     */
    private void setData(List data, boolean isRefresh) {
        // mSize is taken before unsupported items are removed, and it only decides whether
        // anything is appended.
        int mSize = data == null ? 0 : data.size();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                GetHomeInfoData getHomeInfoData = (GetHomeInfoData) data.get(i);
                // Saves the server type as a string in newType before the block below can
                // overwrite the type; the like and popup paths read it.
                getHomeInfoData.setNewType(String.valueOf(getHomeInfoData.getType()));
                // Real-stuff items are the ones whose server type is 2; this flag survives the
                // type rewrite.
                getHomeInfoData.setRealstuff(getHomeInfoData.getType()==2);
                if (getHomeInfoData.getType() == 1) {
                    // For type-1 items, the like count shown comes from liked_num, with empty read
                    // as "0".
                    getHomeInfoData.setLike_num(TextUtils.isEmpty(getHomeInfoData.getLiked_num()) ? "0" : getHomeInfoData.getLiked_num());
                }
                // 资讯/实训按内容形式映射到具体的列表视图类型
                if (getHomeInfoData.getType() == 4 || getHomeInfoData.getType()==2) {
                    // Mapping order: video first; then 3 or more images, then 1 or 2 images, then
                    // a cover only (type 4); anything else gets no image. For example, a non-video
                    // item with 2 images becomes RINFO_LARGE_IMAGE_ITEM.
                    if (getHomeInfoData.isVideo() ) {
                        getHomeInfoData.setType(MultiEntity.RINFO_VIDEO_ITEM);
                    } else {
                        if (getHomeInfoData.imageCount() >= 3) {
                            getHomeInfoData.setType(MultiEntity.RINFO_THREE_IMAGE_ITEM);
                        } else if (getHomeInfoData.imageCount() > 0) {
                            getHomeInfoData.setType(MultiEntity.RINFO_LARGE_IMAGE_ITEM);
                        } else if (getHomeInfoData.hasCover()){
                            getHomeInfoData.setType(4);
                        } else {
                            getHomeInfoData.setType(MultiEntity.RINFO_NOT_IMAGE_ITEM);
                        }
                    }
                }
                // Items whose view type is not in homeViewTypes are reported to the crash reporter
                // twice, as a custom exception and a caught one, and then dropped.
                if (!ViewTypeMapping.validViewType(getHomeInfoData.getItemType(), ViewTypeMapping.homeViewTypes)) {
                    CrashReport.postException(1, "unexpect_data_type_at_NewHomeFragment", "id_type_title", getHomeInfoData.getId() + " : " + getHomeInfoData.getItemType() + "__" + getHomeInfoData.getTitle(), null);
                    CrashReport.postCatchedException(new MyIllegalStateException("综合首页出现了超出预期的数据类型------" + getHomeInfoData.getId() + " : " + getHomeInfoData.getItemType() + "__" + getHomeInfoData.getTitle()));
                    // After a removal, i is stepped back so the element that shifts into slot i is
                    // checked too; the loop re-reads data.size() on each pass.
                    data.remove(i);
                    i--;
                }
            }
        }
        if (isRefresh) {
            // A refresh replaces the data even when the list is null or empty, which brings up the
            // empty view.
            mAdapter.setNewData(data);
        } else {
            // When paging, nothing is appended if the server returned no items.
            if (mSize > 0) {
                mAdapter.addData(data);
            }
        }
        // Ends the adapter's load-more state after both refresh and append.
        mAdapter.loadMoreComplete();
    }

    public void clearAll() {
        // Only forgets the keyword; the shown results and visibility stay as they are.
        mKeyword="";
    }
}
