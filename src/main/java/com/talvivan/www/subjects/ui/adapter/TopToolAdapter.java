/*
 * Binds TopicBean entries into item_top_tool cells through BaseQuickAdapter's convert hook. Each
 * cell shows either a Lottie animation or a static icon, and its width is set to a fixed share of
 * the screen width.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.TopicBean;
import com.talvivan.www.subjects.utils.ScreenUtil;

import java.util.List;

public class TopToolAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    private List<TopicBean> mData;
    private Context mContext;
    /**
     * Cells per screen width; for example, 1080 px / 5 gives 216 px per cell.
     */
    private int columnCount = 5;
    private TopicAdapter.OnItemClickListener onItemClickListener;

    public TopToolAdapter() {
        super(R.layout.item_top_tool);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.title, item.getTitle());
        LottieAnimationView lottieIcon = helper.getView(R.id.lottic_icon);
        ImageView icon = helper.getView(R.id.icon);
        // A non-empty Lottie name selects the animation, and the static icon is hidden.
        lottieIcon.setVisibility(TextUtils.isEmpty(item.getLottie()) ? View.GONE : View.VISIBLE);
        icon.setVisibility(TextUtils.isEmpty(item.getLottie()) ? View.VISIBLE : View.GONE);
        // An icon id of 0 means no resource, so whatever image the recycled view held stays in
        // place.
        if (item.getIcon() != 0 && icon.getVisibility() == View.VISIBLE)
            icon.setImageResource(item.getIcon());
        if (!TextUtils.isEmpty(item.getLottie())) {
            lottieIcon.setImageAssetsFolder(item.getImageAssetsFolder());
            lottieIcon.setAnimation(item.getLottie());
        }
        // The cast requires the list to use GridLayoutManager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(helper.itemView.getContext()) / columnCount;
        helper.itemView.setLayoutParams(layoutParams);
    }
}
