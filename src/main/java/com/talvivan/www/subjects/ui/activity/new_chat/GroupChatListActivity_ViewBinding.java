/*
 * Wires GroupChatListActivity's views from a root view into the activity's fields. It routes
 * clicks on the return icon and on the create-group, invitation and system-message rows to the
 * activity's single onViewClicked, which tells them apart by view id. Each lookup requires its
 * view, so the layout must already be set when the constructor runs. unbind reverses the work by
 * clearing the fields and the four listeners, and it may run only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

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

/**
 * Holds the activity and the four clickable views so that unbind can detach exactly what the
 * constructor attached.
 */
public class GroupChatListActivity_ViewBinding implements Unbinder {
    private GroupChatListActivity target;

    private View tbIvReturnView;

    private View createGroupView;

    private View invitationView;

    private View systemMsgView;

    public GroupChatListActivity_ViewBinding(GroupChatListActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    public GroupChatListActivity_ViewBinding(GroupChatListActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws, and this description string names the
        // field and method in the error message.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        // The raw view is kept apart from the cast field so that unbind can remove its listener
        // after the activity field is nulled.
        tbIvReturnView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the first has
        // been handled, so one tap cannot fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType both finds and casts, and it throws if the view is missing or has
        // a different type.
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_chat_list_slide_recycler, "field 'recyclerView'", SlideRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvSystemUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_system_unread_num, "field 'tvSystemUnreadNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chatlist_layout_create_group, "field 'chatlistLayoutCreateGroup' and method 'onViewClicked'");
        target.chatlistLayoutCreateGroup = view;
        createGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chatlist_layout_inviation, "field 'chatlistLayoutInviation' and method 'onViewClicked'");
        target.chatlistLayoutInviation = view;
        invitationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.invitationUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_invitation_unread_num, "field 'invitationUnreadNum'", TextView.class);
        // The system-message row has no activity field; this binding's own reference is the only
        // one kept, for unbinding.
        view = Utils.findRequiredView(source, R.id.chatlist_layout_system_msg, "method 'onViewClicked'");
        systemMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupChatListActivity target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.tvTvBartext = null;
        target.ivMore = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.tvSystemUnreadNum = null;
        target.chatlistLayoutCreateGroup = null;
        target.chatlistLayoutInviation = null;
        target.invitationUnreadNum = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reach it.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        createGroupView.setOnClickListener(null);
        createGroupView = null;
        invitationView.setOnClickListener(null);
        invitationView = null;
        systemMsgView.setOnClickListener(null);
        systemMsgView = null;
    }
}
