/*
 * Binds the toolbar, radio group and ViewPager of a TrafficResourceListActivity to its fields, and
 * routes clicks on the back arrow to onViewClicked(), which takes no argument. unbind() clears
 * those fields and the listener, and it throws if called a second time.
 */
package com.talvivan.www.subjects.ui.activity.traffic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class TrafficResourceListActivity_ViewBinding implements Unbinder {
  private TrafficResourceListActivity target;

  private View tbIvReturnView;

  /**
   * Searches the decor view, so setContentView must already have run.
   */
  public TrafficResourceListActivity_ViewBinding(TrafficResourceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrafficResourceListActivity_ViewBinding(final TrafficResourceListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // This listener is debounced: a second tap before the posted reset runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.rbShequn = Utils.findRequiredViewAsType(source, R.id.rb_shequn, "field 'rbShequn'", RadioButton.class);
    target.rbLive = Utils.findRequiredViewAsType(source, R.id.rb_live, "field 'rbLive'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TrafficResourceListActivity target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.rbShequn = null;
    target.rbLive = null;
    target.radioGroup = null;
    target.viewpager = null;

    // Removing the listener frees the activity reference that the anonymous listener captured and
    // the view still holds.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
