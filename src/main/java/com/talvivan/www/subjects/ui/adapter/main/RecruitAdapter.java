/*
 * Binds company recruitment entries into item_recruitc_list rows. convert picks the salary text
 * and the title from the budget. It then fills the company, the address, experience and education
 * tags (each with an "any" fallback), the avatar, and a contact line built from the contact name
 * and post.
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

import java.math.BigDecimal;

public class RecruitAdapter extends BaseQuickAdapter<GetCompanyInfoData, BaseViewHolder> {

    private Context mContext;

    public RecruitAdapter(Context context) {
        super(R.layout.item_recruitc_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCompanyInfoData item) {
        if (!TextUtils.isEmpty(item.getBudget())) {
            // new BigDecimal throws NumberFormatException for a string that is not a valid
            // decimal, so a non-empty budget must be numeric.
            BigDecimal budgetBig = new BigDecimal(item.getBudget());
            BigDecimal budgetSmall = new BigDecimal("0");
            // compareTo returns 1 only for a strictly positive budget and ignores scale. "3000"
            // shows "¥3000" with the plain title, while "0" or "0.00" shows "薪资面谈" (salary to be
            // discussed), the same as an empty budget.
            if (budgetBig.compareTo(budgetSmall) == 1) {
                helper.setText(R.id.tv_money, "¥" + item.getBudget());
                helper.setText(R.id.tv_title, item.getTitle());
            } else {
                helper.setText(R.id.tv_money, "薪资面谈");
                // With no positive salary, the title becomes "招聘" (recruiting) plus tow when tow
                // is set.
                if (TextUtils.isEmpty(item.getTow())) {
                    helper.setText(R.id.tv_title, item.getTitle());
                } else {
                    helper.setText(R.id.tv_title, "招聘" + item.getTow());
                }
            }
        } else {
            helper.setText(R.id.tv_money, "薪资面谈");
            if (TextUtils.isEmpty(item.getTow())) {
                helper.setText(R.id.tv_title, item.getTitle());
            } else {
                helper.setText(R.id.tv_title, "招聘" + item.getTow());
            }
        }

        // The shop name is preferred, and the nickname is used when it is empty.
        if(TextUtils.isEmpty(item.getShop_name())){
            helper.setText(R.id.tv_company, item.getNickname());
        }else{
            helper.setText(R.id.tv_company, item.getShop_name());
        }
        helper.setText(R.id.tv_company_info, item.getCompanytype_name());
        TextView tv_address = helper.getView(R.id.tv_address);//地址
        TextView tv_work_years = helper.getView(R.id.tv_work_years);//工作年限
        TextView tv_edu = helper.getView(R.id.tv_edu);//学历
        // Each tag shows its value when present and not "未设置" (not set). Otherwise it shows an
        // "any" text such as "地址不限" (any address), and its visibility is left unchanged.
        if (!TextUtils.isEmpty(item.getAddress_from()) && !TextUtils.equals("未设置", item.getAddress_from())) {
            helper.setText(R.id.tv_address, item.getAddress_from());
            tv_address.setVisibility(View.VISIBLE);
        } else {
            tv_address.setText("地址不限");
        }
        if (!TextUtils.isEmpty(item.getWorking_years()) && !TextUtils.equals("未设置", item.getWorking_years())) {
            helper.setText(R.id.tv_work_years, item.getWorking_years());
            tv_work_years.setVisibility(View.VISIBLE);
        } else {
            tv_work_years.setText("经验不限");
        }
        if (!TextUtils.isEmpty(item.getEdu_name()) && !TextUtils.equals("未设置", item.getEdu_name())) {
            helper.setText(R.id.tv_edu, item.getEdu_name());
            tv_edu.setVisibility(View.VISIBLE);
        } else {
            tv_edu.setText("学历不限");
        }
        RoundedImageView iv_portrait = helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            iv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, R.mipmap.img_mine_head, iv_portrait);
        }
        // Empty contact fields become "" so the branches below only test emptiness. A name N with
        // post P gives "N | P", either one alone gives that value, and neither gives "匿名"
        // (anonymous).
        String linkname = "";
        if (!TextUtils.isEmpty(item.getLinkname())) {
            linkname = item.getLinkname();
        }
        String linkpost_name = "";
        if (!TextUtils.isEmpty(item.getLinkpost_name())) {
            linkpost_name = item.getLinkpost_name();
        }
        if (TextUtils.isEmpty(item.getLinkname()) && TextUtils.isEmpty(item.getLinkpost_name())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            if (TextUtils.isEmpty(linkname)) {
                helper.setText(R.id.tv_name, linkpost_name);
            } else {
                if (TextUtils.isEmpty(linkpost_name)) {
                    helper.setText(R.id.tv_name, linkname);
                } else {
                    helper.setText(R.id.tv_name, linkname + " | " + linkpost_name);
                }
            }
        }
    }
}
