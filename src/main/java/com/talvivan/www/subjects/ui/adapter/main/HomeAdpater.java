/*
 * Binds home feed rows of several layouts from GetHomeInfoData items and passes row clicks to one
 * listener. The constructor registers a layout for each view type from ViewTypeMapping. convert
 * first wires the collect and like controls on every row whose type is not 7, then picks a binder
 * for the type with a switch. Types 1, 3, 5 and 7 are filled inline. The news types go through the
 * bindRinfo methods, and all of these except bindRinfoRightCoverImage use bindRinfoCommon for
 * author, title, time and counters. Clicks reach the OnViewClickListener set through
 * setOnViewClickListener, and each callback is skipped while none is set.
 */
package com.talvivan.www.subjects.ui.adapter.main;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.utils.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetHomeInfoData;
import com.talvivan.www.subjects.model.MultiEntity;
import com.talvivan.www.subjects.ui.adapter.NineImageAdapter;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ScreenUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.ViewTypeMapping;
import com.talvivan.www.subjects.widget.GifTextView;
import com.talvivan.www.subjects.widget.NineGridLayout;

import java.util.List;
import java.util.Random;

/*
 * 首页多类型列表适配器
 */
public class HomeAdpater extends BaseMultiItemQuickAdapter<GetHomeInfoData, BaseViewHolder> {
    /**
     * Context given by the owner, used here to read colours and drawables and to build the image
     * grid adapter.
     */
    private Context mContext;
    /**
     * The single receiver for row clicks. It stays null until setOnViewClickListener runs, and
     * every click handler checks it before calling.
     */
    OnViewClickListener onViewClickListener;
    /**
     * These three are scratch references reassigned during binds, so they only hold views of the
     * row bound last.
     */
    private ImageView iv_pic;
    private RoundedImageView riv_portrait;
    private TextView tvThumbsup;

    /**
     * Registers each type and layout pair from ViewTypeMapping.homeViewTypes with the base
     * adapter. A row type gets its layout only through an entry there.
     */
    public HomeAdpater(Context _context, List<GetHomeInfoData> data) {
        super(data);
        this.mContext = _context;
        for (int i = 0; i < ViewTypeMapping.homeViewTypes.length; i++) {
            addItemType(ViewTypeMapping.homeViewTypes[i].type, ViewTypeMapping.homeViewTypes[i].layoutId);
        }
    }

    /**
     * Called by the base adapter each time a row is bound. Rows whose type matches no case in the
     * switch get only the collect and like wiring, and type 7 rows get neither.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final GetHomeInfoData item) {
        // The position in the data (the list's header row not counted) is taken at bind time, and
        // the click callbacks below receive this captured value.
        final int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        //收藏、点赞
        if (helper.getItemViewType() != 7) {
            // Every layout except type 7 must contain layout_more and tv_thumbsup, because both
            // get click listeners below. With true, setGone makes layout_more visible.
            helper.setGone(R.id.layout_more, true);
            // is_focus equal to 1 selects the filled icon, and any other value, 0 included,
            // selects the outline icon. Both branches set the icon, so a recycled row never keeps
            // the previous item's icon.
            if ((tvThumbsup = helper.getView(R.id.tv_thumbsup)) != null)
                if (item.getIs_focus() == 1) {
                    ViewTools.setViewDrawables(mContext, tvThumbsup, R.mipmap.icon_orange_fabulous_true, 0, 0, 0);
                } else {
                    ViewTools.setViewDrawables(mContext, tvThumbsup, R.mipmap.icon_orange_fabulous, 0, 0, 0);
                }
            // The collect tap hands the item and the position captured above to onMore.
            helper.getView(R.id.layout_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.error("=" + getClass().getSimpleName() + "=", getClass().getSimpleName() + "=====收藏=====>");
                    if (onViewClickListener != null) {
                        onViewClickListener.onMore(item, position);
                    }
                }
            });
            // The like tap calls fabulous with the same captured position.
            helper.getView(R.id.tv_thumbsup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onViewClickListener != null) {
                        LogUtil.error("=" + getClass().getSimpleName() + "=", getClass().getSimpleName() + "=====点赞=====>");
                        onViewClickListener.fabulous(item, position);
                    }
                }
            });
        }
        // The MultiEntity constants must differ from one another and from the literal cases 1, 3,
        // 4, 5 and 7, or the switch would not compile. Type 4 shares the right-cover binder.
        switch (helper.getItemViewType()) {
            case MultiEntity.RINFO_NOT_IMAGE_ITEM:
                bindRinfoNotImage(helper, item);
                break;
            case MultiEntity.RINFO_RIGHT_COVER_IMAGE_ITEM:
            case 4:
                bindRinfoRightCoverImage(helper, item);
                break;
            case MultiEntity.RINFO_THREE_IMAGE_ITEM:
                bindRinfoThreeImage(helper, item);
                break;
            case MultiEntity.RINFO_VIDEO_ITEM:
                bindRinfoVideo(helper, item);
                break;
            case MultiEntity.RINFO_LARGE_IMAGE_ITEM:
                bindRinfoLargeImage(helper, item);
                break;
            // Classic article row. A missing cover or portrait falls back to a local image, an
            // empty category shows "--" and an empty author shows "匿名".
            case 1: //经典文章
                iv_pic = helper.getView(R.id.iv_pic);
                if (!TextUtils.isEmpty(item.getImage())) {
                    GlideUtil.loadImage(item.getImage(), R.mipmap.icon_cover_null, iv_pic);
                } else {
                    iv_pic.setImageResource(R.mipmap.icon_cover_null);
                }

                helper.setText(R.id.tv_title, item.getTitle());
                if (TextUtils.isEmpty(item.getBgat_name())) {
                    helper.setText(R.id.tv_type, "--");
                } else {
                    helper.setText(R.id.tv_type, item.getBgat_name());
                }
                if (!TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_name, item.getName());
                } else {
                    helper.setText(R.id.tv_name, "匿名");
                }
                helper.setText(R.id.tv_browse, item.getBrowse_num());
                helper.setText(R.id.tv_comment, item.getComment_num());
                helper.setText(R.id.tv_thumbsup, item.getLike_num());
                // tv_days is written only when add_time is a numeric timestamp, shown as
                // month-day. In any other case this bind leaves the view's text as it was.
                if (!TextUtils.isEmpty(item.getAdd_time()) && MyUtils.isNumeric(item.getAdd_time()))
                    helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(item.getAdd_time(), "MM-dd"));
                riv_portrait = helper.getView(R.id.riv_portrait);

                if (!TextUtils.isEmpty(item.getHead_pic())) {
                    // The query string asks the image host for a copy resized to 120 by 120, so
                    // the small portrait does not pull the full-size picture.
                    GlideUtil.loadImage(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, riv_portrait);
                } else {
                    riv_portrait.setImageResource(R.mipmap.img_mine_head);
                }

                break;
            // Job row showing the budget after a yuan sign, the company and its type, three tags
            // and a contact line. This type skips the collect and like wiring above.
            case 7: //求职
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_money, "¥" + item.getBudget());
                helper.setText(R.id.tv_company, item.getNickname());
                helper.setText(R.id.tv_company_info, item.getCompanytype_name());

                TextView tv_address = helper.getView(R.id.tv_address);
                TextView tv_work_years = helper.getView(R.id.tv_work_years);
                TextView tv_edu = helper.getView(R.id.tv_edu);
                // Each tag shows its value unless the value is empty or equals "未设置", which counts
                // as unset. A real value also forces the view visible, while the fallback only
                // sets the text and leaves visibility unchanged.
                if (!TextUtils.isEmpty(item.getAddress_from()) && !TextUtils.equals("未设置", item.getAddress_from())) {
                    helper.setText(R.id.tv_address, item.getAddress_from());
                    tv_address.setVisibility(View.VISIBLE);
                } else {
                    tv_address.setText("地址不限");
                }

                if (!TextUtils.isEmpty(item.getWorking_years_name()) && !TextUtils.equals("未设置", item.getWorking_years_name())) {
                    helper.setText(R.id.tv_work_years, item.getWorking_years_name());
                    tv_work_years.setVisibility(View.VISIBLE);
                } else {
                    tv_work_years.setText("经验不限");
                }

                if (!TextUtils.isEmpty(item.getEdu_name()) && !TextUtils.equals("未设置", item.getEdu_name())) {
                    helper.setText(R.id.tv_edu, item.getEdu_name());
                    tv_edu.setVisibility(View.VISIBLE);
                } else {
                    tv_edu.setText("学历不限");
                }

                RoundedImageView riv_company_user = helper.getView(R.id.riv_portrait);
                if (TextUtils.isEmpty(item.getHead_pic())) {
                    riv_company_user.setImageResource(R.mipmap.img_mine_head);
                } else {
                    GlideUtil.loadImageSize(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, R.mipmap.img_mine_head, riv_company_user);
                }
                // The contact line shows "匿名" when both parts are empty, and shows the non-empty
                // part alone when one is empty. When both are present they are joined, so linkname
                // "A" and linkpost_name "B" show "A | B".
                String linkname = "", linkpost_name = "";
                if (!TextUtils.isEmpty(item.getLinkname())) {
                    linkname = item.getLinkname();
                } else {
                    linkname = "";
                }
                if (!TextUtils.isEmpty(item.getLinkpost_name())) {
                    linkpost_name = item.getLinkpost_name();
                } else {
                    linkpost_name = "";
                }
                if (TextUtils.isEmpty(item.getLinkname()) && TextUtils.isEmpty(item.getLinkpost_name())) {
                    helper.setText(R.id.tv_name, "匿名");
                } else if (TextUtils.isEmpty(linkname)) {
                    helper.setText(R.id.tv_name, linkpost_name);
                } else if (TextUtils.isEmpty(linkpost_name)) {
                    helper.setText(R.id.tv_name, linkname);
                } else {
                    helper.setText(R.id.tv_name, linkname + " | " + linkpost_name);
                }
                break;
            // Question row with portrait, counters, a year-month-day date taken from the birthday
            // field when it is numeric, title, body text, and an image grid or video chosen by
            // wd_type.
            case 5:
                riv_portrait = helper.getView(R.id.riv_portrait);
                JzvdStd player = helper.getView(R.id.videoplayer);
                NineGridLayout gridLayout = helper.getView(R.id.ninegridlayout);
                if (!TextUtils.isEmpty(item.getHead_pic())) {
                    GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, (ImageView) helper.getView(R.id.riv_portrait));
                } else {
                    riv_portrait.setImageResource(R.mipmap.img_mine_head);
                }
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_browse, item.getBrowse_num());
                helper.setText(R.id.tv_comment, item.getComment_num());
                helper.setText(R.id.tv_thumbsup, item.getLike_num());
                if (!TextUtils.isEmpty(item.getBirthday()) && MyUtils.isNumeric(item.getBirthday())) {
                    helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getBirthday(), "yyyy-MM-dd"));
                }
                GifTextView tv_info = helper.getView(R.id.tv_info);
                GifTextView tv_title = helper.getView(R.id.tv_title);

                // The colours are set on every bind, so a recycled GifTextView always gets the
                // same title and body colours.
                tv_info.setTextColor(mContext.getResources().getColor(R.color.color_b8b7b7));
                tv_title.setTextColor(mContext.getResources().getColor(R.color.color_222222));

                helper.setText(R.id.tv_title, item.getTitle());
                // Body text falls back in order: title_desc, then content, then a prompt, with
                // HTML tags stripped before setSpanText. nextInt(2) + 1 yields 1 or 2 with equal
                // odds. A row with neither field shows either the fixed prompt or the author's
                // name plus an invitation, and can switch between them each time the row is bound
                // again.
                if (TextUtils.isEmpty(item.getTitle_desc())) {
                    if (TextUtils.isEmpty(item.getContent())) {
                        if (new Random().nextInt(2) + 1 == 1) {
                            helper.setText(R.id.tv_info, "等待您的精彩回答！");
                        } else {
                            helper.setText(R.id.tv_info, item.getName() + "的提问等您来回答");
                        }
                    } else {
                        tv_info.setSpanText(new Handler(), MyUtils.delHTMLTag(item.getContent()), true);
                    }
                } else {
                    tv_info.setSpanText(new Handler(), MyUtils.delHTMLTag(item.getTitle_desc()), true);
                }
                helper.setText(R.id.tv_collect, item.getCollect_num());
                helper.setText(R.id.tv_like, item.getLike_num());
                // setVisible with false makes tv_type invisible but keeps its space in the layout,
                // while true shows the platform name.
                if (TextUtils.isEmpty(item.getPlatform_name())) {
                    helper.setVisible(R.id.tv_type, false);
                } else {
                    helper.setVisible(R.id.tv_type, true);
                    helper.setText(R.id.tv_type, item.getPlatform_name());
                }

                // wd_type "1" shows the image grid and "2" shows the video player. Any other value
                // hides both. An image row without file_url hides both as well. When a video row's
                // file_url is missing, visibility is left as it was.
                if (TextUtils.equals("1", item.getWd_type())) {
                    if (item.getFile_url() != null) {
                        gridLayout.setVisibility(View.VISIBLE);
                        player.setVisibility(View.GONE);
                        // A non-null list shows the grid even when it is empty, because only null
                        // is checked here.
                        gridLayout.setNineGridAdapter(new NineImageAdapter(item.getFile_url(), mContext));
                    } else {
                        player.setVisibility(View.GONE);
                        gridLayout.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals("2", item.getWd_type())) {
                    if (item.getFile_url() != null && item.getFile_url().size() > 0) {
                        player.setVisibility(View.VISIBLE);
                        gridLayout.setVisibility(View.GONE);
                        // The player gets only the first URL, and the same URL is loaded as its
                        // poster image.
                        player.setUp(item.getFile_url().get(0), "", 0);
                        GlideUtil.loadImageSize(item.getFile_url().get(0), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, player.posterImageView);
                    }
                } else {
                    player.setVisibility(View.GONE);
                    gridLayout.setVisibility(View.GONE);
                }
                break;
            // Scored work row. It uses the same empty-value fallbacks as the article row, hides
            // the report control and shows the score with a "分" suffix.
            case 3:
                RoundedImageView riv_author = helper.getView(R.id.riv_portrait);
                ImageView iv_cover = helper.getView(R.id.iv_pic);
                if (TextUtils.isEmpty(item.getHead_pic())) {
                    riv_author.setImageResource(R.mipmap.img_mine_head);
                } else {
                    GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, riv_author);
                }
                if (TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_name, "匿名");
                } else {
                    helper.setText(R.id.tv_name, item.getName());
                }
                helper.setText(R.id.tv_comment, item.getComment_num());
                helper.setText(R.id.tv_browse, item.getBrowse_num());
                helper.setText(R.id.tv_thumbsup, item.getLike_num());
                // The date is shown only when time is a numeric timestamp, formatted as
                // year-month-day.
                if (!TextUtils.isEmpty(item.getTime()) && MyUtils.isNumeric(item.getTime())) {
                    helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "yyyy-MM-dd"));
                }
                if (TextUtils.isEmpty(item.getPicture())) {
                    iv_cover.setImageResource(R.mipmap.icon_cover_null);
                } else {
                    GlideUtil.loadImage(item.getPicture(), R.mipmap.icon_cover_null, iv_cover);
                }
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_collect, item.getCollect_num());
                helper.setText(R.id.tv_thumbsup, item.getLike_num());
                if (TextUtils.isEmpty(item.getBgat_name())) {
                    helper.setText(R.id.tv_type, "--");
                } else {
                    helper.setText(R.id.tv_type, item.getBgat_name());
                }

                helper.getView(R.id.tv_report).setVisibility(View.GONE);
                helper.setText(R.id.tv_score, item.getScore() + "分");
                break;
            default:
        }
    }

    /**
     * Fills the portrait, title, author, time and counters shared by the news rows, and wires
     * tv_report to onReport, which gets the item but no position. The time is formatted as
     * hour-minute from addtime with no empty or numeric check.
     */
    void bindRinfoCommon(BaseViewHolder helper,
                         final GetHomeInfoData item) {

        ImageView portrait = helper.getView(R.id.riv_portrait);

        if (TextUtils.isEmpty(item.getHead_pic())) {
            portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, portrait);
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
        helper.setText(R.id.tv_thumbsup, item.getLike_num());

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
     * Fills the same fields as bindRinfoCommon on its own terms and adds a cover in iv_pic. With
     * no image URL the cover is hidden. Otherwise it loads with a placeholder chosen by
     * isRealstuff.
     */
    void bindRinfoRightCoverImage(BaseViewHolder helper,
                                  final GetHomeInfoData item) {

        ImageView portrait = helper.getView(R.id.riv_portrait);

        if (TextUtils.isEmpty(item.getHead_pic())) {
            portrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, portrait);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView about_img = helper.getView(R.id.iv_pic);
        if (TextUtils.isEmpty(item.getImage())) {
            about_img.setVisibility(View.GONE);
        } else {
            about_img.setVisibility(View.VISIBLE);
            if (item.isRealstuff())
                GlideUtil.loadImage(item.getImage(), R.drawable.ic_default_realstuff_cover, about_img);
            else
                GlideUtil.loadImage(item.getImage(), R.mipmap.ic_default_zixun_cover, about_img);
        }

        if (TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }
        helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getAddtime(), "HH:mm"));
        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        helper.setText(R.id.tv_thumbsup, item.getLike_num());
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
     * Text-only news row, with nothing beyond the shared fields.
     */
    void bindRinfoNotImage(BaseViewHolder helper, GetHomeInfoData item) {
        bindRinfoCommon(helper, item);
    }

    /**
     * Sizes the three-image strip, then loads one URL into each slot. news_images must hold at
     * least three entries, because indexes 0 to 2 are read.
     */
    void bindRinfoThreeImage(BaseViewHolder helper, GetHomeInfoData item) {
        bindRinfoCommon(helper, item);
        // Worked example: a 1080-pixel-wide screen at density 3 loses 150 pixels to the 50 dp,
        // leaving 930. Integer division then gives 310 pixels per image as the width passed to
        // targetSize.
        int screenWidth = ScreenUtil.getScreenWidth(helper.itemView.getContext()) - SizeUtils.dp2px(helper.itemView.getContext(), 50);
        int targetHeight = MyUtils.targetSize(screenWidth / 3, 0, 100, 75);
        //重新设置图片父容器的布局的高
        if (targetHeight > 0) {
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.image_layout).getLayoutParams();
            // The layout params are replaced only when the height differs, so rebinding a row at
            // the same height triggers no extra layout pass.
            if (layoutParams != null && layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight;
                helper.getView(R.id.image_layout).setLayoutParams(layoutParams);
            }
        }
        int[] imageId = {R.id.image_1, R.id.image_2, R.id.image_3};
        for (int i = 0; i < imageId.length; i++) {
            ImageView about_img = helper.getView(imageId[i]);
            if (item.isRealstuff())
                GlideUtil.loadImage(item.getNews_images().get(i), R.drawable.ic_default_realstuff_cover, about_img);
            else
                GlideUtil.loadImage(item.getNews_images().get(i), R.mipmap.ic_default_zixun_cover, about_img);
        }
    }

    /**
     * Uses the first entry of news_videos as the cover source, so that list must not be empty.
     */
    void bindRinfoVideo(BaseViewHolder helper, GetHomeInfoData item) {
        bindRinfoCommon(helper, item);
        ImageView about_img = helper.getView(R.id.iv_pic);
        loadRinfoVideoCover(item.getNews_videos().get(0), about_img, item.isRealstuff());
    }

    /**
     * Shows the first entry of news_images, so that list must not be empty.
     */
    void bindRinfoLargeImage(BaseViewHolder helper, GetHomeInfoData item) {
        bindRinfoCommon(helper, item);
        ImageView about_img = helper.getView(R.id.iv_pic);
        if (item.isRealstuff())
            GlideUtil.loadImage(item.getNews_images().get(0), R.drawable.ic_default_realstuff_cover, about_img);
        else
            GlideUtil.loadImage(item.getNews_images().get(0), R.mipmap.ic_default_zixun_cover, about_img);
    }

    /**
     * Loads a still image from the video URL, where frame(0) asks Glide for the frame at time 0,
     * center-cropped. The memory cache is skipped while the disk cache keeps all results. The
     * placeholder follows isRealstuff as in the other news binders.
     */
    void loadRinfoVideoCover(String videoCoverUrl, ImageView coverImage, boolean isRealstuff) {
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).frame(0).centerCrop();
        // Glide.with(coverImage) ties the request to the view's lifecycle.
        // The options apply to this request only.
        Glide.with(coverImage)
                .load(videoCoverUrl)
                .apply(options)
                .apply(RequestOptions.placeholderOf(isRealstuff ? R.drawable.ic_default_realstuff_cover : R.mipmap.ic_default_zixun_cover))
                .into(coverImage);
    }

    /**
     * Replaces any earlier listener. Passing null turns every callback off, since each handler
     * checks for null first.
     */
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Row click callbacks. Positions come from convert with header rows already subtracted, and
     * onReport carries only the item.
     */
    public interface OnViewClickListener {
        void fabulous(GetHomeInfoData item, int position);

        void onMore(GetHomeInfoData item, int position);

        void onReport(GetHomeInfoData item);
    }

}
