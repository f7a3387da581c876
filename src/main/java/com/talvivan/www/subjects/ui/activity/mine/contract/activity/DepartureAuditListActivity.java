/*
 * Contract-list screen for departures; it sets only the action bar title and the page name that it
 * reports through setPagerName.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import org.base.app.activity.BaseLoadingActivity;

public class DepartureAuditListActivity extends BaseLoadingActivity {

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public int getLoadingViewParentId() {
        return 0;
    }

    @Override
    protected void initActionBarData() {
        setTitle("合同列表");
    }

    @Override
    protected void initViews() {

    }

    @Override
    public String setPagerName() {
        return "合同列表-离职";
    }
}
