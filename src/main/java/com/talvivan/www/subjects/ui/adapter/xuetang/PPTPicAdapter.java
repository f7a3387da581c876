/*
 * Shows a list of picture entries in a RecyclerView, followed by an optional footer view. Rows can
 * be reordered by drag through the ItemTouchHelperCallback methods, and a picture is removed when
 * its close icon is tapped. When a footer is set through addFootView, it takes the position just
 * after the last entry: getItemViewType marks that position FOOT, onCreateViewHolder hands back
 * the stored view and onBindViewHolder skips it. After each deletion the adapter reports its
 * stored type and the new list size to ReturnNum.
 */
package com.talvivan.www.subjects.ui.adapter.xuetang;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.ScencePicBean;
import com.talvivan.www.subjects.ui.adapter.xuetang.drag.ItemTouchHelperCallback;
import com.talvivan.www.subjects.utils.GlideUtil;

import java.util.Collections;
import java.util.List;

public class PPTPicAdapter extends RecyclerView.Adapter<PPTPicAdapter.AddPirHolder> implements ItemTouchHelperCallback {
    private Context context;
    public static final int NORMAL = 2;
    public static final int FOOT = 3;
    private List<ScencePicBean> list;
    /**
     * Set through setOnItemClickListener. Each holder calls it on a tap with no null check, so it
     * must be set before any row can be tapped.
     */
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = null;
    private View footView;
    /**
     * This value is never read here except to be handed back unchanged to ReturnNum.countPicNum
     * after each deletion.
     */
    private int mType;
    private ReturnNum mReturnNum;

    public PPTPicAdapter(Context context, List<ScencePicBean> list, int type, ReturnNum returnNum) {
        this.list = list;
        this.context = context;
        mType = type;
        mReturnNum = returnNum;
    }

    @Override
    public void onMove(int srcPosition, int targetPosition) {

        // The footer sits at position list.size(), so this bounds check ignores any drag that
        // involves it, and the footer never swaps into the list.
        if (list != null && list.size() > srcPosition && list.size() > targetPosition) {
            Collections.swap(list, srcPosition, targetPosition);
            notifyItemMoved(srcPosition, targetPosition);
        }
    }

    @Override
    public void onItemDelete(int position) {

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnRecyclerViewItemClickListener = listener;
    }


    @Override
    public AddPirHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer holder reuses the single view passed to addFootView. Without that view,
        // getFootViewCount is 0 and no position is ever typed FOOT.
        if (viewType == FOOT) {
            return new AddPirHolder(footView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_ppt, null);
        return new AddPirHolder(view);
    }

    public void addFootView(View footView) {
        this.footView = footView;
    }

    public int getFootViewCount() {
        return footView == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final AddPirHolder holder, final int position) {
        if (getItemViewType(position) == FOOT)
            return;
        // An entry with a null url is drawn as the add-picture placeholder with no delete icon.
        // Both branches set the image, the background and the icon visibility, because a recycled
        // holder may still carry the other state.
        if (list.get(position).getUrl() != null) {
            GlideUtil.loadImageSize(list.get(position).getUrl(), R.mipmap.img_mine_head, R.mipmap.img_mine_head, holder.vImgPic);
            holder.vImgPic.setBackgroundResource(0);
            holder.vImgDel.setVisibility(View.VISIBLE);
        } else {
            holder.vImgPic.setImageDrawable(null);
            holder.vImgPic.setBackgroundResource(R.mipmap.icon_add_newpic);
            holder.vImgDel.setVisibility(View.GONE);
        }
        holder.vImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured, because earlier
                // deletions shift the rows. A value of -1 means the holder is no longer bound.
                // Only entries with a non-empty url are removed.
                int current = holder.getAdapterPosition();
                if (current >= 0 && !TextUtils.isEmpty(list.get(current).getUrl())) {
                    list.remove(current);
                    notifyDataSetChanged();
                    mReturnNum.countPicNum(mType);
                    // Reports the type first and then the remaining count: removing one of three
                    // pictures passes 2.
                    mReturnNum.choicePicNum(list.size());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one position for the footer when one is set.
        return list.size() + getFootViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= list.size()) {
            return FOOT;
        }
        return NORMAL;
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public class AddPirHolder extends RecyclerView.ViewHolder {
        public ImageView vImgPic;
        public View vImgDel;

        public AddPirHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes a one-based position, so a tap on the first row passes 1. The footer
                    // view gets this listener too, because it is attached before the footer check
                    // below.
                    mOnRecyclerViewItemClickListener.onItemClick(v, getPosition() + 1);
                }
            });
            // The footer has no picture or close view, so both fields stay null; onBindViewHolder
            // returns before touching them.
            if (view == footView)
                return;
            vImgPic = (ImageView) view.findViewById(R.id.ppt_item_img);
            vImgDel = view.findViewById(R.id.ppt_item_close);
        }
    }

    /**
     * Implemented by the host to learn of deletions: countPicNum receives the adapter's type value
     * and choicePicNum the new list size.
     */
    public interface ReturnNum {
        public void countPicNum(int type);

        public void choicePicNum(int num);
    }
}
