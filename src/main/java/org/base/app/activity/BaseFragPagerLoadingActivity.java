package org.base.app.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.base.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading screen whose pages are fragments in a ViewPager (id view_pager in the screen's layout):
 * the screen adds its fragments in addFragments, and setSelected tells it which page is chosen.
 */
public abstract class BaseFragPagerLoadingActivity extends BaseLoadingActivity {

    protected List<Fragment> mFragments = new ArrayList<>();
    protected ViewPager mViewPager;
    private int mSelectedPosition = -1;

    /**
     * The page at position was chosen (isSelected) or left.
     */
    public abstract void setSelected(boolean isSelected, int position);

    @Override
    protected void initViews() {
    }

    /**
     * Adds the pages to mFragments.
     */
    public void addFragments() {
    }

    /**
     * The page's name (for statistics).
     */
    public String setPageName() {
        return null;
    }

    @Override
    public String setPagerName() {
        return setPageName();
    }

    @Override
    void afterInitData() {
        addFragments();
        mViewPager = findViewById(R.id.view_pager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        mViewPager.setOffscreenPageLimit(Math.max(1, mFragments.size() - 1));
        mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        super.afterInitData();
    }

    /**
     * Chooses the page at position and leaves the one chosen before.
     */
    public void selectTab(int position) {
        if (position == mSelectedPosition) {
            return;
        }
        int old = mSelectedPosition;
        mSelectedPosition = position;
        if (old >= 0) {
            setSelected(false, old);
        }
        setSelected(true, position);
    }
}
