/*
 * Shows a two-tab system message screen whose tab 0 and tab 1 are backed by
 * NewSystemMessagesFragment instances built with type "0" and "2". loadData posts a notice-count
 * request. On success it shows or hides the dot on the tab for the returned type, opens tab 1 for
 * type 2 and tab 0 otherwise, then hides the loading layout. On failure it shows the load-fail
 * view, and onLoadingFail repeats the request. setSelected is the per-position hook that marks a
 * tab's custom view, loads its fragment lazily and moves the pager.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qiaomu.tablayout.MaterialTabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetMessageNoticCountInfoData;
import com.talvivan.www.subjects.presenter.protocol.ProtocolCenterMessageNoticCount;
import com.talvivan.www.subjects.ui.fragment.main.NewSystemMessagesFragment;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import java.math.BigDecimal;

import org.base.app.activity.BaseFragPagerLoadingActivity;
import org.base.app.network.ProtocolAppBase;

public class SystemMessagesNewActivity extends BaseFragPagerLoadingActivity {

    /**
     * Fragment for tab 0; it stays null until addFragments runs, which is why setSelected checks
     * it.
     */
    private NewSystemMessagesFragment mFragmentOne;
    private NewSystemMessagesFragment mFragmentTwo;

    /**
     * Dot views inside each tab's custom layout; they are set in initViews and toggled by
     * updateDotstate.
     */
    private View mViewDotOne;
    private View mViewDotTwo;

    @BindView(R.id.activity_system_messages_new_materialTab)
    MaterialTabLayout materialTab;

    /**
     * Holds the in-flight request; both callbacks set it back to null.
     */
    private ProtocolCenterMessageNoticCount mProtocolCenterMessageNoticCount;

    @Override
    public void loadData() {
        super.loadData();

        mProtocolCenterMessageNoticCount = new ProtocolCenterMessageNoticCount(this, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String url, String content) {
                // The response can arrive after the screen is closing, so UI updates are skipped
                // then, but the request reference is still released.
                if (!SystemMessagesNewActivity.this.isFinishing()) {
                    GetMessageNoticCountInfoData data = GsonUtil.jsonToBean(content, GetMessageNoticCountInfoData.class);
                    if (!TextUtils.isEmpty(data.getType())) {
                        // Type goes through BigDecimal, so "2.0" becomes 2 and intValue truncates
                        // "2.7" to 2. Count uses Integer.parseInt, so a decimal count such as
                        // "3.0" throws.
                        int type = new BigDecimal(data.getType()).intValue();
                        int count = Integer.parseInt(data.getCount());

                        // Example: type "2" with count "5" shows tab 1's dot and opens tab 1. Type
                        // "0" with count "0" hides tab 0's dot and opens tab 0. Any other type
                        // changes no dot but opens tab 0.
                        updateDotstate(type, count);
                        if (type == 2){
                            selectTab(1);
                        }else {
                            selectTab(0);
                        }
                    }else {
                        // With no type, only tab 0's dot is hidden; tab 1's dot keeps its current
                        // state.
                        updateDotstate(0, 0);

                        selectTab(0);
                    }

                    hideLoadingLayout();
                }

                mProtocolCenterMessageNoticCount = null;
            }

            @Override
            public void onFailure(int failTimes, boolean isNetworkErr, String err) {
                if (!SystemMessagesNewActivity.this.isFinishing()) {
                    showLoadFail();
                }

                mProtocolCenterMessageNoticCount = null;
            }
        });
        mProtocolCenterMessageNoticCount.postRequest();
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();

        // Shows the loading view again and repeats the whole count request.
        showLoading();
        loadData();
    }

    @Override
    protected void initActionBarData() {
        super.initActionBarData();

        setTitle("系统消息");
    }

    @Override
    public void initViews() {
        super.initViews();

        materialTab.addTab(materialTab.newTab().setText("公告"));
        materialTab.addTab(materialTab.newTab().setText("提醒"));

        // Both tabs share one custom layout. Copying the tab layout's text colours keeps the
        // state-based title colour working once setSelected toggles the custom view's selected
        // state.
        materialTab.getTabAt(0).setCustomView(R.layout.layout_tab_title_dot);
        materialTab.getTabAt(1).setCustomView(R.layout.layout_tab_title_dot);

        View view1 = materialTab.getTabAt(0).getCustomView();
        mViewDotOne = view1.findViewById(R.id.layout_tab_title_dot_right);
        TextView mTextOne = view1.findViewById(android.R.id.text1);
        mTextOne.setTextColor(materialTab.getTabTextColors());

        View view2 = materialTab.getTabAt(1).getCustomView();
        mViewDotTwo = view2.findViewById(R.id.layout_tab_title_dot_right);
        TextView mTextTwo = view2.findViewById(android.R.id.text1);
        mTextTwo.setTextColor(materialTab.getTabTextColors());

        // Only a new selection is handled; unselecting or reselecting a tab does nothing.
        materialTab.setOnTabSelectedListener(new MaterialTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MaterialTabLayout.Tab tab) {
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(MaterialTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(MaterialTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void addFragments() {
        super.addFragments();

        // The "0" and "2" arguments match the type values in the count response, and the order
        // added to mFragments matches tab positions 0 and 1.
        mFragmentOne = NewSystemMessagesFragment.newInstance("0");
        mFragmentOne.setActivity(this);

        mFragmentTwo = NewSystemMessagesFragment.newInstance("2");
        mFragmentTwo.setActivity(this);

        mFragments.add(mFragmentOne);
        mFragments.add(mFragmentTwo);
    }

    @Override
    public void setSelected(boolean isSelected, int position) {
        MaterialTabLayout.Tab tab = materialTab.getTabAt(position);
        // The selected state is applied both when selecting and when deselecting. Only selection
        // goes on to select the tab, lazily load its fragment and move the pager.
        tab.getCustomView().setSelected(isSelected);

        switch (position) {
            case 0:
                if (isSelected) {
                    tab.select();

                    if (mFragmentOne != null)
                        mFragmentOne.lazyLoadData(SystemMessagesNewActivity.this);
                }
                break;
            case 1:
                if (isSelected) {
                    tab.select();

                    if (mFragmentTwo != null)
                        mFragmentTwo.lazyLoadData(SystemMessagesNewActivity.this);
                }
                break;
        }

        if (isSelected)
            mViewPager.setCurrentItem(position);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_system_messages_new;
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_system_messages_new_root;
    }

    /**
     * Type 0 maps to tab 0's dot and type 2 to tab 1's. The gone flag passed in is count == 0, so
     * a zero count is the case that hides the dot, and any other type is ignored.
     */
    public void updateDotstate(int type, int count) {

        switch (type) {
            case 0:
                ViewTools.setGone(mViewDotOne, count == 0);
                break;
            case 2:
                ViewTools.setGone(mViewDotTwo, count == 0);
                break;
        }
    }

    @Override
    public String setPageName() {
        return "系统消息提醒-主页";
    }
}
