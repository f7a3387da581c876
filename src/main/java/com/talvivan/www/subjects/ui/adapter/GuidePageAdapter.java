/*
 * Pages a fixed list of prebuilt views in a ViewPager. Each page is the view at its position,
 * added to the container when instantiated and removed when destroyed, and the view itself serves
 * as the page key. A null list gives zero pages.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {


    private List<View> viewList;

    public GuidePageAdapter(List<View> views) {
        this.viewList = views;
    }

    @Override
    public int getCount() {
        if (viewList != null) {
            return viewList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));//删除页卡
    }

}
