/*
 * Shows TopicBean entries as layout_topic_item_2 cells, each with a title and either a Lottie
 * animation or a static icon. Each cell's width is the display width divided by columnCount, which
 * is 4 unless the three-argument constructor sets it. A click on a cell passes its bean to an
 * optional OnItemClickListener.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.TopicBean;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
    private List<TopicBean> mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private int columnCount = 4;  //一行放几个，可通过构造方法定义

    public TopicAdapter(Context context, List<TopicBean> data) {
        this.mData = data;
        mContext = context;
    }

    /**
     * columnCount must not be zero because it divides the display width.
     */
    public TopicAdapter(Context context, List<TopicBean> data, int columnCount) {
        this.mData = data;
        mContext = context;
        this.columnCount = columnCount;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the item the RecyclerView's layout
        // params, which are later resized.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_topic_item_2, parent, false);
        TopicViewHolder viewHolder = new TopicViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        TopicBean item = mData.get(position);
        // A null entry is skipped, so the holder keeps whatever it showed before.
        if (item == null)
            return;
        holder.title.setText(item.getTitle());
        // A non-empty Lottie name shows the animation; otherwise the static icon is shown.
        holder.lottieView.setVisibility(TextUtils.isEmpty(item.getLottie()) ? View.GONE : View.VISIBLE);
        holder.iconView.setVisibility(TextUtils.isEmpty(item.getLottie()) ? View.VISIBLE : View.GONE);
        // An icon id of 0 sets nothing, so a recycled view keeps its previous image.
        if (item.getIcon() != 0 && holder.iconView.getVisibility() == View.VISIBLE)
            holder.iconView.setImageResource(item.getIcon());
        if (!TextUtils.isEmpty(item.getLottie())) {
            holder.lottieView.setImageAssetsFolder(item.getImageAssetsFolder());
            holder.lottieView.setAnimation(item.getLottie());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still takes effect.
                if (onItemClickListener != null) {
                    onItemClickListener.onTopicItemClick(item);
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Integer division drops the remainder; for example, 1080 / 4 gives 270, while 1080 / 7
        // gives 154.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels / columnCount;
        holder.itemView.setLayoutParams(layoutParams);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every cell shares one view type.
        return super.getItemViewType(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onTopicItemClick(TopicBean data);
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public LottieAnimationView lottieView;
        public TextView title;
        public ImageView iconView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            iconView = itemView.findViewById(R.id.icon);
            lottieView = itemView.findViewById(R.id.lottic_icon);
        }
    }
}
