/*
 * Lets the user choose which permission codes to grant for a hire record and submit them.
 * initActionBarData reads the record id, the target user id and the record bean from the intent.
 * initViews installs the adapter and a grid span rule. loadData requests the permission groups and
 * the current grant, then marks the selected codes, assigns spans and fills the adapter. The
 * submit button combines the adapter's selected codes with the record's fields into a JSON string
 * and posts it, closing the screen on success; onLoadingFail shows loading and reruns loadData.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.authmanage.ChilauthBean;
import com.talvivan.www.subjects.apiresult.authmanage.ChilauthGroup;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.presenter.protocol.ProtocolPermissionsEditPermissionsInfo;
import com.talvivan.www.subjects.presenter.protocol.ProtocolPermissionsGetFuncList;
import com.talvivan.www.subjects.presenter.protocol_comp.ProtocolCompPermissionsDistributionData;
import com.talvivan.www.subjects.ui.adapter.authmanage.FunctionAdapter;
import com.talvivan.www.subjects.utils.CharSequenceUtils;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.StatusBarUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PermissionsDistributionActivity extends BaseLoadingActivity {
    @BindView(R.id.activity_permissions_distribution_recycler_view)
    RecyclerView mRecyclerView;

    private FunctionAdapter adapter;

    /**
     * Full row width for group titles; item spans of 3 and 2 both divide it evenly, giving two or
     * three items per row.
     */
    private int maxSpan = 6;

    private ProtocolPermissionsGetFuncList mProtocolPermissionsGetFuncList;

    private ProtocolPermissionsEditPermissionsInfo mProtocolPermissionsEditPermissionsInfo;

    private ProtocolCompPermissionsDistributionData mProtocolCompPermissionsDistributionData;

    /**
     * Id of the existing grant returned by the load request; it is sent back as "id" on submit.
     */
    private String mAuthId;

    private GetHireRecordInfoData mBean;

    private String mId, mTouid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the dark status bar theme cannot be applied, a translucent dark status bar color is
        // set instead.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * 这些权限码占 3 列，其余占 2 列
     */
    private final List<String> special = Arrays.asList("daywork", "daystatus", "taskwork", "addworkreport");

    @Override
    protected void loadData() {
        super.loadData();
        LogUtil.error("PermissionsDistributionActivity", "++++++loadData+++++++:" + mId + "||" + mTouid+"||"+new Gson().toJson(mBean));
        // mBean, mId and mTouid must already have been read from the intent, since they are passed
        // into this request.
        mProtocolCompPermissionsDistributionData = new ProtocolCompPermissionsDistributionData(this, mBean, mId, mTouid, new ProtocolAppBase.IProtocolListener() {

            @Override
            public void onSuccess(String result, String message) {
                LogUtil.error("PermissionsDistributionActivity", "++++++onSuccess+++++++:" + result + "||" + message);
                // The current grant arrives as a comma-separated string; for example
                // "daywork,taskwork" becomes two selected codes. An empty string leaves the
                // adapter's selection untouched.
                String mAuthcodeList = mProtocolCompPermissionsDistributionData.mAuthcodeList;
                mAuthId = mProtocolCompPermissionsDistributionData.mAuthId;
                if (!TextUtils.isEmpty(mAuthcodeList)) {
                    List<String> list = CharSequenceUtils.split2List(mAuthcodeList, ",");
                    adapter.setSelectCode(list);
                }

                List<ChilauthGroup> mGroups = mProtocolCompPermissionsDistributionData.mGroups;
                // Spans are set before the data reaches the adapter, so the span lookup reads the
                // assigned values when the grid lays out.
                spanAssignment(mGroups);
                adapter.setFunctionData(mGroups);
                hideLoadingLayout();
            }

            @Override
            public void onFailure(int code, boolean isNet, String message) {
                LogUtil.error("PermissionsDistributionActivity", "++++++onFailure+++++++:" + code + "||" + message);
                showLoadFail();
            }
        });
        mProtocolCompPermissionsDistributionData.postRequest();
    }

    private void sendEditPermissionsInfo(String authCodeList) {
        // The loading dialog stays up until the request finishes; on success it is closed just
        // before the screen finishes.
        showDloLoading("提交中...");
        mProtocolPermissionsEditPermissionsInfo = new ProtocolPermissionsEditPermissionsInfo(this, mTouid, mId, authCodeList, new ProtocolAppBase.IProtocolListener() {

            @Override
            public void onSuccess(String result, String message) {
                closeDlgLoading();
                finish();
            }

            @Override
            public void onFailure(int code, boolean isNet, String message) {
                if (PermissionsDistributionActivity.this != null && !PermissionsDistributionActivity.this.isFinishing()) {
                    ToastUtil.myToast(message);
                    closeDlgLoading();
                }
                // Clearing the reference lets a later submit create a fresh request object.
                mProtocolPermissionsEditPermissionsInfo = null;
            }
        });

        mProtocolPermissionsEditPermissionsInfo.postRequest();
    }

    @Override
    public void onLoadingFail() {
        // Retry path: show the loading layout again and rerun the whole load request.
        super.onLoadingFail();
        showLoading();
        loadData();
    }

    @Override
    protected void initActionBarData() {
        this.setActionBarLayoutVisibility(View.GONE);
        hideFullSizeBackground(R.color.main_white);
        // "data" is the record id and "data2" is the target user id; both are passed to the load
        // and edit requests.
        mId = getIntent().getStringExtra("data");
        mTouid = getIntent().getStringExtra("data2");
        mBean = (GetHireRecordInfoData) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initViews() {
        // The adapter starts empty; its data arrives in loadData's success callback.
        adapter = new FunctionAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // The cast relies on the layout giving the RecyclerView a GridLayoutManager; it fails
        // otherwise.
        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 2 is the fallback when the adapter has no data yet or the item type matches
                // neither branch.
                int span = 2;
                if (adapter != null) {
                    List<MultiEntity> data = adapter.getData();
                    if (data != null && data.size() > 0) {
                        MultiEntity multiEntity = data.get(position);
                        // 100001: group title, 100002: permission item
                        if (multiEntity.getItemType() == MultiEntity.TITLE_HEADER) {
                            span = maxSpan;
                        } else if (multiEntity.getItemType() == MultiEntity.FUNCTION_ITEM) {
                            // Item span comes from spanAssignment; for example a "daywork" item
                            // spans 3, so two such items fill a row of 6.
                            span = ((ChilauthBean) multiEntity.getData()).getSpan();
                        }
                    }
                }

                return span;
            }
        });
    }


    /**
     * Changes the beans in place, covering every child of every group; null lists are skipped.
     */
    private void spanAssignment(List<ChilauthGroup> mGroups) {
        if (mGroups != null) {
            for (int i = 0; i < mGroups.size(); i++) {
                ChilauthGroup chilauthGroup = mGroups.get(i);
                List<ChilauthBean> chilauth = chilauthGroup.getChilauth();
                if (chilauth != null) {
                    for (int j = 0; j < chilauth.size(); j++) {
                        ChilauthBean chilauthBean = chilauth.get(j);
                        if (special.contains(chilauthBean.getCode())) {
                            chilauthBean.setSpan(3);
                        } else {
                            chilauthBean.setSpan(2);
                        }
                    }
                }
            }
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_permissions_distribution;
    }

    @Override
    public int getLoadingViewParentId() {
        return R.id.activity_permissions_distribution_root;
    }

    @Override
    public String setPagerName() {
        return "权限分配";
    }

    @OnClick({R.id.activity_permissions_distribution_back, R.id.activity_permissions_distribution_all,
            R.id.activity_permissions_distribution_clear, R.id.activity_permissions_distribution_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_permissions_distribution_back:
                finish();
                break;
            case R.id.activity_permissions_distribution_all:
                adapter.selectAll();
                break;
            case R.id.activity_permissions_distribution_clear:
                adapter.clearSelect();
                break;
            case R.id.activity_permissions_distribution_submit:
                // Selected codes are joined with commas; for example ["daywork","taskwork"] gives
                // "daywork,taskwork".
                String authCodes = CharSequenceUtils.join(",", adapter.getSelectCode());
                JSONArray array = new JSONArray();
                try {
                    JSONObject grant = new JSONObject();
                    grant.put("authcodelist", authCodes);
                    grant.put("hire_id", mBean.getHire_id());
                    grant.put("hire_sn", mBean.getHire_sn());
                    grant.put("hire_uid", mBean.getUid());
                    grant.put("nickname", mBean.getNickname());
                    grant.put("id", mAuthId);
                    // The object is added as its string form, so the request body is an array
                    // holding one JSON-encoded string rather than a nested object.
                    array.put(grant.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If building the object throws, the array stays empty and "[]" is still sent.
                sendEditPermissionsInfo(array.toString());
                LogUtil.error("PermissionsDistributionActivity", "++++++++selected++++++++++:" + array);
                break;
        }
    }
}
