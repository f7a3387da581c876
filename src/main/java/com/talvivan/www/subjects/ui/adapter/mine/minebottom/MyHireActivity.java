/*
 * Shows the employer screen: a toolbar titled 我的雇主 (my employers) with a return icon that closes
 * the activity, above a ViewPager holding a single EmperorFragment2 created with the argument "2".
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.adapter.ProjectAccPagerAdapter;
import com.talvivan.www.subjects.ui.fragment.main.EmperorFragment2;

import java.util.ArrayList;
import java.util.List;

public class MyHireActivity extends AppCompatActivity {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> tabs=new ArrayList<>();
    private ProjectAccPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hire2);
        // Binding must follow setContentView, since the lookup searches the window's views and
        // fails for any required view it cannot find.
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我的雇主");
        fragments.add(EmperorFragment2.newInstance("2"));
        // tabs is passed while still empty; fragments holds the one page added just above.
        adapter = new ProjectAccPagerAdapter(getSupportFragmentManager(), fragments, tabs);
        viewpager.setAdapter(adapter);
    }

    /**
     * Bound to the return icon; finishing removes this screen.
     */
    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }
}
