package com.talvivan.www.subjects.basemvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The main tabs load when they are first seen: a page of a ViewPager hears
 * onFragmentFirstVisible once, with its presenter attached, and onFragmentVisibleChange when the
 * user pages to it and away; the presenter is detached when the fragment goes.
 */
@RunWith(RobolectricTestRunner.class)
public class ALazyLoadBaseFragmentTest {

    public static class TabPresenter extends ABasePresenter<IBaseView> {
    }

    public static class TabFragment extends ALazyLoadBaseFragment<IBaseView, TabPresenter> {
        final List<String> events = new ArrayList<>();

        @Override
        protected TabPresenter createPresenter() {
            return new TabPresenter();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected void onFragmentFirstVisible() {
            events.add("first:" + getPresenter().isViewAttached());
        }

        @Override
        protected void onFragmentVisibleChange(boolean isVisible) {
            events.add("visible:" + isVisible);
        }

        @Override
        public AccountInfoData getUserInfo() {
            return null;
        }

        @Override
        public void onLoginFailure(String msg) {
        }
    }

    public static class TabsActivity extends AppCompatActivity {
        final TabFragment first = new TabFragment();
        final TabFragment second = new TabFragment();
        ViewPager pager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            pager = new ViewPager(this);
            pager.setId(R.id.view_pager);
            setContentView(pager);
            pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return position == 0 ? first : second;
                }

                @Override
                public int getCount() {
                    return 2;
                }
            });
        }
    }

    @Test
    public void pagesHearWhenTheyAreFirstSeenAndWhenTheyComeAndGo() {
        ActivityController<TabsActivity> controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TabsActivity activity = controller.get();

        assertEquals("[first:true, visible:true]", activity.first.events.toString());
        assertTrue(activity.second.events.isEmpty());

        activity.pager.setCurrentItem(1);
        assertEquals("[first:true, visible:true, visible:false]", activity.first.events.toString());
        assertEquals("[first:true, visible:true]", activity.second.events.toString());

        activity.pager.setCurrentItem(0);
        assertEquals("[first:true, visible:true, visible:false, visible:true]", activity.first.events.toString());

        TabPresenter presenter = activity.first.getPresenter();
        controller.destroy();
        assertFalse(presenter.isViewAttached());
    }
}
