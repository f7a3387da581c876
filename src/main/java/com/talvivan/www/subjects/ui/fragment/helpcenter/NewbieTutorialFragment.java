/*
 * Shows a paged list of tutorials whose open action starts a video screen with the item's mp4
 * source and title. onCreateView binds the views, turns off pull-to-refresh, enables load-more,
 * sets the adapter and requests data with load(true); each pull-up then calls load(false). The
 * presenter replies through the IListView callbacks, which replace or append rows and show the
 * empty image both when the list is empty and when the request fails. Tapping that image repeats
 * load(true).
 */
package com.talvivan.www.subjects.ui.fragment.helpcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.helpcenter.TutorialBean;
import com.talvivan.www.subjects.apiresult.helpcenter.TutorialListData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.helpcenter.TutorialListPresenter;
import com.talvivan.www.subjects.ui.activity.helpcenter.TutorialVideoActivity;
import com.talvivan.www.subjects.ui.adapter.helpcenter.TutorialListAdapter;
import com.talvivan.www.subjects.ui.view.IListView;
import com.talvivan.www.subjects.utils.MyUtils;

public class NewbieTutorialFragment extends ALazyLoadBaseFragment<IListView<TutorialListData>, TutorialListPresenter> implements IListView<TutorialListData> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;


    public static NewbieTutorialFragment newInstance() {
        Bundle bundle = new Bundle();
        NewbieTutorialFragment fragment = new NewbieTutorialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }




    /**
     * Set in onCreateView and used by every list callback and by the open listener.
     */
    TutorialListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newbie_tutorial_list, container, false);
        ButterKnife.bind(this, view);
        MyUtils.commonInitialSmartRefreshLayout(smartrefreshlayout);
        smartrefreshlayout.setEnableRefresh(false);
        // Enabled up front so the first pull-up works; setNotMore can switch it off and
        // onRequestSuccess switches it back on.
        smartrefreshlayout.setEnableLoadmore(true);
        smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getPresenter().load(false);
            }
        });
        adapter = new TutorialListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnOpenClickListener(new TutorialListAdapter.OnOpenClickListener() {
            @Override
            public void clickOpen(TutorialBean data) {
                // The adapter hands over the whole bean; only its mp4 source and title are passed
                // to the video screen.
                TutorialVideoActivity.start(getContext(), data.getMp4_src(), data.getTitle());
            }
        });
        getPresenter().load(true);
        return view;
    }

    @Override
    protected TutorialListPresenter createPresenter() {
        return new TutorialListPresenter();
    }


    @Override
    public void onRequestSuccess(TutorialListData data) {
        smartrefreshlayout.finishLoadmore();
        // Replaces every row with this data and removes the no-more footer so paging can continue.
        adapter.setNewData(data.getInfo());
        adapter.removeNotMoreView();
        smartrefreshlayout.setEnableLoadmore(true);
    }

    @Override
    public void onRequestFailure(String msg) {
        // A failed request reuses the empty image, which also acts as the retry button wired to
        // onViewClicked.
        recyclerView.setVisibility(View.INVISIBLE);
        imgEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadFinish() {
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        recyclerView.setVisibility(View.INVISIBLE);
        imgEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        recyclerView.setVisibility(View.VISIBLE);
        imgEmpty.setVisibility(View.GONE);
    }

    @Override
    public void loadMoreComplete(TutorialListData data) {
        // Closes both the adapter's own load-more state and the layout's spinner before the new
        // rows are appended to the existing ones.
        adapter.loadMoreComplete();
        smartrefreshlayout.finishLoadmore();
        adapter.addData(data.getInfo());
    }

    @Override
    public void loadMoreFailure(int code, String msg) {
        // Passing false ends the load-more state as failed without touching the rows already
        // shown.
        smartrefreshlayout.finishLoadmore(false);
    }

    @Override
    public void setNotMore() {
        // Shows the end-of-list footer and disables pull-up so no more load(false) requests are
        // sent.
        adapter.setNotMoreData();
        smartrefreshlayout.setEnableLoadmore(false);
    }



    /**
     * Retries with the same load(true) request made when the view is created.
     */
    @OnClick(R.id.img_empty)
    public void onViewClicked() {
        getPresenter().load(true);
    }
}
