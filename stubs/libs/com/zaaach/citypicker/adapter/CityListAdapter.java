// Stand-in for CityPicker (com.zaaach.citypicker): only the members this app calls.
package com.zaaach.citypicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists cities, one row each. A LocatedCity entry shows the located city (the latest from
 * updateLocateState): a tap picks it once located, or asks to locate again after a failure. A
 * HotCity entry shows the hot cities as a grid of buttons. Picks go to the InnerListener.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {

    private static final int TYPE_LOCATED = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_CITY = 2;

    private final Context context;
    private List<City> data;
    private final List<HotCity> hotCities;
    private int locateState;
    private LocatedCity locatedCity;
    private boolean autoLocate;
    private InnerListener innerListener;
    private LinearLayoutManager layoutManager;

    public CityListAdapter(Context context, List<City> data, List<HotCity> hotCities, int locateState) {
        this.context = context;
        this.data = data == null ? new ArrayList<City>() : data;
        this.hotCities = hotCities == null ? new ArrayList<HotCity>() : hotCities;
        this.locateState = locateState;
    }

    /** With true, a located entry shown while still locating asks the InnerListener to locate, once. */
    public void autoLocate(boolean autoLocate) {
        this.autoLocate = autoLocate;
    }

    public void setInnerListener(InnerListener innerListener) {
        this.innerListener = innerListener;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void updateData(List<City> data) {
        this.data = data == null ? new ArrayList<City>() : data;
        notifyDataSetChanged();
    }

    public void updateLocateState(LocatedCity location, int state) {
        this.locatedCity = location;
        this.locateState = state;
        notifyDataSetChanged();
    }

    /** Scrolls the first city listed under the index (for example "A", "热门") to the top. */
    public void scrollToSection(String section) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSection().equals(section)) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        City city = data.get(position);
        return city instanceof LocatedCity ? TYPE_LOCATED : city instanceof HotCity ? TYPE_HOT : TYPE_CITY;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // In the real library the hot cities sit in a nested three-column RecyclerView grid; this
        // stub uses a GridLayout of three equal columns and rebuilds its buttons on every bind.
        if (viewType == TYPE_HOT) {
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(3);
            view = grid;
        } else {
            view = createText(Gravity.CENTER_VERTICAL);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final City city = data.get(position);
        if (city instanceof HotCity) {
            GridLayout grid = (GridLayout) holder.itemView;
            grid.removeAllViews();
            for (int i = 0; i < hotCities.size(); i++) {
                final int index = i;
                TextView button = createText(Gravity.CENTER);
                button.setText(hotCities.get(i).getName());
                button.setBackgroundColor(0xFFF2F2F2);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(index, hotCities.get(index));
                    }
                });
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                params.setMargins(dp(6), dp(6), dp(6), dp(6));
                grid.addView(button, params);
            }
            return;
        }
        TextView text = (TextView) holder.itemView;
        if (city instanceof LocatedCity) {
            final LocatedCity located = locatedCity != null ? locatedCity : (LocatedCity) city;
            text.setText(located.getName());
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (locateState == LocateState.SUCCESS) {
                        pick(position, located);
                    } else if (locateState == LocateState.FAILURE) {
                        locateState = LocateState.LOCATING;
                        notifyItemChanged(position);
                        if (innerListener != null) {
                            innerListener.locate();
                        }
                    }
                }
            });
            if (autoLocate && locateState == LocateState.LOCATING && innerListener != null) {
                autoLocate = false;
                innerListener.locate();
            }
        } else {
            text.setText(city.getName());
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(position, city);
                }
            });
        }
    }

    private void pick(int position, City city) {
        if (innerListener != null) {
            innerListener.dismiss(position, city);
        }
    }

    private TextView createText(int gravity) {
        TextView text = new TextView(context);
        text.setGravity(gravity);
        text.setTextColor(Color.BLACK);
        text.setPadding(dp(16), dp(12), dp(16), dp(12));
        return text;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
