/*
 * Shows a list of ChatInvitationData entries for one room. It reads the key, room id and room name
 * from the launching intent, sets up a vertical list and asks SeeInvitationPresenter to load the
 * data. The presenter reports back through onRequestSuccess, which fills the adapter, or switches
 * to the no-data text when the result is empty or of another type. Pull-to-refresh is switched
 * off, and within this class the load is requested only from onCreate.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.new_chat.ChatInvitationData;
import com.talvivan.www.subjects.presenter.new_chat.SeeInvitationPresenter;
import com.talvivan.www.subjects.ui.adapter.new_chat.SeeInvitationAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;

public class SeeInvitationActivity extends ABaseActivity<IView, SeeInvitationPresenter> implements IView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.see_invitation_tv_name)
    TextView seeInvitationTvName;
    @BindView(R.id.tv_no_data)
    TextView tvNnoData;

    private SeeInvitationAdapter seeInvitationAdapter;
    private String key = "0", roomId = "0", roomName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_invitation);
        // Binding must follow setContentView, because the binder looks up views under the window's
        // decor view.
        ButterKnife.bind(this);

        ViewTools.setViewValue(tbTvBarTitle, "邀请消息");

        if (getIntent() != null) {
            key = getIntent().getStringExtra("intent_chat_key");
            roomId = getIntent().getStringExtra("CHAT_ORIGINAL_ROOM_ID");
            roomName = getIntent().getStringExtra("CHAT_ORIGINAL_ROOM_NAME");
        }
        // An empty or absent room name gives the plain heading; otherwise the room name is placed
        // before the heading text.
        ViewTools.setViewValue(seeInvitationTvName, TextUtils.isEmpty(roomName) ? "邀请情况" : roomName + "的邀请情况");
        initRecycler();
        initAdapter();
        // Runs after initAdapter, so the adapter already exists when the presenter's response
        // reaches onRequestSuccess.
        getPresenter().getSeeInvitatiList(key, roomId);
    }

    private void initRecycler() {
        // Disabling the layout turns off pull-to-refresh, so the user cannot trigger a reload.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(false);
        // Vertical and not reversed, so the first item sits at the top.
        MyLayoutManager mLayoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    private void initAdapter() {
        seeInvitationAdapter = new SeeInvitationAdapter();
        recyclerView.setAdapter(seeInvitationAdapter);
    }


    /**
     * The binding routes the return icon's clicks here; checking the id lets other ids share this
     * handler.
     */
    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.tb_IvReturn) {
            finish();
        }
    }

    @Override
    protected SeeInvitationPresenter createPresenter() {
        return new SeeInvitationPresenter();
    }

    @Override
    public void onRequestSuccess(Object t) {
        // A non-empty list replaces the adapter's data, clears the gone flag on the list and sets
        // it on tv_no_data. A null or empty list, or a result of any other type, does the reverse.
        if (t instanceof ChatInvitationData) {
            List<ChatInvitationData.ListBean> list = ((ChatInvitationData) t).getList();
            if (list!=null&&list.size()>0){
                ViewTools.setGone(recyclerView, false);
                ViewTools.setGone(tvNnoData, true);
                seeInvitationAdapter.setNewData(list);
                seeInvitationAdapter.notifyDataSetChanged();
            }else {
                ViewTools.setGone(recyclerView, true);
                ViewTools.setGone(tvNnoData, false);
            }
        }else {
            ViewTools.setGone(recyclerView, true);
            ViewTools.setGone(tvNnoData, false);
        }

    }

    @Override
    public void onRequestFailure(String msg) {
    }
}
