/*
 * Shows the user's common phrases for the given "key" in a vertical list and lets the user add,
 * edit or delete them. onCreate registers this activity on EventBus, builds the list and loads it
 * through getData; onDestroy unregisters it, so events are only handled while the screen exists.
 * Edit and add both open AddLanguageActivity: edit passes the row's id and text, add passes
 * neither. After a successful save, that screen posts the "refesh" EventType, which onMsgEvent
 * answers by calling getData again. Delete asks for confirmation, calls the delete endpoint and
 * reloads on success. When no rows can be shown, ivNothing takes the list's place.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.JsonResponseListener;
import com.kongzue.baseokhttp.util.JsonMap;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.mine.chat.GetMycommonLangueData;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.AdministrationLaguageApapter;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.OKHttpUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的--》管理常用语
 */
public class AdministrationLanguageActivity extends AppCompatActivity {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_tvBartext)
    TextView tvTvBartext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    private Context mContext;
    /**
     * Passed in by the caller and sent with every request and to AddLanguageActivity; it is null
     * if the extra is absent.
     */
    private String key;
    /**
     * A new dialog is assigned on each delete and dismissed in that request's callback.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the rows on screen; the click callbacks read ids and text from its data by position.
     */
    private AdministrationLaguageApapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administration_language);
        ButterKnife.bind(this);
        // The check avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = this;
        key = getIntent().getStringExtra("key");
        tvTvBartext.setText("完成");
        tbTvBarTitle.setText("管理常用语");
        // The layout manager and adapter are set before getData runs, so the response handler can
        // fill mAdapter directly.
        initRecycleView();
        initAdapter();
        getData();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        MyLayoutManager layoutManager = new MyLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mAdapter = new AdministrationLaguageApapter(mContext);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnViewClickListener(new AdministrationLaguageApapter.OnViewClickListener() {
            @Override
            public void onEdit(final int position) {
                // The id is turned into a String because AddLanguageActivity reads it with
                // getStringExtra; a non-empty id makes that screen update instead of add.
                Intent intent = new Intent(AdministrationLanguageActivity.this, AddLanguageActivity.class);
                intent.putExtra("key", key);
                intent.putExtra("id", mAdapter.getData().get(position).getId() + "");
                intent.putExtra("data", mAdapter.getData().get(position).getContent());
                LogUtil.error("id", mAdapter.getData().get(position).getId() + "");
                startActivity(intent);
            }

            @Override
            public void onDelete(final int position) {
                // position is captured when the dialog opens, and the row's id is read from the
                // adapter only when the user confirms.
                final AlertDialog RenewalDialog = new AlertDialog(mContext).builder();
                RenewalDialog.setGone()
                        .setTitle("提示")
                        .setMsg("是否删除常用语")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getDelet(mAdapter.getData().get(position).getId() + "");
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling only closes the dialog; no request is sent.
                                RenewalDialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .show();
            }
        });
    }

    /**
     * 删除常用语
     */
    public void getDelet(String id) {
        // The progress dialog stays up until the response arrives and is dismissed first thing in
        // the callback, on success and on failure alike.
        progressDialog = ProgressDialog.show(mContext, "请稍候", "请求中...");
        HttpRequest.build(mContext, ApiURL.GLOBAL_CHAT + "chatbse/delcommonLanguageRecord")
                .addHeaders("Charset", "UTF-8")
                .addParameter("key", key)
                .addParameter("id", id)
                .setJsonResponseListener(new JsonResponseListener() {
                    @Override
                    public void onResponse(JsonMap response, Exception error) {
                        progressDialog.dismiss();
                        LogUtil.error("删除常用语", new Gson().toJson(response));
                        if (error == null) {
                            JsonMap jsonMap = response.getJsonMap("data");
                            // On code 0 the whole list is fetched again instead of the row being
                            // removed locally, so the display follows the server's state.
                            if (jsonMap.getInt("code") == 0) {
                                ToastUtil.myToast(jsonMap.getString("msg"));
                                getData();
                            } else {
                                ToastUtil.myToast(jsonMap.getString("msg"));
                            }
                        } else {
                            ToastUtil.myToast("网络错误，请检查网络后重试");
                        }
                    }
                })
                .doPost();
    }

    /**
     * 获取常用语列表
     */
    public void getData() {
        // Only "key" is sent; the response replaces the adapter's data as a whole, so each call is
        // a full reload.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("key", key);
        OKHttpUtils.newInstance(mContext).postAsyncContextData(ApiURL.GLOBAL_CHAT + "chatbse/getmycommonLangue", mContext, dataMap, new OKHttpUtils.MyCallBack() {

            @Override
            public void onError(Request request, Exception e) {
                // When the request fails, a toast is shown and the empty placeholder replaces the
                // list.
                LogUtil.error("e", e.toString());
                ToastUtil.myToast("获取失败请重试");
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

            }

            @Override
            public void onResponse(int error, String response, String errmsg) throws ParseException {
                LogUtil.error("code", response);
                // The body is parsed into GetMycommonLangueData, and success is judged by
                // data.code.
                GetMycommonLangueData mycommonLangueData = GsonUtil.jsonToBean(response, GetMycommonLangueData.class);
                if (mycommonLangueData.getData().getCode() == 0) {
                    // Cases: a code other than 0, or missing info, shows a failure toast and the
                    // placeholder; a null or empty list shows the placeholder without a toast;
                    // only a non-empty list shows rows. For example, if a reload after deleting
                    // returns an empty list, the placeholder appears.
                    if (mycommonLangueData.getData().getInfo() != null) {
                        if (mycommonLangueData.getData().getInfo().getList() != null) {
                            if (mycommonLangueData.getData().getInfo().getList().size() > 0) {
                                // The list is made visible again here, because an earlier empty
                                // result may have hidden it.
                                ivNothing.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                mAdapter.setNewData(mycommonLangueData.getData().getInfo().getList());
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

    /**
     * Hides the soft keyboard for each bound click before handling it.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tv_tvBartext, R.id.tv_add})
    public void onViewClicked(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tbIvReturn.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.tv_tvBartext:
                // The done text posts the same "refesh" event that AddLanguageActivity sends after
                // a save, so subscribers reload as they would after an edit, and then this screen
                // closes.
                EventBus.getDefault().postSticky(new EventType("refesh", "0"));
                finish();
                break;
            case R.id.tv_add:
                // No "id" or "data" extras are set, so AddLanguageActivity starts empty and takes
                // its add path.
                Intent intent = new Intent(AdministrationLanguageActivity.this, AddLanguageActivity.class);
                intent.putExtra("key", key);
                startActivity(intent);
                break;
        }
    }

    /**
     * Delivered on the main thread whatever thread posted the event; only the "refesh" id starts a
     * reload and other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType eventType) {
        switch (eventType.getId()) {
            case "refesh":
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here, before super.onDestroy, stops later events from calling getData on a
        // destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
