/*
 * Binds a mixed list of browsing-history entries to their row layouts, choosing a layout and a
 * binding routine from each item's view type. The constructor registers every type-to-layout pair,
 * and convert() first wires the shared "more" and thumbs-up clicks, then switches on the type.
 * News-style types go through bindRinfoCommon plus a per-type routine for cover images, while
 * types 1, 3, 5 and 6 are bound inline. All user actions go out through the single
 * OnViewClickListener field, which each click handler reads only when it fires.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minecentral;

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
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyBrowseInfoData;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ScreenUtil;
import com.talvivan.www.subjects.widget.GifTextView;

import java.util.List;
import java.util.Random;

/**
 * Items must carry one of the registered type values; the base adapter uses that value to inflate
 * the matching layout before convert() runs.
 */
public class MyBrowseAdapter extends BaseMultiItemQuickAdapter<GetMyBrowseInfoData, BaseViewHolder> {

    private Context mContext;
    private int type ;

    /**
     * Shared by every row's click handlers and read at click time, so a listener set after rows
     * are bound still receives their clicks; while it is null, clicks do nothing.
     */
    OnViewClickListener onViewClickListener;

    /**
     * Each addItemType call maps a view-type number to a layout, and convert() switches on the
     * same numbers.
     */
    public MyBrowseAdapter(Context mContext, List<GetMyBrowseInfoData> list) {
        super(list);
        this.mContext = mContext;
        addItemType(1, R.layout.item_home_allusion);
        addItemType(6, R.layout.item_company_list);
        addItemType(0, R.layout.item_my_browse);
        addItemType(5, R.layout.item_mqahome);
        addItemType(3, R.layout.item_school_home);
        //咨询全局类型
        addItemType(4, R.layout.item_rinfo_home);

        //咨询类型
        addItemType(MultiEntity.RINFO_NOT_IMAGE_ITEM, R.layout.item_rinfo_no_image);
        addItemType(MultiEntity.RINFO_THREE_IMAGE_ITEM, R.layout.item_rinfo_three_images);
        addItemType(MultiEntity.RINFO_VIDEO_ITEM, R.layout.item_rinfo_video_style);
        addItemType(MultiEntity.RINFO_LARGE_IMAGE_ITEM, R.layout.item_rinfo_large_image);
    }

    /**
     * Runs for each bind, including when a recycled holder is reused, so every field a type shows
     * is set again here and click listeners are replaced rather than added.
     */
    @Override
    protected void convert(BaseViewHolder helper, GetMyBrowseInfoData item) {
        // Clicks report the adapter position at click time.
        RoundedImageView riv_portrait;
        ImageView img;
        TextView tv_allusion_num, tv_address, tv_work_years, tv_edu;

        // Only rows whose type is not 6 get the "more" area and the thumbs-up click; company rows
        // (type 6) skip both.
        if (helper.getItemViewType() != 6) {
            // With this holder's setGone, true means the view is shown, so the "more" area is made
            // visible on every non-company row.
            helper.setGone(R.id.layout_more, true);
            helper.getView(R.id.layout_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        // The item is captured from this bind, and the position is read only when
                        // the click happens.
                        onViewClickListener.onMore(item,helper.getAdapterPosition());
                    }
                }
            });

            helper.getView(R.id.tv_thumbsup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        LogUtil.error("=浏览记录=",getClass().getSimpleName()+"=====点赞=====>");
                        onViewClickListener.fabulous(item,helper.getAdapterPosition());
                    }
                }
            });
        }

        // Types without a case here are left with only the click wiring above and no data bound.
        switch (helper.getItemViewType()) {
            case MultiEntity.RINFO_NOT_IMAGE_ITEM:
                // 无封面图
                bindRinfoNotImage(helper, item);

                break;
            case MultiEntity.RINFO_THREE_IMAGE_ITEM:
                // 三封面图
                bindRinfoThreeImage(helper, item);

                break;
            case MultiEntity.RINFO_VIDEO_ITEM:
                // 视频类型
                bindRinfoVideo(helper, item);

                break;
            case MultiEntity.RINFO_LARGE_IMAGE_ITEM:
                // 单张大封面图
                bindRinfoLargeImage(helper, item);

                break;
            // No break here, so this type falls through and is bound exactly like type 4.
            case MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM:

            case 4:
                bindRinfoRightCoverImage(helper, item);
                break;
            case 5:
                // Type 5 rows: each counter falls back to "0" when its string is empty, so the
                // layout never shows a blank count.
                if (TextUtils.isEmpty(item.getHead_pic())) {
                    helper.setImageResource(R.id.riv_portrait, R.mipmap.img_mine_head);
                } else {
                    GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, (ImageView) helper.getView(R.id.riv_portrait));
                }

                if (TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_name, "匿名");
                } else {
                    helper.setText(R.id.tv_name, item.getName());
                }

                if (TextUtils.isEmpty(item.getCollect_num())) {
                    helper.setText(R.id.tv_collect, "0");
                } else {
                    helper.setText(R.id.tv_collect, item.getCollect_num());
                }
                if (TextUtils.isEmpty(item.getLike_num())) {
                    helper.setText(R.id.tv_like, "0");
                } else {
                    helper.setText(R.id.tv_like, item.getLike_num());
                }
                if (TextUtils.isEmpty(item.getBrowse_num())) {
                    helper.setText(R.id.tv_browse, "0");
                } else {
                    helper.setText(R.id.tv_browse, item.getBrowse_num());
                }
                if (TextUtils.isEmpty(item.getComment_num())) {
                    helper.setText(R.id.tv_comment, "0");
                } else {
                    helper.setText(R.id.tv_comment, item.getComment_num());
                }

                // The birthday string is formatted only when it is a numeric timestamp; otherwise
                // the field is cleared so a recycled row does not keep an older date.
                if (!TextUtils.isEmpty(item.getBirthday()) && MyUtils.isNumeric(item.getBirthday())) {
                    helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getBirthday(), "yyyy-MM-dd"));
                } else {
                    helper.setText(R.id.tv_time, "");
                }

                helper.setText(R.id.tv_thumbsup, !TextUtils.isEmpty(item.getLike_num()) ? item.getLike_num() : "0");

                GifTextView tvInfo = helper.getView(R.id.tv_info);
                GifTextView tvTitle = helper.getView(R.id.tv_title);
                // Colors are reset on every bind so a reused view does not keep colors applied
                // elsewhere.
                tvInfo.setTextColor(mContext.getResources().getColor(R.color.color_b8b7b7));
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                helper.setText(R.id.tv_title, item.getTitle());
                // With no description, one of two fixed prompts is picked at random on each bind,
                // so the same row can show a different prompt after scrolling away and back.
                if (TextUtils.isEmpty(item.getTitle_desc())) {
                    Random r = new Random();
                    int random = r.nextInt(2) + 1;
                    if (random == 1) {
                        helper.setText(R.id.tv_info, "等待您的精彩回答！");
                    } else {
                        helper.setText(R.id.tv_info, item.getName() + "的提问等您来回答");
                    }
                } else {
                    // HTML tags are stripped from the description before it goes to the
                    // GIF-capable text view's span rendering.
                    tvInfo.setSpanText(new Handler(), MyUtils.delHTMLTag(item.getTitle_desc()), true);
                }

                if (TextUtils.isEmpty(item.getPlatform_name())) {
                    helper.setText(R.id.tv_type, "未设置");
                } else {
                    helper.setText(R.id.tv_type, item.getPlatform_name());
                }
                break;
            case 6:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_money, "¥" + item.getBudget());
                helper.setText(R.id.tv_company, item.getNickname());
                helper.setText(R.id.tv_company_info, item.getCompanytype_name());
                tv_address = helper.getView(R.id.tv_address);
                tv_work_years = helper.getView(R.id.tv_work_years);
                tv_edu = helper.getView(R.id.tv_edu);
                // Location, experience and education each show a fixed "no limit" text when the
                // value is empty or equals the literal "未设置" marker.
                if (TextUtils.isEmpty(item.getAddress_from()) || TextUtils.equals("未设置", item.getAddress_from())) {
                    tv_address.setText("地址不限");
                } else {
                    helper.setText(R.id.tv_address, item.getAddress_from());
                    tv_address.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(item.getWorking_years()) || TextUtils.equals("未设置", item.getWorking_years())) {
                    tv_work_years.setText("经验不限");
                } else {
                    helper.setText(R.id.tv_work_years, item.getWorking_years());
                    tv_work_years.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(item.getEdu_name()) || TextUtils.equals("未设置", item.getEdu_name())) {
                    tv_edu.setText("学历不限");
                } else {
                    helper.setText(R.id.tv_edu, item.getEdu_name());
                    tv_edu.setVisibility(View.VISIBLE);
                }
                riv_portrait = helper.getView(R.id.riv_portrait);
                if (TextUtils.isEmpty(item.getHead_pic())) {
                    riv_portrait.setImageResource(R.mipmap.img_mine_head);
                } else {
                    // The avatar URL gets a fixed query suffix appended before it is loaded, with
                    // the default head image as both placeholder and error image.
                    GlideUtil.loadImageSize(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, R.mipmap.img_mine_head, riv_portrait);
                }
                String myName;
                if (!TextUtils.isEmpty(item.getLinkname())) {
                    myName = item.getLinkname();
                } else {
                    myName = "";
                }
                String myTitle;
                if (!TextUtils.isEmpty(item.getLinkpost_name())) {
                    myTitle = item.getLinkpost_name();
                } else {
                    myTitle = "";
                }
                // Contact label: both parts empty gives the anonymous text, one empty gives the
                // other alone, and both present gives "name | post", so "Li" and "Manager" become
                // "Li | Manager".
                if (TextUtils.isEmpty(item.getLinkname()) && TextUtils.isEmpty(item.getLinkpost_name())) {
                    helper.setText(R.id.tv_name, "匿名");
                } else if (TextUtils.isEmpty(myName)) {
                    helper.setText(R.id.tv_name, myTitle);
                } else if (TextUtils.isEmpty(myTitle)) {
                    helper.setText(R.id.tv_name, myName);
                } else {
                    helper.setText(R.id.tv_name, myName + " | " + myTitle);
                }
                break;
            case 1:
                // Type 1 rows: cover image, title, category, author and counters.
                img = helper.getView(R.id.iv_pic);

                if (!TextUtils.isEmpty(item.getImage())) {
                    GlideUtil.loadImageSize(item.getImage(), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, img);
                } else {
                    // Clearing the view's pending Glide request first keeps a load started for an
                    // earlier item from landing on this recycled view after the placeholder is
                    // set.
                    Glide.with(img).clear(img);
                    img.setImageResource(R.mipmap.icon_cover_null);
                }

                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_type, item.getBgat_name());

                if (!TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_name, item.getName());
                } else {
                    helper.setText(R.id.tv_name, "匿名");
                }
                helper.setText(R.id.tv_browse, item.getBrowse_num());
                helper.setText(R.id.tv_comment, item.getComment_num());
                helper.setText(R.id.tv_thumbsup,  !TextUtils.isEmpty(item.getLike_num()) ? item.getLike_num() : "0");

                // The day label is set only for a numeric add time, formatted as month-day.
                if (!TextUtils.isEmpty(item.getAdd_time()) && MyUtils.isNumeric(item.getAdd_time())) {
                    helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "MM-dd"));
                }

                riv_portrait = helper.getView(R.id.riv_portrait);
                if (!TextUtils.isEmpty(item.getHead_pic())) {
                    GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120",
                            R.mipmap.img_mine_head, riv_portrait);
                } else {
                    riv_portrait.setImageResource(R.mipmap.img_mine_head);
                }
                break;
            case 3:
                // Type 3 rows: author, counters, cover picture, category, score and a hidden
                // report view.
                riv_portrait = helper.getView(R.id.riv_portrait);
                img = helper.getView(R.id.iv_pic);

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

                if (!TextUtils.isEmpty(item.getTime()) && MyUtils.isNumeric(item.getTime())) {
                    helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "yyyy-MM-dd"));
                }

                if (TextUtils.isEmpty(item.getPicture())) {
                    img.setImageResource(R.mipmap.icon_cover_null);
                } else {
                    GlideUtil.loadImage(item.getPicture(), R.mipmap.icon_cover_null, img);
                }

                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_collect, item.getCollect_num());
                helper.setText(R.id.tv_thumbsup, !TextUtils.isEmpty(item.getLike_num()) ? item.getLike_num() : "0");
                // An empty category hides the type label; a present one shows it with the category
                // text.
                if (TextUtils.isEmpty(item.getBgat_name())) {
                    helper.setText(R.id.tv_type, "--");
                    helper.setGone(R.id.tv_type, false);
                } else {
                    helper.setText(R.id.tv_type, item.getBgat_name());
                    helper.setGone(R.id.tv_type, true);
                }

                tv_allusion_num = helper.getView(R.id.tv_report);
                // Type 3 rows never show the report view.
                tv_allusion_num.setVisibility(View.GONE);

                // The score is shown with a fixed unit character appended; a null score would show
                // as "null分".
                helper.setText(R.id.tv_score, item.getScore() + "分");
                break;
        }
    }

    /**
     * Binds the fields shared by the news layouts that call it (no image, three images, video,
     * large image): avatar, title, author, time, counters and the report click.
     */
    void bindRinfoCommon(BaseViewHolder helper, GetMyBrowseInfoData item) {
        ImageView riv_portrait = helper.getView(R.id.riv_portrait);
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

        // Add time is shown as hour:minute only; the date part is dropped.
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getAddtime(), "HH:mm"));
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        helper.setText(R.id.tv_thumbsup, TextUtils.isEmpty(item.getLike_num()) ? "0": item.getLike_num());

        View  v = helper.getView(R.id.tv_report);

        // The report callback receives only the item, unlike the "more" and thumbs-up callbacks,
        // which also pass a position.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onViewClickListener != null){
                    onViewClickListener.onReport(item);
                }
            }
        });

    }

    /**
     * Used for type 4 and the right-cover type; it repeats bindRinfoCommon's fields and also shows
     * the cover image only when the item has one.
     */
    void bindRinfoRightCoverImage(BaseViewHolder helper, GetMyBrowseInfoData item) {

        ImageView riv_portrait = helper.getView(R.id.riv_portrait);
        if (TextUtils.isEmpty(item.getHead_pic())) {
            riv_portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, riv_portrait);
        }

        helper.setText(R.id.tv_title, item.getTitle());

        ImageView iv_pic = helper.getView(R.id.iv_pic);

        // The cover view is hidden when there is no image URL and made visible again otherwise, so
        // a recycled row gets the visibility its current item needs.
        if (TextUtils.isEmpty(item.getImage())) {
            iv_pic.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.VISIBLE);
            // The placeholder depends on the item's realstuff flag; the same rule is used by every
            // cover-loading routine in this adapter.
            if (item.isRealstuff()) {
                GlideUtil.loadImage(item.getImage(), R.drawable.ic_default_realstuff_cover, iv_pic);
            } else {
                GlideUtil.loadImage(item.getImage(),R.mipmap.ic_default_zixun_cover, iv_pic);
            }
        }

        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }

        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getAddtime(),"HH:mm"));
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        helper.setText(R.id.tv_thumbsup, TextUtils.isEmpty(item.getLike_num()) ? "0": item.getLike_num());


        View v = helper.getView(R.id.tv_report);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onViewClickListener != null){
                    onViewClickListener.onReport(item);
                }
            }
        });
    }



    /**
     * The no-image layout needs nothing beyond the common fields.
     */
    void bindRinfoNotImage(BaseViewHolder helper, GetMyBrowseInfoData item) {
        bindRinfoCommon(helper, item);
    }

    /**
     * Sizes the three-image strip from screen width, then loads one image into each of three
     * views.
     */
    void bindRinfoThreeImage(BaseViewHolder helper, GetMyBrowseInfoData item) {
        bindRinfoCommon(helper, item);
        // Available width is the screen width minus 50dp, split into three columns; on a 1080px
        // screen at density 3 that is (1080 - 150) / 3 = 310px per image.
        int width = ScreenUtil.getScreenWidth(helper.itemView.getContext()) - SizeUtils.dp2px(helper.itemView.getContext(), 50);
        width = width / 3;
        int w = 100;
        int h = 75;
        // The 100 and 75 values are passed with the column width to MyUtils.targetSize; only a
        // positive result is applied as the strip's height.
        int imgHeight = MyUtils.targetSize(width, 0, w, h);
        if (imgHeight > 0) {
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.image_layout).getLayoutParams();
            // Layout params are written back only when the height actually changes, avoiding a
            // layout request on every bind.
            if (layoutParams != null && layoutParams.height != imgHeight) {
                layoutParams.height = imgHeight;
                helper.getView(R.id.image_layout).setLayoutParams(layoutParams);
            }
        }

        ImageView img;
        int imageIds[] = {R.id.image_1, R.id.image_2, R.id.image_3};

        // Reads indices 0 to 2 of the news image list, so the item must hold at least three URLs
        // or get() throws.
        for (int i = 0; i < imageIds.length; i++) {
            img = helper.getView(imageIds[i]);
            if (item.isRealstuff()) {
                GlideUtil.loadImage(item.getNews_images().get(i), R.drawable.ic_default_realstuff_cover, img);
            } else {
                GlideUtil.loadImage(item.getNews_images().get(i), R.mipmap.ic_default_zixun_cover, img);
            }
        }
    }

    /**
     * Uses the first entry of the news video list as the cover source, so that list must not be
     * empty.
     */
    void bindRinfoVideo(BaseViewHolder helper, GetMyBrowseInfoData item) {
        bindRinfoCommon(helper, item);

        ImageView img = helper.getView(R.id.iv_pic);

        loadRinfoVideoCover(item.getNews_videos().get(0), img, item.isRealstuff());


    }

    // 显示大图
    void bindRinfoLargeImage(BaseViewHolder helper, GetMyBrowseInfoData item) {
        // Loads the first news image, so the item's image list must hold at least one URL.
        bindRinfoCommon(helper, item);

        ImageView img = helper.getView(R.id.iv_pic);
        if(item.isRealstuff()){
            GlideUtil.loadImage(item.getNews_images().get(0), R.drawable.ic_default_realstuff_cover, img);
        }else{
            GlideUtil.loadImage(item.getNews_images().get(0), R.mipmap.ic_default_zixun_cover, img);
        }

    }

    /**
     * Loads a still cover from a video URL: frame(0) decodes the frame at time zero, the result
     * bypasses the memory cache but uses the disk cache for all data, and it is center-cropped
     * into the view.
     */
    void loadRinfoVideoCover(String url, ImageView img, boolean realstuff) {
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).frame(0).centerCrop();
        // The options apply to this load only, not to the RequestManager tied to img's host.
        Glide.with(img)
                .load(url)
                .apply(options)
                .apply(RequestOptions.placeholderOf(realstuff ? R.drawable.ic_default_realstuff_cover : R.mipmap.ic_default_zixun_cover))
                .into(img);
    }

    /**
     * Callbacks for row actions; only onMore and fabulous receive a position, taken when the click
     * happens.
     */
    public interface OnViewClickListener{
        void onMore(GetMyBrowseInfoData info, int position);

        void fabulous(GetMyBrowseInfoData info, int position);

        void onReport(GetMyBrowseInfoData info);
    }

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    /**
     * May be called before or after rows are bound, because handlers read the field when clicked.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

}
