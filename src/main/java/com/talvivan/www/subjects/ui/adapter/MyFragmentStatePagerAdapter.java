/*
 * Serves fragments and tab titles from two parallel lists to a ViewPager; this adapter saves
 * fragment state while letting fragments that are off screen be destroyed. Entry i of tabNameList
 * titles fragment i, so both lists need matching lengths. A null fragment list means no pages, and
 * a null title list gives empty titles.
 */
package com.talvivan.www.subjects.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> tabNameList;

    /**
     * Defaults to BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible fragment reaches the
     * resumed state.
     */
    public MyFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> tabNameList) {
        this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList, tabNameList);
    }

    public MyFragmentStatePagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragmentList, List<String> tabNameList) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
        this.tabNameList = tabNameList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList != null ? fragmentList.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragmentList != null ? fragmentList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNameList != null ? tabNameList.get(position) : "";
    }
}
