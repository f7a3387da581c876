// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Gets the inflated custom layout, to wire its own submit and cancel buttons. */
    void customLayout(View v);
}
