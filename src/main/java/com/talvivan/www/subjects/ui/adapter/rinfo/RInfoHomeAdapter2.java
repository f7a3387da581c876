/*
 * Binds home-feed items into five layouts, chosen by each MultiEntity's item type, and each item's
 * data must be a GetRInfoHomeInfoData. The constructor maps every type to a layout. convert casts
 * the data, passes it to the bind method for that type, and then wires the shared more and
 * thumbs-up views. Most bind methods start from bindCommon for the avatar, title, name, time,
 * counters and report view, then add their own pictures; bindRightCoverImage repeats those steps
 * itself. Clicks go to one optional OnViewClickListener.
 */
package com.talvivan.www.subjects.ui.adapter.rinfo;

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
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ScreenUtil;

public class RInfoHomeAdapter2 extends BaseMultiItemQuickAdapter<MultiEntity, BaseViewHolder> {

    /**
     * Read only at tap time; while it is null, every row action is ignored.
     */
    OnViewClickListener onViewClickListener;


    /**
     * Starts with no data list; items are supplied later through the base adapter.
     */
    public RInfoHomeAdapter2() {
        super(null);
        addItemType(MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM, R.layout.item_rinfo_home);
        addItemType(MultiEntity.RINFO_NOT_IMAGE_ITEM, R.layout.item_rinfo_no_image);
        addItemType(MultiEntity.RINFO_THREE_IMAGE_ITEM, R.layout.item_rinfo_three_images);
        addItemType(MultiEntity.RINFO_VIDEO_ITEM, R.layout.item_rinfo_video_style);
        addItemType(MultiEntity.RINFO_LARGE_IMAGE_ITEM, R.layout.item_rinfo_large_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiEntity item) {
        helper.setGone(R.id.layout_more, true);
        // onMore and fabulous get the adapter position when clicked, while onReport reads the
        // layout position when clicked.
        final GetRInfoHomeInfoData entity = (GetRInfoHomeInfoData) item.getData();
        // The data cast above throws ClassCastException for any other type. A view type not listed
        // here falls to default and binds no text, yet the shared listeners below are still
        // attached.
        switch (helper.getItemViewType()) {
            case MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM:
                bindRightCoverImage(helper, (GetRInfoHomeInfoData) item.getData());
                break;
            case MultiEntity.RINFO_NOT_IMAGE_ITEM:
                bindNotImage(helper, (GetRInfoHomeInfoData) item.getData());
                break;
            case MultiEntity.RINFO_THREE_IMAGE_ITEM:
                bindThreeImage(helper, (GetRInfoHomeInfoData) item.getData());
                break;
            case MultiEntity.RINFO_VIDEO_ITEM:
                bindVideo(helper, (GetRInfoHomeInfoData) item.getData());
                break;
            case MultiEntity.RINFO_LARGE_IMAGE_ITEM:
                bindLargeImage(helper, (GetRInfoHomeInfoData) item.getData());
                break;
            default:
                break;
        }

        // These listeners are set for every view type, so each registered layout must contain
        // layout_more and tv_thumbsup, or getView returns null here. onMore and fabulous receive
        // the entity captured at bind time.
        helper.getView(R.id.layout_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onMore(entity, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.tv_thumbsup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.fabulous(entity, helper.getAdapterPosition());
                }
            }
        });

    }

    /**
     * 绑定公共的数据
     *
     * @param helper
     * @param item
     */
    void bindCommon(BaseViewHolder helper, GetRInfoHomeInfoData item) {

        // Used by the no-image, three-image, video and large-image layouts. It sets every text
        // field again, so a recycled row shows none of the previous item's values.
        ImageView mRivPortrait = helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            mRivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, mRivPortrait);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        // An empty or null name shows 匿名 (anonymous).
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }

        // Only the hour and minute are shown; for example, a timestamp at 14:05 prints as 14:05
        // whatever its date. No empty check is made before formatting.
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getAddtime(), "HH:mm"));

        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        // tv_thumbsup shows the like count and, through convert, also receives the fabulous tap.
        helper.setText(R.id.tv_thumbsup, item.getLike_num());

        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onReport(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * 左文右图
     *
     * @param helper
     * @param entity
     */
    void bindRightCoverImage(BaseViewHolder helper, GetRInfoHomeInfoData entity) {

        // Performs the same steps as bindCommon inline, then adds the right-hand cover.
        ImageView mRivPortrait = helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(entity.getHead_pic())) {
            mRivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(entity.getHead_pic(), R.mipmap.img_mine_head, mRivPortrait);
        }
        helper.setText(R.id.tv_title, entity.getTitle());

        ImageView mRivPic = helper.getView(R.id.iv_pic);

        // The cover is always made visible and loaded, with no empty check on image, unlike
        // bindLargeImage; ic_default_zixun_cover is passed as the fallback drawable.
        mRivPic.setVisibility(View.VISIBLE);
        GlideUtil.loadImage(entity.getImage(), R.mipmap.ic_default_zixun_cover, mRivPic);


        if (TextUtils.isEmpty(entity.getName())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            helper.setText(R.id.tv_name, entity.getName());
        }


        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(entity.getAddtime(), "HH:mm"));

        helper.setText(R.id.tv_browse, entity.getBrowse_num());
        helper.setText(R.id.tv_comment, entity.getComment_num());
        helper.setText(R.id.tv_thumbsup, entity.getLike_num());

        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onReport(helper.getLayoutPosition());
                }
            }
        });

    }


    /**
     * 无图
     *
     * @param helper
     * @param entity
     */
    void bindNotImage(BaseViewHolder helper, GetRInfoHomeInfoData entity) {
        bindCommon(helper, entity);
    }

    /**
     * 三图
     *
     * @param helper
     * @param entity
     */
    void bindThreeImage(BaseViewHolder helper, GetRInfoHomeInfoData entity) {
        bindCommon(helper, entity);
        //根据单张图片宽度计算图片高度
        int width = MyUtils.targetSize((ScreenUtil.getScreenWidth(helper.itemView.getContext()) - SizeUtils.dp2px(helper.itemView.getContext(), 50)) / 3, 0, 100, 75);
        if (width > 0) {
            //设置3张图片布局的高度
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.image_layout).getLayoutParams();
            // setLayoutParams is skipped when the height already matches, so a recycled row of the
            // same size requests no new layout pass. Null params leave the height as inflated.
            if (layoutParams != null && layoutParams.height != width) {
                layoutParams.height = width;
                helper.getView(R.id.image_layout).setLayoutParams(layoutParams);
            }

        }
        int[] imageViewIds = {R.id.image_1, R.id.image_2, R.id.image_3};
        // All three images follow getImage() for visibility, not the size of news_images. When
        // image is non-empty, news_images must hold at least three entries or get(i) throws
        // IndexOutOfBoundsException. An empty image hides all three.
        for (int i = 0; i < 3; i++) {
            final ImageView imageView = helper.getView(imageViewIds[i]);

            if (TextUtils.isEmpty(entity.getImage())) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(entity.getNews_images().get(i), R.mipmap.ic_default_zixun_cover, imageView);
            }

        }
    }


    /**
     * 取视频第一帧作为封面
     *
     * @param helper
     * @param entity
     */
    void bindVideo(BaseViewHolder helper, GetRInfoHomeInfoData entity) {
        bindCommon(helper, entity);

        final ImageView imageView = helper.getView(R.id.iv_pic);

        // news_videos must hold at least one URL, since get(0) throws on an empty list. The
        // layout's iv_pic receives the video's first frame.
        loadVideoCover(entity.getNews_videos().get(0), imageView);

    }

    /**
     * 绑定大图，或者没有图模式
     *
     * @param helper
     * @param entity
     */
    void bindLargeImage(BaseViewHolder helper, GetRInfoHomeInfoData entity) {
        bindCommon(helper, entity);

        final ImageView imageView = helper.getView(R.id.iv_pic);

        // Visibility follows image, but the picture loaded is news_images.get(0), so a non-empty
        // image needs a non-empty news_images list.
        if (TextUtils.isEmpty(entity.getImage())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(entity.getNews_images().get(0), R.mipmap.ic_default_zixun_cover, imageView);

        }

    }

    void loadVideoCover(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // frame(0) decodes the video's first frame as the cover. The result skips the memory cache
        // but is kept on disk. The options apply to this request only.
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).frame(0).centerCrop();
        // Glide.with(imageView) ties the request to the view's lifecycle, and into(imageView)
        // replaces any earlier request on this recycled view. ic_default_zixun_cover shows until
        // the frame is decoded.
        Glide.with(imageView).load(url).apply(options).apply(RequestOptions.placeholderOf(R.mipmap.ic_default_zixun_cover)).into(imageView);
    }

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    /**
     * Replaces any earlier listener; null turns report, more and like taps into no-ops.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Position arguments differ: fabulous and onMore get the adapter position at click time, and
     * onReport gets the layout position at click time.
     */
    public interface OnViewClickListener {

        /**
         * Receives the item captured at bind time and the adapter position. The position can be
         * RecyclerView.NO_POSITION (-1) if the row is being removed when it is tapped.
         */
        void fabulous(GetRInfoHomeInfoData data, int position);

        void onReport(int position);

        void onMore(GetRInfoHomeInfoData data, int position);
    }
}
