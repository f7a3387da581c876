/*
 * Attaches the views of a ChatListActivity layout to the activity's fields, and sends clicks on
 * the return icon and the system-message row to its onViewClicked. The constructor looks up each
 * id under a source view and fails if a view is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears the target's fields and
 * those listeners, and a second call throws.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

import org.base.app.view.SlideRecyclerView;

public class ChatListActivity_ViewBinding implements Unbinder {
  private ChatListActivity target;

  private View tbIvReturnView;

  private View chatlistSystemMsgView;

  public ChatListActivity_ViewBinding(ChatListActivity target) {
    // The decor view is the search root here, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatListActivity_ViewBinding(final ChatListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the id, so a renamed id
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    // This view is kept so that unbind can remove the listener from this same view.
    tbIvReturnView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so quick double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_chat_list_slide_recycler, "field 'recyclerView'", SlideRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSystemUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_system_unread_num, "field 'tvSystemUnreadNum'", TextView.class);
    // Only a listener is bound for this id; no field of the activity receives the view.
    view = Utils.findRequiredView(source, R.id.chatlist_layout_system_msg, "method 'onViewClicked'");
    chatlistSystemMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatListActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvSystemUnreadNum = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    chatlistSystemMsgView.setOnClickListener(null);
    chatlistSystemMsgView = null;
  }
}
