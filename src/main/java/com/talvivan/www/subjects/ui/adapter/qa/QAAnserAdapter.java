/*
 * Binds answer records into item_qa_comment_2 rows: avatar, name, a month-day date, the answer
 * text, like and comment counts, and a media area that shows an image grid for type "1" or a video
 * player for type "2". Answer text is stripped of HTML, decoded, and rendered through
 * GifTextView.setSpanText with a Handler created in the same bind. Reward and report clicks pass
 * the holder's layout position to the single listener set through setOnViewClickListener.
 */
package com.talvivan.www.subjects.ui.adapter.qa;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.qa.GetQAnswerInfoData;
import com.talvivan.www.subjects.ui.adapter.NineImageAdapter;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.widget.GifTextView;
import com.talvivan.www.subjects.widget.NineGridLayout;

/**
 * 回答列表
 */
public class QAAnserAdapter extends BaseQuickAdapter<GetQAnswerInfoData, BaseViewHolder> {
    private Context mContext;
    /**
     * Public, and replaced on every bind; after a pass it holds whichever Handler was created most
     * recently.
     */
    public Handler handler;

    public QAAnserAdapter(Context context) {
        super(R.layout.item_qa_comment_2);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetQAnswerInfoData data) {
        // A new Handler is created on the thread running convert and passed to setSpanText for
        // this row's text.
        handler = new Handler();
        JzvdStd videoPlayer = helper.getView(R.id.videoplayer);
        RoundedImageView riv_head = helper.getView(R.id.riv_portrait);
        NineGridLayout ninegridlayout = helper.getView(R.id.ninegridlayout);
        if (TextUtils.isEmpty(data.getHead_pic())) {
            riv_head.setImageResource(R.mipmap.img_mine_head);
        } else {
            // The appended query asks the image server for a 120 by 120 resized version, which
            // assumes head_pic has no query string of its own, since a "?" is added.
            GlideUtil.loadImage(data.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120", R.mipmap.img_mine_head, riv_head);
        }
        RatingBar rating = helper.getView(R.id.rating);
        helper.setText(R.id.tv_name, data.getName());
        // The date is formatted only when the string is non-empty and numeric, since it is treated
        // as a timestamp; otherwise the field is cleared.
        if (!TextUtils.isEmpty(data.getTime())&&MyUtils.isNumeric(data.getTime())) {
            helper.setText(R.id.tv_days, DateUtil.getTimestamp2CustomType(data.getTime(), "MM-dd"));
        } else {
            helper.setText(R.id.tv_days, "");
        }
        GifTextView tv_info = helper.getView(R.id.tv_info);
        if (!TextUtils.isEmpty(data.getAnswer_content())) {
            // Tags are removed first, then Html.fromHtml decodes what remains, such as entities,
            // and toString drops the spans so plain text reaches setSpanText. Example: "a &amp; b"
            // becomes "a & b".
            Spanned sp = Html.fromHtml(MyUtils.delHTMLTag(data.getAnswer_content()));
            tv_info.setSpanText(handler, sp.toString(), true);
        } else {
            // Clearing the text keeps a recycled row from showing the previous answer.
            tv_info.setText("");
        }
        helper.setText(R.id.tv_thumbs_num, data.getLike_num());
        helper.setText(R.id.tv_comment_num, data.getComment_num());
        // Type "1" hands the file list to a new NineImageAdapter without a null check; type "2"
        // shows the player even when the list is empty, and only setUp and the poster load are
        // skipped then.
        if (TextUtils.equals(data.getType(), "1")) {
            helper.setVisible(R.id.ninegridlayout, true);
            ninegridlayout.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            ninegridlayout.setNineGridAdapter(new NineImageAdapter(data.getFile_url(), mContext));
        } else if (TextUtils.equals(data.getType(), "2")) {
            videoPlayer.setVisibility(View.VISIBLE);
            ninegridlayout.setVisibility(View.GONE);
            if (data.getFile_url() != null && data.getFile_url().size() > 0) {
                videoPlayer.setUp(data.getFile_url().get(0), "", 0);
                GlideUtil.loadImageSize(data.getFile_url().get(0), R.mipmap.icon_cover_null, R.mipmap.icon_cover_null, videoPlayer.posterImageView);
            }
        } else {
            videoPlayer.setVisibility(View.GONE);
            ninegridlayout.setVisibility(View.GONE);
        }

        // Listeners are attached again on each bind; the listener field is read at click time, so
        // it may be set before or after binding.
        helper.getView(R.id.tv_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReward(helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReport(helper.getLayoutPosition());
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

    public interface OnViewClickListener {
        void onReward(int position);
        void onReport(int position);
    }
}
