/*
 * Shows two pages of work reports in a tab-driven pager, one for routine work and one for task
 * work, both built from the id and grant passed in the intent. initData builds the fragments and
 * their matching tab titles in the same order, so page index 0 and 1 line up with the two labels.
 * It also uses the grant to choose the starting page and to show a notice when the current tab may
 * not be viewed.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.qiaomu.tablayout.MaterialTabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.adapter.ProjectAccPagerAdapter;
import com.talvivan.www.subjects.ui.fragment.emperor.RoutineWorFragment;
import com.talvivan.www.subjects.ui.fragment.emperor.TaskWorkFragment;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告页面
 */
public class PresentationActivity extends AppCompatActivity {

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
    @BindView(R.id.tv_can_not_check)
    TextView tvCanNotCheck;
    
    /**
     * Tab titles, where index i labels fragment index i; the tab listener matches these exact
     * strings.
     */
    private List<String> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ProjectAccPagerAdapter adapter;

    private String info;
    private GrantFunction grantFunction;
    private String mPageName, mParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentation);
        ButterKnife.bind(this);
        initData();

        mPageName = getIntent().getStringExtra("page_name");
        mParams = getIntent().getStringExtra("page_params");
        // When "page_name" is given, another activity is started on first creation with "page_params", and
        // this page stays in the stack behind it.
        if (savedInstanceState == null && !TextUtils.isEmpty(mPageName)) {
            ActivityUtils.startAnyActivity(this, mPageName, mParams);
        }
    }
    public void initData() {
        tbTvBarTitle.setText("报告");
        info = getIntent().getStringExtra("id");
        grantFunction =  getIntent().getParcelableExtra("grant");
        LogUtil.error("11111","++++++onTabSelected+++++++++:"+info+"||"+(grantFunction==null));

        // Both fragments get the same id and grant, either of which may be null.
        fragments.add(RoutineWorFragment.newInstance(info,grantFunction));
        fragments.add(TaskWorkFragment.newInstance(info,grantFunction));
        tabs.add("日常性工作");
        tabs.add("任务性工作");

        adapter = new ProjectAccPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        viewpager.setAdapter(adapter);
        // Tabs are created from the adapter's titles, so the labels compared in the listener come
        // from the tabs list; renaming one string without the others breaks page switching.
        materialTab.setTabsFromPagerAdapter(viewpager.getAdapter()).setTabMargin(40);
        materialTab.setupWithViewPager(viewpager);
        materialTab.setOnTabSelectedListener(new MaterialTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MaterialTabLayout.Tab tab) {
                // With a grant, the notice is shown first and then hidden only if the grant allows
                // the selected tab: grantReport for routine work, isGrantTask for task work.
                // Without a grant the listener leaves the notice as it is.
                if(grantFunction!=null){
                    tvCanNotCheck.setVisibility(View.VISIBLE);
                    if(TextUtils.equals("日常性工作",tab.getText())){
                        tvCanNotCheck.setVisibility(grantFunction.grantReport()?View.GONE:View.VISIBLE);
                    }
                    if(TextUtils.equals("任务性工作",tab.getText())){
                        tvCanNotCheck.setVisibility(grantFunction.isGrantTask()?View.GONE:View.VISIBLE);
                    }
                }

                // Selecting a tab moves the pager without animation; a title matching neither
                // label leaves the page unchanged.
                if (TextUtils.equals("日常性工作", tab.getText())) {
                    viewpager.setCurrentItem(0, false);
                }
                if (TextUtils.equals("任务性工作", tab.getText())) {
                    viewpager.setCurrentItem(1, false);
                }
            }

            @Override
            public void onTabUnselected(MaterialTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(MaterialTabLayout.Tab tab) {

            }
        });
        // Starting page is routine when grantReport is true, else task when isGrantTask is true,
        // else the pager stays on page 0 and the notice is shown. For example, a grant that allows
        // only tasks opens on the task page.
        if(grantFunction!=null){
            if(grantFunction.grantReport()){
                viewpager.setCurrentItem(0, false);
            }else if(grantFunction.isGrantTask()){
                viewpager.setCurrentItem(1, false);
            }else {
                tvCanNotCheck.setVisibility(View.VISIBLE);
            }
        }



    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked(View view) {
        // Only the return icon is routed here, and it closes the page.
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
        }
    }
}
