// Stand-in for CityPicker (com.zaaach.citypicker): only the members this app calls.
package com.zaaach.citypicker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.adapter.CityListAdapter;
import com.zaaach.citypicker.adapter.InnerListener;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.adapter.decoration.SectionItemDecoration;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen list with the located city and the hot cities (the stand-in carries no city
 * database). A pick or a cancel closes it and tells the OnPickListener.
 */
public class CityPickerDialogFragment extends DialogFragment implements InnerListener {

    private List<HotCity> hotCities;
    private LocatedCity locatedCity;
    private OnPickListener onPickListener;
    private CityListAdapter adapter;

    void setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
    }

    void setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
    }

    void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView cancel = new TextView(getContext());
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setTextColor(0xFF057DFF);
        cancel.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        int padding = Math.round(14 * getResources().getDisplayMetrics().density);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onPickListener != null) {
                    onPickListener.onCancel();
                }
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The real dialog puts these two rows ahead of every city from its bundled database and
        // adds a search box; in this stub the list holds only these two rows, so there is nothing
        // to search.
        List<City> data = new ArrayList<>();
        int state = locatedCity == null ? LocateState.LOCATING : LocateState.SUCCESS;
        data.add(locatedCity == null ? new LocatedCity("正在定位…", "未知", "0") : locatedCity);
        data.add(new HotCity("热门城市", "未知", "0"));
        adapter = new CityListAdapter(getContext(), data, hotCities, state);
        adapter.autoLocate(true);
        adapter.setInnerListener(this);
        RecyclerView list = new RecyclerView(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        list.addItemDecoration(new SectionItemDecoration(getContext(), data));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onPickListener != null) {
            onPickListener.onCancel();
        }
    }

    /** Shows a location result: the located city once found, or a failure text to tap to retry. */
    void locationChanged(LocatedCity location, int state) {
        if (adapter != null) {
            adapter.updateLocateState(location, state);
        }
    }

    @Override
    public void dismiss(int position, City data) {
        dismiss();
        if (onPickListener != null) {
            onPickListener.onPick(position, data);
        }
    }

    @Override
    public void locate() {
        if (onPickListener != null) {
            onPickListener.onLocate();
        }
    }
}
