/*
 * Shows two paged tabs for one id passed in the intent, one backed by a MyComplainFragment and one
 * by a ComplainAboutMeFragment, both built from the same extras. onCreate binds the views, reads
 * the GrantFunction extra, sets the title and then calls initData. initData reads the id and type
 * extras, creates the two fragments and their tab labels in matching order, and attaches them to
 * the ViewPager and the MaterialTabLayout. The return icon just finishes the activity.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiaomu.tablayout.MaterialTabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.adapter.MyFragmentStatePagerAdapter;
import com.talvivan.www.subjects.ui.fragment.emperor.ComplainAboutMeFragment;
import com.talvivan.www.subjects.ui.fragment.emperor.MyComplainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉详情
 */

public class ComplaintActivity2 extends AppCompatActivity {
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.materialTab)
    MaterialTabLayout materialTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * tabs and fragments are parallel lists: the title at index i labels the fragment at index i,
     * so both must be added in the same order.
     */
    private List<String> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentStatePagerAdapter adapter;
    private String hire_id;
    private String complain_id;
    GrantFunction grantFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint2);
        ButterKnife.bind(this);
        // Read before initData runs because both fragments are created with this value; it is null
        // when the intent carries no grant extra.
        grantFunction = getIntent().getParcelableExtra("grant");
        tbTvBarTitle.setText("投诉详情");
        initData();
    }

    public void initData() {
        hire_id = getIntent().getStringExtra("id");
        // The type extra is stored as the complaint id and handed to both fragments unchanged.
        complain_id = getIntent().getStringExtra("type");
        fragments.add(MyComplainFragment.newInstance(hire_id, complain_id, grantFunction));
        fragments.add(ComplainAboutMeFragment.newInstance(hire_id, complain_id, true, grantFunction));
        tabs.add("我的投诉");
        tabs.add("君主投诉");
        adapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, tabs);
        viewpager.setAdapter(adapter);
        // Tabs are first built from the adapter's page titles with a margin of 40, then linked to
        // the pager so swiping and tab selection stay in step.
        materialTab.setTabsFromPagerAdapter(viewpager.getAdapter()).setTabMargin(40);
        materialTab.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
