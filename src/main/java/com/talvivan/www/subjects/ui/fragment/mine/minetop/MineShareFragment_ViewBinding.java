/*
 * Butter Knife view binding for MineShareFragment. The constructor looks up four views by id in
 * the inflated layout and stores them in the fragment's fields. unbind sets those fields back to
 * null and can run only once.
 */
package com.talvivan.www.subjects.ui.fragment.mine.minetop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class MineShareFragment_ViewBinding implements Unbinder {
    private MineShareFragment target;

    public MineShareFragment_ViewBinding(MineShareFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or its view has another type, naming
        // the field in the message.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind hits the check above and throws.
        this.target = null;

        target.radioGroup = null;
        target.recyclerView = null;
        target.smartrefreshlayout = null;
        target.empty = null;
    }
}
