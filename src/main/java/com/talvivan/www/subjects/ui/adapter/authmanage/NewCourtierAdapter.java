/*
 * Lists people who can be added. Each row shows an avatar, a name, an authenticated badge, and an
 * add button that is visible only while the person's checked flag is off. The flag lives on each
 * SelectCourtierBean and changes in two ways: setSelected from outside, or a tap on a row's add
 * area, which also reports the tap to the registered listener.
 */
package com.talvivan.www.subjects.ui.adapter.authmanage;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.authmanage.SelectCourtierBean;
import com.talvivan.www.subjects.utils.GlideUtil;

import java.util.List;

/**
 * 权限管理——添加人员列表
 */
public class NewCourtierAdapter extends BaseQuickAdapter<SelectCourtierBean, BaseViewHolder> {

    OnClickAddListener onClickAddListener;

    public NewCourtierAdapter() {
        super(R.layout.item_courtier_for_auth_manager);
    }

    /**
     * 设置添加状态
     *
     * @param uid
     * @param selected
     */
    public void setSelected(String uid, boolean selected) {
        // Only the first row whose uid matches is updated and redrawn; an unknown uid changes
        // nothing.
        List<SelectCourtierBean> data = getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                SelectCourtierBean bean = data.get(i);
                if (bean.getUid().equals(uid)) {
                    bean.setChecked(selected);
                    notifyItemChanged(i, null);
                    break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCourtierBean item) {
        int position = helper.getAdapterPosition();

        GlideUtil.loadImage(item.getHead_pic(), R.mipmap.img_mine_head, (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getName());

        // setGone shows the badge when the flag is true and removes it from layout when false; the
        // add button below uses the inverted checked flag the same way.
        helper.setGone(R.id.iv_authenticated, item.isAuthenticated());

        helper.setGone(R.id.btn_add, !item.isChecked());
        // The position is captured when the row is bound. The listener runs before the flag flips,
        // so it sees the checked state from before the tap.
        helper.getView(R.id.add_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAddListener != null) {
                    onClickAddListener.clickAdd(item, position);
                }
                item.setChecked(!item.isChecked());
                notifyItemChanged(position, null);
            }
        });
    }

    public interface OnClickAddListener {
        void clickAdd(SelectCourtierBean selectCourtierBean, int position);
    }

    public void setOnClickAddListener(OnClickAddListener onClickAddListener) {
        this.onClickAddListener = onClickAddListener;
    }
}
