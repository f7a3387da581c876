/*
 * Binds EditNmeActivity's back icon, title, toolbar text, toolbar and name field to its fields.
 * The back icon and the toolbar text are routed to onViewClicked. Each lookup throws
 * IllegalStateException if the id is missing or has the wrong type. unbind nulls the fields and
 * detaches the two listeners, and it may run only once.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class EditNmeActivity_ViewBinding implements Unbinder {
    /**
     * A null value after unbind marks the bindings as cleared, so a second unbind throws.
     */
    private EditNmeActivity target;

    /**
     * The only two views with listeners, kept so unbind can detach them.
     */
    private View tbIvReturnView;
    private View tvTvBartextView;

    public EditNmeActivity_ViewBinding(EditNmeActivity target) {
        // Uses the decor view as root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public EditNmeActivity_ViewBinding(final EditNmeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        // The debouncing listener ignores a repeat tap before it re-enables on the main thread.
        // EditNmeActivity also disables the toolbar text after a submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        // The toolbar text is both a bound field and a click source, so it goes through
        // findRequiredView plus castView rather than findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.tv_tvBartext, "field 'tvTvBartext' and method 'onViewClicked'");
        target.tvTvBartext = Utils.castView(view, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
        tvTvBartextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    }

    @Override
    public void unbind() {
        // target is cleared before anything else, which makes a repeated call fail at the check
        // below.
        EditNmeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.tvTvBartext = null;
        target.toolbar = null;
        target.etName = null;

        // Removing the listeners frees the anonymous classes that capture the activity.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        tvTvBartextView.setOnClickListener(null);
        tvTvBartextView = null;
    }
}
