/*
 * Binds each work-experience entry of a curriculum record to a row from item_work_experience,
 * replacing empty or special field values with fixed labels. Each branch sets text or visibility
 * on every bind, because recycled rows would otherwise keep an earlier entry's state. A null entry
 * is skipped and leaves the row as it was.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetCurriculumInfoData;
import com.talvivan.www.subjects.widget.StartCustomTextView;

/**
 * 工作经历
 */
public class ResumeAdapter extends BaseQuickAdapter<GetCurriculumInfoData.WorkExperienceBean, BaseViewHolder> {

    private Context mContext;

    public ResumeAdapter(Context mContext) {
        super(R.layout.item_work_experience);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCurriculumInfoData.WorkExperienceBean item) {
        if (item != null) {
            TextView tvCompany = (TextView) helper.getView(R.id.tv_company);
            helper.setText(R.id.tv_company, item.getCompany());
            // Bold is faked on the text paint rather than through a typeface, and it is reapplied
            // on each bind.
            tvCompany.getPaint().setFakeBoldText(true);
            // The nested work_date object is used when present; otherwise the flat start and end
            // values are joined with a hyphen.
            if (item.getWork_date() != null) {
                helper.setText(R.id.tv_work_time, item.getWork_date().getStart_date() + "-" + item.getWork_date().getEnd_date());
            } else {
                helper.setText(R.id.tv_work_time, item.getStart_date() + "-" + item.getEnd_date());
            }

            helper.setText(R.id.tv_work_category, item.getBgat_name());//bgat_name bgap_name
            // Category shows bgat_name, or the unrestricted label when that is empty; the platform
            // view shows bgap_name prefixed with a middle dot, or the unrestricted label when empty.
            if (TextUtils.isEmpty(item.getBgat_name())) {
                helper.setText(R.id.tv_work_category, "类目不限");//bgat_name bgap_name
            } else {
                helper.setText(R.id.tv_work_category, item.getBgat_name());//bgat_name bgap_name
            }
            if (TextUtils.isEmpty(item.getBgap_name())) {
                helper.setText(R.id.tv_work_platform, "平台不限");//bgat_name bgap_name
            } else {
                helper.setText(R.id.tv_work_platform, "·" + item.getBgap_name());//bgat_name bgap_name
            }
            if (TextUtils.isEmpty(item.getStore())) {
                helper.setText(R.id.tv_work_address, "公司网址:暂无填写");//store
            } else {
                // A store value containing a dot is labelled as the company website; any other
                // non-empty value is labelled as the company address.
                if (item.getStore().contains(".")) {
                    helper.setText(R.id.tv_work_address, "公司网址:" + item.getStore());//store
                } else {
                    helper.setText(R.id.tv_work_address, "公司地址:" + item.getStore());//store
                }
            }

            helper.setText(R.id.tv_work_post_amount, item.getPosition());//Position
            // Salary has three cases. The confidential marker 保密 is shown as is, with no currency
            // sign. An empty value hides the view. Anything else gets a ¥ prefix, so 8000 shows as
            // ¥8000. Both shown cases set the view visible again, since a recycled row may have
            // been hidden.
            if (TextUtils.equals(item.getMonthly_money(), "保密")) {
                helper.setText(R.id.tv_work_salary, item.getMonthly_money());
                helper.setVisible(R.id.tv_work_salary, true);
            } else if (TextUtils.isEmpty(item.getMonthly_money())) {
                helper.setVisible(R.id.tv_work_salary, false);
            } else {
                helper.setText(R.id.tv_work_salary, "¥" + item.getMonthly_money());
                helper.setVisible(R.id.tv_work_salary, true);
            }


            StartCustomTextView tvWorkContent = (StartCustomTextView) helper.getView(R.id.tv_work_content);
            helper.setText(R.id.tv_work_content, item.getIntroduction());//introduction
            // The content colour is applied on every bind, read through the Context passed to the
            // constructor.
            tvWorkContent.setTextColor(mContext.getResources().getColor(R.color.color_595757));
        }
    }
}
