/*
 * Shows two tabs that hold the same fragment class, RewardListFragment. Each tab gets the case id
 * and type from the launching intent, plus an "info" value of 1 or 2 that tells the two apart.
 * onCreate inflates the layout, binds the views through ButterKnife, sets the toolbar title and
 * then calls initView. initView builds the page list, the adapter and a custom tab view, then
 * attaches the pager to the tab strip. The return icon closes the activity.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.fragment.main.RewardListFragment;

public class RewardListActivity extends AppCompatActivity {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_smartTab)
    SmartTabLayout layoutSmartTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String caseId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_list);
        // Binding has to come after setContentView because the bound views are looked up in the
        // layout that call inflates. Before it, every bound field stays null.
        ButterKnife.bind(this);

        tbTvBarTitle.setText("打赏榜单");

        initView();
    }

    public void initView() {
        // Either extra is null if the launching intent did not supply it, and that null is handed
        // on to both fragments unchanged.
        caseId = getIntent().getStringExtra("position");
        type = getIntent().getStringExtra("type");

        FragmentPagerItems pages = new FragmentPagerItems(this);

        // Each page gets its own Bundle holding the same two strings. Only "info" differs, so the
        // fragment can choose which list to show: 1 for the first tab and 2 for the second.
        Bundle bundle1 = new Bundle();
        bundle1.putString("position", caseId);
        bundle1.putString("type", type);
        bundle1.putInt("info", 1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("position", caseId);
        bundle2.putString("type", type);
        bundle2.putInt("info", 2);

        pages.add(FragmentPagerItem.of("实时打赏榜", RewardListFragment.class, bundle1));
        pages.add(FragmentPagerItem.of("打赏排行榜", RewardListFragment.class, bundle2));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);

        // This provider is set before the setViewPager call at the end of initView, which builds
        // the tab views through it.
        layoutSmartTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, final int position, PagerAdapter adapter) {
                // The title is the label passed to FragmentPagerItem.of for that page, so position
                // 0 gets the first label and position 1 the second.
                CharSequence title = adapter.getPageTitle(position);
                View checksView = LayoutInflater.from(RewardListActivity.this).inflate(R.layout.item_tab_reward, container, false);
                if (checksView != null) {
                    TextView textView = (TextView) checksView.findViewById(R.id.textView);
                    textView.setText(title);
                }
                return checksView;
            }
        });

        viewpager.setAdapter(adapter);
        // The pager gets its adapter first, so the tab strip can read the page count and titles
        // when it attaches.
        layoutSmartTab.setViewPager(viewpager);
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
