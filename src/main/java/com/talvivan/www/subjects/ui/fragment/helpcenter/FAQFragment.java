/*
 * Shows a paged list of FAQ entries that expand and collapse on tap, and scrolls to an entry
 * picked from a banner elsewhere in the same activity. onCreateView binds the views, wires the
 * adapter and the load-more listener, then asks the presenter for data with load(true). The
 * presenter answers through the IListView callbacks below, which replace or append rows, show or
 * hide the empty image and switch load-more on or off. Pull-to-refresh is turned off, so further
 * pages come only from pull-up, which calls load(false). Banner clicks arrive through a view model
 * shared at activity scope.
 */
package com.talvivan.www.subjects.ui.fragment.helpcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.helpcenter.BannerBean;
import com.talvivan.www.subjects.apiresult.helpcenter.ClickBannerViewModel;
import com.talvivan.www.subjects.apiresult.helpcenter.FAQBean;
import com.talvivan.www.subjects.apiresult.helpcenter.FAQListData;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.helpcenter.FAQListPresenter;
import com.talvivan.www.subjects.ui.adapter.helpcenter.FAQAdapter;
import com.talvivan.www.subjects.ui.view.IListView;
import com.talvivan.www.subjects.utils.Event;
import com.talvivan.www.subjects.utils.MyUtils;

/**
 * 常见问题
 */
public class FAQFragment extends ALazyLoadBaseFragment<IListView<FAQListData>, FAQListPresenter> implements IListView<FAQListData> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.empty)
    ImageView empty;
    /**
     * Created in onCreateView; every list callback below dereferences it, so none of them may run
     * before the view is built.
     */
    FAQAdapter faqAdapter;
    /**
     * Comes from the activity's ViewModelProvider, so any other fragment of that activity asking
     * for ClickBannerViewModel the same way gets this same instance.
     */
    private ClickBannerViewModel clickBannerViewModel;

    /**
     * Returns a new instance of this fragment.
     */
    public static FAQFragment newInstance() {
        FAQFragment fragment = new FAQFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_f_a_q, container, false);
        ButterKnife.bind(this, view);
        MyUtils.commonInitialSmartRefreshLayout(smartrefreshlayout);
        // Only bottom load-more paging is used; pulling down does nothing.
        smartrefreshlayout.setEnableRefresh(false);
        faqAdapter = new FAQAdapter();
        recyclerView.setAdapter(faqAdapter);
        faqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The open state lives in the bean's own expand flag, so it survives scrolling and
                // view recycling; notifying just this position rebinds one row instead of the
                // whole list.
                FAQBean data = faqAdapter.getItem(position);
                data.setExpand(!data.isExpand());
                faqAdapter.notifyItemChanged(position, null);
            }
        });
        smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getPresenter().load(false);
            }
        });
        getPresenter().load(true);
        // Scoped to getActivity() rather than this fragment, so a banner click posted from another
        // screen of the same activity reaches the observer below.
        clickBannerViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(ClickBannerViewModel.class);
        clickBannerViewModel.observerBannerClick(getViewLifecycleOwner(), new Observer<Event<BannerBean>>() {
            @Override
            public void onChanged(Event<BannerBean> fAQBeanEvent) {
                // A null event, or a null result from getContentIfNotHandled, skips the scroll and
                // leaves the list untouched.
                if (fAQBeanEvent != null) {
                    BannerBean FAQBean = fAQBeanEvent.getContentIfNotHandled();
                    if (FAQBean != null) {
                        // The adapter gets the banner's id plus the RecyclerView, so the target
                        // row is found by id, not by position.
                        faqAdapter.focusItem(recyclerView, FAQBean.getId());
                    }
                }
            }
        });

        return view;
    }

    @Override
    protected FAQListPresenter createPresenter() {
        return new FAQListPresenter();
    }


    @Override
    public void onRequestSuccess(FAQListData data) {
        // Stops any pending load-more spinner, replaces all rows with this data, drops the no-more
        // footer and re-enables load-more, undoing an earlier setNotMore.
        smartrefreshlayout.finishLoadmore();
        faqAdapter.setNewData(data.getInfo());
        faqAdapter.removeNotMoreView();
        smartrefreshlayout.setEnableLoadmore(true);
    }

    @Override
    public void onRequestFailure(String msg) {
    }

    @Override
    public void loadFinish() {
        smartrefreshlayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        // INVISIBLE keeps the list's layout space while the placeholder image is shown over it.
        recyclerView.setVisibility(View.INVISIBLE);
        empty.setImageResource(R.mipmap.img_nothing);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        recyclerView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
    }

    @Override
    public void loadMoreComplete(FAQListData data) {
        smartrefreshlayout.finishLoadmore();
        // Appends to the rows already shown; nothing is replaced.
        faqAdapter.addData(data.getInfo());
    }

    @Override
    public void loadMoreFailure(int code, String msg) {
        // Passing false closes the load-more state as failed; load-more stays enabled, so pulling
        // up again sends another load(false).
        smartrefreshlayout.finishLoadmore(false);
    }

    @Override
    public void setNotMore() {
        // Shows the adapter's end-of-list footer and disables load-more so onLoadmore stops
        // firing; only onRequestSuccess turns it back on.
        faqAdapter.setNotMoreData();
        smartrefreshlayout.setEnableLoadmore(false);
    }
}
