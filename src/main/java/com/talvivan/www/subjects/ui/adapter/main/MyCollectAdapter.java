/*
 * Binds a mixed list of collected items into a RecyclerView and picks a row layout from each
 * item's view type. The constructor registers a layout for every type. convert first wires the
 * more and thumbs-up clicks for every type except 6, then switches on the type to fill that
 * layout's views. The news-style types go to the bindRinfo helpers, and most of them start from
 * the shared author, title and counter binding in bindRinfoCommon before adding their own images.
 * All clicks go to one OnViewClickListener, which is checked for null on each click, so it can be
 * set before or after the data arrives.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyCollectInfoData;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ScreenUtil;
import com.talvivan.www.subjects.widget.GifTextView;

import java.util.List;
import java.util.Random;

public class MyCollectAdapter extends BaseMultiItemQuickAdapter<GetMyCollectInfoData, BaseViewHolder> {

    /**
     * Used only to resolve the text colors of type 5 rows.
     */
    private Context mContext;
    /**
     * Null until setOnViewClickListener is called; each click handler checks it, so clicks before
     * then do nothing.
     */
    OnViewClickListener onViewClickListener;

    /**
     * Each addItemType pairs an item type, as reported by the data item, with the row layout
     * inflated for it. Type 4 and RINFO_RIGHT_COVER_IMAGE_ITEM share item_rinfo_home and the same
     * binder, so both render alike.
     */
    public MyCollectAdapter(Context context, List<GetMyCollectInfoData> data) {
        super(data);
        this.mContext = context;
        addItemType(0, R.layout.item_mycollect);
        addItemType(1, R.layout.item_home_allusion);
        addItemType(6, R.layout.item_company_list);
        addItemType(5, R.layout.item_mqahome);
        addItemType(3, R.layout.item_school_home);
        addItemType(4, R.layout.item_rinfo_home);
        addItemType(MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM, R.layout.item_rinfo_home);
        addItemType(MultiEntity.RINFO_NOT_IMAGE_ITEM, R.layout.item_rinfo_no_image);
        addItemType(MultiEntity.RINFO_THREE_IMAGE_ITEM, R.layout.item_rinfo_three_images);
        addItemType(MultiEntity.RINFO_VIDEO_ITEM, R.layout.item_rinfo_video_style);
        addItemType(MultiEntity.RINFO_LARGE_IMAGE_ITEM, R.layout.item_rinfo_large_image);
    }

    /**
     * Runs on every bind, including when a recycled row is reused for a different item, so each
     * branch has to set every view it relies on. Type 0 has no branch in the switch and only gets
     * the click handlers.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetMyCollectInfoData item) {
        // The more and thumbs-up callbacks report the adapter position at click time.
        // Every layout except type 6 must contain layout_more and tv_thumbsup, because getView is
        // used on them without a null check. Type 6 gets neither click handler.
        if (helper.getItemViewType() != 6) {
            // 点击更多
            helper.setGone(R.id.layout_more, true);
            // setGone with true makes layout_more visible. Handlers are replaced on each bind so
            // they capture the current item. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) if the row is being removed when clicked.
            helper.getView(R.id.layout_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        onViewClickListener.onMore(item, helper.getAdapterPosition());
                    }
                }
            });
            helper.getView(R.id.tv_thumbsup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        // The log line is written only when a listener is set, just before
                        // fabulous is called.
                        LogUtil.error("=我的收藏=", getClass().getSimpleName() + "=====点赞=====>");
                        onViewClickListener.fabulous(item, helper.getAdapterPosition());
                    }
                }
            });
        }
        switch (helper.getItemViewType()) {
            case 1:
                ImageView iv_pic = helper.getView(R.id.iv_pic);
                // With no image URL, the empty-cover icon is set directly and no load is started.
                if (!TextUtils.isEmpty(item.getImage())) {
                    GlideUtil.loadImageSize(item.getImage(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, iv_pic);
                } else {
                    iv_pic.setImageResource(R.mipmap.icon_cover_null);
                }
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_type, item.getBgat_name());
                if (!TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_name, item.getName());
                } else {
                    // "匿名" (anonymous) is the fallback whenever the author name is empty.
                    helper.setText(R.id.tv_name, "匿名");
                }
                helper.setText(R.id.tv_browse, item.getBrowse_num());
                helper.setText(R.id.tv_comment, item.getComment_num());
                helper.setText(R.id.tv_thumbsup, !TextUtils.isEmpty(item.getLike_num()) ? item.getLike_num() : "0");
                // The date is written as month-day only when add_time is a non-empty number;
                // otherwise tv_days keeps its current text.
                if (!TextUtils.isEmpty(item.getAdd_time()) && MyUtils.isNumeric(item.getAdd_time())) {
                    helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "MM-dd"));
                }
                RoundedImageView iv_icon = helper.getView(R.id.riv_portrait);
                if (!TextUtils.isEmpty(item.getHead_pic())) {
                    // Appends a resize query that asks the image server for a version fitted into
                    // 120 by 120 pixels, which keeps avatar downloads small.
                    GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, iv_icon);
                } else {
                    iv_icon.setImageResource(R.mipmap.img_mine_head);
                }
                break;
            case 3:
                RoundedImageView riv_portrait = helper.getView(R.id.riv_portrait);
                ImageView iv_pic_img = helper.getView(R.id.iv_pic);
                if (TextUtils.isEmpty(item.getHead_pic())) {
                    riv_portrait.setImageResource(R.mipmap.img_mine_head);
                } else {
                    GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, riv_portrait);
                }
                if (TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_name, "匿名");
                } else {
                    helper.setText(R.id.tv_name, item.getName());
                }
                helper.setText(R.id.tv_comment, item.getComment_num());
                helper.setText(R.id.tv_browse, item.getBrowse_num());
                helper.setText(R.id.tv_thumbsup, !TextUtils.isEmpty(item.getLike_num()) ? item.getLike_num() : "0");
                // Same rule as type 1, but it reads time and writes a full year-month-day date.
                if (!TextUtils.isEmpty(item.getTime()) && MyUtils.isNumeric(item.getTime())) {
                    helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "yyyy-MM-dd"));
                }
                if (TextUtils.isEmpty(item.getPicture())) {
                    iv_pic_img.setImageResource(R.mipmap.icon_cover_null);
                } else {
                    GlideUtil.loadImage(item.getPicture(), R.mipmap.icon_cover_null, iv_pic_img);
                }
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_collect, item.getCollect_num());
                helper.setText(R.id.tv_thumbsup, !TextUtils.isEmpty(item.getLike_num()) ? item.getLike_num() : "0");
                // An empty category shows "--".
                if (TextUtils.isEmpty(item.getBgat_name())) {
                    helper.setText(R.id.tv_type, "--");
                } else {
                    helper.setText(R.id.tv_type, item.getBgat_name());
                }
                TextView tv_report = helper.getView(R.id.tv_report);
                // Type 3 rows never show the report entry.
                tv_report.setVisibility(View.GONE);
                // The score gets the unit character "分" appended, so a score of 8 reads "8分".
                helper.setText(R.id.tv_score, item.getScore() + "分");
                break;
            case 4:
                bindRinfoRightCoverImage(helper, item);
                break;
            case 5:
                //图片
                ImageView iv_head_pic = helper.getView(R.id.riv_portrait);
                if (TextUtils.isEmpty(item.getHead_pic())) {
                    helper.setImageResource(R.id.riv_portrait, R.mipmap.img_mine_head);
                } else {
                    GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, iv_head_pic);
                }
                //姓名
                if (TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_name, "匿名");
                } else {
                    helper.setText(R.id.tv_name, item.getName());
                }
                //收藏
                if (TextUtils.isEmpty(item.getCollect_num())) {
                    helper.setText(R.id.tv_collect, "0");
                } else {
                    helper.setText(R.id.tv_collect, item.getCollect_num());
                }
                //点赞
                if (TextUtils.isEmpty(item.getLike_num())) {
                    helper.setText(R.id.tv_like, "0");
                } else {
                    helper.setText(R.id.tv_like, item.getLike_num());
                }
                //浏览量
                if (TextUtils.isEmpty(item.getBrowse_num())) {
                    helper.setText(R.id.tv_browse, "0");
                } else {
                    helper.setText(R.id.tv_browse, item.getBrowse_num());
                }
                //评论
                if (TextUtils.isEmpty(item.getComment_num())) {
                    helper.setText(R.id.tv_comment, "0");
                } else {
                    helper.setText(R.id.tv_comment, item.getComment_num());
                }
                //时间
                if (!TextUtils.isEmpty(item.getBirthday()) && MyUtils.isNumeric(item.getBirthday())) {
                    helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getBirthday(), "yyyy-MM-dd"));
                } else {
                    helper.setText(R.id.tv_time, "");
                }
                //点赞
                helper.setText(R.id.tv_thumbsup, !TextUtils.isEmpty(item.getLike_num()) ? item.getLike_num() : "0");

                GifTextView tvInfo = helper.getView(R.id.tv_info);
                GifTextView tvTitle = helper.getView(R.id.tv_title);
                // Both colors are reset on every bind, so a reused row always starts with the grey
                // description and the dark title.
                int titleDefaultColor = mContext.getResources().getColor(R.color.color_b8b7b7);
                tvInfo.setTextColor(titleDefaultColor);

                titleDefaultColor = mContext.getResources().getColor(R.color.color_222222);
                tvTitle.setTextColor(titleDefaultColor);

                helper.setText(R.id.tv_title, item.getTitle());

                if (TextUtils.isEmpty(item.getTitle_desc())) {
                    // nextInt(2) yields 0 or 1, so the sum is 1 or 2 with even odds. It is drawn
                    // on each bind, so the same question can show either prompt after scrolling.
                    if (new Random().nextInt(2) + 1 == 1) {
                        helper.setText(R.id.tv_info, "等待您的精彩回答！");
                    } else {
                        helper.setText(R.id.tv_info, item.getName() + "的提问等您来回答");
                    }
                } else {
                    // When a description exists, HTML tags are stripped before setSpanText. The
                    // no-argument Handler binds to the current thread's looper, which is the UI
                    // thread during binding.
                    tvInfo.setSpanText(new Handler(), MyUtils.delHTMLTag(item.getTitle_desc()), true);
                }
                // An empty platform name shows "未设置" (not set).
                if (TextUtils.isEmpty(item.getPlatform_name())) {
                    helper.setText(R.id.tv_type, "未设置");

                } else {
                    helper.setText(R.id.tv_type, item.getPlatform_name());
                }

                break;
            // Bound exactly like type 4.
            case MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM:
                bindRinfoRightCoverImage(helper, item);
                break;
            case MultiEntity.RINFO_NOT_IMAGE_ITEM:
                bindRinfoNotImage(helper,item);
                break;
            case MultiEntity.RINFO_THREE_IMAGE_ITEM:
                bindRinfoThreeImage(helper,item);
                break;
            case MultiEntity.RINFO_LARGE_IMAGE_ITEM:
                bindRinfoLargeImage(helper,item);
                break;
            case MultiEntity.RINFO_VIDEO_ITEM:
                bindRinfoVideo(helper,item);
                break;
            case 6:
                // Type 6 shows the budget with a ¥ prefix as it is, with no empty check, and
                // reuses the title as the company info line.
                helper.setText(R.id.tv_title, item.getTitle());
                String budget = item.getBudget();
                helper.setText(R.id.tv_money, "¥" + budget);
                helper.setText(R.id.tv_company, item.getNickname());
                helper.setText(R.id.tv_company_info, item.getTitle());
                TextView tv_address = helper.getView(R.id.tv_address);//地址
                TextView tv_work_years = helper.getView(R.id.tv_work_years);//工作年限
                TextView tv_edu = helper.getView(R.id.tv_edu);//学历
                // Address and working years are shown only when present and not equal to "未设置"
                // (not set). Otherwise the view is set to GONE and takes no space.
                if (!TextUtils.isEmpty(item.getAddress_from()) && !TextUtils.equals("未设置", item.getAddress_from())) {
                    helper.setText(R.id.tv_address, item.getAddress_from());
                    tv_address.setVisibility(View.VISIBLE);
                } else {
                    helper.setVisible(R.id.tv_address, false);
                    tv_address.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getWorking_years_name()) && !TextUtils.equals("未设置", item.getWorking_years_name())) {
                    helper.setText(R.id.tv_work_years, item.getWorking_years_name());
                    tv_work_years.setVisibility(View.VISIBLE);
                } else {
                    tv_work_years.setVisibility(View.GONE);
                }
                RoundedImageView iv_portrait = helper.getView(R.id.riv_portrait);
                if (TextUtils.isEmpty(item.getHead_pic())) {
                    iv_portrait.setImageResource(R.mipmap.img_mine_head);
                } else {
                    GlideUtil.loadImageSize(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, R.mipmap.img_mine_head, iv_portrait);
                }
                // Type 6 always shows "无" (none) in the name field.
                helper.setText(R.id.tv_name, "无");
                break;
        }
    }

    /**
     * Shared binding for the text-only, three-image, large-image and video news rows: avatar,
     * title, author, time of day, counters and the report click. The time is formatted from
     * addtime as HH:mm with no emptiness or number check, unlike the collect types.
     */
    void bindRinfoCommon(BaseViewHolder helper, final GetMyCollectInfoData item) {
        ImageView iv_head_pic = helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            iv_head_pic.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, iv_head_pic);
        }

        helper.setText(R.id.tv_title, item.getTitle());
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getAddtime(), "HH:mm"));
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        helper.setText(R.id.tv_thumbsup, TextUtils.isEmpty(item.getLike_num()) ? "0" : item.getLike_num());

        // The report handler captures this bind's item and passes it without a position.
        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onReport(item);
                }
            }
        });
    }

    /**
     * Repeats the common binding inline and adds the right-hand cover. The cover is set to GONE
     * when the item has no image, so the text gets that width.
     */
    void bindRinfoRightCoverImage(BaseViewHolder helper, final GetMyCollectInfoData item) {
        ImageView iv_head_pic = helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            iv_head_pic.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, iv_head_pic);
        }

        helper.setText(R.id.tv_title, item.getTitle());

        ImageView iv_pic = helper.getView(R.id.iv_pic);
        if (TextUtils.isEmpty(item.getImage())) {
            iv_pic.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.VISIBLE);
            // Realstuff items use their own default cover as the placeholder, and all other news
            // uses the generic one. Every news image binder makes the same choice.
            if (item.isRealstuff()) {
                GlideUtil.loadImage(item.getImage(), R.drawable.ic_default_realstuff_cover, iv_pic);
            } else {
                GlideUtil.loadImage(item.getImage(), R.mipmap.ic_default_zixun_cover, iv_pic);
            }
        }
        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getAddtime(), "HH:mm"));
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        helper.setText(R.id.tv_thumbsup, TextUtils.isEmpty(item.getLike_num()) ? "0" : item.getLike_num());

        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onReport(item);
                }
            }
        });
    }

    /**
     * Text-only rows need nothing beyond the shared binding.
     */
    void bindRinfoNotImage(BaseViewHolder helper, final GetMyCollectInfoData item) {
        bindRinfoCommon(helper, item);
    }

    void bindRinfoThreeImage(BaseViewHolder helper, final GetMyCollectInfoData item) {
        bindRinfoCommon(helper, item);

        // After reserving 50 dp, the rest of the screen width is split in three. For example, a
        // 1080 px screen at density 3 loses 150 px, leaving 930 px, or 310 px per image.
        int spaceWidth = SizeUtils.dp2px(helper.itemView.getContext(), 50);
        int screenWidth = ScreenUtil.getScreenWidth(helper.itemView.getContext()) - spaceWidth;

        int imageWidth = screenWidth / 3;

        // Only a positive height from MyUtils.targetSize is applied. setLayoutParams is called
        // only when the height actually changes, which avoids an extra layout pass on each bind.
        int targetHeight = MyUtils.targetSize(imageWidth, 0, 100, 75);
        if (targetHeight > 0) {
            ViewGroup.LayoutParams params = helper.getView(R.id.image_layout).getLayoutParams();
            if (params != null) {
                if (params.height != targetHeight) {
                    params.height = targetHeight;
                    helper.getView(R.id.image_layout).setLayoutParams(params);
                }
            }
        }

        // news_images must hold at least three entries; List.get throws IndexOutOfBoundsException
        // for a shorter list.
        int[] imageViewIds = new int[]{R.id.image_1, R.id.image_2, R.id.image_3};
        for (int i = 0; i < 3; i++) {
            ImageView iv_pic = helper.getView(imageViewIds[i]);
            if (item.isRealstuff()) {
                GlideUtil.loadImage(item.getNews_images().get(i), R.drawable.ic_default_realstuff_cover, iv_pic);
            } else {
                GlideUtil.loadImage(item.getNews_images().get(i), R.mipmap.ic_default_zixun_cover, iv_pic);
            }
        }
    }

    void bindRinfoVideo(BaseViewHolder helper, final GetMyCollectInfoData item) {
        bindRinfoCommon(helper, item);

        ImageView iv_pic = helper.getView(R.id.iv_pic);

        // news_videos must hold at least one entry; only the first video's cover is shown.
        String videoUrl = item.getNews_videos().get(0);

        loadRinfoVideoCover(videoUrl, iv_pic, item.isRealstuff());
    }

    void bindRinfoLargeImage(BaseViewHolder helper, final GetMyCollectInfoData item) {
        bindRinfoCommon(helper, item);

        ImageView iv_pic = helper.getView(R.id.iv_pic);

        // news_images must hold at least one entry; the first one fills the large image.
        if (item.isRealstuff()) {
            GlideUtil.loadImage(item.getNews_images().get(0), R.drawable.ic_default_realstuff_cover, iv_pic);
        } else {
            GlideUtil.loadImage(item.getNews_images().get(0), R.mipmap.ic_default_zixun_cover, iv_pic);
        }
    }

    /**
     * Loads a still frame of the video into the image view as its cover. frame(0) asks Glide's
     * video decoder for the frame at time zero, and centerCrop fills the view. The memory cache is
     * bypassed, while DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on
     * disk.
     */
    void loadRinfoVideoCover(String url, ImageView imageView, boolean isRealstuff) {
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).frame(0).centerCrop();
        // The options apply to this load only. The placeholder follows the same realstuff rule as
        // the image binders.
        Glide.with(imageView).load(url).apply(options).apply(RequestOptions.placeholderOf(isRealstuff ? R.drawable.ic_default_realstuff_cover : R.mipmap.ic_default_zixun_cover)).into(imageView);

    }

    /**
     * Returns the current listener, or null if none has been set.
     */
    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    /**
     * Replaces the listener. Passing null makes every row click a no-op, because each handler
     * checks for null.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * onMore and fabulous receive the adapter position at click time. onReport is wired only by
     * the news binders.
     */
    public interface OnViewClickListener {
        void onMore(GetMyCollectInfoData item, int position);

        void fabulous(GetMyCollectInfoData item, int position);

        void onReport(GetMyCollectInfoData item);
    }
}
