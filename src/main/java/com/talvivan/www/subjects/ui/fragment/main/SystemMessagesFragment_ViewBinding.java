/*
 * The constructor fills five view fields of a SystemMessagesFragment from its root view and
 * attaches one debounced listener to each of the three filter texts. unbind() then clears those
 * fields and listeners in turn, and throws if it is called a second time.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * Binds the list, its refresh layout and the three filter texts of a SystemMessagesFragment layout; the
 * filter texts (month picker, this week, this month) go to onViewClicked(View).
 */
public class SystemMessagesFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() has run, which is how a second unbind is rejected.
   */
  private SystemMessagesFragment target;

  /**
   * Held for unbind(), which removes this view's listener after the fragment's own field has been
   * nulled.
   */
  private View pwtvScreenClickView;

  private View tvWeekClickView;

  private View tvMonthClickView;

  public SystemMessagesFragment_ViewBinding(final SystemMessagesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view is found once and then cast, so the same instance goes into pwtvScreen and receives
    // the listener. A missing id, or a view that is not a TextView, makes Utils throw.
    view = Utils.findRequiredView(source, R.id.pwtv_screen, "field 'pwtvScreen' and method 'onViewClicked'");
    target.pwtvScreen = Utils.castView(view, R.id.pwtv_screen, "field 'pwtvScreen'", TextView.class);
    pwtvScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners share this handler, which receives the clicked view so it can tell
        // the picker, week and month apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    tvWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMessagesFragment target = this.target;
    // Only the first unbind() passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.pwtvScreen = null;
    target.tvWeek = null;
    target.tvMonth = null;

    // Removing the listeners drops their reference to the fragment, which they held through the
    // captured target.
    pwtvScreenClickView.setOnClickListener(null);
    pwtvScreenClickView = null;
    tvWeekClickView.setOnClickListener(null);
    tvWeekClickView = null;
    tvMonthClickView.setOnClickListener(null);
    tvMonthClickView = null;
  }
}
