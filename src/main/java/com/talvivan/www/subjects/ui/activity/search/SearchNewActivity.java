/*
 * Runs a search screen that shows saved keyword history, server-recommended keyword groups and a
 * result view fed by the search box. loadData sends one recommend-list request at a time, and its
 * success reply is turned by getListData and createHotLayout into a horizontal row of
 * LayoutSearchMainHot cards. The history is a newest-first list of at most 15 keywords, stored as
 * one serialized string in preferences and shown as tappable chips in a wrap layout with an
 * expand/collapse footer. initData reads the preference wrapper that initViews creates, so it
 * relies on initViews running first. Tapping a chip goes back through the action bar, and the
 * action bar's search callback runs searchKeyword.
 */
package com.talvivan.www.subjects.ui.activity.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.presenter.protocol.ProtocolOperUtilGetSearchRecommendList;
import com.talvivan.www.subjects.tools.PreferenceWrapper;
import com.talvivan.www.subjects.ui.layout.search.LayoutSearchActionBar;
import com.talvivan.www.subjects.ui.layout.search.LayoutSearchMainHot;
import com.talvivan.www.subjects.ui.layout.search.LayoutSearchResultView;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.String2ListUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.signature.view.HVScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.DisplayUtils;
import org.base.app.view.WarpExtendLinearLayout;

/**
 * 搜索页面
 */
public class SearchNewActivity extends BaseLoadingActivity implements LayoutSearchActionBar.OnActionbarListener {

    @BindView(R.id.activity_search_main_layout_view_warp)
    WarpExtendLinearLayout        mWarpLinearLayout;
    @BindView(R.id.search_hot_layout)
    LinearLayout searchHotLayout;

    @BindView(R.id.activity_search_main_layout_hv_scroll_view)
    HVScrollView                  mHVScrollView;
    @BindView(R.id.activity_search_main_layout_observable_scrll_view)
    ObservableScrollView          mObservableScrollView;
    @BindView(R.id.activity_search_main_layout_actionbar)
    LayoutSearchActionBar         mActionBar;
    @BindView(R.id.activity_search_main_layout_result)
    LayoutSearchResultView        mLayoutSearchResultView;
    /**
     * Full persisted history, newest first; this is the list that searchKeyword edits and saves.
     */
    private   List<String>        historyListAll          = new ArrayList<>();
    /**
     * Display copy of historyListAll, refilled from it each time the chips are rebuilt.
     */
    private   List<String>        historyList             = new ArrayList<>();
    private   PreferenceWrapper   mPreferenceWrapperHistory;
    private   View                mFootView;
    /**
     * Taken from the "type" intent extra and passed unchanged to the result view with each
     * keyword.
     */
    private   String type;
    /**
     * When true, getListData keeps only the recommend group and skips the hot and Q&A groups.
     */
    private boolean               isAlone;

    @Override
    protected void initActionBarData() {
        setTitle("搜索");
    }

    @Override
    protected void loadData() {

        // A non-null field means a request is still in flight, so a repeated loadData does nothing
        // until a callback clears it.
        if (mProtocolOperUtilGetSearchRecommendList == null) {
            (mProtocolOperUtilGetSearchRecommendList = new ProtocolOperUtilGetSearchRecommendList(this, "7", new ProtocolAppBase.IProtocolListener() {
                @Override
                public void onSuccess(String s, String jsonData) {
                    LogUtil.error("search", "++++mProtocolOperUtilGetSearchRecommendList++++onSuccess+++++++++:" + s + "||" + jsonData);
                    // Skips the UI work when the reply arrives after the activity has begun
                    // finishing.
                    if (SearchNewActivity.this != null && !SearchNewActivity.this.isFinishing()) {
                        SearchHotInfo bean = GsonUtil.jsonToBean(jsonData, SearchHotInfo.class);
                        createHotLayout(bean, true);
                        hideLoadingLayout();
                    }
                    // Cleared on success and on failure alike, so the next loadData can send a new
                    // request.
                    mProtocolOperUtilGetSearchRecommendList = null;
                }

                @Override
                public void onFailure(int i, boolean netWorkError, String s) {
                    LogUtil.error("search", "++++mProtocolOperUtilGetSearchRecommendList++++onFailure+++++++++:" + i + "||" + s + "||" + netWorkError);
                    if (SearchNewActivity.this != null && !SearchNewActivity.this.isFinishing()) {
                        // On failure the loading layer is removed and no hot groups are built, so
                        // searchHotLayout keeps its previous state.
                        hideLoadingLayout();
                    }
                    mProtocolOperUtilGetSearchRecommendList = null;
                }
            })).enableCache(null);
            mProtocolOperUtilGetSearchRecommendList.postRequest();
        }
    }

    @Override
    protected void initViews() {
        type = getIntent().getStringExtra("type");
        isAlone = getIntent().getBooleanExtra("key_is_from",false);
        mPreferenceWrapperHistory = new PreferenceWrapper("jclStaff");
        // Inflated with no parent, because WarpExtendLinearLayout.addFootView places it.
        mFootView = LayoutInflater.from(this).inflate(R.layout.item_img_more, null);
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the expanded state, then the icon follows the new state: up when expanded,
                // down when collapsed.
                mWarpLinearLayout.setExtend(!mWarpLinearLayout.getExtend());
                if (mWarpLinearLayout.getExtend()) {
                    ((ImageView) mFootView.findViewById(R.id.search_img_more)).setImageResource(R.mipmap.icon_up);
                } else {
                    ((ImageView) mFootView.findViewById(R.id.search_img_more)).setImageResource(R.mipmap.icon_down);
                }
            }
        });
        mWarpLinearLayout.addFootView(mFootView);
        mActionBar.setOnActionbarListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        //加载关键词
        String searchhistorystrStaff = mPreferenceWrapperHistory.getStringValue("searchhistorystrStaff", "");
        // If deserializing throws, historyListAll keeps its initial empty list, so the screen
        // starts with no history.
        try {
            historyListAll = String2ListUtil.String2SceneList(searchhistorystrStaff);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        historyList.addAll(historyListAll);
        // With no saved keywords the whole chip area is hidden rather than shown empty.
        if (historyList.size() > 0) {
            ViewTools.setGone(mWarpLinearLayout, false);
            for (int j = 0; j < historyList.size(); j++) {
                mWarpLinearLayout.addView(viewHotData(historyList.get(j), j));
            }
        } else {
            ViewTools.setGone(mWarpLinearLayout, true);
        }
    }

    private View viewHotData(String str, int position) {
        // Passing the parent with attachToRoot false lets the layout inflate against
        // mWarpLinearLayout without being added to it; the caller adds it.
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_history_search2, mWarpLinearLayout, false);
        TextView textView = view.findViewById(R.id.tv_txt);
        textView.setText(str);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the keyword through the action bar instead of calling searchKeyword
                // directly, so the bar's own search path runs.
                mActionBar.performSearchKeyword(str);
            }
        });
        return view;
    }

    /**
     * 创建热门搜索页面
     */
    private void createHotLayout(SearchHotInfo bean, boolean isFoot4) {
        // Groups and titles pair up by index. A group past the end of titlelist, or any group when
        // the reply has no titlelist, gets an empty title, e.g. 3 groups and 2 titles give a third
        // group titled "".
        List<String> titlelist = bean.getTitlelist();
        // Groups arrive in a fixed order (recommend, hot, Q&A), and empty groups are left out.
        List<List<SearchHotInfo.TjlistBean>> listData = getListData(bean);
        int listSize = listData.size();
        if (listData != null && listSize > 0) {
            searchHotLayout.setVisibility(View.VISIBLE);
            int tjSize = titlelist == null ? 0 : titlelist.size();
            // Children from an earlier call are reused by index when their count equals listSize;
            // otherwise they are removed and rebuilt.
            if (searchHotLayout.getChildCount() == listSize) {
                for (int i = 0; i < listSize; i++) {
                    String title = "";
                    if (i < tjSize) {
                        title = titlelist.get(i);
                    }
                    List<SearchHotInfo.TjlistBean> list = listData.get(i);
                    // Reuse depends on every child being a LayoutSearchMainHot, which holds
                    // because only the rebuild branch adds children here.
                    LayoutSearchMainHot view = (LayoutSearchMainHot) searchHotLayout.getChildAt(i);
                    view.setData(title, list);
                    view.refreshView();
                }
            } else {
                searchHotLayout.removeAllViews();
                for (int i = 0; i < listSize; i++) {
                    String title = "";
                    if (i < tjSize) {
                        title = titlelist.get(i);
                    }
                    List<SearchHotInfo.TjlistBean> list = listData.get(i);
                    LayoutSearchMainHot view = (LayoutSearchMainHot) LayoutInflater.from(this).inflate(R.layout.layout_search_main_hot, null, false);
                    view.setData(title, list);
                    view.refreshView();
                    // Each card is 60 percent of the screen width, e.g. 648 px on a 1080 px
                    // screen, so about one and a half cards show and the row scrolls sideways.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) ((double) (DisplayUtils.screenWidth(this)) * 0.6D), ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The 15 dp gap is converted to pixels for the current density.
                    layoutParams.rightMargin = DisplayUtils.dip2px(this, 15.0F);
                    view.setLayoutParams(layoutParams);
                    searchHotLayout.addView(view);
                }
            }
        } else {
            // No groups at all hides the hot area, including cards left from an earlier reply.
            searchHotLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索
     *
     * @param key 关键词
     */
    public void searchKeyword(String key) {
        // Scrolls back to the top so the refreshed history and the results start in view.
        mObservableScrollView.scrollTo(0, 0);
        //保存15个词
        for (String str : historyListAll) {
            LogUtil.error("qqqq", "+++++++search++++++:" + str + "||" + key);
            if (str.equals(key)) {
                historyListAll.remove(str);
                break;
            }
        }
        historyListAll.add(0, key);
        // At most one entry is added per call, so trimming one keeps the cap: 15 saved plus new
        // "p" gives 16, and the oldest is dropped; searching an existing "c" removes and re-adds
        // it, so the size stays 15.
        if (historyListAll.size() > 15) {
            historyListAll.remove(historyListAll.size() - 1);
        }
        // If serializing throws, the preference is left unchanged, but the in-memory list and the
        // chips still show the new order.
        try {
            String str = String2ListUtil.SceneList2String(historyListAll);
            mPreferenceWrapperHistory.setStringValueAndCommit("searchhistorystrStaff", str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //显示关键词
        historyList.clear();
        historyList.addAll(historyListAll);
        // The chips are cleared and rebuilt from scratch, because the order of every entry may
        // have changed.
        mWarpLinearLayout.clear();
        if (historyList.size() > 0) {
            ViewTools.setGone(mWarpLinearLayout, false);
            for (int j = 0; j < historyList.size(); j++) {
                mWarpLinearLayout.addView(viewHotData(historyList.get(j), j));
            }
        } else {
            ViewTools.setGone(mWarpLinearLayout, true);
        }

        // Runs only after the history is saved and redrawn, so the keyword is listed even while
        // results load.
        mLayoutSearchResultView.setData(key,type);
    }

    /**
     * Gives the hot, Q&A and recommend entries one shared element type so each group can feed a
     * LayoutSearchMainHot card.
     */
    private List<List<SearchHotInfo.TjlistBean>> getListData(SearchHotInfo bean) {
        List<List<SearchHotInfo.TjlistBean>> list = new ArrayList<>();
        //推荐
        List<SearchHotInfo.TjlistBean> tjlist = bean.getTjlist();
        if (tjlist != null && tjlist.size() > 0) {
            list.add(tjlist);
        }

        if (!isAlone) {
            //热门
            List<SearchHotInfo.RmlistBean> rmlist = bean.getRmlist();
            if (rmlist != null && rmlist.size() > 0) {
                // Copies id, title, modetype and type into a new TjlistBean; no other fields carry
                // over.
                List<SearchHotInfo.TjlistBean> list1 = new ArrayList<>();
                SearchHotInfo.TjlistBean bean2 = null;
                for (SearchHotInfo.RmlistBean bean1 : rmlist) {
                    bean2 = new SearchHotInfo.TjlistBean();
                    bean2.setId(bean1.getId());
                    bean2.setTitle(bean1.getTitle());
                    bean2.setModetype(bean1.getModetype());
                    bean2.setType(bean1.getType());
                    list1.add(bean2);
                }
                list.add(list1);
            }

            //应用问答
            List<SearchHotInfo.YywdlistBean> yywdlist = bean.getYywdlist();
            if (yywdlist != null && yywdlist.size() > 0) {
                List<SearchHotInfo.TjlistBean> list1 = new ArrayList<>();
                SearchHotInfo.TjlistBean bean2 = null;
                for (SearchHotInfo.YywdlistBean bean1 : yywdlist) {
                    bean2 = new SearchHotInfo.TjlistBean();
                    bean2.setId(bean1.getId());
                    bean2.setTitle(bean1.getTitle());
                    bean2.setModetype(bean1.getModetype());
                    bean2.setType(bean1.getType());
                    list1.add(bean2);
                }
                list.add(list1);
            }

        }
        return list;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_main_layout;
    }

    @Override
    public int getLoadingViewParentId() {
        // Container in which the base activity shows its loading view, removed by
        // hideLoadingLayout in the request callbacks.
        return R.id.activity_search_main_layout_loading;
    }

    @Override
    public void textLengthChangeListener(String currentLength) {

    }

    /**
     * Action bar callback for a submitted keyword; chips reach it through performSearchKeyword.
     */
    @Override
    public void search(String key) {
        searchKeyword(key);
    }

    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Cancels any toast still showing so it does not stay up after the screen is released.
        ToastUtil.cancleMyToast();
    }

    @Override
    public void clearAll() {
        // Clears the results and hides the result view, leaving the history and hot groups visible
        // beneath it.
        mLayoutSearchResultView.clearAll();
        mLayoutSearchResultView.setVisibility(View.GONE);
    }

    @Override
    public String setPagerName() {
        return "臣子首页搜索";
    }

    /**
     * Holds the recommend-list request while it is outstanding; it is null when no request is
     * pending.
     */
    private ProtocolOperUtilGetSearchRecommendList  mProtocolOperUtilGetSearchRecommendList;

}
