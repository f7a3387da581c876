/*
 * Binds a home-page feed that mixes work-item rows with an empty-state placeholder row, choosing
 * the layout from each entry's item type. Work rows fill an image, title, type, author name,
 * counters, date and avatar from a GetAllWorkListBean, with default images when URLs are empty.
 * Taps on the more area and the like counter go, with the bound item and its adapter position, to
 * one optional OnViewClickListener, which the host registers through setOnViewClickListener.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.utils.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetAllWorkListBean;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.ui.adapter.EndableBaseMultiItemQuickAdapter;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.widget.EmptyListView;

public class HomeCaseAdapter2 extends EndableBaseMultiItemQuickAdapter<MultiEntity,BaseViewHolder> {

    public HomeCaseAdapter2() {
        // Passes no initial list; entries are supplied later through the base adapter.
        super(null);

        // 110001: work item, 110000: empty placeholder
        addItemType(MultiEntity.CASE_LIST_ITEM, R.layout.item_home_allusion);
        addItemType(MultiEntity.EMPTY_DATA, R.layout.empty_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiEntity item) {
        if (helper.getItemViewType() == MultiEntity.CASE_LIST_ITEM) {
            // Entries of the work-item type must carry a GetAllWorkListBean as their data, since
            // this cast fails for anything else.
            bindGetAllWorkListBean(helper, (GetAllWorkListBean) item.getData());
        } else if (helper.getItemViewType() == MultiEntity.EMPTY_DATA) {
            // The styling is applied only when the placeholder layout's root is an EmptyListView;
            // any other root is left as inflated. The 16f top padding is converted from dp to
            // pixels for the current screen density.
            if (EmptyListView.class.isInstance(helper.itemView)) {
                ((EmptyListView) helper.itemView).setGravity(Gravity.CENTER_HORIZONTAL);
                ((EmptyListView) helper.itemView).setPadding(0, SizeUtils.dp2px(helper.itemView.getContext(), 16f), 0, 0);
            }
        }
    }

    void bindGetAllWorkListBean(BaseViewHolder holder, final GetAllWorkListBean item) {
        holder.setGone(R.id.layout_more, true);
        // Listeners get the row's adapter position when it is clicked.
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        // An empty or null image URL skips the network load and shows the empty-cover default
        // directly; the same default serves as placeholder and error image while loading.
        if (!TextUtils.isEmpty(item.getImage())) {
            GlideUtil.loadImageSize(item.getImage(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, iv_pic);
        } else {
            iv_pic.setImageResource(R.mipmap.icon_cover_null);
        }
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_type, item.getBgat_name());
        // An empty or null author prefix falls back to a fixed placeholder name.
        if (!TextUtils.isEmpty(item.getPrefixes())) {
            holder.setText(R.id.tv_name, item.getPrefixes());
        } else {
            holder.setText(R.id.tv_name, "匿名");
        }
        holder.setText(R.id.tv_browse, item.getBrowse_num());
        holder.setText(R.id.tv_comment, item.getComment_num());
        holder.setText(R.id.tv_thumbsup, item.getLiked_num());
        // add_time is shown as month and day only, with no year or time of day.
        holder.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "MM-dd"));

        RoundedImageView riv_portrait = holder.getView(R.id.riv_portrait);
        // Both branches set an image because this holder may be recycled and would otherwise keep
        // the previous row's avatar.
        if (!TextUtils.isEmpty(item.getHead_pic())) {
            // Request a 120x120 thumbnail from OSS
            GlideUtil.loadImage(item.getHead_pic() + ("?x-oss-process=image/resize,m_mfit,w_120,h_120"), R.mipmap.img_mine_head, riv_portrait);
        } else {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        }

        // Listeners are re-created on every bind so the captured item matches the row now shown in
        // this recycled holder; the position passed on may be RecyclerView's NO_POSITION (-1) if
        // the row is being removed.
        holder.getView(R.id.layout_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener has been registered.
                if (onViewClickListener != null) {
                    onViewClickListener.onMore(item, holder.getAdapterPosition());
                }
            }
        });
        holder.getView(R.id.tv_thumbsup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.fabulous(item, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnViewClickListener {
        void onMore(GetAllWorkListBean item, int pos);

        void fabulous(GetAllWorkListBean item, int pos);
    }

    /**
     * Null until setOnViewClickListener is called; only one listener is held, and a later call
     * replaces it.
     */
    HomeCaseAdapter2.OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(HomeCaseAdapter2.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }
}
