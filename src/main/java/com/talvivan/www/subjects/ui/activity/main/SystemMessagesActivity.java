/*
 * Shows system messages in two swipeable tabs, each holding a SystemMessagesFragment built with a
 * type code, linked to a tab strip through a shared pager adapter. onCreate binds views with
 * ButterKnife, sets the title, then calls initData. initData builds matching fragment and title
 * lists, attaches the adapter, and reads the launching intent's extras. onResume writes 0 for the
 * ISREAD preference each time the screen comes into view.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.talvivan.www.subjects.ui.fragment.main.SystemMessagesFragment;
import com.talvivan.www.subjects.utils.Atteribute;
import com.talvivan.www.subjects.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息界面
 */
public class SystemMessagesActivity extends AppCompatActivity{

    /**
     * Parallel to fragments: the title at index i labels the fragment at index i, so both lists
     * must be filled in the same order.
     */
    private List<String> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ProjectAccPagerAdapter adapter;
    private String info;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_messages);
        // Must follow setContentView, because binding looks up views in the inflated layout; until
        // it runs every bound field is null.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("系统消息");
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen from another one
        // also stores 0 again.
        MySharedPreferences.WritInt(SystemMessagesActivity.this,Atteribute.ISREAD,Atteribute.ISREAD,0);
    }

    public void initData() {

        info = getIntent().getStringExtra("data");
        String id = getIntent().getStringExtra("id");

        // The codes "0" and "2" are passed to newInstance; tab titles added next pair with these
        // two fragments by position.
        fragments.add(SystemMessagesFragment.newInstance("0"));
        fragments.add(SystemMessagesFragment.newInstance("2"));
        tabs.add("公告");
        tabs.add("提醒");

        adapter = new ProjectAccPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        viewpager.setAdapter(adapter);
        // Tabs are created from the adapter's page titles before setupWithViewPager links swipes
        // and tab clicks in both directions.
        materialTab.setTabsFromPagerAdapter(viewpager.getAdapter())
                .setTabMargin(40);
        materialTab.setupWithViewPager(viewpager);

        if (TextUtils.equals("2",id)){
            viewpager.setCurrentItem(2);
        }

    }


    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
