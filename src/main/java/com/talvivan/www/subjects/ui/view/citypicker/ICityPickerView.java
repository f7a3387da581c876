/*
 * Request view with String data that also receives a list of City entries.
 */
package com.talvivan.www.subjects.ui.view.citypicker;

import com.talvivan.www.subjects.ui.view.IView;
import com.zaaach.citypicker.model.City;

import java.util.List;

public interface ICityPickerView extends IView<String> {
    void setListCity(List<City> data);
}
