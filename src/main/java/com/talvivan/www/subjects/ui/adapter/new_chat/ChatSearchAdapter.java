/*
 * Binds search results for picking chat members, marking each row as selected, blocked or free to
 * pick. The selection lives in selMap, keyed by the uid as a string, and the caller replaces it
 * through setMap; the constructor's list holds uids that cannot be picked. A tap on a row's button
 * goes to the listener with the item and the position it had when bound, and the adapter never
 * changes selMap on its own.
 */
package com.talvivan.www.subjects.ui.adapter.new_chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索适配器
 */
public class ChatSearchAdapter extends BaseQuickAdapter<GetChatInfoData, BaseViewHolder> {
    /**
     * A LinkedHashMap keeps the selected entries in insertion order.
     */
    private Map<String, GetChatInfoData> selMap = new LinkedHashMap<>();
    OnSelectCountChangeListener onSelectCountChangeListener;
    private List<String> data;

    public ChatSearchAdapter(List<String> data) {
        super(R.layout.item_chat_obj_add);
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetChatInfoData item) {

        int position = helper.getAdapterPosition();

        RoundedImageView civ = (RoundedImageView) helper.getView(R.id.iv_avatar);
        ImageView ivSel = helper.getView(R.id.chat_img_sel);
        String key = String.valueOf(item.getUid());
        // The selection check runs first, so a uid that is both selected and in the blocked list
        // shows as selected, with its mask hidden.
        if (selMap.containsKey(key)) {
            helper.setGone(R.id.chat_layout_mask, false);
            ivSel.setImageResource(R.mipmap.icon_sel_true);
        } else {
            if (data != null && data.size() > 0) {
                if (data.contains(key)) {
                    helper.setGone(R.id.chat_layout_mask, true);
                    ivSel.setImageResource(R.mipmap.icon_no_select);//不能点击
                } else {
                    helper.setGone(R.id.chat_layout_mask, false);
                    ivSel.setImageResource(R.mipmap.icon_sel_false);//可以点击
                }
            } else {
                // With a null or empty blocked list only the icon is set here, and the mask's
                // visibility is left as it was.
                ivSel.setImageResource(R.mipmap.icon_sel_false);
            }
        }

        if (TextUtils.isEmpty(item.getHead_pic())) {
            civ.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(item.getHead_pic(), R.mipmap.img_mine_head, R.mipmap.img_load_error, civ);
        }
        helper.setText(R.id.tv_name, item.getPrefixes());


        helper.getView(R.id.chat_layout_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectCountChangeListener != null) {
                    // position was taken at bind time, so it can differ from the row's place if
                    // the list changes before the tap.
                    onSelectCountChangeListener.selectItem(item, position);
                }
            }
        });
        // The empty listener makes the mask take taps so that they cause no action.
        helper.getView(R.id.chat_layout_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void setMap(Map<String, GetChatInfoData> map) {
        // The entries are copied into selMap, so later changes to the passed map are not seen;
        // nothing is redrawn here, so the caller must notify the adapter for a new selection to
        // show.
        this.selMap.clear();
        this.selMap.putAll(map);
    }

    public interface OnSelectCountChangeListener {
        void selectItem(GetChatInfoData data, int pos);
    }

    public void setOnSelectCountChangeListener(OnSelectCountChangeListener onSelectCountChangeListener) {
        this.onSelectCountChangeListener = onSelectCountChangeListener;
    }

}
