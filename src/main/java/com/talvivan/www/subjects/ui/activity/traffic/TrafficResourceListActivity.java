/*
 * Shows two TrafficListFragment pages, created with arguments 0 and 1, in a ViewPager and keeps a
 * two-button radio group in step with it in both directions. Checking a button scrolls the pager,
 * and selecting a page checks the matching button. The int intent extra "position" picks the
 * opening page, and the back arrow closes the activity.
 */
package com.talvivan.www.subjects.ui.activity.traffic;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.adapter.MyFragmentStatePagerAdapter;
import com.talvivan.www.subjects.ui.fragment.traffic.TrafficListFragment;

import java.util.ArrayList;
import java.util.List;

public class TrafficResourceListActivity extends AppCompatActivity {


    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.rb_shequn)
    RadioButton rbShequn;
    @BindView(R.id.rb_live)
    RadioButton rbLive;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * tabs and fragments are index-aligned. Their order must match the page indices the radio
     * handlers use: 0 for rbShequn and 1 for rbLive.
     */
    private List<String> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private MyFragmentStatePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_resource_list);
        // Binding must follow setContentView because the lookup runs against the window's decor
        // view.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("流量资源");
        fragments.add(TrafficListFragment.newInstance(0));
        fragments.add(TrafficListFragment.newInstance(1));
        tabs.add("社群资源");
        tabs.add("直播资源");
        adapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, tabs);
        viewpager.setAdapter(adapter);
        // Only these two ids are handled. A check change on any other button in the group leaves
        // the pager where it is.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == rbShequn.getId()) {
                viewpager.setCurrentItem(0, true);
            } else if (checkedId == rbLive.getId()) {
                viewpager.setCurrentItem(1, true);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // The isChecked guard skips re-checking a button that is already checked. When
                    // it does check one, the radio listener calls setCurrentItem for the page that
                    // is already showing.
                    if (!rbShequn.isChecked()) {
                        rbShequn.setChecked(true);
                    }
                } else if (position == 1) {
                    if (!rbLive.isChecked()) {
                        rbLive.setChecked(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Any value above 0 opens page 1 without animation, so 1 and 5 both land on the second
        // page. A value of 0, a negative value or a missing extra keeps page 0. The page listener
        // is already registered at this point, so the jump also checks rbLive.
        int position = getIntent().getIntExtra("position", 0);
        if (position > 0) {
            viewpager.setCurrentItem(1, false);
        }
    }

    /**
     * Bound to the back arrow; it ends the activity.
     */
    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
