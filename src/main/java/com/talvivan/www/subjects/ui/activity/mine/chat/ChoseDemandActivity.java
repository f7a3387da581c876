/*
 * Shows a list of items fetched for the "key" intent extra, lets the user pick one, and on submit
 * posts it over EventBus as a "demand" chat message, then closes. onCreate binds the views, reads
 * the key, sets up the list and starts the asynchronous fetch. The response either fills the
 * adapter or shows the empty image. An item click stores the chosen id, the item's key and the
 * whole item as JSON in fields, and the submit handler reads them from there. Submitting with
 * nothing chosen only shows a prompt.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.content.Context;
import android.net.ParseException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.chat.GetDemandOrResumeData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatMessageData;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.ChoseDemandAdapter;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.OKHttpUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class ChoseDemandActivity extends AppCompatActivity {
    private Context mContext;


    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_choseshop)
    LinearLayout llChoseshop;
    private ChoseDemandAdapter mAdapter;
    /**
     * This stays null until an item is clicked, and the submit branch uses that as its "nothing
     * selected" test.
     */
    private String chose_id;
    /**
     * Holds the whole clicked item as JSON; it becomes the message content on submit.
     */
    private String data;
    /**
     * Holds the clicked item's key; it becomes the message's key on submit.
     */
    private String content;
    /**
     * Read from the intent and sent as the "key" request parameter; it is null when the extra is
     * absent.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_demand);
        // Binding must come before initRecycleView and initAdapter, because both use recyclerView.
        ButterKnife.bind(this);
        key = getIntent().getStringExtra("key");
        initRecycleView();
        initAdapter();
        // The request is asynchronous, so the list stays empty until onResponse or onError runs.
        getData();

    }

    private void initRecycleView() {
        MyLayoutManager layoutManager = new MyLayoutManager(mContext, MyLayoutManager.VERTICAL, false);//创建布局管理
        recyclerView.setLayoutManager(layoutManager);//给RecyclerView设置布局管理器
    }

    private void initAdapter() {
        mAdapter = new ChoseDemandAdapter(mContext);
        recyclerView.setAdapter(mAdapter);//给RecyclerView设置适配器
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click overwrites all three selection fields, so only the last item clicked
                // is sent. The item's id is passed to the adapter as a string, and
                // notifyDataSetChanged redraws the whole list.
                mAdapter.setClickPosition(mAdapter.getData().get(position).getId() + "");
                content = mAdapter.getData().get(position).getKey();
                data = GsonUtil.GsonString(mAdapter.getData().get(position));
                mAdapter.notifyDataSetChanged();
                chose_id=mAdapter.getData().get(position).getId() + "";
            }
        });
    }

    public void getData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("key", key);
        LogUtil.error("map", new Gson().toJson(params));
        OKHttpUtils.newInstance(mContext).postAsyncContextData("https://chat.service.example/api/chat/demandOrresume", mContext, params, new OKHttpUtils.MyCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                // A transport failure shows the empty image in place of the list.
                LogUtil.error("e", e.toString());
                ToastUtil.myToast("获取失败请重试");
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(int code, String json, String extra) throws ParseException {
                LogUtil.error("获取简历列表", json);
                // The body is nested: an outer data object carries code and info, and info carries
                // the list.
                GetDemandOrResumeData data = GsonUtil.jsonToBean(json, GetDemandOrResumeData.class);
                // There are three outcomes. A nonzero code or a null info gives a toast plus the
                // empty image. A null or empty list gives the empty image with no toast. A list
                // of, say, 3 items hides the image and shows them.
                if (data.getData().getCode() == 0) {
                    if (data.getData().getInfo() != null) {
                        if (data.getData().getInfo().getList() != null) {
                            if (data.getData().getInfo().getList().size() > 0) {
                                ivNothing.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // setNewData replaces any earlier list instead of adding to it.
                                mAdapter.setNewData(data.getData().getInfo().getList());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ivNothing.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            ivNothing.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.myToast("获取失败请重试");
                        ivNothing.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.myToast("获取失败请重试");
                    ivNothing.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }, "");
    }

    @OnClick({R.id.tv_close, R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close and cancel both finish the screen without sending anything.
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                // TextUtils.isEmpty treats a null chose_id as empty, so submitting before any item
                // is clicked only shows the prompt.
                if (!TextUtils.isEmpty(chose_id)) {
                    GetChatMessageData getChatMessageData = new GetChatMessageData();
                    getChatMessageData.setContent(data);
                    getChatMessageData.setKey(content);
                    // The type "demand" tells the receiver of this message how to read its JSON
                    // content.
                    getChatMessageData.setMestype("demand");
                    LogUtil.error("demandsend", new Gson().toJson(getChatMessageData));
                    //发送消息
                    EventBus.getDefault().post(getChatMessageData);
                    finish();
                } else {
                    ToastUtil.myToast("请选择您要发送的简历");
                }
                break;
        }
    }
}
