/*
 * Backs a city picker. The first loadCity reads city_picker.json from assets on an IO thread and
 * turns each key's array of name and pinyin entries into City objects. It then puts the located
 * city and a hot-city entry in front. Later calls filter that cached list by keyword on the
 * caller's thread. The subscription is kept so detachMvpView can cancel a pending parse, and
 * setLocatedCity has to be called before the first load because its value is inserted when the
 * list is built.
 */
package com.talvivan.www.subjects.presenter.citypicker;

import android.content.Context;
import android.text.TextUtils;

import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.citypicker.ICityPickerView;
import com.talvivan.www.subjects.utils.FileUtils;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityPickerPresenter extends ABasePresenter<ICityPickerView> {

    /**
     * Cached list; it stays empty until the parse delivers, and after that index 0 holds the
     * located city and index 1 the hot-city entry.
     */
    List<City> allCity = new ArrayList<>();
    Disposable disposable;

    LocatedCity locatedCity;

    @Override
    public void detachMvpView() {
        // Disposing stops a pending parse from delivering its list after the view has gone.
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.detachMvpView();
    }

    public void setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
    }

    public void loadCity(Context context, String keyword) {
        // While the cache is empty, the keyword is ignored and the full list is shown once parsing
        // finishes.
        if(allCity.size() == 0) {
            loadAllCity(context);
        }else {
            // A null or blank keyword shows the whole list, including the two leading entries.
            String key = keyword == null ? null : keyword.trim();
            if (TextUtils.isEmpty(key)) {
                getmMvpView().setListCity(allCity);
            } else {
                List<City> list = searchCity(key);
                getmMvpView().setListCity(list);
            }
        }
    }

    void loadAllCity(final Context context) {
        Observable.create(new ObservableOnSubscribe<List<City>>() {
            @Override
            public void subscribe(ObservableEmitter<List<City>> e) throws Exception {
                List<City> citys = new ArrayList<>();
                // Each top-level key maps to an array of objects; getString throws if name or
                // pinyin is missing, and that ends the stream in onError.
                String json = FileUtils.getTextFromAssets(context, "city_picker.json");
                JSONObject jsonObject = new JSONObject(json);
                for (Iterator iterator = jsonObject.keys(); iterator.hasNext();) {
                    JSONArray jsonArray = jsonObject.getJSONArray((String) iterator.next());
                    for (int i = 0; i < jsonArray.length(); i ++) {
                        JSONObject rowObject = jsonArray.optJSONObject(i);
                        String cityName = rowObject.getString("name");
                        String pinyin = rowObject.getString("pinyin");
                        // Only the name and pinyin are filled; the other two constructor arguments
                        // are left empty.
                        City city = new City(cityName, "", pinyin, "");
                        citys.add(city);
                    }
                }
                e.onNext(citys);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<City> citys) {
                        // observeOn has already moved this onto the main thread; the two extra
                        // entries are inserted ahead of the parsed cities.
                        allCity = citys;
                        allCity.add(0, locatedCity);
                        allCity.add(1, new HotCity("热门城市", "未知", "0"));
                        if(isViewAttached())
                            getmMvpView().setListCity(allCity);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Linear scan that skips the located and hot entries. A city matches when its name contains
     * the keyword or its pinyin contains the lower-cased keyword, so "Bei" is checked against
     * pinyin as "bei". An empty keyword returns the cached list itself.
     */
    List<City> searchCity(String keyword) {
        List<City> result = new ArrayList();
        if(TextUtils.isEmpty(keyword)) {
            result = allCity;
        } else {
            for(int i = 0; i < allCity.size(); i ++) {
                City city = allCity.get(i);
                if(LocatedCity.class.isInstance(city) || HotCity.class.isInstance(city))
                    continue;
                if(city.getName().contains(keyword)
                        || city.getPinyin().contains(keyword.toLowerCase())) {
                    result.add(city);
                }
            }
        }

        return result;
    }
}
