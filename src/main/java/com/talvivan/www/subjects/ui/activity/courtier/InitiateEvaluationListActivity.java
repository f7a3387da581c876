/*
 * Hosts two pages of InitiateEvaluationFragment for one hire, tab 0 and tab 1, behind an
 * XTabLayout, and opens on page 1. A tip banner that the user can dismiss shows only on page 0,
 * and only while the static isTipDel flag is true. The hire id and a key string come from the
 * intent, and the key replaces the title when it equals the view-evaluation text.
 */
package com.talvivan.www.subjects.ui.activity.courtier;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.adapter.ProjectAccPagerAdapter;
import com.talvivan.www.subjects.ui.fragment.courtier.InitiateEvaluationFragment;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class InitiateEvaluationListActivity extends AppCompatActivity {
    /**
     * Static, so dismissing the tip once hides it in every later instance until the process
     * restarts.
     */
    public static boolean isTipDel = true;

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smallLabel)
    XTabLayout smallLabel;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.initiate_evaluat_layout_tip_del)
    View initiate_evaluat_layout_tip_del;

    private List<String> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private ProjectAccPagerAdapter adapter;

    private String name;
    private String hireId;
    private String info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initiate_evaluation_list);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("发起评价");
        initdata();
    }

    private void initdata() {
        if (isTipDel){
            initiate_evaluat_layout_tip_del.setVisibility(View.VISIBLE);
        }else {
            initiate_evaluat_layout_tip_del.setVisibility(View.GONE);
        }

        if (getIntent() != null) {
            // Both extras are cast from Serializable, so the caller must have stored them as
            // String.
            hireId = (String) getIntent().getSerializableExtra("Hire_id");// 托管订单id
            name = (String) getIntent().getSerializableExtra("key_key");
            if ("查看评价".equals(name)){
                ViewTools.setViewValue(tbTvBarTitle,name);
            }
        }
        info = getIntent().getStringExtra("data");
        tabs.add("我的评价");//0
        tabs.add("君主评价");//1
            // The second argument picks which list the fragment shows, "0" or "1", in the same
            // order as the tab titles above.
            fragments.add(InitiateEvaluationFragment.newInstance(hireId, "0",name));
            fragments.add(InitiateEvaluationFragment.newInstance(hireId, "1",name));

        adapter = new ProjectAccPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        viewpager.setAdapter(adapter);
        smallLabel.setTabsFromPagerAdapter(viewpager.getAdapter());
        // setupWithViewPager links tab taps and page swipes, so selecting a tab changes the page
        // and fires the listener below.
        smallLabel.setupWithViewPager(viewpager);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                // The banner belongs only to page 0. Any other page hides it whatever the flag
                // says.
                if (position==0 && isTipDel){
                    initiate_evaluat_layout_tip_del.setVisibility(View.VISIBLE);
                }else {
                    initiate_evaluat_layout_tip_del.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Moving from page 0 to page 1 fires onPageSelected, which hides the banner. The screen
        // therefore opens on page 1 without it, even when isTipDel is true.
        viewpager.setCurrentItem(1);
    }

    @OnClick({R.id.tb_IvReturn, R.id.initiate_evaluat_layout_x})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.initiate_evaluat_layout_x:
                // Clearing the static flag stops later page switches and later instances from
                // showing the banner again.
                isTipDel=false;
                initiate_evaluat_layout_tip_del.setVisibility(View.GONE);
                break;
        }
    }

}
