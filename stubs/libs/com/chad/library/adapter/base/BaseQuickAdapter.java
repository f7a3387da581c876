// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), written from the app's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a live list: it inflates the row layout and hands each row to {@link #convert}.
 * Rows run: header, data rows (or the empty view when there is no data), footer, load-more row.
 * The load-more row asks the listener for the next page when it is bound, that is when the list shows its end.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    static final int HEADER_VIEW = 0x10000111;
    static final int LOADING_VIEW = 0x10000222;
    static final int FOOTER_VIEW = 0x10000333;
    static final int EMPTY_VIEW = 0x10000555;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;

    protected Context mContext;

    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private boolean headerAndEmpty;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    OnItemChildLongClickListener onItemChildLongClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    /** False after loadMoreEnd: no page follows. */
    private boolean nextLoadEnable = true;
    private boolean loadMoreEndGone;
    private boolean loading;
    private int loadMoreStatus = STATUS_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /** The view type of a data row; 0 unless the items carry their own types. */
    int dataViewType(int dataPosition) {
        return 0;
    }

    /** The layout that a data row of this view type inflates. */
    int layoutIdForType(int viewType) {
        return layoutResId;
    }

    static boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == LOADING_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW;
    }

    // ---- data ----

    /** The live list: changes to it show after a notify call. */
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Replaces the list (null gives an empty one) and opens load-more again for the new first page. */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
            nextLoadEnable = true;
            loading = false;
            loadMoreStatus = STATUS_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        // Here the whole list redraws on every add, unlike the library, which notifies only the
        // rows it inserts. So no insert animation plays, and the same holds for the other addData
        // methods.
        data.add(item);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> items) {
        data.addAll(position, items);
        notifyDataSetChanged();
    }

    public void setData(int index, T item) {
        data.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        // Here the whole list redraws, unlike the library, which notifies the removed row and the
        // rows after it, so no remove animation plays.
        data.remove(position);
        notifyDataSetChanged();
    }

    // ---- header, footer, empty view ----

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = newContainer(header.getContext());
        }
        headerLayout.addView(detach(header));
        notifyDataSetChanged();
    }

    /** Puts the view in place of the first header view, or adds it when there is none. */
    public void setHeaderView(View header) {
        if (headerLayout != null && headerLayout.getChildCount() > 0) {
            headerLayout.removeViewAt(0);
            headerLayout.addView(detach(header), 0);
            notifyDataSetChanged();
        } else {
            addHeaderView(header);
        }
    }

    /** With true the header stays above the empty view; by default the empty view shows alone. */
    public void setHeaderAndEmpty(boolean headerAndEmpty) {
        this.headerAndEmpty = headerAndEmpty;
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = newContainer(footer.getContext());
        }
        footerLayout.addView(detach(footer));
        notifyDataSetChanged();
    }

    /** Puts the view in place of the first footer view, or adds it when there is none. */
    public void setFooterView(View footer) {
        if (footerLayout != null && footerLayout.getChildCount() > 0) {
            footerLayout.removeViewAt(0);
            footerLayout.addView(detach(footer), 0);
            notifyDataSetChanged();
        } else {
            addFooterView(footer);
        }
    }

    public void removeFooterView(View footer) {
        if (footerLayout != null && footer.getParent() == footerLayout) {
            footerLayout.removeView(footer);
            notifyDataSetChanged();
        }
    }

    /** The view shown instead of the rows while the list is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(detach(emptyView));
        notifyDataSetChanged();
    }

    /** Inflates the empty view; needs the RecyclerView (bindToRecyclerView) for its parent. */
    public void setEmptyView(int layoutResId) {
        setEmptyView(LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false));
    }

    private boolean showsEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** A view can have only one parent, so it leaves its old one first. */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreEnable = true;
        nextLoadEnable = true;
        loading = false;
        loadMoreStatus = STATUS_DEFAULT;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        this.recyclerView = recyclerView;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        loadMoreEnable = enable;
        loadMoreChanged(before);
    }

    /** The page has arrived: the next one is asked for when the list end shows again. */
    public void loadMoreComplete() {
        int before = getLoadMoreViewCount();
        loading = false;
        nextLoadEnable = true;
        loadMoreStatus = STATUS_DEFAULT;
        loadMoreChanged(before);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the load-more row says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        int before = getLoadMoreViewCount();
        loading = false;
        nextLoadEnable = false;
        loadMoreEndGone = gone;
        loadMoreChanged(before);
    }

    /** The page failed: the load-more row offers a retry on click. */
    public void loadMoreFail() {
        int before = getLoadMoreViewCount();
        loading = false;
        loadMoreStatus = STATUS_FAIL;
        loadMoreChanged(before);
    }

    private int getLoadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreEnable || data.isEmpty() || (!nextLoadEnable && loadMoreEndGone)) {
            return 0;
        }
        return 1;
    }

    private void loadMoreChanged(int before) {
        int after = getLoadMoreViewCount();
        if (before != after) {
            notifyDataSetChanged();
        } else if (after == 1 && !showsEmptyView()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private View createLoadMoreView(ViewGroup parent) {
        // In this stub the load-more row is a plain TextView with fixed texts set in
        // bindLoadMoreView. The library builds this row from its LoadMoreView, which can be
        // swapped for a custom layout.
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreStatus == STATUS_FAIL && getLoadMoreViewCount() == 1) {
                    loadMoreStatus = STATUS_DEFAULT;
                    notifyItemChanged(getItemCount() - 1);
                }
            }
        });
        return view;
    }

    private void bindLoadMoreView(K holder) {
        if (loadMoreStatus == STATUS_DEFAULT && nextLoadEnable && !loading) {
            loadMoreStatus = STATUS_LOADING;
            loading = true;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (loading && loadMoreListener != null) {
                        loadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            // Not from inside the RecyclerView's layout pass, since the listener changes the data.
            if (recyclerView != null) {
                recyclerView.post(request);
            } else {
                request.run();
            }
        }
        ((TextView) holder.itemView).setText(!nextLoadEnable ? "没有更多了"
                : loadMoreStatus == STATUS_FAIL ? "加载失败，点击重试" : "加载中…");
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return (headerAndEmpty ? getHeaderLayoutCount() : 0) + 1;
        }
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return headerAndEmpty && getHeaderLayoutCount() == 1 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        }
        int dataPosition = position - getHeaderLayoutCount();
        if (dataPosition < 0) {
            return HEADER_VIEW;
        }
        if (dataPosition < data.size()) {
            return dataViewType(dataPosition);
        }
        return dataPosition - data.size() < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            view = detach(headerLayout);
        } else if (viewType == FOOTER_VIEW) {
            view = detach(footerLayout);
        } else if (viewType == EMPTY_VIEW) {
            view = detach(emptyLayout);
        } else if (viewType == LOADING_VIEW) {
            view = createLoadMoreView(parent);
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutIdForType(viewType), parent, false);
        }
        // This stub always builds a plain BaseViewHolder and casts it to K. The library creates an
        // instance of the adapter's own holder subclass, so with a subclass as K this cast fails
        // here.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (!isFixedViewType(viewType)) {
            bindItemListeners(holder);
        }
        return holder;
    }

    private void bindItemListeners(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v,
                        position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            bindLoadMoreView(holder);
        } else if (!isFixedViewType(viewType)) {
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // This stub sets no span lookup on a GridLayoutManager. In a grid, header, footer, empty
        // and load-more rows take one cell here, unlike the library, which makes them span the
        // full width.
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        onItemChildLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
