/*
 * Binds the school home feed into item_school_home: avatar, the name or an anonymous placeholder,
 * counts, date, cover picture, title, category, score, and the more, report and thumbs-up actions.
 * Click listeners are recreated on each bind and capture the row's item, while positions are read
 * when the tap happens. Taps go to the registered OnViewClickListener and are ignored while none
 * is set.
 */
package com.talvivan.www.subjects.ui.adapter.school;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeInfoData;
import com.talvivan.www.subjects.utils.DateUtil;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.MyUtils;

/*学校手机端首页 */
public class SchoolHomeAdapter extends BaseQuickAdapter<GetSchoolHomeInfoData, BaseViewHolder> {

    private Context mContext;
    private OnViewClickListener listener;

    public SchoolHomeAdapter(Context context) {
        super(R.layout.item_school_home);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetSchoolHomeInfoData item) {
        helper.setGone(R.id.layout_more, true);
        // onMore and fabulous get the adapter position at click time. onReport instead reads the
        // layout position at click time.
        RoundedImageView riv_portrait = helper.getView(R.id.riv_portrait);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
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
        // Only numeric timestamps are shown, formatted as "yyyy-MM-dd". Otherwise tv_time is
        // cleared.
        if (!TextUtils.isEmpty(item.getTime()) && MyUtils.isNumeric(item.getTime())) {
            helper.setText(R.id.tv_time, DateUtil.getTimestamp2CustomType(item.getTime(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_time, "");
        }

        // A blank picture shows the empty-cover image, which is also passed to GlideUtil as the
        // fallback for a real URL.
        if (TextUtils.isEmpty(item.getPicture())) {
            iv_pic.setImageResource(R.mipmap.icon_cover_null);
        } else {
            GlideUtil.loadImage(item.getPicture(), R.mipmap.icon_cover_null, iv_pic);
        }

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_collect, item.getCollect_num());
        helper.setText(R.id.tv_thumbsup, item.getLike_num());
        // A blank category name shows "--".
        if (TextUtils.isEmpty(item.getBgat_name())) {
            helper.setText(R.id.tv_type, "--");
        } else {
            helper.setText(R.id.tv_type, item.getBgat_name());
        }

        helper.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Report passes only the position, while the other two callbacks also receive
                    // the bound item.
                    listener.onReport(helper.getLayoutPosition());
                }
            }
        });

        // The score is followed by the suffix "分", so a score of 4.5 reads "4.5分".
        helper.setText(R.id.tv_score, item.getScore() + "分");
        helper.getView(R.id.layout_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item is the one captured at this bind. The position is the current
                    // adapter position, which can be NO_POSITION if the row is being removed.
                    listener.onMore(item, helper.getAdapterPosition());
                }
            }
        });

        // The thumbs-up count view itself is the tap target for liking.
        helper.getView(R.id.tv_thumbsup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.fabulous(item, helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * With no listener registered, or with null, all three actions do nothing.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * fabulous is called for the thumbs-up tap, onMore for the more layout and onReport for the
     * report text.
     */
    public interface OnViewClickListener {
        void onReport(int position);

        void onMore(GetSchoolHomeInfoData item, int position);

        void fabulous(GetSchoolHomeInfoData item, int position);
    }
}
