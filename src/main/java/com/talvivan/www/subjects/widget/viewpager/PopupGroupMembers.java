/*
 * Shows the group's members in a bottom popup and reports the one picked. setData stores the full
 * list and shows it. Typing a keyword posts a search event, and the answer arrives through
 * setSearchData, or setNoData for the empty label. Clearing the field shows the stored list again.
 * A tap on a member calls getName, and the "@所有人" row builds an everyone entry and calls atAll.
 * Each pick, like the close button, dismisses the popup.
 */
package com.talvivan.www.subjects.widget.viewpager;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.ui.adapter.new_chat.GroupMembersAdapter2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The group chat's "@" picker: the members (a search asks the group chat screen, through the event
 * "event_search_chat_group_member", and comes back through setSearchData), and for the group's
 * leader "@所有人". A pick goes to the listener and closes the picker.
 */
public class PopupGroupMembers extends PopupWindow {

    public interface onGetTypeClckListener {
        void getName(GroupMembersData.DataBean.InfoBean.ListBean bean);

        void atAll(GroupMembersData.DataBean.InfoBean.ListBean bean);
    }

    private final Activity mActivity;
    private final EditText etSearch;
    private final TextView tvAtAll;
    private final TextView tvEmpty;
    private final GroupMembersAdapter2 adapter;
    /**
     * The full member list from setData. Search results only replace what is shown, so an emptied
     * search field returns to this list.
     */
    private List<GroupMembersData.DataBean.InfoBean.ListBean> members = new ArrayList<>();
    private onGetTypeClckListener listener;

    public PopupGroupMembers(Context context, Activity activity) {
        super(context);
        mActivity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_group_members, null);
        setContentView(view);
        // Lets the search field take keyboard input.
        setFocusable(true);
        etSearch = view.findViewById(R.id.popup_group_members_search);
        tvAtAll = view.findViewById(R.id.popup_group_members_at_all);
        tvEmpty = view.findViewById(R.id.popup_group_members_empty);
        RecyclerView recyclerView = view.findViewById(R.id.popup_group_members_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GroupMembersAdapter2(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
                if (listener != null) {
                    // Passes the bean at the tapped row of whichever list is shown, full or
                    // searched.
                    listener.getName(adapter.getItem(position));
                }
                dismiss();
            }
        });
        tvAtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupMembersData.DataBean.InfoBean.ListBean all = new GroupMembersData.DataBean.InfoBean.ListBean();
                // Uid 0 with the prefix "所有人" stands for everyone rather than one member.
                all.setUid(0);
                all.setPrefixes("所有人");
                if (listener != null) {
                    listener.atAll(all);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.popup_group_members_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Whitespace alone counts as empty, so no search is sent for it.
                if (keyword.isEmpty()) {
                    show(members);
                } else {
                    // No list is shown here; the screen that handles the event answers through
                    // setSearchData or setNoData.
                    EventBus.getDefault().post(new EventType("event_search_chat_group_member", keyword));
                }
            }
        });
    }

    public void setOnGetTypeClckListener(onGetTypeClckListener listener) {
        this.listener = listener;
    }

    /**
     * Whether the user is the group's leader (only the leader may mention everyone).
     */
    public void setGL(boolean isGroupLeader) {
        // GONE rather than INVISIBLE, so the list moves up into the row's space.
        tvAtAll.setVisibility(isGroupLeader ? View.VISIBLE : View.GONE);
    }

    public void setData(List<GroupMembersData.DataBean.InfoBean.ListBean> data) {
        // Keeps the caller's list object itself as the full list.
        members = data;
        show(data);
    }

    public void setSearchData(List<GroupMembersData.DataBean.InfoBean.ListBean> data) {
        show(data);
    }

    public void setNoData() {
        show(new ArrayList<GroupMembersData.DataBean.InfoBean.ListBean>());
    }

    public void clearEdit() {
        // Goes through the search field's watcher, which for empty text shows the stored members
        // again.
        etSearch.setText("");
    }

    public void showPopupWindow(View parent) {
        // Skips the call when the popup is already showing or the host screen is finishing, so no
        // window is attached to a screen that is going away.
        if (!isShowing() && !mActivity.isFinishing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    private void show(List<GroupMembersData.DataBean.InfoBean.ListBean> data) {
        // The empty label shows exactly when the given list is empty.
        adapter.setNewData(data);
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
