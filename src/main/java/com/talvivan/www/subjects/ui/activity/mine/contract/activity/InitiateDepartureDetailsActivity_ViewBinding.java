/*
 * Binds the bottom layout of a details screen that subclasses the second departure page; the
 * superclass constructor runs first and binds and wires every inherited view. Unbinding clears
 * this class's own field, then hands over to the superclass.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class InitiateDepartureDetailsActivity_ViewBinding extends InitiateDepartureTwoActivity_ViewBinding {
    private InitiateDepartureDetailsActivity target;

    public InitiateDepartureDetailsActivity_ViewBinding(InitiateDepartureDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InitiateDepartureDetailsActivity_ViewBinding(InitiateDepartureDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.activity_initiate_departure_two_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InitiateDepartureDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutBottom = null;

        // The superclass unbind runs last. It checks and clears its own separate target reference,
        // so the inherited views and their listeners are released too.
        super.unbind();
    }
}
