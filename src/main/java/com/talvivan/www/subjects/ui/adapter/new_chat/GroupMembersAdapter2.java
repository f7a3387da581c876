/*
 * Binds group members into the base adapter's item_chat_group_member layout through convert,
 * showing an avatar, a name and a status label. The list comes through the base adapter rather
 * than this constructor.
 */
package com.talvivan.www.subjects.ui.adapter.new_chat;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersAdapter2 extends BaseQuickAdapter<GroupMembersData.DataBean.InfoBean.ListBean, BaseViewHolder> {


    private Context mContext;


    OnSelectCountChangeListener onSelectCountChangeListener;
    private List<GroupMembersData.DataBean.InfoBean.ListBean> listData = new ArrayList<>();

    public GroupMembersAdapter2(Context mContext) {
        super(R.layout.item_chat_group_member);
        this.mContext = mContext;
    }


    /**
     * The avatar falls back to the group icon while loading or when there is no picture.
     */
    @Override
    protected void convert(BaseViewHolder helper, GroupMembersData.DataBean.InfoBean.ListBean data) { RoundedImageView imageView = helper.getView(R.id.iv_avatar);
        GlideUtil.loadImage(data.getHead_pic(), R.mipmap.icon_chat_group,imageView);
        helper.setText(R.id.tv_name,data.getPrefixes());
        // The status label is visible only when the member is authenticated, and gone otherwise.
        if (data.isIs_authent()){
            helper.setGone(R.id.tv_statue,true);
        }else {
            helper.setGone(R.id.tv_statue,false);
        }
    }

    /**
     * Stores a callback that receives chat info and a position.
     */
    public void setOnSelectCountChangeListener(OnSelectCountChangeListener onSelectCountChangeListener) {
        this.onSelectCountChangeListener = onSelectCountChangeListener;
    }

    public interface OnSelectCountChangeListener {
        void selectItem(GetChatInfoData getChatInfoData, int position);
    }


}
