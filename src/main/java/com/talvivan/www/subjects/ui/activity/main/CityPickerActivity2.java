/*
 * Shows a searchable, indexed city list with a hot-city row and a current-location entry, and
 * returns the picked city name to the caller. The presenter loads cities and hands them back
 * through setListCity; setCitys builds the adapter on the first load and refreshes it on every
 * later one. Typing in the search box reloads the list only after that first load has arrived. The
 * current city comes either from the "city" extra or from the AMap location client, whose callback
 * pushes a success or failure state into the adapter. An empty city name makes the main-thread
 * handler restart location after a delay. A list tap, or the back button when a city is known,
 * finishes with result code 5 and a "city" extra.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.citypicker.CityPickerPresenter;
import com.talvivan.www.subjects.ui.view.citypicker.ICityPickerView;
import com.talvivan.www.subjects.utils.EditTextUtils;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.widget.citypicker.DividerItemDecoration;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.CityListAdapter;
import com.zaaach.citypicker.adapter.InnerListener;
import com.zaaach.citypicker.adapter.decoration.SectionItemDecoration;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.zaaach.citypicker.util.ScreenUtil;
import com.zaaach.citypicker.view.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

import org.base.app.utils.PermissionsUtils;

public class CityPickerActivity2 extends ABaseActivity<ICityPickerView, CityPickerPresenter> implements ICityPickerView, SideIndexBar.OnIndexTouchedChangedListener, InnerListener,AMapLocationListener {

    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.edit_search_box)
    EditText etSearchBox;
    @BindView(R.id.clear_all)
    ImageView clearAll;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R.id.city_recyclerview)
    RecyclerView cityRecyclerview;
    @BindView(R.id.tv_overlay)
    TextView tvOverlay;
    @BindView(R.id.side_index_bar)
    SideIndexBar sideIndexBar;
    @BindView(R.id.cp_empty_view)
    LinearLayout cpEmptyView;
    //高德定位客户端
    public AMapLocationClient mlocationClient;
    //高德定位客户端参数
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Located entry handed to the presenter; the first initView call fills it with a "locating"
     * label and code "0", which also sets locateState to LOCATING.
     */
    private LocatedCity mLocatedCity;
    private List<HotCity> mHotCities;
    private CityListAdapter mAdapter;
    /**
     * One of the LocateState constants; it is given to the adapter when the adapter is built and
     * is updated alongside each updateLocateState call.
     */
    private int locateState;
    /**
     * Becomes true once the first city list is delivered; until then, edits in the search box
     * don't trigger a reload.
     */
    private boolean hasLoadedAll = false;
    /**
     * City name from the "city" extra or from the latest location fix, with spaces removed; the
     * back button and setCitys both rely on it.
     */
    private String localCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks up the city picker
        // style.
        setTheme(R.style.DefaultCityPickerTheme);
        setContentView(R.layout.activity_city_picker2);
        ButterKnife.bind(this);
        localCity = getIntent().getStringExtra("city");
        tbTvBarTitle.setText("我的位置");
        // Turned off while the screen waits for its first location callback; onLocationChanged and
        // onDestroy turn it back on.
        PermissionsUtils.showSystemSetting = false;
        initView();
        // Initial load with no keyword; the result comes back through setListCity.
        getPresenter().loadCity(this, null);
    }

    /**
     * Must run after ButterKnife.bind because it touches the bound views; it also sets up the
     * location client before any start or stop call is made on it.
     */
    void initView() {
        //高德定位请求框架初始化
        mlocationClient = new AMapLocationClient(this);
        //高德定位参数初始化
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // With no city passed in, a fix is requested; otherwise no location is started, and the
        // passed city is reported to the CityPicker library 500 ms later on the main thread.
        if (TextUtils.isEmpty(localCity)) {
            // 启动定位
            mlocationClient.startLocation();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    CityPicker.from(CityPickerActivity2.this).locateComplete(new LocatedCity(localCity,
                            localCity,
                            ""), 132);
                }
            },500);
        }
        // Filled only when the list is empty; the order of adds is the order of the hot-city row.
        if (mHotCities == null || mHotCities.isEmpty()) {
            mHotCities = new ArrayList<>();
            mHotCities.add(new HotCity("全部", "", ""));
            mHotCities.add(new HotCity("广州市", "广东", "101280101"));
            mHotCities.add(new HotCity("上海市", "上海", "101020100"));
            mHotCities.add(new HotCity("深圳市", "广东", "101280601"));
            mHotCities.add(new HotCity("金华市", "浙江", ""));
            mHotCities.add(new HotCity("杭州市", "浙江", "101210101"));
            mHotCities.add(new HotCity("北京市", "北京", "101010100"));
            mHotCities.add(new HotCity("东莞市", "广东", ""));
            mHotCities.add(new HotCity("泉州市", "福建", ""));
            mHotCities.add(new HotCity("苏州市", "江苏", ""));
            mHotCities.add(new HotCity("温州市", "浙江", ""));
            mHotCities.add(new HotCity("佛山市", "广东", ""));
            mHotCities.add(new HotCity("郑州市", "河南", ""));

        }
        if (mLocatedCity == null) {
            mLocatedCity = new LocatedCity(getString(R.string.cp_locating), "未知", "0");
            locateState = LocateState.LOCATING;
        } else {
            locateState = LocateState.SUCCESS;
        }
        getPresenter().setLocatedCity(mLocatedCity);
        cityRecyclerview.setHasFixedSize(true);
        // The section decoration must stay the first one added, because setCitys reads it back
        // with getItemDecorationAt(0) and casts it to SectionItemDecoration.
        cityRecyclerview.addItemDecoration(new SectionItemDecoration(this, null));
        cityRecyclerview.addItemDecoration(new DividerItemDecoration(this));
        sideIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(this));
        sideIndexBar.setOverlayTextView(tvOverlay).setOnIndexChangedListener(this);
        EditTextUtils.bindClearView(etSearchBox, clearAll);
        etSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After the first list has arrived, every edit re-queries the presenter with the
                // trimmed text, so the results again flow into setCitys.
                if (hasLoadedAll) {
                    getPresenter().loadCity(CityPickerActivity2.this, s.toString().trim());
                }
            }
        });
    }


    /**
     * Shows the empty view for a null or empty list, creates the adapter only on the first call,
     * then pushes the data to both the section decoration and the adapter on every call.
     */
    void setCitys(List<City> data) {
        hasLoadedAll = true;
        cpEmptyView.setVisibility(data == null || data.size() == 0 ? View.VISIBLE : View.GONE);
        if (mAdapter == null) {
            mAdapter = new CityListAdapter(CityPickerActivity2.this, data, mHotCities, locateState);
            mAdapter.autoLocate(true);
            mAdapter.setInnerListener(this);
            mAdapter.setLayoutManager((LinearLayoutManager) cityRecyclerview.getLayoutManager());
            cityRecyclerview.setAdapter(mAdapter);
            // A city that is already known, from the extra or from a fix that came before the
            // adapter existed, is shown as located at once. Otherwise location is started and the
            // result is applied later in onLocationChanged.
            if (TextUtils.isEmpty(localCity)) {
                // 启动定位
                mlocationClient.startLocation();
            } else {
                mAdapter.updateLocateState(new LocatedCity(localCity,
                        localCity,
                        ""), LocateState.SUCCESS);
                locateState = LocateState.SUCCESS;
            }
        }
        ((SectionItemDecoration) cityRecyclerview.getItemDecorationAt(0)).setData(data);
        mAdapter.updateData(data);
    }

    @Override
    protected CityPickerPresenter createPresenter() {
        return new CityPickerPresenter();
    }

    /**
     * The back button returns a city only when one is known. The search button sends the untrimmed
     * box text, unlike the text watcher.
     */
    @OnClick({R.id.btn_search, R.id.clear_all, R.id.tb_IvReturn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                if (!TextUtils.isEmpty(localCity)){
                    Intent i = new Intent();
                    i.putExtra("city",localCity);
                    setResult(5, i);
                }
                finish();
                break;
            case R.id.btn_search: //搜索
                String keyword = etSearchBox.getText().toString();
                getPresenter().loadCity(CityPickerActivity2.this, keyword);
                break;
            case R.id.clear_all: //清空编辑框
                etSearchBox.setText("");
                break;
        }
    }


    @Override
    public void onRequestSuccess(String msg) {

    }

    @Override
    public void onRequestFailure(String msg) {

    }

    @Override
    public void setListCity(List<City> mList) {
        setCitys(mList);
    }

    /**
     * Called by the adapter when a city is tapped; it returns the city's name with result code 5
     * and plays a slide transition as the screen closes.
     */
    @Override
    public void dismiss(int position, City data) {
        LogUtil.info("=TestTest=", "dismiss: " + position + " ; " + data);
        Intent i = new Intent();
        i.putExtra("city", data.getName());
        setResult(5, i);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Called from the adapter's locate entry; it only runs a permission check for coarse and fine
     * location through PermissionsUtils, with no callback.
     */
    @Override
    public void locate() {
        String[] permissionList = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionsUtils.getInstance().chekPermissions(this, permissionList, null);
    }

    /**
     * Scrolls the list to the section for the touched index letter; touches that come before the
     * adapter exists are ignored.
     */
    @Override
    public void onIndexChanged(String s, int position) {
        if (mAdapter != null) mAdapter.scrollToSection(s);
    }

    /**
     * Called for each fix, every 2000 ms, until the client is stopped; error code 0 means success,
     * and any other code goes to the failure branch.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        PermissionsUtils.showSystemSetting = true;
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int locationType = aMapLocation.getLocationType();//获取当前定位结果来源
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取定位精度
                String cityInfo = aMapLocation.getCity();
                localCity = cityInfo;
                if (localCity!=null){
                    localCity = localCity.replace(" ","");
                }
                // An empty city name is retried: a pending retry is dropped and a new one is
                // queued 300 ms later, so several empty fixes in a row lead to one restart.
                if (TextUtils.isEmpty(localCity)){
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1,300);
                }else {
                    // The adapter is updated only if it exists; either way localCity keeps the
                    // name, so a later first setCitys shows it as SUCCESS.
                    if (mAdapter != null) {
                        mAdapter.updateLocateState(new LocatedCity(localCity,
                                localCity,
                                ""), LocateState.SUCCESS);
                        locateState = LocateState.SUCCESS;
                    }
                    //停止定位服务
                    mlocationClient.stopLocation();
                }
            } else {
                // 定位失败
                if (mAdapter != null) {
                    // On failure the located slot shows a retry label in FAILURE state; location
                    // is not stopped here, so further fixes keep arriving.
                    mAdapter.updateLocateState(new LocatedCity("定位失败请重试", "定位失败请重试", ""), LocateState.FAILURE);
                    locateState = LocateState.FAILURE;
                }
            }
        }

    }

    /**
     * Message 1 restarts the location client on the main thread; onDestroy empties this queue so
     * no restart runs after the client is destroyed.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                //停止定位服务
                mlocationClient.stopLocation();
                //开启定位服务
                mlocationClient.startLocation();
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are cleared before the client is destroyed, so a queued restart cannot
        // reach a destroyed client.
        handler.removeCallbacksAndMessages(null);
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
        PermissionsUtils.showSystemSetting = true;
    }
}
