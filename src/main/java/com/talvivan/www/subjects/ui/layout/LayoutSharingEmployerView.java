/*
 * A list panel that shows shared hire orders with pull-to-refresh, paging, a sort drop-down and a
 * login-expiry prompt. onFinishInflate binds the child views, builds the sort popup, creates the
 * presenter and adapter, and wires every listener. The presenter reports back through the
 * ISharedOrderListView callbacks: onRequestSuccess replaces the list, loadMoreComplete appends to
 * it, and loadFinish ends the refresh animation. Choosing a sort stores a sort code in the
 * presenter, then autoRefresh fires the refresh listener, which reloads the first page in the new
 * order. loadData only works after inflation, because the presenter is created in onFinishInflate.
 */
package com.talvivan.www.subjects.ui.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.authmanage.HireOrderBean;
import com.talvivan.www.subjects.apiresult.authmanage.SharedOrderListData;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.apiresult.main.Bean;
import com.talvivan.www.subjects.presenter.authmanage.SharedOrderListPresenter;
import com.talvivan.www.subjects.ui.activity.authmanage.SharedOrdersWithMeActivity;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.adapter.authmanage.SharedEmperorAdapter;
import com.talvivan.www.subjects.ui.view.authmanage.ISharedOrderListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.base.app.tools.CommonHelper;
import org.base.app.utils.LayoutInflaterUtils;

/**
 * Acts as the presenter's view, and SharedOrderListData is the result type handed to
 * onRequestSuccess and loadMoreComplete.
 */
public class LayoutSharingEmployerView extends LinearLayout implements ISharedOrderListView<SharedOrderListData>{
    private SharedOrderListPresenter mSharedOrderListPresenter;
    private SharedEmperorAdapter orderAdapter;
    @BindView(R.id.layout_sharing_employer_view_down_pull)
    View mLayoutDownPull;
    @BindView(R.id.layout_sharing_employer_view_remind)
    View mLayoutRemind;
    @BindView(R.id.layout_sharing_employer_view_point)
    View mLayoutPoint;
    @BindView(R.id.layout_sharing_employer_view_smart)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.layout_sharing_employer_view_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_sharing_employer_view_sort)
    TextView mTvSort;

    /**
     * The popup is built once in initPopupwindow and reused on every click of the pull-down view;
     * the two option TextViews below live inside mDropDownView.
     */
    private PopupWindow mPopupwindow;
    private View mDropDownView;
    private TextView mTvAscending;
    private TextView mTvDescending;

    /**
     * True until loadData first runs; getFrist exposes it so the first load can be told apart from
     * later ones.
     */
    private boolean isFrist = true;

    public LayoutSharingEmployerView(Context context) {
        super(context);
    }

    public LayoutSharingEmployerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests the first page and clears the flag; mSharedOrderListPresenter is null until
     * onFinishInflate has run, so calling this earlier fails.
     */
    public void loadData(){
        mSharedOrderListPresenter.load(true);
        isFrist = false;
    }

    public boolean getFrist(){
        return isFrist;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come first, because the adapter, refresh layout and popup listeners set
        // up below all use the bound fields.
        ButterKnife.bind(this,this);

        initPopupwindow();

        mSharedOrderListPresenter = new SharedOrderListPresenter();
        // Attaching this view is how the presenter's results reach the overridden callbacks
        // further down.
        mSharedOrderListPresenter.attachMvpView(this, getContext());
        orderAdapter = new SharedEmperorAdapter();
        // The adapter shows this view whenever its data list is empty.
        orderAdapter.setEmptyView(CommonHelper.getEmptyView(getContext()));
        mRecyclerView.setAdapter(orderAdapter);

        MyUtils.commonInitialSmartRefreshLayout(mSmartRefreshLayout);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadmore(true);
        // A refresh reloads from page one and also asks for the notice count, which is a separate
        // request from the list load.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mSharedOrderListPresenter.load(true);
                mSharedOrderListPresenter.getNoticCount();

            }
        });
        // load(false) asks for the next page; its result comes back in loadMoreComplete or
        // loadMoreFailure.
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mSharedOrderListPresenter.load(false);
            }
        });

        // A row click and the adapter's openDetail callback open the same screen with the same
        // nine fields of the order.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HireOrderBean hireOrderBean = orderAdapter.getItem(position);
                SharedOrdersWithMeActivity.start(getContext(), hireOrderBean.getUid(),
                        hireOrderBean.getPicture(), hireOrderBean.getPrefixes(), hireOrderBean.getTouid(), hireOrderBean.getNickname(), hireOrderBean.getHead_pic(), hireOrderBean.getResume_count(), hireOrderBean.getKey());
            }
        });

        orderAdapter.setOnViewClickListener(new SharedEmperorAdapter.OnViewClickListener() {
            @Override
            public void openDetail(HireOrderBean bean, int position) {
                SharedOrdersWithMeActivity.start(getContext(), bean.getUid(),
                        bean.getPicture(), bean.getPrefixes(), bean.getTouid(), bean.getNickname(), bean.getHead_pic(), bean.getResume_count(), bean.getKey());
            }
        });

    }

    /**
     * Builds the sort drop-down: it is focusable and touchable outside, so a tap outside the popup
     * closes it.
     */
    private void initPopupwindow() {
        mDropDownView = LayoutInflaterUtils.inflateView(getContext(), R.layout.layout_sharing_employer_sort_list_view);
        mTvAscending = mDropDownView.findViewById(R.id.layout_sharing_employer_sort_list_view_ascending);
        mTvDescending = mDropDownView.findViewById(R.id.layout_sharing_employer_sort_list_view_descending);
        mPopupwindow = new PopupWindow(mDropDownView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupwindow.setFocusable(true);//获取焦点
        mPopupwindow.setOutsideTouchable(true);//支持外部可点击

        mTvAscending.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The option text is copied into mTvSort, where onViewClicked later reads it to
                // highlight the current choice. Sort code 1 is then set, and autoRefresh triggers
                // onRefresh, which reloads page one.
                mTvSort.setText(mTvAscending.getText());
                mSharedOrderListPresenter.setSort(1);
                mSmartRefreshLayout.autoRefresh();
                mPopupwindow.dismiss();
            }
        });
        mTvDescending.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvSort.setText(mTvDescending.getText());
                // Same flow as ascending, but with sort code 2.
                mSharedOrderListPresenter.setSort(2);
                mSmartRefreshLayout.autoRefresh();
                mPopupwindow.dismiss();
            }
        });
        // A tap on the popup's root, outside both options, only closes it.
        mDropDownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupwindow.dismiss();
            }
        });
    }

    private OptionsPickerView sortPickerView;

    @OnClick({R.id.layout_sharing_employer_view_down_pull})
    public void onViewClicked(View view) {
        // Only the pull-down view is bound to this handler.
        switch (view.getId()){
            case R.id.layout_sharing_employer_view_down_pull:
                String selectedSort = mTvSort.getText().toString();
                // The case labels must equal the option texts copied into mTvSort; any other text
                // matches no case, so both options keep their previous selected state.
                switch (selectedSort) {
                    case "时间降序":
                        mTvAscending.setSelected(false);
                        mTvDescending.setSelected(true);
                        break;
                    case "时间升序":
                        mTvAscending.setSelected(true);
                        mTvDescending.setSelected(false);
                        break;
                }

                // The popup height is this layout's height minus the clicked view's bottom edge,
                // so it fills only the area under the bar. For example, 1200 − 150 = 1050 px.
                mPopupwindow.setHeight(getHeight() - view.getBottom());
                // update applies the new height before the popup is shown.
                mPopupwindow.update();
                mPopupwindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
                break;
        }
    }


    /**
     * Builds a picker from the Bean names, in list order, so the picked index options1 maps
     * straight back to the Bean and its id. A reload happens only when the picked name differs
     * from the text before the picker opened.
     */
    private void showSortView(TextView tv, List<Bean> list) {
        final String oldValue = tv.getText().toString();
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String newValue = list.get(options1).getName();
                tv.setText(newValue);
                if (!newValue.equals(oldValue)) {
                    mSharedOrderListPresenter.setSort(list.get(options1).getId());
                    mSmartRefreshLayout.autoRefresh();
                }
            }
        }).setLayoutRes(R.layout.widget_custom_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The finish button calls returnData, which fires onOptionsSelect above; cancel
                // closes the picker without a selection.
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sortPickerView.returnData();
                        sortPickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sortPickerView.dismiss();
                    }
                });

            }
        }).setOutSideCancelable(true);

        // The field is assigned here, before any button can be tapped, because the button
        // listeners read sortPickerView.
        sortPickerView = builder.isDialog(false)
                .build();
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            dataList.add(list.get(i).getName());
        }
        sortPickerView.setPicker(dataList);
        sortPickerView.show();
    }

    @Override
    public void onRequestFailure(String msg) {

    }

    @Override
    public void onRequestSuccess(SharedOrderListData data) {
        LogUtil.error("LayoutSharingEmployerView","++++++++onRequestSuccess+++++++:"+new Gson().toJson(data));
        orderAdapter.setNewData(data.getInfo());
        orderAdapter.removeNotMoreView();
        mSmartRefreshLayout.setEnableLoadmore(true);
    }

    @Override
    public void loadFinish() {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreComplete(SharedOrderListData data) {
        orderAdapter.addData(data.getInfo());
        mSmartRefreshLayout.finishLoadmore();
    }

    @Override
    public void loadMoreFailure(int code, String msg) {
        mSmartRefreshLayout.finishLoadmore(false);
    }

    @Override
    public AccountInfoData getUserInfo() {
        return LoginUtil.getinit().getUserInfo();
    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void showEmpty() {

    }
    /**
     * The context is cast to Activity, so this view must sit in an Activity context or a
     * ClassCastException is thrown; the login result comes back under request code 401.
     */
    protected void onConfirmLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("isOk", true);
        ((Activity) getContext()).startActivityForResult(intent, 401);
    }

    protected void onCancelLogin() {

    }

    /**
     * Logs out only when a user is still stored. If showLoginDialog is true, it shows a dialog
     * whose confirm button opens the login screen and whose cancel button calls the empty
     * onCancelLogin.
     */
    public void onLoginFailure(String msg, boolean showLoginDialog) {
        if (getUserInfo() != null) {
            LoginUtil.getinit().logout();
        }

        if (showLoginDialog) {
            LoginUtil.getinit().showAgainLogin(getContext(), new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onConfirmLogin();
                }
            }, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCancelLogin();
                }
            });
        }
    }

    @Override
    public void onLoginFailure(String msg) {
        onLoginFailure(msg, true);
    }

    @Override
    public void setNoticCount(int count) {

    }
}
