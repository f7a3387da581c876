/*
 * Binds hot-search entries into list_layout_search_hot rows through BaseQuickAdapter. convert sets
 * the title, picks one of two icons by item type, and attaches a click handler to the item layout.
 * That handler reports the position and item to the listener registered with clickItem.
 */
package com.talvivan.www.subjects.ui.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.utils.ViewTools;

public class SearchHotAdapter extends BaseQuickAdapter<SearchHotInfo.TjlistBean, BaseViewHolder> {

    OnViewClickListener onViewClickListener;
    private Context mContext;

    public SearchHotAdapter(Context context) {
        super(R.layout.list_layout_search_hot);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchHotInfo.TjlistBean item) {

        // The position is captured at bind time, so a click reports the row's position as of this
        // bind.
        final int  adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.searchhot_tv_txt, item.getTitle());

        TextView tvTitle = helper.getView(R.id.searchhot_tv_txt) ;

        // Type 0 gets icon_re; every other type value gets icon_xin.
        if (item.getType() == 0){
            ViewTools.setViewDrawables(mContext, tvTitle, 0, 0, R.mipmap.icon_re, 0);
        }else {
            ViewTools.setViewDrawables(mContext, tvTitle, 0, 0, R.mipmap.icon_xin, 0);
        }

        helper.getView(R.id.search_hot_item_layot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks are ignored until a listener is registered.
                if (onViewClickListener != null)
                    onViewClickListener.clickItem(adapterPosition,item);
            }
        });
    }

    public  interface OnViewClickListener {
        void clickItem(int postion,SearchHotInfo.TjlistBean item);
    }

    public void clickItem(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


}
