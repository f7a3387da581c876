package com.talvivan.www.subjects.ui.adapter.mine.minetop;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyRewardInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.LogUtil;

/**
 * 我的悬赏适配器
 */
public class MyRewardAdapter extends BaseQuickAdapter<GetMyRewardInfoData, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener onViewClickListener;

    public MyRewardAdapter(Context mContext) {
        super(R.layout.item_mycomment);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GetMyRewardInfoData item) {
        // The click reports the position held when this row was bound. It is not read again when
        // the tap happens.
        final int position = holder.getAdapterPosition();
        holder.setText(R.id.tv_name, item.getTitle());   //标题
        holder.setText(R.id.tv_browse, item.getBrowse_num());    //浏览量
        holder.setText(R.id.tv_comment, item.getComment_num());
        holder.setText(R.id.tv_thumbsup, item.getLiked_num());

        // An add_time that contains "-" is treated as already formatted and shown as it is. Any
        // other value goes to the formatter as a timestamp and comes out as yyyy-MM-dd. If
        // formatting throws, the error is logged and tv_days is cleared.
        try {
            //判断时间格式
            if (item.getAdd_time() != null && item.getAdd_time().contains("-")) {
                holder.setText(R.id.tv_days, item.getAdd_time());
            } else {
                holder.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "yyyy-MM-dd"));
            }
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
            holder.setText(R.id.tv_days, "");
        }

        holder.getView(R.id.btn_reward_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.showDetail(position, item);
            }
        });
    }

    public interface OnViewClickListener {
        void showDetail( int position, GetMyRewardInfoData item);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


}
