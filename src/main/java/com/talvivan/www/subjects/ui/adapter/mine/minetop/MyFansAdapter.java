/*
 * Binds follower rows with a name, a portrait and a follow checkbox. The checkbox reflects
 * is_focus, 0 for unchecked and 1 for checked, and a tap on it is reported by position to the
 * listener set through setOnViewClickListener.
 */
package com.talvivan.www.subjects.ui.adapter.mine.minetop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyFansInfoData;
import com.talvivan.www.subjects.utils.GlideUtil;

/**
 * 我的粉丝 - 适配器
 */

public class MyFansAdapter extends BaseQuickAdapter<GetMyFansInfoData, BaseViewHolder> {
    private Context mContext;
    private OnViewClickListener listener;

    public MyFansAdapter(Context context) {
        super(R.layout.item_fans);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GetMyFansInfoData item) {
        if (TextUtils.isEmpty(item.getHead_pic())) {
            helper.setText(R.id.tv_name, "匿名");
        } else {
            helper.setText(R.id.tv_name, item.getNickname());
        }

        RoundedImageView rivPortrait = helper.getView(R.id.riv_portrait);
        // An empty head_pic sets the default head image directly; a non-empty one is loaded with a
        // resize query appended.
        if (TextUtils.isEmpty(item.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImageSize(item.getHead_pic() + "?x-oss-process=image/resize,m_mfit,w_120,h_120",
                    R.mipmap.img_mine_head, R.mipmap.img_mine_head, rivPortrait);
        }

        CheckBox cbStatus = helper.getView(R.id.cb_status);
        if (item.getIs_focus() == 0) {
            cbStatus.setChecked(false);
        } else if (item.getIs_focus() == 1) {
            cbStatus.setChecked(true);
        }

        // The click listener is attached on every bind so it captures this holder; the position is
        // read at click time, and nothing happens when no listener is set. The checkbox toggles
        // its own check state on tap before this callback runs.
        cbStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFollow(helper.getLayoutPosition());
                }
            }
        });
    }


    public interface OnViewClickListener {
        public void onFollow(int pos);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }
}
