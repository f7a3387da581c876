/*
 * Binds tutorial entries to item_tutorial rows with a title and a cover image, using a placeholder
 * image as fallback. Taps on the open view are passed, with the tapped entry, to an optional
 * listener.
 */
package com.talvivan.www.subjects.ui.adapter.helpcenter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.helpcenter.TutorialBean;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;
import com.talvivan.www.subjects.utils.GlideUtil;

public class TutorialListAdapter  extends EndableBaseQuickAdapter<TutorialBean, BaseViewHolder> {

    public TutorialListAdapter() {
        super(R.layout.item_tutorial);
    }

    OnOpenClickListener onOpenClickListener;

    @Override
    protected void convert(BaseViewHolder holder, TutorialBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        GlideUtil.loadImage(item.getCover_img(),R.mipmap.icon_cover_null,(ImageView) holder.getView(R.id.image));
        // A new listener is set on every bind, so a recycled row reports the item it currently
        // shows. The null check runs at tap time, so the listener can be set after binding.
        holder.getView(R.id.open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onOpenClickListener!=null){
                    onOpenClickListener.clickOpen(item);
                }
            }
        });

    }

    public OnOpenClickListener getOnOpenClickListener() {
        return onOpenClickListener;
    }

    public void setOnOpenClickListener(OnOpenClickListener onOpenClickListener) {
        this.onOpenClickListener = onOpenClickListener;
    }

    public interface OnOpenClickListener{
        void clickOpen(TutorialBean item);
    }

}
