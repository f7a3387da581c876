/*
 * Hosts two employer lists, one under a "my" tab and one under a "sharing" tab, and switches
 * between them with a pair of selectable tab labels. When getUserInfo() returns null, a
 * not-logged-in panel replaces both lists. Tab clicks, first visibility and onResume each decide
 * whether a list's loadData() runs, based on which tab is selected and the list's getFrist() flag.
 * The fragment registers with the EmployerObserver singleton while its view is built, unregisters
 * in onDestroy, and forwards change callbacks to the "my" list. Most presenter callbacks do
 * nothing here; failures and invite replies show as toasts, and a successful invite reply asks the
 * presenter to fetch hire records again.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalInfoBean;
import com.talvivan.www.subjects.basemvp.ALazyLoadBaseFragment;
import com.talvivan.www.subjects.presenter.main.EmperorPresenter2;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.lunarknot.LunarknotActivity;
import com.talvivan.www.subjects.ui.layout.LayoutMyEmployerView;
import com.talvivan.www.subjects.ui.layout.LayoutSharingEmployerView;
import com.talvivan.www.subjects.ui.view.main.IEmperorView2;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.base.app.observer.EmployerObserver;

/**
 * Serves as its own presenter view through IEmperorView2 over a list of hire record data, and also
 * listens for employer data changes.
 */
public class EmperorFragment2 extends ALazyLoadBaseFragment<IEmperorView2<List<GetHireRecordInfoData>>, EmperorPresenter2> implements IEmperorView2<List<GetHireRecordInfoData>>, EmployerObserver.OnEmployerDataChange {

    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.tv_onlineExperience)
    TextView tvOnlineExperience;
    @BindView(R.id.tv_selectStaff)
    TextView tvSelectStaff;
    @BindView(R.id.fragment_emperor_my_list)
    LayoutMyEmployerView mLayoutMyEmployerView;
    @BindView(R.id.fragment_emperor_sharing_list)
    LayoutSharingEmployerView mLayoutSharingEmployerView;
    @BindView(R.id.linear_nothing)
    AutoLinearLayout linearNothing;
    @BindView(R.id.ll_onlogin)
    LinearLayout llOnlogin;
    @BindView(R.id.fragment_emperor_tv_my)
    TextView mTvMyEmployer;
    @BindView(R.id.fragment_emperor_tv_sharing)
    TextView mTvSharingEmployer;
    /**
     * Filter values handed to the presenter through getJobType and getHireState; no shown code
     * changes them from "0".
     */
    private String jobTypeId = "0";
    private String hireStateId = "0";

    /**
     * Stores info in the arguments under the key "info", and onCreateView reads it back, so a
     * fragment built without this factory has no arguments to read.
     */
    public static EmperorFragment2 newInstance(String info) {
        Bundle bundle = new Bundle();
        EmperorFragment2 fragment = new EmperorFragment2();
        bundle.putString("info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emperor_2, container, false);
        // Binding must come before the title lines and initView, since they use the bound fields
        // and initView relies on the click listener the binding attaches.
        ButterKnife.bind(this, view);
        // An info value of exactly "2" hides the title bar; any other value, null included, keeps
        // the bar and sets a fixed title.
        if (TextUtils.equals(getArguments().getString("info"), "2")) {
            tbTvBarTitle.setVisibility(View.GONE);
        } else {
            tbTvBarTitle.setText("我的雇主");
        }

        initView();
        return view;
    }

    private void initView() {
        // Both labels start unselected, so this simulated click runs through onViewClicked to
        // select the "my" tab, show its list, hide the sharing list and load it if getFrist() is
        // true.
        mTvMyEmployer.performClick();

        // Paired with the removal in onDestroy; the singleton holds this fragment until then.
        EmployerObserver.getInstance().registerEmployerDataChangeListener(this);
    }

    @OnClick({R.id.fragment_emperor_tv_my, R.id.fragment_emperor_tv_sharing, R.id.tv_onlineExperience,
            R.id.tv_selectStaff, R.id.lunar_knot_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_emperor_tv_my:
                // Clicking the tab that is already selected does nothing, so repeated taps do not
                // reload the list.
                if (!mTvMyEmployer.isSelected()) {
                    mTvMyEmployer.setSelected(true);
                    mTvSharingEmployer.setSelected(false);
                    ViewTools.setGone(mLayoutMyEmployerView, false);
                    ViewTools.setGone(mLayoutSharingEmployerView, true);
                    // Loads only when getFrist() returns true; otherwise the list keeps its
                    // current content and onResume decides later.
                    if (mLayoutMyEmployerView.getFrist()) {
                        mLayoutMyEmployerView.loadData();
                    }
                }
                break;
            case R.id.fragment_emperor_tv_sharing:
                if (!mTvSharingEmployer.isSelected()) {
                    mTvSharingEmployer.setSelected(true);
                    mTvMyEmployer.setSelected(false);
                    ViewTools.setGone(mLayoutMyEmployerView, true);
                    ViewTools.setGone(mLayoutSharingEmployerView, false);
                    if (mLayoutSharingEmployerView.getFrist()) {
                        mLayoutSharingEmployerView.loadData();
                    }
                }
                break;
            case R.id.tv_onlineExperience:
                // Both the prompt text and the select-staff label open the login screen whatever
                // the login state.
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.tv_selectStaff:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.lunar_knot_layout:
                // A logged-in user goes to the lunar knot screen; anyone else is sent to the login
                // screen instead.
                if (getUserInfo() != null) {
                    startActivity(new Intent(getContext(), LunarknotActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Only the logged-out case is handled here; becoming visible while logged in leaves the
        // panels as they were, for onResume or first visibility to set.
        if (isVisible && getUserInfo() == null) {
            tvOnlineExperience.setText("未登录，去登录");
            linearNothing.setVisibility(View.VISIBLE);
            llOnlogin.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike onResume, this loads the selected tab's list whatever getFrist() returns.
     */
    @Override
    protected void onFragmentFirstVisible() {//第一次可见
        if (getPresenter().isViewAttached()) {
            if (getUserInfo() == null) {
                tvOnlineExperience.setText("未登录，去登录");
                linearNothing.setVisibility(View.VISIBLE);
                llOnlogin.setVisibility(View.GONE);
            } else {
                linearNothing.setVisibility(View.GONE);
                llOnlogin.setVisibility(View.VISIBLE);
                // After initView exactly one label is selected, because each tab click deselects
                // the other, so only one list loads here.
                if (mTvMyEmployer.isSelected()) {
                    mLayoutMyEmployerView.loadData();
                }
                if (mTvSharingEmployer.isSelected()) {
                    mLayoutSharingEmployerView.loadData();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips all work while the presenter has no attached view.
        if (getPresenter().isViewAttached()) {
            if (getUserInfo() == null) {
                tvOnlineExperience.setText("未登录，去登录");
                linearNothing.setVisibility(View.VISIBLE);
                llOnlogin.setVisibility(View.GONE);
            } else {
                linearNothing.setVisibility(View.GONE);
                llOnlogin.setVisibility(View.VISIBLE);
                // Loads a list only when it is selected and getFrist() is false, which leaves the
                // true case to the tab click or first-visibility path.
                if (mTvMyEmployer.isSelected() && !mLayoutMyEmployerView.getFrist()) {
                    mLayoutMyEmployerView.loadData();
                }
                if (mTvSharingEmployer.isSelected() && !mLayoutSharingEmployerView.getFrist()) {
                    mLayoutSharingEmployerView.loadData();
                }
            }
        }
    }

    @Override
    protected EmperorPresenter2 createPresenter() {
        return new EmperorPresenter2();
    }

    @Override
    public void showEmpty() {//无数据
    }

    @Override
    public void hideEmpty() {//正常显示
    }

    @Override
    public void onRequestSuccess(List<GetHireRecordInfoData> result) {
    }

    @Override
    public void onRequestFailure(String message) {
        // TextUtils.isEmpty covers both null and empty, so either case falls back to a generic
        // error text.
        ToastUtil.myToast(TextUtils.isEmpty(message) ? "请求出错了~" : message);
    }

    @Override
    public void loadMoreFailure(int code, String message) {
    }

    @Override
    public void loadMoreComplete(List<GetHireRecordInfoData> result) {
    }

    @Override
    public void loadFinish() {
    }

    @Override
    public String getJobType() {
        return jobTypeId;
    }

    @Override
    public String getHireState() {
        return hireStateId;
    }

    @Override
    public void onGetConditionSuccessResult(GetAllRetrievalInfoBean result) {

    }

    @Override
    public void onGetConditionFailureResult(String msg) {

    }


    @Override
    public void onGetReceiveInvite(boolean resultOK, String message) {
        ToastUtil.myToast(message);
        if (resultOK) {
            // Passes true to getHireRecord after a successful reply; on failure only the message
            // is shown.
            getPresenter().getHireRecord(true);
        }
    }

    @Override
    public void onGetRefuseInvite(boolean resultOK, String message) {
        ToastUtil.myToast(message);
        if (resultOK) {
            // Follows the same refresh rule as accepting an invite.
            getPresenter().getHireRecord(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initView so the singleton stops calling into this
        // fragment.
        EmployerObserver.getInstance().removeEmployerDataChangeListener(this);
    }

    @Override
    public void onChangeRefresh(boolean isSharingData) {
        // Changes to sharing data are ignored; only the "my" list refreshes, and it is given a
        // null argument.
        if (!isSharingData) {
            // The null checks cover callbacks that arrive after the binding's unbind has cleared
            // the list fields.
            if(mLayoutMyEmployerView!=null){
                mLayoutMyEmployerView.onRefresh(null);
            }
        }
    }

    @Override
    public void onRefusedStateChange(String recordId) {
        // Passes the record id on to the "my" list.
        if(mLayoutMyEmployerView!=null){
            mLayoutMyEmployerView.refusedStateModify(recordId);
        }
    }


}
