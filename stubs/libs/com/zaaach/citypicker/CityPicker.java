// Stand-in for CityPicker (com.zaaach.citypicker): only the members this app calls.
package com.zaaach.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

/**
 * Sets up and shows the city picker dialog in an activity, and passes location results to the
 * dialog it showed there.
 */
public class CityPicker {

    private static final String TAG = "CityPicker";

    private final FragmentActivity activity;
    private List<HotCity> hotCities;
    private LocatedCity locatedCity;
    private OnPickListener onPickListener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /** The stand-in shows the dialog without animation. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    /** null shows the located entry as still locating. */
    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setHotCities(hotCities);
        dialog.setLocatedCity(locatedCity);
        dialog.setOnPickListener(onPickListener);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /** Hands a location result (a LocateState) to the dialog shown in this activity, if any. */
    public void locateComplete(LocatedCity location, int state) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (dialog instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) dialog).locationChanged(location, state);
        }
    }
}
