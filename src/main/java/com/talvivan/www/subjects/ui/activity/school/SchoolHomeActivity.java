/*
 * Hosts a single SchoolHomeFragment page in a view pager, next to a right-hand drawer of the
 * user's own lists. The drawer opens only through events from a DrawerViewModel kept for this
 * activity, which onCreate subscribes to. Search and the drawer entries share one click handler.
 * That handler checks the login for drawer entries and closes the drawer after a logged-in choice.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.presenter.main.DrawerViewModel;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyBrowseActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyCollectActivity;
import com.talvivan.www.subjects.ui.activity.mine.minecentral.MyFocusActivity;
import com.talvivan.www.subjects.ui.fragment.main.SchoolHomeFragment;
import com.talvivan.www.subjects.ui.layout.LayoutRightBottomView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.Event;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.widget.CustomScrollViewPager;
import com.yinglan.alphatabs.AlphaTabsIndicator;

/**
 * 经验课首页: the SchoolHomeFragment page, with the right-hand drawer (collect, follow, browse, messages) that
 * the page's treasure button opens.
 */
public class SchoolHomeActivity extends AppCompatActivity {
    @BindView(R.id.viewpager)
    CustomScrollViewPager viewpager;
    @BindView(R.id.alphaIndicator)
    AlphaTabsIndicator alphaIndicator;
    @BindView(R.id.iv_find)
    ImageView ivFind;
    @BindView(R.id.iv_letter)
    ImageView ivLetter;
    @BindView(R.id.ll_private_letter)
    LayoutRightBottomView llPrivateLetter;
    @BindView(R.id.tv_letter_num)
    TextView tvNum;
    @BindView(R.id.right_view)
    LinearLayout rightView;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_home);
        ButterKnife.bind(this);
        // The one fragment is created once and returned for position 0; a count of 1 means the
        // pager never asks for another position.
        final Fragment home = SchoolHomeFragment.newInstance("");
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return home;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // With this activity as owner, the provider returns the one DrawerViewModel stored for it,
        // so any caller asking with the same activity reaches the same instance and its events.
        new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(DrawerViewModel.class)
                .onOpenDrawer(this, new Observer<Event<String>>() {
                    @Override
                    public void onChanged(Event<String> event) {
                        // The event's content is not read; any event opens the right-hand drawer.
                        dlMain.openDrawer(rightView);
                    }
                });
    }

    @OnClick({R.id.iv_find, R.id.tv_collect, R.id.tv_follow, R.id.tv_brown, R.id.tv_message})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_find) {
            // Search is open to guests and leaves the drawer as it is.
            startActivity(new Intent(this, SchoolSearchActivity.class));
            return;
        }
        // Every drawer entry is the user's own list: a guest goes to login instead.
        if (LoginUtil.getinit().getUserInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_collect:
                startActivity(new Intent(this, MyCollectActivity.class));
                break;
            case R.id.tv_follow:
                startActivity(new Intent(this, MyFocusActivity.class));
                break;
            case R.id.tv_brown:
                startActivity(new Intent(this, MyBrowseActivity.class));
                break;
            case R.id.tv_message:
                ActivityUtils.startSystemMessagesNewActivity(this);
                break;
        }
        // Reached only after a logged-in user picks an entry; a guest's tap returns earlier and
        // the drawer stays open.
        dlMain.closeDrawer(rightView);
    }
}
