/*
 * Shows a city picker dialog over this activity and returns the chosen city name to the caller.
 * onCreate registers a fragment lifecycle callback, shows the picker with a fixed hot-city list
 * and then configures an AMap location client. The callback adds a toolbar and restyles the search
 * view once the picker fragment's view exists. The located city comes either from the caller's
 * "city" extra, posted after a delay, or from the location client, whose callback trims the name
 * and hands it to the picker. A fix that arrives without a city name triggers a delayed restart
 * through the main-thread handler, and onDestroy clears that pending work before destroying the
 * client.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.utils.SizeUtils;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.CheckPermissionsActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.CityPickerDialogFragment;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends CheckPermissionsActivity implements AMapLocationListener {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    public final static int LOCATION_CODE = 301;
    private CityPickerDialogFragment cityPickerFragment;
    private String locationProvider = null;
    private LocationManager locationManager;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private String localCity;
    /**
     * Bound to the main looper, so message 1 restarts the location client on the UI thread.
     * onLocationChanged schedules it when a fix comes without a city name, and stopping first
     * restarts a client that may still be running.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mlocationClient.stopLocation();
                mlocationClient.startLocation();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundResource(R.color.color_f9f9f9);
        setContentView(R.layout.activity_city_picker);
        // Must run before tbTvBarTitle is used on the next line.
        ButterKnife.bind(this);

        tbTvBarTitle.setText("城市选择");
        // Null or empty when the caller passes no "city" extra. That decides below whether the
        // device is located or the given name is shown.
        localCity = getIntent().getStringExtra("city");

        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("全部", "全部", ""));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("金华", "浙江", ""));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("东莞", "广东", ""));
        hotCities.add(new HotCity("泉州", "福建", ""));
        hotCities.add(new HotCity("苏州", "江苏", ""));
        hotCities.add(new HotCity("温州", "浙江", ""));
        hotCities.add(new HotCity("佛山", "广东", ""));
        hotCities.add(new HotCity("郑州", "河南", ""));
        // Registered before show() so the callback sees the picker fragment's view being created.
        // false limits it to fragments held directly by this activity's fragment manager. The
        // field is set during instance initialization, before onCreate, so it is non-null here.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
        // setLocatedCity(null) leaves the located entry empty until locateComplete supplies it,
        // from the caller's city or from onLocationChanged.
        CityPicker.from(this)
                .enableAnimation(true)
                .setHotCities(hotCities)
                .setLocatedCity(null)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The chosen name goes back under the key "city" with result code 5, and
                        // the activity closes with a slide animation.
                        Intent i = new Intent();
                        i.putExtra("city", data.getName());
                        setResult(5, i);
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }

                    @Override
                    public void onLocate() {
                        // Runs when the user asks the picker to locate again; stopping before
                        // starting restarts the client even while a request is running.
                        mlocationClient.stopLocation();
                        mlocationClient.startLocation();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                })
                .show();

        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // High-accuracy mode with 2000 ms between fixes; the options are applied to the client
        // before startLocation is called below.
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        // Without a caller city the device is located. With one, the given name is reported to the
        // picker as a successful locate after 500 ms, and the client only starts if the user
        // triggers onLocate.
        if (TextUtils.isEmpty(localCity)) {
            mlocationClient.startLocation();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CityPicker.from(CityPickerActivity.this)
                            .locateComplete(new LocatedCity(localCity, localCity, ""), LocateState.SUCCESS);
                }
            }, 500);
        }
    }

    /**
     * Adds a toolbar at index 0 of the picker fragment's root view, with a back button that
     * finishes the activity. It also resizes the search view to 47 dp high with 15 dp side and 16
     * dp vertical margins, and puts a 16 dp search icon with a 10 dp right margin before its
     * content. An exception, for example from a missing cp_search_view or a root that is not a
     * ViewGroup, ends the styling at that step.
     */
    FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
            try {
                f.getView().setBackgroundColor(Color.WHITE);
                // Inflated against the root with attachToRoot false, so the layout params come
                // from the root and addView below decides the position.
                View toolbar = LayoutInflater.from(f.getContext()).inflate(R.layout.include_toolbar_activity, ((ViewGroup) f.getView()), false);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CityPickerActivity.this.finish();
                    }
                };
                toolbar.findViewById(R.id.tb_IvReturn).setOnClickListener(listener);
                ((TextView) toolbar.findViewById(R.id.tb_TvBarTitle)).setText("我的位置");

                ((ViewGroup) f.getView()).addView(toolbar, 0);

                View searchView = f.getView().findViewById(R.id.cp_search_view);
                searchView.setBackgroundResource(R.drawable.round_eeeeee);
                // Vertical padding is zeroed so the fixed 47 dp height alone sets the box size.
                searchView.setPadding(searchView.getPaddingLeft(), 0, searchView.getPaddingRight(), 0);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) searchView.getLayoutParams();
                lp.height = SizeUtils.dp2px(f.getContext(), 47);
                lp.leftMargin = SizeUtils.dp2px(f.getContext(), 15);
                lp.rightMargin = SizeUtils.dp2px(f.getContext(), 15);
                lp.topMargin = SizeUtils.dp2px(f.getContext(), 16);
                lp.bottomMargin = SizeUtils.dp2px(f.getContext(), 16);

                ImageView imageView = new ImageView(f.getContext());
                imageView.setImageResource(R.mipmap.icon_search);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(f.getContext(), 16), SizeUtils.dp2px(f.getContext(), 16));
                layoutParams.rightMargin = SizeUtils.dp2px(f.getContext(), 10);
                ((ViewGroup) searchView).addView(imageView, 0, layoutParams);

            } catch (Exception e) {

            }
        }
    };

    @Override
    public void onLocationChanged(AMapLocation location) {
        //判断定位的地点
        if (location != null) {
            // Error code 0 means success. Any other code reports a failed locate to the picker and
            // leaves the client running.
            if (location.getErrorCode() == 0) {
                int locationType = location.getLocationType();
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                float accuracy = location.getAccuracy();
                // Spaces are removed and one trailing 市 is dropped, so "X市" is shown as "X". A
                // null or now-empty name takes the retry branch below.
                localCity = location.getCity();
                if (localCity != null) {
                    localCity = localCity.replace(" ", "");
                }
                if (!TextUtils.isEmpty(localCity)) {
                    if (localCity.endsWith("市")) {
                        localCity = localCity.substring(0, localCity.length() - 1);
                    }
                    CityPicker.from(CityPickerActivity.this)
                            .locateComplete(new LocatedCity(localCity, localCity, ""), LocateState.SUCCESS);
                    // Stopped once a usable name has been delivered, so no further locating runs
                    // until onLocate restarts it.
                    mlocationClient.stopLocation();
                } else {
                    // Removing message 1 first keeps repeated empty fixes from stacking restarts;
                    // only the latest one fires, 300 ms later.
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 300);
                }
            } else {
                CityPicker.from(this)
                        .locateComplete(new LocatedCity("定位失败请重试", "定位失败请重试", ""), LocateState.FAILURE);
            }
        }
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared first so neither the 500 ms runnable nor a pending restart runs after the client
        // is destroyed below.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Unregistered so the fragment manager no longer holds the callback, which references this
        // activity.
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
        mlocationClient.onDestroy();
    }
}
