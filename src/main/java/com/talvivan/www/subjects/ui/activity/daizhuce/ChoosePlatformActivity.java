/*
 * Shows the selectable registration platforms in a three-column grid and returns the tapped one to
 * the caller. loadData posts a request, parses the JSON array in the success payload into beans
 * and replaces the adapter's data, or shows the failure layout; a retry from that layout reloads.
 * Tapping an item stores its bean and goes through onBackAction, which always sets RESULT_OK with
 * the bean under the "info" extra. If the user leaves without tapping, that extra is null.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.daizhuce.ChoosePlatformBean;
import com.talvivan.www.subjects.presenter.protocol.daizhuce.ProtocolRegisterStoreGetParametersList;
import com.talvivan.www.subjects.ui.adapter.daizhuce.ChoosePlatformAdapter;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;

import java.util.List;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.network.ProtocolAppBase;

/**
 * 注册平台选择
 */
public class ChoosePlatformActivity extends BaseLoadingActivity {

    @BindView(R.id.activity_choose_platform_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Filled once in initViews and later given data by the load callbacks, so initViews must run
     * before loadData delivers results.
     */
    private ChoosePlatformAdapter mChoosePlatformAdapter;
    private ProtocolRegisterStoreGetParametersList mProtocolRegisterStoreGetParametersList;
    /**
     * Stays null until an item is tapped, and onBackAction sends it back as it is.
     */
    private ChoosePlatformBean mChoosePlatformBean = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_choose_platform;
    }

    @Override
    protected void initActionBarData() {
        setTitle("代注册店铺");
    }

    @Override
    protected void initViews() {
        /////////////////////choose value/////////////////////
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mChoosePlatformAdapter = new ChoosePlatformAdapter(this);
        mRecyclerView.setAdapter(mChoosePlatformAdapter);
        mChoosePlatformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the bean at the tapped position, then finishes right away through
                // onBackAction, so a single tap both picks an item and closes the screen.
                mChoosePlatformBean = mChoosePlatformAdapter.getItem(position);
                LogUtil.error("ChoosePlatformActivity", "+++++++name+++++++:"+mChoosePlatformBean.getPlatform_name());
                onBackAction();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        mProtocolRegisterStoreGetParametersList = new ProtocolRegisterStoreGetParametersList(this, new ProtocolAppBase.IProtocolListener() {

            @Override
            public void onSuccess(String s, String s1) {
                if (ChoosePlatformActivity.this != null && !ChoosePlatformActivity.this.isFinishing()) {
                    // The second success argument holds the list as a JSON array; each element
                    // becomes one grid cell.
                    List<ChoosePlatformBean> choosePlatformBeanList = GsonUtil.jsonArrayToList(s1, ChoosePlatformBean.class);
                    mChoosePlatformAdapter.setNewData(choosePlatformBeanList);
                    // The loading overlay is hidden only after the data is in place, so a failure
                    // path keeps it up until showLoadFail replaces it.
                    hideLoadingLayout();
                }
                // The request reference is dropped after either outcome, including when the
                // activity is already finishing.
                mProtocolRegisterStoreGetParametersList = null;
            }

            @Override
            public void onFailure(int i, boolean b, String s) {
                if (ChoosePlatformActivity.this != null && !ChoosePlatformActivity.this.isFinishing()) {
                    showLoadFail();
                }
                mProtocolRegisterStoreGetParametersList = null;
            }
        });
        mProtocolRegisterStoreGetParametersList.postRequest();
    }

    @Override
    public void onLoadingFail() {
        super.onLoadingFail();
        // Brings back the loading overlay before loading again, so the retry looks the same as the
        // first load.
        showLoading();
        loadData();
    }

    @Override
    protected void onBackAction() {
        LogUtil.error("ChoosePlatformActivity", "+++++++onBackAction+++++++:"+(mChoosePlatformBean == null));
        Intent intent = new Intent();
        // Holds the chosen bean or null; the caller has to handle a null "info" even though the
        // result code is always RESULT_OK.
        intent.putExtra("info", mChoosePlatformBean);
        setResult(RESULT_OK, intent);
        super.onBackAction();
    }

    @Override
    public int getLoadingViewParentId() {
        // Names the root view under which the base class places its loading and failure layouts.
        return R.id.activity_choose_platform_root;
    }

    @Override
    public String setPagerName() {
        return "代注册店铺";
    }

}
