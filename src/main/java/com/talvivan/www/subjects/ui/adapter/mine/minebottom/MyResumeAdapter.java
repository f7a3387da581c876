/*
 * Binds each resume record from GetResumeRecordInfoData to an item_my_resume row: name, portrait,
 * tow_name, a gender icon, monthly salary, work years and good-at categories. Taps on the delete
 * text and the ranking text go to one OnViewClickListener as ondelet and onupdate, each with the
 * row's position read at tap time.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetResumeRecordInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

public class MyResumeAdapter extends BaseQuickAdapter<GetResumeRecordInfoData,BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener listener;

    public MyResumeAdapter(Context context) {
        super(R.layout.item_my_resume);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GetResumeRecordInfoData item) {

        helper.setText(R.id.tv_name, item.getPrefixes());
        RoundedImageView rivPortrait=helper.getView(R.id.riv_portrait);
        ImageView ivSex=helper.getView(R.id.iv_sex);
        TextView tvRanking=helper.getView(R.id.tv_ranking);
        TextView tvDelete=helper.getView(R.id.tv_delete);
        // An empty picture shows img_mine_head without loading; otherwise an OSS resize query for
        // 120 by 120 is appended and img_mine_head is passed as both fallbacks.
        if (TextUtils.isEmpty(item.getPicture())){
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        }else {
            GlideUtil.loadImageSize(   item.getPicture()+"?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head,R.mipmap.img_mine_head,rivPortrait);
        }
        // An empty tow_name shows 未设置 (not set).
        if (TextUtils.isEmpty(item.getTow_name())){
            helper.setText(R.id.tv_tow,"未设置");
        }else {
            helper.setText(R.id.tv_tow,item.getTow_name());
        }
        // Sex 0 hides the icon, and 1 and 2 show the male or female icon; any other value matches
        // no branch, so a recycled row keeps its earlier visibility and image.
        if (TextUtils.equals("0",item.getSex())){
            ivSex.setVisibility(View.GONE);
        }else  if (TextUtils.equals("1",item.getSex())){
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_crourtier_man);
        }
        else  if (TextUtils.equals("2",item.getSex())){
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_crourtier_woman);
        }
        helper.setText(R.id.tv_pirce,"月薪:"+item.getMonthly_money());
        helper.setText(R.id.tv_work_exp,"工作经验:"+item.getWorking_years_name());
        // Both an empty bgat_name and the literal string "false" show 擅长类目:未设置 (categories not
        // set); only other values are appended after the label.
        if (TextUtils.isEmpty(item.getBgat_name())){
            helper.setText(R.id.tv_bgat,"擅长类目:未设置");
        }else {
            if (TextUtils.equals("false",item.getBgat_name())){
                helper.setText(R.id.tv_bgat,"擅长类目:未设置");
            }else {
                helper.setText(R.id.tv_bgat,"擅长类目:"+item.getBgat_name());
            }

        }

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.ondelet(helper.getLayoutPosition());
                }
            }
        });
        tvRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onupdate(helper.getLayoutPosition());
                }
            }
        });

    }

    /**
     * One listener is kept; a later call replaces it.
     */
    public void setOnViewClickListener(OnViewClickListener listener){
        this.listener=listener;
    }
    public interface OnViewClickListener{
        /**
         * 删除
         */
        void ondelet(int position);

        /**
         * Fired by taps on tv_ranking, with the tapped row's position.
         */
        void onupdate(int position);
    }

}
