/*
 * Shows group members as cells, with up to two optional leading header cells (an "add" view and a
 * "reduce" view) placed ahead of the member cells. The caller provides the header views through
 * addHeadViewAdd and addHeaderViewReduce and sets how many leading slots to reserve with
 * setHeadNum. getItemCount, getItemViewType and onBindViewHolder all read headNum, so that value
 * and the header views should be set before the list is shown. Header holders wrap the supplied
 * views unchanged, and each member cell is inflated and bound directly in onBindViewHolder rather
 * than through convert.
 */
package com.talvivan.www.subjects.ui.adapter.new_chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ViewTools;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersAdapter extends BaseQuickAdapter<GroupMembersData.DataBean.InfoBean.ListBean, BaseViewHolder> {


    /**
     * Number of leading header slots. getItemViewType only recognises 1 or 2; any other value
     * still adds to the count, but every cell then binds as a member.
     */
    private int headNum = 0;
    private Context mContext;

    OnSelectCountChangeListener onSelectCountChangeListener;
    private List<GroupMembersData.DataBean.InfoBean.ListBean> listData = new ArrayList<>();

    public GroupMembersAdapter(Context mContext, List<GroupMembersData.DataBean.InfoBean.ListBean> data) {
        super(data);
        this.mContext = mContext;
        // Counting and binding read this reference, not the base adapter's own data accessors.
        this.listData = data;
    }

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private View headViewAdd;
    private View headViewReduce;

    public static final int HEAD_ADD = 1;
    public static final int HEAD_REDUCE = 2;
    public static final int NORMAL = 3;


    @Override
    public int getItemCount() {
        // Replaces the base count. For example, 5 members with headNum 2 gives 7 cells.
        return listData.size() + headNum;
    }

    @Override
    public int getItemViewType(int position) {
        // A slot becomes a header type only if its view was supplied; otherwise that position
        // falls through to NORMAL.
        if (headNum == 1) {
            if (position == 0 && headViewAdd != null) {
                return HEAD_ADD;
            }
        } else if (headNum == 2) {
            if (position == 0 && headViewAdd != null) {
                return HEAD_ADD;
            }
            if (position == 1 && headViewReduce != null) {
                return HEAD_REDUCE;
            }
        }
        return NORMAL;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_ADD) {
            return new HolderAdd(headViewAdd);
        } else if (viewType == HEAD_REDUCE) {
            return new HolderReduce(headViewReduce);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_chat_members, null);
            return new NormalHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header cells show the pre-built views as given, so there is nothing to bind.
        int itemViewType = getItemViewType(position);
        if (itemViewType == HEAD_ADD) {
            return;
        } else if (itemViewType == HEAD_REDUCE) {
            return;
        }

        // Shifts past the headers. With headNum 2, position 3 maps to listData index 1.
        int curPosition = position - headNum;
        NormalHolder curHolder = (NormalHolder) holder;
        View memberLayout = curHolder.getView(R.id.chat_member_layout);
        RoundedImageView rivPortrait = curHolder.getView(R.id.riv_portrait);
        TextView chatMenberName = curHolder.getView(R.id.chat_menber_name);

        // If a header slot has no view, position 0 becomes a NORMAL cell with curPosition -1; this
        // range check leaves that cell unbound instead of indexing out of range.
        if (listData.size() > curPosition && curPosition >= 0) {
            GroupMembersData.DataBean.InfoBean.ListBean bean = listData.get(curPosition);
            GlideUtil.loadImage(bean.getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
            // The key icon is shown only for role 1 and is gone for every other role.
            curHolder.setGone(R.id.chat_menber_img_key, bean.getRole() == 1);
            ViewTools.setViewValue(chatMenberName, bean.getPrefixes());

            memberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the raw adapter position, which includes the header offset.
                    LogUtil.error(MyApplication.TAG, "===群成员===>" + position);
                }
            });
        }

    }

    /**
     * Left empty because onBindViewHolder above binds every cell itself.
     */
    @Override
    protected void convert(BaseViewHolder helper, GroupMembersData.DataBean.InfoBean.ListBean data) {

    }


    /**
     * Holds the caller's "add" view as is; no data is bound to it.
     */
    public class HolderAdd extends BaseViewHolder {
        public HolderAdd(View itemView) {
            super(itemView);

        }
    }

    public class HolderReduce extends BaseViewHolder {
        public HolderReduce(View itemView) {
            super(itemView);
        }
    }

    public class NormalHolder extends BaseViewHolder {
        public NormalHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnSelectCountChangeListener(OnSelectCountChangeListener onSelectCountChangeListener) {
        this.onSelectCountChangeListener = onSelectCountChangeListener;
    }

    public interface OnSelectCountChangeListener {
        void selectItem(GetChatInfoData getChatInfoData, int position);
    }

    public void addHeadViewAdd(View headViewAdd) {
        this.headViewAdd = headViewAdd;
    }

    public void addHeaderViewReduce(View headViewReduce) {
        this.headViewReduce = headViewReduce;
    }

    /**
     * This should match the number of header views added, since it changes both the item count and
     * the index offset.
     */
    public void setHeadNum(int headNum) {
        this.headNum = headNum;
    }
}
