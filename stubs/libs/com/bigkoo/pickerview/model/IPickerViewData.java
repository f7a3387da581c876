// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.model;

/**
 * An option that gives its own text for the wheel. Other options show String.valueOf(option).
 */
public interface IPickerViewData {
    String getPickerViewText();
}
