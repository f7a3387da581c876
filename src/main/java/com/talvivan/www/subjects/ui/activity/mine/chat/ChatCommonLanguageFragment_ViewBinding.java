/*
 * Binds ChatCommonLanguageFragment's list, empty-state image and two buttons to views in its
 * layout and sends clicks on both buttons to onViewClicked. The clicked views are kept so unbind
 * can remove their listeners; unbind also nulls the fragment's fields and throws if called again.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ChatCommonLanguageFragment_ViewBinding implements Unbinder {
    private ChatCommonLanguageFragment target;

    private View tvAddClickView;
    private View tvAdministrationClickView;

    /**
     * source is the inflated root passed to ButterKnife.bind in the fragment's onCreateView.
     */
    public ChatCommonLanguageFragment_ViewBinding(final ChatCommonLanguageFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddClickView = view;
        // Both buttons call the same method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_administration, "field 'tvAdministration' and method 'onViewClicked'");
        target.tvAdministration = Utils.castView(view, R.id.tv_administration, "field 'tvAdministration'", TextView.class);
        tvAdministrationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatCommonLanguageFragment target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivNothing = null;
        target.tvAdd = null;
        target.tvAdministration = null;

        // Removing the listeners drops the reference to the fragment they hold through the final
        // target parameter.
        tvAddClickView.setOnClickListener(null);
        tvAddClickView = null;
        tvAdministrationClickView.setOnClickListener(null);
        tvAdministrationClickView = null;
    }
}
