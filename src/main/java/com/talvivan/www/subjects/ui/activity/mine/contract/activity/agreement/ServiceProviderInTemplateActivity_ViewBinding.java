/*
 * Binds the template layout field and connects the return and next buttons to onViewClicked. The
 * click listeners are DebouncingOnClickListeners, so rapid repeat taps are ignored. unbind clears
 * the field and removes both listeners.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.ServiceProviderInTemplateLayout;

public class ServiceProviderInTemplateActivity_ViewBinding implements Unbinder {
    private ServiceProviderInTemplateActivity target;

    private View viewReturn;
    private View viewNext;

    public ServiceProviderInTemplateActivity_ViewBinding(ServiceProviderInTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can call onViewClicked on it.
     */
    public ServiceProviderInTemplateActivity_ViewBinding(final ServiceProviderInTemplateActivity target, View source) {
        this.target = target;

        target.mServiceProviderInTemplateLayout = Utils.findRequiredViewAsType(source, R.id.activity_service_provider_in_template_layout, "field 'mServiceProviderInTemplateLayout'", ServiceProviderInTemplateLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.activity_service_provider_in_template_tv_return, "method 'onViewClicked'");
        // Keeps the button views so unbind can remove their listeners.
        viewReturn = view;
        // Through the debouncing listener, a double tap on next opens only one signing screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_service_provider_in_template_tv_next, "method 'onViewClicked'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceProviderInTemplateActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mServiceProviderInTemplateLayout = null;

        // Removing the listeners stops the buttons from holding a reference to the activity after
        // unbind.
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
