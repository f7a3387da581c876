/*
 * Lists the user's conversations and opens ChatActivity for the tapped one, passing its key and
 * its getTouid value. The list is reloaded on every onResume, including the first start and each
 * return from a chat. Each successful load replaces all rows and shows or hides the no-data label.
 * A failed load only shows a toast and leaves the current rows and label as they were. The
 * load-more callbacks of the view interface do nothing here.
 */
package com.talvivan.www.subjects.ui.activity.mine.minecentral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.chat.ConversationBean;
import com.talvivan.www.subjects.apiresult.mine.chat.ConversationListData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.chat.ConversationPresenter;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatActivity;
import com.talvivan.www.subjects.ui.adapter.mine.chat.ConversationAdapter;
import com.talvivan.www.subjects.ui.view.mine.chat.IConversationListView;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

/**
 * 我的私信: the user's conversations; a tap opens the chat.
 */
public class SessionListActivity extends ABaseActivity<IConversationListView<ConversationListData>, ConversationPresenter>
        implements IConversationListView<ConversationListData> {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Set in onCreate, which runs before the first onResume load, so onRequestSuccess finds it
     * ready.
     */
    private ConversationAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_list);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("我的私信");
        recyclerView.setLayoutManager(new MyLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new ConversationAdapter();
        recyclerView.setAdapter(mAdapter);
        // The item is read from mAdapter by position, and the callback's own adapter argument is
        // not used.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConversationBean bean = mAdapter.getItem(position);
                Intent intent = new Intent(SessionListActivity.this, ChatActivity.class);
                // ChatActivity receives the conversation under "key" and the bean's getTouid value
                // under "usid".
                intent.putExtra("key", bean.getKey());
                intent.putExtra("usid", bean.getTouid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate makes the list refresh each time the screen comes
        // back to the foreground.
        getPresenter().load();
    }

    @OnClick(R.id.tb_IvReturn)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    public void onRequestSuccess(ConversationListData data) {
        // The new list is set even when it is null or empty, which clears the old rows before the
        // label is toggled.
        mAdapter.setNewData(data.getInfo());
        // The null test comes first, so isEmpty is never called on a null list.
        if (data.getInfo() == null || data.getInfo().isEmpty()) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    @Override
    public void onRequestFailure(String errMsg) {
        // Only a toast is shown, and the existing rows and the no-data label stay as they were.
        ToastUtil.myToast(errMsg);
    }

    @Override
    public void hideEmpty() {
        tvNoData.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadFinish() {
    }

    @Override
    public void loadMoreComplete(ConversationListData newMyOrders) {
    }

    @Override
    public void loadMoreFailure(int statusCode, String message) {
    }
}
