// Stand-in for CityPicker (com.zaaach.citypicker): only the members this app calls.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/** What the city list asks of its screen: close with a picked city, or locate again. */
public interface InnerListener {
    void dismiss(int position, City data);

    void locate();
}
