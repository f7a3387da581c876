/*
 * Binds the bottom area of ServiceProviderInDetailsActivity after the template binding has bound
 * its own views.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ServiceProviderInDetailsActivity_ViewBinding extends ServiceProviderInTemplateActivity_ViewBinding {
    private ServiceProviderInDetailsActivity target;

    public ServiceProviderInDetailsActivity_ViewBinding(ServiceProviderInDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceProviderInDetailsActivity_ViewBinding(ServiceProviderInDetailsActivity target, View source) {
        // Template views and click listeners are bound by the parent constructor before this
        // lookup.
        super(target, source);

        this.target = target;

        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.activity_service_provider_in_template_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceProviderInDetailsActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutBottom = null;

        // The parent unbind runs after this field is cleared and removes the button listeners.
        super.unbind();
    }
}
