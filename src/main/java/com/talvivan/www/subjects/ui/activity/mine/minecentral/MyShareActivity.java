/*
 * Shows two pages of MineShareFragment under a tab bar. onCreate inflates and binds the layout,
 * sets the title, then calls initData, which builds the fragment and title lists, hands them to a
 * ProjectAccPagerAdapter on the ViewPager and ties the MaterialTabLayout to that pager. The
 * toolbar's back icon ends the activity.
 */
package com.talvivan.www.subjects.ui.activity.mine.minecentral;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiaomu.tablayout.MaterialTabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.adapter.ProjectAccPagerAdapter;
import com.talvivan.www.subjects.ui.fragment.mine.minetop.MineShareFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * My shares: what I shared (type "0") and my items that others shared (type "1"), one tab each.
 */
public class MyShareActivity extends AppCompatActivity {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.materialTab)
    MaterialTabLayout materialTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled only by initData; both lists get their entries in the same order, so position 0 of
     * each belongs to the type "0" page and position 1 to type "1".
     */
    private List<String> tabs= new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ProjectAccPagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout; before it the fields are null and the title line below would fail.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我的分享");
        initData();
    }

    /**
     * Each call appends two more fragments and two more titles to lists that are never cleared;
     * onCreate is its only caller here.
     */
    public void initData(){
        fragments.add(MineShareFragment.newInstance("0"));
        fragments.add(MineShareFragment.newInstance("1"));
        tabs.add("我分享过的");
        tabs.add("我被分享的内容");
        adapter = new ProjectAccPagerAdapter(getSupportFragmentManager(),fragments,tabs);
        viewpager.setAdapter(adapter);
        // Comes after setAdapter so that getAdapter() returns the adapter just set rather than
        // null.
        materialTab.setTabsFromPagerAdapter(viewpager.getAdapter()).setTabMargin(40);
        materialTab.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
