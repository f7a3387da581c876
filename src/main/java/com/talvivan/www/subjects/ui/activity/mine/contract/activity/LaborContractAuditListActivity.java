/*
 * Shows the employee's contract records in up to three sections, one each for onboarding labor
 * contracts, departure requests and service-provider entry contracts, and routes taps in them to
 * reminder dialogs or other screens. loadData posts one list request; its success callback hides
 * all three layouts, sorts the returned beans by type into the three member lists, and shows and
 * fills only the sections that received items. Pull-to-refresh and the load-failure retry both
 * rerun loadData. Each section gets its own click listener in initViews, and most reminder taps go
 * through postNotice, which sends a type and state pair and toasts the server's reply.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ContractSigningListBean;
import com.talvivan.www.subjects.presenter.protocol.ProtocolContractGetContractUserList;
import com.talvivan.www.subjects.presenter.protocol.ProtocolContractSendNoticeForManager;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.DepartureAuditListLayout;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.LaborContractAuditListLayout;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.ServiceProviderInAuditListLayout;
import com.talvivan.www.subjects.ui.adapter.DepartureSigningListAdapter;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;

/**
 * 功能描述：合同列表 - 入职劳动合同审核、离职审核、服务商入场审核
 */
public class LaborContractAuditListActivity extends BaseLoadingActivity {

    /**
     * Section for beans whose type is below 5; it is shown only when the last non-empty load found
     * at least one such bean.
     */
    @BindView(R.id.activity_labor_contract_audit_list_view)
    LaborContractAuditListLayout mLaborContractAuditListLayout;  //入职劳动合同

    /**
     * Section for beans of type 5; its setData receives the labor list as well as the departure
     * list.
     */
    @BindView(R.id.activity_labor_contract_audit_list_departure_view)
    DepartureAuditListLayout mDepartureAuditListLayout;  // 离职审核

    /**
     * Section for beans of type 6.
     */
    @BindView(R.id.activity_service_provider_in_audit_list_view)
    ServiceProviderInAuditListLayout mServiceProviderInAuditListLayout;  //服务商入场劳动合同

    /**
     * Wraps the sections; its pull gesture reloads the list, and both load callbacks end its
     * refresh animation.
     */
    @BindView(R.id.activity_labor_contract_audit_list_smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Holds the list request while it is in flight; each loadData call replaces it, and both
     * callbacks set it back to null when they finish.
     */
    private ProtocolContractGetContractUserList mProtocolContractGetContractUserList;
    /**
     * Holds the pending notice request; each postNotice call replaces it, and either callback
     * clears it.
     */
    private ProtocolContractSendNoticeForManager mProtocolContractSendNoticeForManager;

    /**
     * The three lists are kept as fields and are cleared and refilled on each non-empty response,
     * so the same list objects are handed to the section layouts on every load.
     */
    private List<ContractSigningListBean> mLaborDataList = new ArrayList<>();            // 入职劳动合同 入职申请
    private List<ContractSigningListBean> mDepartureDataList = new ArrayList<>();       // 入职劳动合同 离职申请
    private List<ContractSigningListBean> mServiceProviderDataList = new ArrayList<>();  //服务商入场劳动合同

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        super.loadData();
        // The callbacks touch views only while the activity is not finishing, but they clear the
        // request field in every case.
        mProtocolContractGetContractUserList = new ProtocolContractGetContractUserList(this, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String response, String json) {
                LogUtil.error("LaborContractAuditListActivity", "+++++++onSuccess++++++++++:" + response + "||" + json);
                if (LaborContractAuditListActivity.this != null && !LaborContractAuditListActivity.this.isFinishing()) {
                    // All three sections start hidden on every success, and only those that
                    // receive beans below are shown again, so an empty response leaves no section
                    // visible.
                    ViewTools.setGone(mLaborContractAuditListLayout, true);
                    ViewTools.setGone(mDepartureAuditListLayout, true);
                    ViewTools.setGone(mServiceProviderInAuditListLayout, true);
                    List<ContractSigningListBean> dataList = GsonUtil.jsonArrayToList(json, null, ContractSigningListBean.class);
                    // With an empty array the old lists are left as they were and no section is
                    // shown, but the refresh and loading indicators are still closed below.
                    if (dataList.size() > 0) {
                        int status = dataList.get(0).getStatus();
                        // Keeps the id of the first bean in the response.
                        mId = dataList.get(0).getId();
                        // Clears all three lists before sorting, so items from an earlier load are
                        // not repeated after a refresh.
                        mLaborDataList.clear();
                        mDepartureDataList.clear();
                        mServiceProviderDataList.clear();
                        // Routes each bean by type: below 5 to the labor list, exactly 5 to
                        // departures, exactly 6 to service providers, and any type of 7 or more is
                        // dropped. For example, types 1, 5, 6 and 8 put one bean in each list and
                        // drop the last.
                        for (ContractSigningListBean bean : dataList) {
                            if (bean.getType() <5 ){
                                // 劳动合同
                                mLaborDataList.add(bean);
                            }else if (bean.getType() ==5  ){
                                // 离职申请
                                mDepartureDataList.add(bean);
                            }else if(bean.getType() ==6 ){
                                //服务商入场劳动合同
                                mServiceProviderDataList.add(bean);
                            }
                        }
                        LogUtil.error("LaborContractAuditListActivity", "+++++++mDepartureDataList++++++++++:" + mDepartureDataList.size() + "||"+mLaborDataList.size());
                        // Each section is revealed and filled only when its list is non-empty, so
                        // a response holding only type-5 beans shows the departure section alone.
                        if (mLaborDataList.size() > 0){
                            ViewTools.setGone(mLaborContractAuditListLayout, false);
                            mLaborContractAuditListLayout.setData(mLaborDataList);
                        }

                        if (mDepartureDataList.size() > 0) {
                            ViewTools.setGone(mDepartureAuditListLayout, false);
                            mDepartureAuditListLayout.setData(mLaborDataList,mDepartureDataList);
                        }

                        if (mServiceProviderDataList.size()>0){
                            ViewTools.setGone(mServiceProviderInAuditListLayout, false);
                            mServiceProviderInAuditListLayout.setData(mServiceProviderDataList);
                        }
                    }
                    // Ends the pull-to-refresh animation and removes the loading page whether or
                    // not any section received data.
                    mSmartRefreshLayout.finishRefresh();
                    hideLoadingLayout();
                }
                mProtocolContractGetContractUserList = null;
            }

            @Override
            public void onFailure(int statusCode, boolean netError, String msg) {
                // On failure the refresh stops and the failure page is shown; its retry reaches
                // onLoadingFail, which loads again.
                LogUtil.error("LaborContractAuditListActivity", "+++++++onFailure++++++++++:" + statusCode + "||" + msg);
                if (LaborContractAuditListActivity.this != null && !LaborContractAuditListActivity.this.isFinishing()) {
                    mSmartRefreshLayout.finishRefresh();
                    showLoadFail();
                }
                mProtocolContractGetContractUserList = null;
            }
        });
        mProtocolContractGetContractUserList.postRequest();
    }

    /**
     * Set from the first bean of each non-empty list response.
     */
    private String mId;

    /**
     * 发送信息
     *
     */
    private void postNotice(final String type, String state) {
        // type names the section ("quit", "contract" or "ispcontract" from the listeners below)
        // and state is "approve", or "invalid" for a status-6 bean; both are passed to the request
        // as given.
        mProtocolContractSendNoticeForManager = new ProtocolContractSendNoticeForManager(this, type,state, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String response, String json) {
                LogUtil.error("LaborContractAuditListActivity", "++++postNotice+++onSuccess++++++++++:" + response + "||" + json);
                // A non-empty response string is shown as a toast, and an empty one shows nothing.
                if (LaborContractAuditListActivity.this != null && !LaborContractAuditListActivity.this.isFinishing()) {
                    // 调接口成功给提示
                    if (!TextUtils.isEmpty(response)){
                        ToastUtil.myToast(response);
                    }
                }
                mProtocolContractSendNoticeForManager = null;
            }

            @Override
            public void onFailure(int statusCode, boolean netError, String msg) {
                LogUtil.error("LaborContractAuditListActivity", "++++postNotice+++onFailure++++++++++:" + statusCode + "||" + msg);
                // The failure message is toasted only when it is non-empty and only while the
                // activity is still open.
                if (LaborContractAuditListActivity.this != null && !LaborContractAuditListActivity.this.isFinishing()) {
                    if (!TextUtils.isEmpty(msg)){
                        ToastUtil.myToast(msg);
                    }
                }
                mProtocolContractSendNoticeForManager = null;
            }
        });
        // The loading indicator is shown before the request is posted.
        mProtocolContractSendNoticeForManager.showLoadding();
        mProtocolContractSendNoticeForManager.postRequest();
    }

    /**
     * 加载失败页面重试事件
     */
    @Override
    public void onLoadingFail() {
        // Retry from the failure page: show the loading view again and repeat the same request as
        // the first load.
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    /**
     * 设置标题栏内容
     */
    @Override
    protected void initActionBarData() {
        setTitle("合同列表");
    }

    /**
     * 获取layout
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_labor_contract_audit_list;
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_labor_contract_audit_list_root;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initViews() {
        // Registers this activity with CacheActivity; releaseRes removes it again with
        // finishSingleActivity.
        CacheActivity.addActivity(this);
        // Applies the shared refresh-layout setup before the listener is attached.
        MyUtils.commonInitialSmartRefreshLayout(mSmartRefreshLayout);
        // Pulling down reruns loadData, which builds a fresh request each time.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Departure section taps: the left action depends on the bean's status, and the other
        // action opens the first departure step for that bean.
        mDepartureAuditListLayout.setOnViewClickListener(new DepartureSigningListAdapter.OnViewClickListener() {
            @Override
            public void onLeftClick(int position, ContractSigningListBean bean) {
                LogUtil.error("LaborContractAuditListActivity", "+++++++++onLeftClick+++++++++:" + position+"||"+bean.getStatus());
                // The dialog is built up front but shown only for status 0 or 3; for any other
                // status the tap does nothing.
                AlertDialog alertDialog = new AlertDialog(LaborContractAuditListActivity.this).builder();
                // Status 0 asks for confirmation, then sends a reminder with type "quit" and state
                // "approve"; the cancel button gets a null listener.
                if (bean.getStatus() == 0) {
                    alertDialog.setGone()
                            .setTitle("温馨提示")
                            .setMsg("立即通知管理员尽快处理。")
                            .setNegativeButton("取消", R.color.color_999999, null)
                            .setPositiveButton("确定", R.color.orange_ff9710, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    postNotice("quit","approve");
                                }
                            }).show();
                }

                // Status 3 shows the bean's remarks with a single confirm button that only closes
                // the dialog.
                if (bean.getStatus() == 3) {
                    alertDialog.setGone()
                            .setTitle("温馨提示")
                            .setMsg(bean.getRemarks())
                            .setPositiveButton("确定", R.color.orange_ff9710, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //进来点击按钮不做处理  只是关闭弹框
                                }
                            }).show();
                }
            }

            @Override
            public void onReftClick(int position, ContractSigningListBean bean) {
                // Opens the first departure step with this bean's id, whatever its status.
                LogUtil.error("LaborContractAuditListActivity", "+++++++++onReftClick+++++++++:" + position+"||"+bean.getStatus());
                //跳转解聘一
                ActivityUtils.startInitiateDepartureOneActivity(LaborContractAuditListActivity.this,bean.getId());
            }
        });


        // Labor contract section taps.
        mLaborContractAuditListLayout.setOnViewClickListener(new DepartureSigningListAdapter.OnViewClickListener() {
            @Override
            public void onLeftClick(int position, ContractSigningListBean bean) {
                AlertDialog alertDialog = new AlertDialog(LaborContractAuditListActivity.this).builder();
                // Status 0 or 6 asks for confirmation and sends a "contract" reminder, with state
                // "invalid" for 6 and "approve" for 0.
                if (bean.getStatus() == 0 || bean.getStatus() == 6) {
                    //入职 请通知管理员尽快处理
                    alertDialog.setGone()
                            .setTitle("温馨提示")
                            .setMsg("立即通知管理员尽快处理。")
                            .setNegativeButton("取消", R.color.color_999999, null)
                            .setPositiveButton("确定", R.color.orange_ff9710, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    postNotice("contract", (bean.getStatus() == 6 ? "invalid" : "approve")); //6无效

                                }
                            }).show();
                }
                // Status 1 or 5 starts a new departure flow with no bean id.
                if (bean.getStatus() == 1 || bean.getStatus() == 5) {
                    //发起离职1

                    ActivityUtils.startInitiateDepartureOneActivity(LaborContractAuditListActivity.this,null);

                }
                // Status 3 shows the same remarks dialog as in the departure section.
                if (bean.getStatus() == 3) {
                    alertDialog.setGone()
                            .setTitle("温馨提示")
                            .setMsg(bean.getRemarks())
                            .setPositiveButton("确定", R.color.orange_ff9710, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //进来点击按钮不做处理  只是关闭弹框
                                }
                            }).show();
                }
            }

            @Override
            public void onReftClick(int position, ContractSigningListBean bean) {
                // Position -1 opens the first signing step for this bean. Any other position opens
                // the details screen, but only for types below 5, and passes the type along with
                // the id.
                if (position == -1) {
                    // 查看劳动合同
                    ActivityUtils.startLaborContractSigningOneActivity(LaborContractAuditListActivity.this,bean.getId());
                } else {
                    if(bean.getType() <5){
                        // 跳转新的界面
                        ActivityUtils.startLaborContractSigningDetailsActivity(LaborContractAuditListActivity.this,bean.getId(),bean.getType(),null);
                    }
                }
            }
        });

        // Service-provider section taps repeat the labor section's handling of status 0, 6 and 3
        // with the notice type "ispcontract", and have no branch for status 1 or 5.
        mServiceProviderInAuditListLayout.setOnViewClickListener(new DepartureSigningListAdapter.OnViewClickListener() {
            @Override
            public void onLeftClick(int position, ContractSigningListBean bean) {
                AlertDialog alertDialog = new AlertDialog(LaborContractAuditListActivity.this).builder();
                if (bean.getStatus() == 0 || bean.getStatus() == 6) {
                    //入职 请通知管理员尽快处理
                    alertDialog.setGone()
                            .setTitle("温馨提示")
                            .setMsg("立即通知管理员尽快处理。")
                            .setNegativeButton("取消", R.color.color_999999, null)
                            .setPositiveButton("确定", R.color.orange_ff9710, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    postNotice("ispcontract", (bean.getStatus() == 6 ? "invalid" : "approve")); //6无效

                                }
                            }).show();
                }

                if (bean.getStatus() == 3) {
                    alertDialog.setGone()
                            .setTitle("温馨提示")
                            .setMsg(bean.getRemarks())
                            .setPositiveButton("确定", R.color.orange_ff9710, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //进来点击按钮不做处理  只是关闭弹框
                                }
                            }).show();
                }
            }

            @Override
            public void onReftClick(int position, ContractSigningListBean bean) {
                // Position -1 opens the entry form for this bean's id, and any other position
                // opens its details; both pass null as the third argument.
                if (position == -1){
                    // 服务商入场新增合同
                    ActivityUtils.startServiceProviderInActivity(LaborContractAuditListActivity.this,bean.getId(),null);
                }else{
                    /**
                     *  跳转-详情
                     */
                    ActivityUtils.startServiceProviderInDetailsActivity(LaborContractAuditListActivity.this,bean.getId(),null);
                }
            }
        });


    }




    /**
     * 释放资源
     */
    @Override
    protected void releaseRes() {
        super.releaseRes();
        // Removes the activity from CacheActivity, pairing with addActivity in initViews.
        CacheActivity.finishSingleActivity(this);
    }

    @Override
    public String setPagerName() {
        // The same text as the title set in initActionBarData.
        return "合同列表";
    }

}
