/*
 * Binds each company entry to one row of the item_company_list layout in a BaseQuickAdapter list.
 * The base adapter inflates the row and calls convert for each bound position with a recycled
 * holder and its GetCompanyInfoData. convert fills the title, company name and type, a fixed
 * salary text, three requirement labels, the portrait and the contact line, and puts fixed
 * fallback texts in place of empty fields.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetCompanyInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

public class CompanyListAdapter extends BaseQuickAdapter<GetCompanyInfoData, BaseViewHolder> {

    private Context mContext;

    public CompanyListAdapter(Context context) {
        // The layout passed to the base class is inflated for every row, so each view id used in
        // convert must exist in it.
        super(R.layout.item_company_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCompanyInfoData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_money, "薪资面谈");
        helper.setText(R.id.tv_company, item.getNickname());
        helper.setText(R.id.tv_company_info, item.getCompanytype_name());//公司类型
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_work_years = helper.getView(R.id.tv_work_years);
        TextView tv_edu = helper.getView(R.id.tv_edu);
        // Address, working years and education follow one rule: an empty value or the literal
        // not-set marker shows a fixed "no limit" text, and any other value is shown as-is with
        // the view made visible.
        if (TextUtils.isEmpty(item.getAddress_from()) || TextUtils.equals("未设置", item.getAddress_from())) {
            tv_address.setText("地址不限");
        } else {
            helper.setText(R.id.tv_address, item.getAddress_from());
            tv_address.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getWorking_years()) || TextUtils.equals("未设置", item.getWorking_years())) {
            tv_work_years.setText("经验不限");
        } else {
            helper.setText(R.id.tv_work_years, item.getWorking_years());
            tv_work_years.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getEdu_name()) || TextUtils.equals("未设置", item.getEdu_name())) {
            tv_edu.setText("不限学历");
        } else {
            helper.setText(R.id.tv_edu, item.getEdu_name());
            tv_edu.setVisibility(View.VISIBLE);
        }
        RoundedImageView riv_portrait = helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            // The appended query asks the image server for a picture fitted to 120x120, and the
            // default head image is used both while loading and on error.
            GlideUtil.loadImageSize(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, R.mipmap.img_mine_head, riv_portrait);
        }
        // Null or empty contact name and post become empty strings, which gives four cases: both
        // empty shows an anonymous label, one empty shows the other, and both set are joined, so
        // "Li" and "HR" give "Li | HR".
        String userName = TextUtils.isEmpty(item.getLinkname()) ? "" : item.getLinkname();
        String userPost = TextUtils.isEmpty(item.getLinkpost_name()) ? "" : item.getLinkpost_name();
        if (TextUtils.isEmpty(item.getLinkname()) && TextUtils.isEmpty(item.getLinkpost_name())) {
            helper.setText(R.id.tv_name, "匿名");
        } else if (TextUtils.isEmpty(userName)) {
            helper.setText(R.id.tv_name, userPost);
        } else if (TextUtils.isEmpty(userPost)) {
            helper.setText(R.id.tv_name, userName);
        } else {
            helper.setText(R.id.tv_name, userName + " | " + userPost);
        }
    }
}
