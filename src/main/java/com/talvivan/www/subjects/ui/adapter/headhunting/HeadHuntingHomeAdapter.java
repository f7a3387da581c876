/*
 * Binds each headhunting request to an item_headhuntinghome row: the request text, a formatted
 * time, a type label, and a set of buttons and notes that depends on status. The status string
 * decides which of the edit button, status button and note view are toggled, and how the status
 * button is labelled and coloured. Clicks on the edit and status buttons go to the one
 * OnViewClickListener set through setOnViewClickListener, along with the row's current position.
 */
package com.talvivan.www.subjects.ui.adapter.headhunting;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.headhunting.GetHeadHuntingHomeInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.StartCustomTextView;

public class HeadHuntingHomeAdapter  extends BaseQuickAdapter<GetHeadHuntingHomeInfoData, BaseViewHolder> {

    /**
     * Used only to resolve the text colour resource in convert.
     */
    private Context mContext;
    /**
     * Null until setOnViewClickListener is called, so clicks before then are ignored.
     */
    private OnViewClickListener listener;

    public HeadHuntingHomeAdapter(Context context) {
        super(R.layout.item_headhuntinghome);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHeadHuntingHomeInfoData item) {
        StartCustomTextView tv_info=helper.getView(R.id.tv_info);
        tv_info.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        // The content is prefixed with a fixed label, and string concatenation turns a null
        // content into the text "null".
        tv_info.setText("我需求："+item.getContent());
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(),"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_type, item.getTow_name());
        TextView tv_cancel =helper.getView(R.id.tv_cancel);
        TextView tv_edit =helper.getView(R.id.tv_edit);
        TextView tv_canceled =helper.getView(R.id.tv_canceled);
        // Status must be non-null, because switching on a null String throws NullPointerException.
        // A value outside "1" to "4" changes none of the three views, so a recycled row keeps
        // whatever its previous item set.
        switch (item.getStatus()){
            // Status "1" is the only case that passes false for the edit button and true for the
            // note view, and it sets no note text. The other three show the item's cancel_desc, or
            // a fixed default message for that status when cancel_desc is empty.
            case "1":
                ViewTools.setGone(tv_edit,false);
                ViewTools.setGone(tv_cancel,false);
                ViewTools.setGone(tv_canceled,true);
                ViewTools.setViewValue(tv_cancel,"取消");
                tv_cancel.setTextColor(Color.parseColor("#555555"));
                tv_cancel.setBackgroundResource(R.drawable.card_f8f8f8_2dp);
                break;
            case "2":
                ViewTools.setGone(tv_edit,true);
                ViewTools.setGone(tv_cancel,false);
                ViewTools.setGone(tv_canceled,false);
                ViewTools.setViewValue(tv_cancel,"已取消");
                tv_cancel.setTextColor(Color.parseColor("#555555"));
                tv_cancel.setBackgroundResource(R.drawable.card_f8f8f8_2dp);
                tv_canceled.setText(TextUtils.isEmpty(item.getCancel_desc()) ? "不需要该需求了，所以先取消掉了。" : item.getCancel_desc());
                break;
            case "3":
                ViewTools.setGone(tv_edit,true);
                ViewTools.setGone(tv_cancel,false);
                ViewTools.setGone(tv_canceled,false);
                ViewTools.setViewValue(tv_cancel,"已审核");
                tv_cancel.setTextColor(Color.parseColor("#555555"));
                tv_cancel.setBackgroundResource(R.drawable.card_f8f8f8_2dp);
                tv_canceled.setText(TextUtils.isEmpty(item.getCancel_desc()) ? "已审核通过，请您留意工作人员的联系回复" : item.getCancel_desc());
                break;
            // Only status "4" draws the status button with white text on a different background.
            // The other cases share the #555555 text and the light card background.
            case "4":
                ViewTools.setGone(tv_edit,true);
                ViewTools.setGone(tv_cancel,false);
                ViewTools.setGone(tv_canceled,false);
                ViewTools.setViewValue(tv_cancel,"未通过");
                tv_cancel.setTextColor(Color.parseColor("#ffffff"));
                tv_cancel.setBackgroundResource(R.drawable.card_ff4040_2dp);
                tv_canceled.setText(TextUtils.isEmpty(item.getCancel_desc()) ? "您的需求未通过，请重新发布，详情联系客服" : item.getCancel_desc());
                break;
        }
        // The position is read with getLayoutPosition when the click happens, not captured during
        // binding, so it reflects where the row sits at that moment.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onCancel(helper.getLayoutPosition());
                }
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onEdit(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null stops click forwarding.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }
    public interface OnViewClickListener {
        void onEdit(int position);
        void onCancel(int position);
    }
}
