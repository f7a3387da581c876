/*
 * Shows the user's questions and answers as two swipeable tabs backed by QuestionsFragment pages.
 * onCreate sets the layout, binds views, sets the toolbar title and then builds the pager. The
 * fragments and tabs lists are filled in step, so index 0 pairs argument "0" with the questions
 * tab and index 1 pairs "1" with the answers tab, and the adapter receives both lists.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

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
import com.talvivan.www.subjects.ui.fragment.mine.minetop.QuestionsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的问答
 */
public class QuestionsActivity extends AppCompatActivity {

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
    /**
     * Titles by page position; must stay the same length and order as fragments.
     */
    private List<String> tabs =new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ProjectAccPagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        // Must follow setContentView, since the bound fields are looked up in the inflated layout,
        // and must precede any use of them.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我的问答");
        initData();
    }

    /**
     * Appends to both lists each time it runs, so a second call would add duplicate pages.
     */
    public void initData() {
        // Held in a field; null if the starting intent carries no "data" extra.
        info = getIntent().getStringExtra("data");
        fragments.add(QuestionsFragment.newInstance("0"));
        fragments.add(QuestionsFragment.newInstance("1"));
        tabs.add("我的提问");
        tabs.add("我的回答");
        adapter = new ProjectAccPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        viewpager.setAdapter(adapter);
        //tab 自定义的viewpager指向性代码
        materialTab.setTabsFromPagerAdapter(viewpager.getAdapter()).setTabMargin(40);
        materialTab.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
