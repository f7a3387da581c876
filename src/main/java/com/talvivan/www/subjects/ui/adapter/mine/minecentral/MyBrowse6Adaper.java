/*
 * Binds a browsing-history record to the item_company_list row: title, budget with a currency
 * sign, company name and type, optional address, experience and education tags, a portrait, and a
 * contact line. Each optional tag is hidden when its value is empty or equals a fixed placeholder
 * string, and shown otherwise. Rows are reused, so every branch sets visibility explicitly.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minecentral;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyBrowseInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

public class MyBrowse6Adaper extends BaseQuickAdapter<GetMyBrowseInfoData, BaseViewHolder> {
    private Context mContext;
    public MyBrowse6Adaper(Context context) {
        super(R.layout.item_company_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyBrowseInfoData item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The budget is concatenated as returned after the ¥ sign, so 5000 shows ¥5000.
        helper.setText(R.id.tv_money, "¥" + item.getBudget());
        helper.setText(R.id.tv_company, item.getNickname());
        helper.setText(R.id.tv_company_info, item.getCompanytype_name());

        TextView mTvAddress = helper.getView(R.id.tv_address);
        TextView mTvYears = helper.getView(R.id.tv_work_years);
        TextView mTvEdu = helper.getView(R.id.tv_edu);
        // The address is hidden through both the helper and the view. The else branch restores
        // VISIBLE so a reused row that was hidden before shows its address again.
        if (TextUtils.isEmpty(item.getAddress_from()) ||(TextUtils.equals("未设置",item.getAddress_from())) ) {
            helper.setVisible(R.id.tv_address,false);
            mTvAddress.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_address, item.getAddress_from());
            mTvAddress.setVisibility(View.VISIBLE);
        }

        // Same rule as the address: an empty or placeholder value hides the tag, and any other
        // value is shown.
        if (TextUtils.isEmpty(item.getWorking_years())||(TextUtils.equals("未设置",item.getWorking_years())) ) {
            mTvYears.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_work_years, item.getWorking_years());
            mTvYears.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getEdu_name())||(TextUtils.equals("未设置",item.getEdu_name())) ) {
            mTvEdu.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_edu, item.getEdu_name());
            mTvEdu.setVisibility(View.VISIBLE);
        }
        RoundedImageView riv = helper.getView(R.id.riv_portrait);

        // An empty portrait URL falls back to the default head image. Otherwise a 120x120 resize
        // query is appended, with the default image passed for both fallback arguments.
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, R.mipmap.img_mine_head, riv);
        }
        // The fixed fallback text appears only when both contact name and post are empty. If just
        // one is empty, the other is still joined with the separator, so a name with an empty post
        // shows "name | ".
        if ((TextUtils.isEmpty(item.getLinkname())) && (TextUtils.isEmpty(item.getLinkpost_name()))) {
            helper.setText(R.id.tv_name, "无");
        } else {
            helper.setText(R.id.tv_name, item.getLinkname() + " | " + item.getLinkpost_name() );
        }
    }
}
