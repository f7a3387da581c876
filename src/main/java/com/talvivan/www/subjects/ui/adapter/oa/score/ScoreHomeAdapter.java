/*
 * Binds each score-task summary to an item_score_home row in a BaseQuickAdapter list. The title,
 * author, start and due times, sharer, participant count and average go into labelled text fields,
 * and the status label is styled from the item's status code.
 */
package com.talvivan.www.subjects.ui.adapter.oa.score;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.score.GetScoreHomeInfoData;

public class ScoreHomeAdapter extends BaseQuickAdapter<GetScoreHomeInfoData, BaseViewHolder> {
    /**
     * Used only to resolve color resources for the status label in convert.
     */
    private Context mContext;
    public ScoreHomeAdapter(Context context) {
        super(R.layout.item_score_home);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetScoreHomeInfoData item) {
        TextView tv_status = (TextView) helper.getView(R.id.tv_status);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_name,"创建者 "+item.getAuthor());
        helper.setText(R.id.tv_start_time,"创建时间 "+item.getBegin());
        // A null or empty sharer shows the "none" placeholder instead of a blank name after the
        // label.
        if(!TextUtils.isEmpty(item.getShare())){
            helper.setText(R.id.tv_share_name,"分享者 "+item.getShare());
        }else{
            helper.setText(R.id.tv_share_name,"分享者 无");
        }
        helper.setText(R.id.tv_end_time,"到期时间 "+item.getOver());
        helper.setText(R.id.tv_num,"参与评分(人) "+item.getCount());
        helper.setText(R.id.tv_score,"评分平均分 "+item.getAvg());
        // Status 0 gets white text on the filled orange card, and status 1 gets orange text on the
        // outlined card. Any other value runs neither branch, so a recycled row keeps the status
        // text and style from its last bind.
        if (item.getStatus()==0){
            tv_status.setText("未评分");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.main_white));
            tv_status.setBackgroundResource(R.drawable.card_ff9712_3dp);
        }else if (item.getStatus()==1){
            tv_status.setText("已评分");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.orange));
            tv_status.setBackgroundResource(R.drawable.store_ff9712_2dp);
        }

    }

}
