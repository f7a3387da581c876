/*
 * Serves fragments and tab titles from two parallel lists to a ViewPager through
 * FragmentPagerAdapter, which keeps the fragments it creates in the FragmentManager. Title i
 * labels fragment i. A null fragment list means zero pages, and a null title list gives empty
 * titles.
 */
package com.talvivan.www.subjects.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ProjectAccPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> tabNameList;

    public ProjectAccPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> tabNameList) {
        super(fm);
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
