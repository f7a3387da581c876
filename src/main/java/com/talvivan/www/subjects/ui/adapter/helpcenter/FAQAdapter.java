/*
 * Shows FAQ entries whose answers expand and collapse, and can jump to one entry by id. focusItem
 * expands the match and calls scollToPosition, which aligns that row with the top of the
 * RecyclerView. For a row below the visible range this takes two steps: a smooth scroll brings it
 * on screen, then the onScrolled listener, registered only while attached, finishes the alignment
 * through the shared targetPosition.
 */
package com.talvivan.www.subjects.ui.adapter.helpcenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.helpcenter.FAQBean;
import com.talvivan.www.subjects.ui.adapter.EndableBaseQuickAdapter;

import java.util.List;

public class FAQAdapter extends EndableBaseQuickAdapter<FAQBean, BaseViewHolder> {
    public FAQAdapter() {
        super(R.layout.item_faq);
    }

    /**
     * Only the first entry whose id equals the argument is handled, and with no match or an empty
     * list nothing happens.
     */
    public void focusItem(RecyclerView recyclerView,String id){
        List<FAQBean> list = getData();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                FAQBean b = list.get(i);
                if (b.getId().equals(id)) {
                    if (!b.isExpand()) {
                        b.setExpand(true);
                        // Rebinding that row makes convert show the answer and rotate the arrow
                        // before scrolling starts.
                        notifyItemChanged(i, null);
                    }
                    scollToPosition(recyclerView,i);
                    break;
                }
            }

        }
    }
    /**
     * The row waiting to be aligned once it is laid out, or -1 when no alignment is pending.
     */
    int targetPosition = -1;
    RecyclerView.OnScrollListener onScrollListener=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if(targetPosition>-1){
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.findFirstVisibleItemPosition();
                    layoutManager.findLastVisibleItemPosition();
                        for(int i=recyclerView.getChildCount()-1;i>=0;i--){
                            View v = recyclerView.getChildAt(i);//返回当前RecyclerView可见范围中的第i个View
                            int position = recyclerView.getChildAdapterPosition(v);//获得该view在adapter中的position
                            // Scrolling by the child's top moves it to the top edge, and clearing
                            // the target first stops later scroll events from repeating the move.
                            if (targetPosition == position) {
                                int b = v.getTop();
                                targetPosition = -1;
                                recyclerView.smoothScrollBy(0,b);
                            }
                        }
             }

        }
    };
    void scollToPosition(RecyclerView recyclerView,int position){
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int fi = layoutManager.findFirstVisibleItemPosition();
        int li = layoutManager.findLastVisibleItemPosition();
        // For a row at or above the first visible one, smoothScrollToPosition already leaves it at
        // the top.
        if (position <= fi) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= li) {
            // Child indices count from the first visible row, so with first visible 3 and target 5
            // the child at index 2 is taken.
            View v = recyclerView.getChildAt(position - fi);
            int b=v.getTop();
            recyclerView.smoothScrollBy(0,b);

        } else {
            // This scroll stops as soon as the row appears at the bottom, and onScrolled then
            // carries it to the top.
            targetPosition = position;
            recyclerView.smoothScrollToPosition(position);
        }

    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(onScrollListener);
    }

    @Override
    protected void convert(BaseViewHolder holder, FAQBean item) {
        int position=holder.getAdapterPosition();
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getAnswer());
        holder.setGone(R.id.tv_content, item.isExpand());
        holder.getView(R.id.ic_arrow).setRotation(item.isExpand() ? 90 : 0);
        // The divider's visibility depends on whether this row is the adapter's last one.
        holder.setGone(R.id.line, position != getItemCount() - 1);
    }
}
