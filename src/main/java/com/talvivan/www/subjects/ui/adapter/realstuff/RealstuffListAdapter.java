/*
 * Shows a feed of posts, each a RealStuffBean wrapped in a MultiEntity whose type picks one of
 * five layouts. convert dispatches on the view type to a bind method. Four of these call
 * bindCommon for the avatar, title, name, HH:mm time, counters and report click, then load their
 * own images. The right-cover type binds those same fields itself. After dispatch, convert
 * attaches the more and thumbs-up clicks for every type. Every click goes through one optional
 * listener.
 */
package com.talvivan.www.subjects.ui.adapter.realstuff;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.utils.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.realstuff.RealStuffBean;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ScreenUtil;

public class RealstuffListAdapter extends BaseMultiItemQuickAdapter<MultiEntity, BaseViewHolder> {
    /**
     * Package-private and null until set. Every handler reads it at click time, so setting it
     * later still takes effect on rows already shown.
     */
    OnViewClickListener onViewClickListener;

    public RealstuffListAdapter() {
        // The base adapter starts with no data, since null is passed as the list.
        super(null);
        // Each MultiEntity type constant maps to one layout. The base adapter inflates by that
        // type, which convert's switch then reads back through getItemViewType.
        addItemType(MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM, R.layout.item_rinfo_home);
        addItemType(MultiEntity.RINFO_NOT_IMAGE_ITEM, R.layout.item_rinfo_no_image);
        addItemType(MultiEntity.RINFO_THREE_IMAGE_ITEM, R.layout.item_rinfo_three_images);
        addItemType(MultiEntity.RINFO_VIDEO_ITEM, R.layout.item_rinfo_video_style);
        addItemType(MultiEntity.RINFO_LARGE_IMAGE_ITEM, R.layout.item_rinfo_large_image);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiEntity item) {
        holder.setGone(R.id.layout_more, true);
        // onMore and fabulous read the adapter position at click time. onReport reads the layout
        // position at click time.
        RealStuffBean realStuffBean = (RealStuffBean) item.getData();
        // All five layouts need layout_more and tv_thumbsup, because the listeners below are
        // attached after the switch for every type.
        switch (holder.getItemViewType()) {
            case MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM:
                bindRightCoverImage(holder, (RealStuffBean) item.getData());
                break;
            case MultiEntity.RINFO_NOT_IMAGE_ITEM:
                bindNotImage(holder, (RealStuffBean) item.getData());
                break;
            case MultiEntity.RINFO_THREE_IMAGE_ITEM:
                bindThreeImage(holder, (RealStuffBean) item.getData());
                break;
            case MultiEntity.RINFO_VIDEO_ITEM:
                bindVideo(holder, (RealStuffBean) item.getData());
                break;
            case MultiEntity.RINFO_LARGE_IMAGE_ITEM:
                bindLargeImage(holder, (RealStuffBean) item.getData());
                break;
        }

        // realStuffBean is captured from this bind. Listeners are replaced on each bind, so a tap
        // reports the bean the row is showing now.
        holder.getView(R.id.layout_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null)
                    onViewClickListener.onMore(realStuffBean, holder.getAdapterPosition());
            }
        });

        holder.getView(R.id.tv_thumbsup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null)
                    onViewClickListener.fabulous(realStuffBean, holder.getAdapterPosition());
            }
        });
    }


    /**
     * Fills the fields shared by four of the layouts. An empty name falls back to the anonymous
     * label. Counters are set as strings with no 0 fallback.
     */
    void bindCommon(final BaseViewHolder helper, final RealStuffBean item) {
        ImageView riv_portrait = (ImageView) helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, riv_portrait);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }
        // Addtime is formatted as hour and minute only, with no numeric check as in the owner's
        // list, so rows show no date.
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getAddtime(), "HH:mm"));
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        helper.setText(R.id.tv_thumbsup, item.getLike_num());

        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null)
                    onViewClickListener.onReport(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Binds right-cover rows without bindCommon. It repeats the same avatar, name, time, counter
     * and report handling, and adds a cover image that is shown only when present.
     */
    void bindRightCoverImage(final BaseViewHolder holder, final RealStuffBean item) {
        ImageView riv_portrait = (ImageView) holder.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, riv_portrait);
        }
        holder.setText(R.id.tv_title, item.getTitle());
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);

        // iv_pic is hidden when there is no image and shown again otherwise, which resets a
        // recycled holder that had hidden it.
        if (TextUtils.isEmpty(item.getImage())) {
            iv_pic.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(item.getImage(), R.drawable.ic_default_realstuff_cover, iv_pic);
        }
        if (TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_name, "匿名");
        } else holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getAddtime(), "HH:mm"));
        holder.setText(R.id.tv_browse, item.getBrowse_num());
        holder.setText(R.id.tv_comment, item.getComment_num());
        holder.setText(R.id.tv_thumbsup, item.getLike_num());

        holder.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null)
                    onViewClickListener.onReport(holder.getLayoutPosition());
            }
        });
    }

    void bindNotImage(final BaseViewHolder holder, RealStuffBean item) {
        bindCommon(holder, item);
    }

    void bindThreeImage(final BaseViewHolder holder, RealStuffBean item) {
        bindCommon(holder, item);
        //强行计算图片大小
        int screenWidth = ScreenUtil.getScreenWidth(holder.itemView.getContext()) - SizeUtils.dp2px(holder.itemView.getContext(), 25 * 2);
        int width = screenWidth / 3;
        // MyUtils.targetSize derives the height from that width and the 100 and 75 arguments. Only
        // a positive result is applied to image_layout.
        int height = MyUtils.targetSize(width, 0, 100, 75);
        if (height > 0) {
            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.image_layout).getLayoutParams();
            if (layoutParams != null) {
                // The params are set only when the height differs. setLayoutParams requests a new
                // layout, so a rebind with a matching height skips that pass.
                if (layoutParams.height != height) {
                    layoutParams.height = height;
                    holder.getView(R.id.image_layout).setLayoutParams(layoutParams);
                }
            }
        }
        // set image
        int[] imageIds = new int[]{R.id.image_1, R.id.image_2, R.id.image_3};
        // news_images is read at indexes 0 to 2, so a three-image post must carry at least three
        // URLs.
        for (int index = 0; index < imageIds.length; index++) {
            ImageView imageView = (ImageView) holder.getView(imageIds[index]);
            GlideUtil.loadImage(item.getNews_images().get(index), R.drawable.ic_default_realstuff_cover, imageView);
        }
    }

    /**
     * 视频
     */
    void bindVideo(final BaseViewHolder holder, RealStuffBean item) {
        bindCommon(holder, item);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);

        // Only the first video URL is used, so news_videos must hold at least one entry.
        String url = item.getNews_videos().get(0);
        loadVideoCover(url, imageView);
    }

    void bindLargeImage(final BaseViewHolder holder, RealStuffBean item) {
        bindCommon(holder, item);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        // Shows only the first URL of news_images, with the default cover used as the fallback
        // image.
        GlideUtil.loadImage(item.getNews_images().get(0), R.drawable.ic_default_realstuff_cover, imageView);
    }


    /**
     * Loads a still cover from a video URL. frame(0) asks Glide for the frame at time zero, and
     * centerCrop fills the view. The memory cache is skipped, while DiskCacheStrategy.ALL keeps
     * both the source and the transformed result on disk. A second apply adds the default cover as
     * a placeholder until the frame loads.
     */
    void loadVideoCover(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .frame(0)
                .centerCrop();
        // The options apply to this request only, not to the RequestManager of this view's host.
        Glide.with(imageView)
                .load(url)
                .apply(options)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_default_realstuff_cover))
                .into(imageView);
    }

    /**
     * Returns the current listener, which may be null if none was set.
     */
    public RealstuffListAdapter.OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * onMore and fabulous receive the bean and its adapter position at click time. onReport
     * receives only the layout position at click time.
     */
    public interface OnViewClickListener {
        void onMore(RealStuffBean realStuffBean, int position);

        void fabulous(RealStuffBean realStuffBean, int position);

        void onReport(int position);
    }
}
