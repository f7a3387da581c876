/*
 * Binds each case from GetMyCaseListInfoData into an item_mycase_list row: cover image, title,
 * category, counters for browse, comment and likes, the add date as MM/dd, and a status badge
 * whose text and colour follow the status code. Three text buttons, delete, edit and the publish
 * toggle, report the tapped row's position to one OnViewClickListener set through
 * setOnViewClickListener, and the host decides what each action does.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minebottom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyCaseListInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;

public class MyCaseAdapter extends BaseQuickAdapter<GetMyCaseListInfoData,BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener listener;

    public MyCaseAdapter(Context context) {
        super(R.layout.item_mycase_list);
        this.mContext = context;

    }
    @Override
    protected void convert(BaseViewHolder helper, GetMyCaseListInfoData item) {

        ImageView ivPic=helper.getView(R.id.iv_pic);
        // A non-empty image URL gets an OSS image-processing query appended that asks for a 310 by
        // 310 resize; an empty one shows icon_cover_null without loading.
        if (!TextUtils.isEmpty(item.getImage())) {
            GlideUtil.loadImage(   item.getImage()+"?x-oss-process=image/resize,m_mfit,w_310,h_310", R.mipmap.icon_cover_null, ivPic);
        }else {
            ivPic.setImageResource(R.mipmap.icon_cover_null);
        }
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_type,item.getBgat_name());
        helper.setText(R.id.tv_browse,item.getBrowse_num());
        helper.setText(R.id.tv_comment,item.getComment_num());
        helper.setText(R.id.tv_thumbsup,item.getLiked_num());
        helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "MM/dd"));

        TextView tvDelete=helper.getView(R.id.tv_delete);
        TextView tvEdit=helper.getView(R.id.tv_edit);
        TextView tvRejectedReason=helper.getView(R.id.tv_rejected_reason);
        TextView tvStatus=helper.getView(R.id.tv_status);
        TextView tvStatusInfo=helper.getView(R.id.tv_status_info);


        // Status codes 0 to 4 each set the badge text and background, the rejection line's
        // visibility and the toggle label: 1 and 3 offer 取消发布 (cancel publishing), the rest offer
        // 发布 (publish). Any other code matches no branch and leaves these views as a recycled row
        // last had them.
        if (TextUtils.equals("0",item.getStatus())){
            tvStatusInfo.setText("未发布");
            tvStatusInfo.setBackgroundResource(R.drawable.card_959595_2dp);
            tvRejectedReason.setVisibility(View.GONE);
            tvStatus.setText("发布");
        }else if (TextUtils.equals("1",item.getStatus())){
            tvStatusInfo.setText("已发布");
            tvStatusInfo.setBackgroundResource(R.drawable.card_ff9712_2dp);
            tvRejectedReason.setVisibility(View.GONE);
            tvStatus.setText("取消发布");
        }else if (TextUtils.equals("2",item.getStatus())){
            tvStatusInfo.setText("已下架");
            tvStatusInfo.setBackgroundResource(R.drawable.card_959595_2dp);
            tvRejectedReason.setVisibility(View.GONE);
            tvStatus.setText("发布");
        }else if (TextUtils.equals("3",item.getStatus())){
            tvStatusInfo.setText("审核中");
            tvStatusInfo.setBackgroundResource(R.drawable.card_ffbe6c_2dp);
            tvStatus.setText("取消发布");
            tvRejectedReason.setVisibility(View.GONE);
        }else if (TextUtils.equals("4",item.getStatus())){
            // Only status 4 shows the rejection line; an empty reason prints 驳回原因：-- rather than
            // an empty label.
            tvStatusInfo.setText("已驳回");
            tvStatusInfo.setBackgroundResource(R.drawable.card_ff4040_2dp);
            tvRejectedReason.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getRejected_reason())){
                tvRejectedReason.setText("驳回原因：--");
            }else {
                tvRejectedReason.setText("驳回原因：" + item.getRejected_reason());
            }
            tvStatus.setText("发布");
        }
        // Listeners are reassigned on every bind and read getLayoutPosition when tapped, so the
        // reported position follows the row's current place in the list.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onDelet(helper.getLayoutPosition());
                }
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onEdit(helper.getLayoutPosition());
                }
            }
        });
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onsubmit(helper.getLayoutPosition());
                }
            }
        });
    }
    /**
     * Only one listener is kept; a later call replaces it, and null stops the three buttons from
     * reporting taps.
     */
    public void setOnViewClickListener(OnViewClickListener listener){
        this.listener=listener;
    }
    /**
     * Callbacks receive only the layout position of the tapped row, not the bound item, unlike the
     * delete callback of EditResumeNewAdapter.
     */
    public interface OnViewClickListener{
        /**
         * 删除
         */
        void onDelet(int position);
        /**
         * 编辑
         */
        void onEdit(int position);

        /**
         * 是否发布
         */
        void onsubmit(int position);
    }
}
