/*
 * Builds the help center: a banner above a tabbed pager with two fixed fragments, one for
 * frequently asked questions and one for tutorials. onCreate wires the back arrow, the pager and
 * the tabs, then asks HelpCenterPresenter for banner data. The presenter answers through
 * setBannerData or getBannerFailure. A banner tap switches to the first tab and hands the matching
 * BannerBean to a ClickBannerViewModel scoped to this activity.
 */
package com.talvivan.www.subjects.ui.activity.helpcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.helpcenter.BannerBean;
import com.talvivan.www.subjects.apiresult.helpcenter.ClickBannerViewModel;
import com.talvivan.www.subjects.apiresult.helpcenter.HelpCenterData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.helpcenter.HelpCenterPresenter;
import com.talvivan.www.subjects.ui.fragment.helpcenter.FAQFragment;
import com.talvivan.www.subjects.ui.fragment.helpcenter.NewbieTutorialFragment;
import com.talvivan.www.subjects.ui.view.helpcenter.IHelpCenterView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * 帮助中心: banners over two tabs, the frequently asked questions and the tutorial videos. A banner
 * opens its question in the first tab.
 */
public class HelpCenterActivity extends ABaseActivity<IHelpCenterView<HelpCenterData>, HelpCenterPresenter> implements IHelpCenterView<HelpCenterData> {

    /**
     * Indexed by the same position as the pages array, so the two must have the same length and
     * order.
     */
    private static final String[] TITLES = {"常见问题", "新手教程"};

    private Banner banner;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ((TextView) findViewById(R.id.tb_TvBarTitle)).setText("帮助中心");
        findViewById(R.id.tb_IvReturn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        banner = findViewById(R.id.banner);
        viewPager = findViewById(R.id.view_pager);
        // The fragments are created once per onCreate. FragmentPagerAdapter calls getItem only
        // when its fragment manager has no fragment for that position, so restored fragments are
        // used instead of these after recreation.
        final Fragment[] pages = {FAQFragment.newInstance(), NewbieTutorialFragment.newInstance()};
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older behavior, where fragments learn they are
        // shown through setUserVisibleHint.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // Runs after the pager is set up, so a banner tap can already switch tabs when data
        // arrives.
        getPresenter().loadBanner();
    }

    @Override
    protected HelpCenterPresenter createPresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public void setBannerData(final List<BannerBean> listData) {
        // The image list is the BannerBean list itself, so each "path" the loader receives is a
        // BannerBean. That is why it can be cast to read its image address.
        banner.setImages(listData).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtil.loadImage(((BannerBean) path).getCarousel_img(), R.mipmap.icon_cover_null, imageView);
            }
        }).setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Shows the first tab, the questions page, before publishing the tapped item.
                viewPager.setCurrentItem(0);
                // The listener treats the position as one-based: position 1 picks listData.get(0).
                // The model is stored under this activity, so anything that asks the activity for
                // ClickBannerViewModel gets this same instance.
                new ViewModelProvider(HelpCenterActivity.this, new ViewModelProvider.NewInstanceFactory())
                        .get(ClickBannerViewModel.class).clickBannerItem(listData.get(position - 1));
            }
        }).start();
    }

    @Override
    public void getBannerFailure(String msg) {
        // Without banner data the banner is hidden, and the tabs keep working.
        banner.setVisibility(View.GONE);
    }

    /**
     * These interface callbacks have nothing to show on this screen, so they do nothing.
     */
    @Override
    public void onRequestSuccess(HelpCenterData data) {
    }

    @Override
    public void onRequestFailure(String errMsg) {
        ToastUtil.myToast(errMsg);
    }

    @Override
    public void hideEmpty() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void loadFinish() {
    }
}
