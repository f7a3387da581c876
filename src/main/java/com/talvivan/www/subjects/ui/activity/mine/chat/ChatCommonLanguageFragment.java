/*
 * Shows the user's saved common phrases for one chat key in a list, hands a tapped phrase to the
 * hosting chat screen, and opens screens to add or manage phrases. onCreateView binds views,
 * registers with EventBus, reads the key argument, sets up the list and starts an async POST,
 * whose result switches between the list and an empty-state image. An EventType with id "refesh"
 * posted on the bus triggers another fetch. Views are unbound in onDestroyView but the bus
 * subscription lasts until onDestroy, so callbacks check for null views before touching them.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.mine.chat.GetMycommonLangueData;
import com.talvivan.www.subjects.apiresult.mine.chat.GetMycommonLangueInfoData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatMessageData;
import com.talvivan.www.subjects.basemvp.ABaseFragment;
import com.talvivan.www.subjects.presenter.mine.minetop.ChatCommonLanguagePresenter;
import com.talvivan.www.subjects.ui.activity.new_chat.GroupChatActivity;
import com.talvivan.www.subjects.ui.activity.new_chat.NewChatActivity;
import com.talvivan.www.subjects.ui.adapter.mine.minetop.ChatCommonLanguageAdapter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.OKHttpUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.MyLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatCommonLanguageFragment extends ABaseFragment<IView, ChatCommonLanguagePresenter>
        implements IView<List<GetMycommonLangueInfoData>> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_administration)
    TextView tvAdministration;
    private View rootView;
    private ChatCommonLanguageAdapter mAdapter;
    private Unbinder mUnbinder;

    /**
     * Key from newInstance; sent with each fetch and forwarded to the add and manage screens.
     */
    private String key;

    /**
     * Stores id under "key" in the arguments bundle, which Android keeps across fragment
     * recreation; onCreateView reads it back.
     */
    public static ChatCommonLanguageFragment newInstance(String id) {
        Bundle args = new Bundle();
        ChatCommonLanguageFragment fragment = new ChatCommonLanguageFragment();
        args.putString("key", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_commonlanguage, container, false);
        // Binding must come before initRecycleView and initAdapter, which both use recyclerView.
        mUnbinder = ButterKnife.bind(this,view);
        // onCreateView can run again for the same fragment after its view is destroyed, while
        // registration lasts until onDestroy; EventBus throws on a second register of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        key = getArguments().getString("key");
        initRecycleView();
        initAdapter();
        // getData needs both key and mAdapter, so it runs last.
        getData();
        return view;
    }

    /**
     * Posts the key to the common-language endpoint and fills the list from data.info.list; also
     * called for each refresh event.
     */
    public void getData(){
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        OKHttpUtils.newInstance(getContext()).postAsyncContextData(ApiURL.GLOBAL_CHAT + "chatbse/getmycommonLangue", getContext(), map, new OKHttpUtils.MyCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtil.error("e", e.toString());
                // The view may be destroyed and unbound before the request finishes, leaving these
                // fields null.
                if (ivNothing == null) return;
                ToastUtil.myToast("获取失败请重试");
                ivNothing.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

            }

            @Override
            public void onResponse(int code, String s, String date) throws ParseException {
                LogUtil.error("code", s);
                if (ivNothing == null) return;
                // The list shows only when the code is 0 and the info list is non-empty. For
                // example, code 0 with an empty list shows the empty image without a toast, while
                // code 1, or code 0 with null info, shows the image and a toast.
                GetMycommonLangueData data = GsonUtil.jsonToBean(s, GetMycommonLangueData.class);
                if (data.getData().getCode() == 0) {
                    if (data.getData().getInfo() != null){
                        if (data.getData().getInfo().getList() != null){
                            if (data.getData().getInfo().getList().size()>0){
                                ivNothing.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // setNewData replaces the adapter's list, so a refresh never
                                // appends to older entries.
                                mAdapter.setNewData(data.getData().getInfo().getList());
                                mAdapter.notifyDataSetChanged();
                            }else {
                                ivNothing.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }else {
                            ivNothing.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else {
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

    private void initRecycleView() {
        // Vertical and not reversed, so the first phrase sits at the top.
        MyLayoutManager myLayoutManager = new MyLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(myLayoutManager);
    }

    private void initAdapter() {
        mAdapter = new ChatCommonLanguageAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        // A tap hands the phrase text to the host two ways: a GetChatMessageData event with
        // mestype "common" on the bus, and a direct CommonLanguage call on whichever of the three
        // chat activities hosts the fragment; any other host gets only the event.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetChatMessageData data = new GetChatMessageData();
                data.setMestype("common");
                // position indexes mAdapter.getData(), the same list set by getData.
                data.setContent(mAdapter.getData().get(position).getContent());
                EventBus.getDefault().post(data);
                if ( getActivity()  instanceof ChatActivity){
                    ((ChatActivity)getActivity()).CommonLanguage(mAdapter.getData().get(position).getContent());
                } else if (getActivity() instanceof NewChatActivity){
                    ((NewChatActivity)getActivity()).CommonLanguage(mAdapter.getData().get(position).getContent());
                } else if ( getActivity()  instanceof GroupChatActivity){
                    ((GroupChatActivity)getActivity()).CommonLanguage(mAdapter.getData().get(position).getContent());
                }
            }
        });
    }

    @Override
    protected ChatCommonLanguagePresenter createPresenter() {
        return new ChatCommonLanguagePresenter();
    }

    @Override
    public void onRequestSuccess(List<GetMycommonLangueInfoData> data) {
    }

    @Override
    public void onRequestFailure(String error) {
    }

    /**
     * Both screens get the same key this fragment fetches with.
     */
    @OnClick({R.id.tv_add, R.id.tv_administration})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_add:
                intent = new Intent(getContext(), AddLanguageActivity.class);
                intent.putExtra("key", key);
                startActivity(intent);
                break;
            case R.id.tv_administration:
                intent = new Intent(getContext(), AdministrationLanguageActivity.class);
                intent.putExtra("key", key);
                startActivity(intent);
                break;
        }
    }

    /**
     * Delivered on the main thread whatever thread posted it. Only id "refesh" refetches, and the
     * recyclerView check skips the fetch while the view is unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType msgEvent){
        String id = msgEvent.getId();
        switch (id) {
            case "refesh":
                if (recyclerView != null) getData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Resetting to null makes a repeat call skip unbind, which would otherwise throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onDestroyView keeps refresh events arriving while the
        // view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
