/*
 * Shows two reward lists as tabbed pages: one MyRewardFragment created with "0" and one with "1",
 * paired in order with the tab titles 我打赏过的 and 我被打赏的. ButterKnife binds the toolbar, tab layout
 * and pager, and the back icon closes the screen.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minetop;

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
import com.talvivan.www.subjects.ui.fragment.mine.minetop.MyRewardFragment;

import java.util.ArrayList;
import java.util.List;

public class MyRewardActivity extends AppCompatActivity {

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

    private ProjectAccPagerAdapter adapter;

    private List<String> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);

        // Binding must come before any field use, since the views are null until ButterKnife.bind
        // fills them.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我的打赏");
        initData();
    }

    public void initData() {

        // Fragment and title lists are index-aligned: page 0 gets argument "0" and the first
        // title, page 1 gets "1" and the second.
        fragments.add(MyRewardFragment.newInstance("0"));
        fragments.add(MyRewardFragment.newInstance("1"));

        tabs.add("我打赏过的");
        tabs.add("我被打赏的");


        adapter = new ProjectAccPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        viewpager.setAdapter(adapter);
        // The pager needs its adapter before the tabs read titles from it and before
        // setupWithViewPager links tab selection and page swipes.
        materialTab.setTabsFromPagerAdapter(viewpager.getAdapter()).setTabMargin(40);
        materialTab.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }

}
