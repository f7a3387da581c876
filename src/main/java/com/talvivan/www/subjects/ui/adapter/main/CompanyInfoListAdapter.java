/*
 * Renders company demand entries as rows with a title, a location and work-mode line, the budget,
 * and optional age, education and work-years tags. Taps on the application view send the row's
 * current position to the listener through onFollow.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetCompanyDemandInfoData;

public class CompanyInfoListAdapter extends BaseQuickAdapter<GetCompanyDemandInfoData, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener listener;

    public CompanyInfoListAdapter(Context mContext) {
        super(R.layout.item_companyinfolist);
        this.mContext = mContext;
    }


    @Override
    protected void convert(final BaseViewHolder helper, GetCompanyDemandInfoData item) {

        TextView tv_application = (TextView) helper.getView(R.id.tv_application);

        TextView tv_age = (TextView) helper.getView(R.id.tv_age);
        TextView tv_work_years = (TextView) helper.getView(R.id.tv_work_years);
        TextView tv_edu = (TextView) helper.getView(R.id.tv_edu);

        helper.setText(R.id.tv_title, item.getTitle());

        // Defaults fill in when address_from or prop_name is empty; an entry with address "X" and
        // no prop_name shows "X | " followed by the default work-mode text.
        String address = "地址不限";
        String mType = "工作方式不限";
        if (!TextUtils.isEmpty(item.getAddress_from())) {
            address = item.getAddress_from();
        }
        if (!TextUtils.isEmpty(item.getProp_name())) {
            mType = item.getProp_name();
        }

        helper.setText(R.id.tv_info, address + " | " + mType);

        // The budget is shown as given, with no default when it is empty.
        helper.setText(R.id.tv_money, item.getBudget());


        // The age and education tags are hidden when their text is null or empty and shown
        // otherwise; visibility is set in both branches because rows are recycled.
        if (TextUtils.isEmpty(item.getAge_name())) {
            tv_age.setVisibility(View.GONE);
        } else {
            tv_age.setVisibility(View.VISIBLE);
            tv_age.setText(item.getAge_name());
        }
        if (TextUtils.isEmpty(item.getEdu_name())) {
            tv_edu.setVisibility(View.GONE);
        } else {
            tv_edu.setVisibility(View.VISIBLE);
            tv_edu.setText(item.getEdu_name());
        }
        if (TextUtils.isEmpty(item.getWorking_years())) {
            tv_work_years.setVisibility(View.GONE);
        } else {
            tv_work_years.setText(item.getWorking_years_name());
            tv_work_years.setVisibility(View.GONE);
        }
        // The position is read at click time, so it stays right after the list changes.
        tv_application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFollow(helper.getLayoutPosition());
                }
            }
        });

    }

    public interface OnViewClickListener {
        void onFollow(int position);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

}
