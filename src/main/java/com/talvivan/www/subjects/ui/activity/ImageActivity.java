/*
 * Full-screen picture viewer. It reads the "data" array and "position" extras and pages through
 * the pictures with a ViewPager whose pages are plain ImageViews loaded through GlideUtil. A
 * "current/total" label follows the shown page, and a tap on any picture finishes the activity.
 */
package com.talvivan.www.subjects.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.utils.GlideUtil;

/**
 * Shows pictures full screen, one page each: extra "data" (String[] of URLs or paths), starting
 * at extra "position"; the index shows as 2/5, and a tap on a picture closes the viewer.
 */
public class ImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // A missing "data" extra becomes an empty array, so the adapter reports zero pages instead
        // of failing on null.
        final String[] urls = getIntent().getStringArrayExtra("data") == null ? new String[0] : getIntent().getStringArrayExtra("data");
        int position = getIntent().getIntExtra("position", 0);
        ViewPager viewPager = findViewById(R.id.activity_image_view_pager);
        final TextView tvIndex = findViewById(R.id.activity_image_tv_index);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            // The position parameter here is the page index and hides the start position read in
            // onCreate; every page gets its own tap-to-close listener.
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The loading image shows until the picture arrives.
                GlideUtil.loadImage(urls[position], R.mipmap.img_loading, imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view that instantiateItem added, so pages leaving the pager's range
                // do not stay in the container.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are counted from 0 and the label from 1, so page index 2 of 5 shows 3/5.
                tvIndex.setText((position + 1) + "/" + urls.length);
            }
        });
        // With no pictures, the pager stays empty and the label keeps its layout text.
        if (urls.length > 0) {
            // Clamps the requested start into range: with 5 pictures, position 7 becomes 4 and
            // shows 5/5, and -1 becomes 0.
            position = Math.max(0, Math.min(position, urls.length - 1));
            viewPager.setCurrentItem(position, false);
            // Selecting the page already shown (page 0 at first) does not fire onPageSelected, so
            // the label is set directly as well.
            tvIndex.setText((position + 1) + "/" + urls.length);
        }
    }
}
