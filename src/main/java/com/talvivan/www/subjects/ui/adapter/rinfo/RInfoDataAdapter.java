/*
 * Binds one comment into an item_qa_comment row: avatar, name, an MM-dd date, like and reply
 * counts, and the content passed through MyUtils.delHTMLTag. The reward and report views get click
 * handlers that forward the layout position to an optional OnViewClickListener. Both views are
 * then set GONE, so neither shows in the row.
 */
package com.talvivan.www.subjects.ui.adapter.rinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoCommentInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;

public class RInfoDataAdapter extends BaseQuickAdapter<GetRInfoCommentInfoData, BaseViewHolder> {
    private Context mContext;
    private OnViewClickListener listener;


    public RInfoDataAdapter(Context mContext) {
        super(R.layout.item_qa_comment);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRInfoCommentInfoData item) {
        // An empty head_pic shows the bundled img_mine_head. Otherwise the URL gets an OSS
        // image-processing query asking for a fit within 120×120, with img_mine_head as the
        // fallback drawable.
        RoundedImageView mRivPortrait = helper.getView(R.id.riv_portrait);
        if(TextUtils.isEmpty(item.getHead_pic())){
            mRivPortrait.setImageResource(R.mipmap.img_mine_head);
        }else {
            GlideUtil.loadImage(item.getHead_pic()+"?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, mRivPortrait);
        }

        helper.setText(R.id.tv_name, item.getName());
        // An empty time clears tv_days. A non-empty value goes to the formatter without
        // a numeric check.
        if (!TextUtils.isEmpty(item.getTime())) {
            helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getTime(), "MM-dd"));
        } else {
            helper.setText(R.id.tv_days, "");
        }



        // Counts go to the views as given, without the "0" fallback that MyRInfoAdapter uses.
        helper.setText(R.id.tv_thumbs_num, item.getLike_num());
        helper.setText(R.id.tv_comment_num, item.getComment_num());

        helper.setText(R.id.tv_info, MyUtils.delHTMLTag(item.getContent()));

        helper.getView(R.id.tv_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReward(helper.getLayoutPosition());
                }
            }
        });
        // The view is hidden right after its listener is attached. A GONE view takes no taps, so
        // onReward is not reached from this row while it stays hidden.
        helper.getView(R.id.tv_reward).setVisibility(View.GONE);

        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReport(helper.getLayoutPosition());
                }
            }
        });
        TextView mTvReport = helper.getView(R.id.tv_report);
        mTvReport.setVisibility(View.GONE);
    }

    /**
     * Replaces any earlier listener; null turns both actions into no-ops.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnViewClickListener {

        void onReward(int pos);

        void onReport(int pos);
    }
}
