/*
 * Lists CourtierBean entries from item_my_added_courtier, with name, mobile, remark and a circular
 * avatar. Each row's delete, remark and allocate buttons forward the item and its position to
 * their optional listeners. Once the caller has finished the action, removeById and updateRemark
 * update the row in place, locating the first entry whose id matches.
 */
package com.talvivan.www.subjects.ui.adapter.authmanage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.authmanage.CourtierBean;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;

import java.util.List;

import org.base.app.utils.GlideImageLoadUtils;

public class AddedCourtierAdapter extends EndableBaseQuickAdapter<CourtierBean, BaseViewHolder> {
    OnClickDeleteListener clickDeleteListener;
    OnClickMarkListener clickMarkListener;
    OnClickEditAuthListener clickEditAuthListener;
    /**
     * Scans linearly and removes only the first match; an unknown id changes nothing. Every entry
     * needs a non-null id because equals is called on it.
     */
    public void removeById(String id) {
        List<CourtierBean> datas = getData();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                CourtierBean data = datas.get(i);
                if (data.getId().equals(id)) {
                    remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Uses the same lookup as removeById, then rebinds the single row so that convert picks up the
     * new remark.
     */
    public void updateRemark(String id, String mark) {
        List<CourtierBean> datas = getData();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                CourtierBean data = datas.get(i);
                if (data.getId().equals(id)) {
                    data.setRemark(mark);
                    // A null payload makes the row rebind fully through convert.
                    notifyItemChanged(i, null);
                    break;
                }
            }
        }
    }

    public AddedCourtierAdapter() {
        super(R.layout.item_my_added_courtier);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourtierBean item) {
        // The position given to the listeners is the layout position at bind time; it is not
        // looked up again at click time.
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.item_my_added_courtier_name, item.getName());
        helper.setText(R.id.item_my_added_courtier_tv_phone, item.getMobile());
        // An empty remark is shown as "-".
        helper.setText(R.id.item_my_added_courtier_tv_remark, TextUtils.isEmpty(item.getRemark()) ? "-" : item.getRemark());
        TextView tvNote = helper.getView(R.id.item_my_added_courtier_tv_note);
        // Without a remark the button reads "add remark" in orange; with one it reads "edit
        // remark" in grey.
        if (TextUtils.isEmpty(item.getRemark())) {
            tvNote.setText("添加备注");
            tvNote.setBackgroundResource(R.drawable.stroke_ff9712_2dp);
            tvNote.setTextColor(mContext.getResources().getColor(R.color.color_ff9712));
        } else {
            tvNote.setText("修改备注");
            tvNote.setBackgroundResource(R.drawable.stroke_bbbbbb_2dp);
            tvNote.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        RoundedImageView riavAvatar = helper.getView(R.id.item_my_added_courtier_avatar);
        GlideImageLoadUtils.displayImage(mContext, item.getHead_pic(), riavAvatar, GlideImageLoadUtils.getCircleUserOptions());

        helper.setOnClickListener(R.id.item_my_added_courtier_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button does nothing until its listener has been set.
                if (clickDeleteListener != null)
                    clickDeleteListener.deleteItem(item, position);
            }
        });
        helper.setOnClickListener(R.id.item_my_added_courtier_tv_note, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickMarkListener != null)
                    clickMarkListener.editMark(item, position);
            }
        });
        helper.setOnClickListener(R.id.item_my_added_courtier_allocate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEditAuthListener != null)
                    clickEditAuthListener.editAuth(item, position);
            }
        });
    }

    public void setClickMarkListener(OnClickMarkListener clickMarkListener) {
        this.clickMarkListener = clickMarkListener;
    }

    public void setClickDeleteListener(OnClickDeleteListener clickDeleteListener) {
        this.clickDeleteListener = clickDeleteListener;
    }

    public void setClickEitAuthListener(OnClickEditAuthListener clickEditAuthListener) {
        this.clickEditAuthListener = clickEditAuthListener;
    }

    public interface OnClickMarkListener {
        void editMark(CourtierBean data, int position);
    }

    public interface OnClickDeleteListener {
        void deleteItem(CourtierBean data, int position);
    }
    public interface OnClickEditAuthListener {
        void editAuth(CourtierBean data, int position);
    }
}
