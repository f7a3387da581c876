/*
 * Binds each question record into a recycled item_mqahome row: avatar, author name, counters,
 * date, title, body text and an optional media area that is either an image grid or a video
 * player, chosen by the record's type. Body text is rendered through GifTextView.setSpanText with
 * a Handler created during the same bind, while an empty body gets one of two placeholder prompts
 * picked at random. Clicks on report, more and thumbs-up are forwarded to the single listener set
 * through setOnViewClickListener; until one is set, those clicks do nothing.
 */
package com.talvivan.www.subjects.ui.adapter.qa;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeInfoData;
import com.talvivan.www.subjects.ui.adapter.NineImageAdapter;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.GifTextView;
import com.talvivan.www.subjects.widget.NineGridLayout;

import java.util.Random;

public class MQAHomeAdapter extends BaseQuickAdapter<GetMQAHomeInfoData, BaseViewHolder> {

    /**
     * Supplied by the caller and kept for the adapter's lifetime; used to resolve text colors and
     * to build each NineImageAdapter.
     */
    private Context mContext;
    private Handler handler;

    /**
     * The row layout is fixed here, so every view id looked up in convert must exist in
     * item_mqahome.
     */
    public MQAHomeAdapter(Context context) {
        super(R.layout.item_mqahome);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetMQAHomeInfoData item) {
        // The more button's visibility is set on every bind, so a recycled row does not carry over
        // a state from an earlier item.
        helper.setGone(R.id.layout_more,true);
        // onMore and fabulous read the adapter position at click time, while onReport reads the
        // layout position at click time.
        // A new Handler is made on every bind on the thread running convert. It is kept in the
        // field and passed to setSpanText.
        handler = new Handler();
        RoundedImageView riv_head = helper.getView(R.id.riv_portrait);
        JzvdStd videoplayer = helper.getView(R.id.videoplayer);
        NineGridLayout ninegridlayout = helper.getView(R.id.ninegridlayout);
        // Both branches assign an image, so a recycled row never keeps the previous author's
        // avatar.
        if(!TextUtils.isEmpty(item.getHead_pic())){
            GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, (ImageView) helper.getView(R.id.riv_portrait));
        }else{
            riv_head.setImageResource(R.mipmap.img_mine_head);
        }
        // An empty or null name shows the anonymous label instead; the same fallback is reused in
        // the second placeholder prompt below.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName())?"匿名":item.getName());

        helper.setText(R.id.tv_browse, item.getBrowse_num());
        helper.setText(R.id.tv_comment, item.getComment_num());
        // Formatted as yyyy-MM-dd. tv_time is cleared when the value is empty.
        if (!TextUtils.isEmpty(item.getBirthday())) {
            helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getBirthday(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        GifTextView tv_info = helper.getView(R.id.tv_info);
        GifTextView tv_title = helper.getView(R.id.tv_title);
        // Colors are reset on each bind so that a reused view always shows the standard title and
        // body colors.
        tv_info.setTextColor(mContext.getResources().getColor(R.color.color_b8b7b7));
        tv_title.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        helper.setText(R.id.tv_title, item.getTitle());
        if (TextUtils.isEmpty(item.getContent())) {
            // nextInt(2) returns 0 or 1, so after adding 1 the test holds about half the time: 1
            // picks the generic prompt, 2 picks the prompt built from the author's name or the
            // anonymous label. The choice is made on every bind, so scrolling a row away and back
            // can change the prompt.
            if (new Random().nextInt(2)+1 == 1) {
                helper.setText(R.id.tv_info, "等待您的精彩回答！");
            } else {
                helper.setText(R.id.tv_info, (TextUtils.isEmpty(item.getName())?"匿名":item.getName()) + "的提问等您来回答");
            }
        } else {
            // HTML tags are stripped with MyUtils.delHTMLTag before the text reaches the span
            // renderer together with this bind's Handler.
            tv_info.setSpanText(handler, MyUtils.delHTMLTag(item.getContent()), true);
        }
        helper.setText(R.id.tv_collect, item.getCollect_num());
        helper.setText(R.id.tv_like, item.getLike_num());
        // tv_like and tv_thumbsup both show the like count.
        helper.setText(R.id.tv_thumbsup, item.getLike_num());
        if (!TextUtils.isEmpty(item.getPlatform_name())) {
            helper.setText(R.id.tv_type, item.getPlatform_name());
            helper.setVisible(R.id.tv_type, true);
        } else {
            helper.setVisible(R.id.tv_type, false);
        }
        // Type "1" shows the image grid, type "2" shows the first file in the video player, and
        // any other type hides both media views. Example: type "2" with files [a.mp4, b.mp4] sets
        // up a.mp4 and loads the poster from the same URL.
        if (TextUtils.equals("1", item.getType())) {
            // Only a null list hides the grid here; any non-null list, including an empty one, is
            // handed to a new NineImageAdapter.
            if (item.getFile_url() != null) {
                ninegridlayout.setVisibility(View.VISIBLE);
                videoplayer.setVisibility(View.GONE);
                ((NineGridLayout) helper.getView(R.id.ninegridlayout)).setNineGridAdapter(new NineImageAdapter(item.getFile_url(), mContext));
            } else {
                videoplayer.setVisibility(View.GONE);
                ninegridlayout.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals("2", item.getType())) {

            if (item.getFile_url() != null && item.getFile_url().size() > 0) {
                videoplayer.setVisibility(View.VISIBLE);
                ninegridlayout.setVisibility(View.GONE);
                // Only the first URL is used; the same URL is also passed to
                // GlideUtil.loadImageSize for the player's poster view.
                videoplayer.setUp(item.getFile_url().get(0), "", 0);
                GlideUtil.loadImageSize(item.getFile_url().get(0), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, videoplayer.posterImageView);
            } else {
                videoplayer.setVisibility(View.GONE);
                ninegridlayout.setVisibility(View.GONE);
            }
        } else {
            videoplayer.setVisibility(View.GONE);
            ninegridlayout.setVisibility(View.GONE);
        }
        // Listeners are attached again on each bind and capture this bind's item and holder; the
        // listener field is read at click time, so setOnViewClickListener may be called before or
        // after rows are bound.
        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReport(helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.layout_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMore(item,helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.tv_thumbsup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.fabulous(item,helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * One receiver shared by all rows; null until setOnViewClickListener is called.
     */
    private OnViewClickListener listener;

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row action callbacks; each position is the one the holder reports at the moment of the
     * click.
     */
    public interface OnViewClickListener {

        void onReport(int potion);

        void onMore(GetMQAHomeInfoData item, int position);
        void fabulous(GetMQAHomeInfoData item, int position);
    }
}
