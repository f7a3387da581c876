package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.JsonResponseListener;
import com.kongzue.baseokhttp.util.JsonMap;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetMessageNoticCountInfoData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatListInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minetop.ChatListPresenter;
import com.talvivan.www.subjects.push.MyMessageReceiver;
import com.talvivan.www.subjects.push.PushOberver;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.ChatListAdapter;
import com.talvivan.www.subjects.ui.view.chat.IChatListView;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.List;
import java.util.Map;

import org.base.app.view.SlideRecyclerView;

public class ChatListActivity extends ABaseActivity<IChatListView, ChatListPresenter> implements IChatListView, PushOberver {

    private static final int PAGE_SIZE = 10;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_chat_list_slide_recycler)
    SlideRecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_system_unread_num)
    TextView tvSystemUnreadNum;

    private ChatListAdapter madapter;
    private boolean isRefresh;
    private String head_pic_me;
    private String num = "0";
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        ButterKnife.bind(this);
        myProgressDialog.show();
        tbTvBarTitle.setText("聊天室");
        if (getIntent() != null) {
            head_pic_me = getIntent().getStringExtra("headpor");
            type = getIntent().getStringExtra("info");
        }
        initRecycleView();
        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getUserInfo() != null) {
            getPresenter().GetMessageNoticCount();
        }
    }

    private void initAdapter() {
        madapter = new ChatListAdapter(this);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ChatListActivity.this, ChatActivity.class);
                intent.putExtra("key", madapter.getData().get(position).getKey());
                intent.putExtra("usid", madapter.getData().get(position).getTouid() + "");
                startActivity(intent);
            }
        });
        madapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final AlertDialog RenewalDialog = new AlertDialog(ChatListActivity.this).builder();
                RenewalDialog.setGone().setTitle("提示")
                        .setMsg("是否删除当前对话")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HttpRequest.build(ChatListActivity.this, ApiURL.GLOBAL_CHAT + "Chatbse/delusermenu")
                                        .addHeaders("Charset", "UTF-8")
                                        .addParameter("key", madapter.getData().get(position).getKey())
                                        .addParameter("touid", madapter.getData().get(position).getTouid())
                                        .addParameter("id", madapter.getData().get(position).getId())
                                        .setJsonResponseListener(new JsonResponseListener() {
                                            @Override
                                            public void onResponse(JsonMap response, Exception error) {
                                                LogUtil.error("删除用户对话", new Gson().toJson(response));
                                                if (error == null) {
                                                    if (response.getJsonMap("data").getInt("code") == 0) {
                                                        refresh();
                                                    } else {
                                                        ToastUtil.myToast("删除失败请重试");
                                                    }
                                                } else {
                                                    ToastUtil.myToast("网络错误，请检查网络后重试");
                                                }
                                            }
                                        })
                                        .doPost();
                            }
                        })

                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RenewalDialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .show();
                return true;
            }
        });
        recyclerView.setAdapter(madapter);
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeColors(android.graphics.Color.rgb(255, 179, 33));
        MyLayoutManager manager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyMessageReceiver.addOberver(this);
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyMessageReceiver.removeOberver(this);
    }

    private void refresh() {
        isRefresh = true;
        madapter.setEnableLoadMore(false);
        getPresenter().GetChatListInfo();
    }

    private void setData(List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            madapter.setNewData(data);
        } else {
            if (size > 0) {
                madapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            madapter.loadMoreEnd(isRefresh);
        } else {
            madapter.loadMoreComplete();
        }
    }

    @Override
    protected ChatListPresenter createPresenter() {
        return new ChatListPresenter();
    }

    @Override
    public void onRequestSuccess(List<GetChatListInfoData> getMsgListInfo1) {

        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        recyclerView.setVisibility(View.VISIBLE);
        if (getMsgListInfo1.size() > 0) {
            setData(getMsgListInfo1);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        if (myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        setData(null);
        if (isRefresh) {
            madapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
        } else {
            if (msg.equals("")) {
                madapter.loadMoreEnd();
                msg = "已经到底了哦！";
            } else {
                madapter.loadMoreFail();
            }
            ToastUtil.myToast(msg);
        }
    }

    @OnClick({R.id.tb_IvReturn, R.id.chatlist_layout_system_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.chatlist_layout_system_msg:
                if (getUserInfo() != null) {
                    ActivityUtils.startSystemMessagesNewActivity(ChatListActivity.this);
                } else {
                    startActivity(new Intent(ChatListActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void notifypush(Map<String, String> map) {
        if (TextUtils.equals(map.get("tag"), "chat")) {
            refresh();
        }
    }

    @Override
    public void getChatListNum(GetMessageNoticCountInfoData getMessageNoticCountInfoData) {
        if (getMessageNoticCountInfoData == null) {
            return;
        } else {
            num = getMessageNoticCountInfoData.getCount();
            if (!TextUtils.isEmpty(num) && !num.equals("0")) {
                ViewTools.setGone(tvSystemUnreadNum, false);
                ViewTools.setViewValue(tvSystemUnreadNum, String.valueOf(num));
                if (!TextUtils.isEmpty(getMessageNoticCountInfoData.getType())) {
                    type = getMessageNoticCountInfoData.getType();
                } else {
                    type = "0";
                }
            } else {
                ViewTools.setGone(tvSystemUnreadNum, true);
            }
        }
    }
}
