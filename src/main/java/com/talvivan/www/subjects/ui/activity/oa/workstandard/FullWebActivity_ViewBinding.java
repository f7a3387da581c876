/*
 * Fills FullWebActivity's webView field from the layout when constructed and empties it in unbind;
 * there are no click listeners, so nothing else is held.
 */
package com.talvivan.www.subjects.ui.activity.oa.workstandard;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * Binds the web view of FullWebActivity.
 */
public class FullWebActivity_ViewBinding implements Unbinder {
    private FullWebActivity target;

    public FullWebActivity_ViewBinding(FullWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FullWebActivity_ViewBinding(final FullWebActivity target, View source) {
        this.target = target;

        // Throws if the layout has no WebView with this id, so the activity never continues with
        // an unset field.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        FullWebActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
