/*
 * Builds a two-tab invoice screen. onCreate inflates the layout, binds views with ButterKnife and
 * sets the title, and then initData builds two MineShareFragment pages. The pages and their labels
 * go into one pager adapter, which is attached to the ViewPager and to the tab layout. Tapping the
 * return icon finishes the activity.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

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
 * @description: 我的发票
 */
public class MyInvoiceActivity extends AppCompatActivity {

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

    private String info;
    private ProjectAccPagerAdapter adapter;
    /**
     * tabs and fragments are parallel lists: index i of tabs labels index i of fragments, so
     * entries must be added in matching order.
     */
    private List<String> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        // Binding must come after setContentView so the ids resolve, and before any field is used,
        // such as the title below.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我的发票");
        initData();
    }

    public void initData() {
        info = getIntent().getStringExtra("data");
        // The "0" and "1" arguments give each page its variant, in the same order as the tab
        // labels added below.
        fragments.add(MineShareFragment.newInstance("0"));
        fragments.add(MineShareFragment.newInstance("1"));
        tabs.add("专票资质管理");
        tabs.add("开票信息管理");
        adapter = new ProjectAccPagerAdapter(this.getSupportFragmentManager(), fragments, tabs);
        viewpager.setAdapter(adapter);
        // Tabs are first created from the adapter's page titles with a margin of 40, and then
        // linked to the pager.
        materialTab.setTabsFromPagerAdapter(viewpager.getAdapter()).setTabMargin(40);
        materialTab.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
