/*
 * Binds SystemMessagesNewActivity's tab layout field to the view with its id, searching from the
 * window's decor view unless another root is given. Binding throws if the id is missing or the
 * view is not a MaterialTabLayout. unbind clears the field and throws if it is called a second
 * time.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qiaomu.tablayout.MaterialTabLayout;
import com.talvivan.www.subjects.R;

public class SystemMessagesNewActivity_ViewBinding implements Unbinder {
    private SystemMessagesNewActivity target;

    public SystemMessagesNewActivity_ViewBinding(SystemMessagesNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemMessagesNewActivity_ViewBinding(SystemMessagesNewActivity target, View source) {
        this.target = target;

        target.materialTab = Utils.findRequiredViewAsType(source, R.id.activity_system_messages_new_materialTab, "field 'materialTab'", MaterialTabLayout.class);
    }

    @Override
    public void unbind() {
        SystemMessagesNewActivity target = this.target;
        // The target is cleared first, so any call after the first unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.materialTab = null;
    }
}
