/*
 * A popup anchored to a view that lists Bean options by name, highlights the tapped row, reports
 * that Bean to an optional selection listener and then closes itself. The list view and its
 * adapter are built lazily the first time the popup starts showing, from the list handed to the
 * constructor. The adapter keeps the highlighted position in selectedPosition, and because the
 * adapter is created only once, that highlight carries over to later shows. The visibility
 * listener is told when showing and dismissing begin.
 */
package com.talvivan.www.subjects.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.Bean;

import java.util.List;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.PopupLayer;

/**
 * 列表选项对话框
 */
public class ListOptionsPopup extends PopupLayer implements BaseQuickAdapter.OnItemClickListener {

    public interface OnOptionSelectedListener {
        void onSelectedOption(Bean bean);
    }

    public interface OnVisibilyListener {
        void onShow();

        void onDismiss();
    }

    OnOptionSelectedListener onOptionSelectedListener;

    RecyclerView recyclerView;
    OptionAdapter adapter;

    List<Bean> options;

    OnVisibilyListener onVisibilyListener;

    public ListOptionsPopup(View anchor, List<Bean> items) {
        super(anchor);
        this.options = items;
        init();
    }

    /**
     * Called from the constructor, so the layout, animation and listeners are all configured
     * before any show.
     */
    void init() {
        contentView(R.layout.popup_drop_list_options);
        animStyle(DialogLayer.AnimStyle.TOP);

        // Tapping the view with id container dismisses the popup without picking an option.
        onClickToDismiss(new OnClickListener() {
            @Override
            public void onClick(Layer layer, View v) {
                dismiss();
            }
        }, R.id.container);

        onShowListener(new OnShowListener() {
            @Override
            public void onShowing(Layer layer) {
                // The null check limits view lookup and adapter setup to the first show; later
                // shows reuse the same adapter and keep the previous selection.
                if (recyclerView == null) {
                    recyclerView = layer.getView(R.id.recycler_view);
                    adapter = new OptionAdapter();
                    recyclerView.setAdapter(adapter);
                    adapter.setNewData(options);
                    adapter.setOnItemClickListener(ListOptionsPopup.this);
                }
                // Fires in onShowing, at the start of the show rather than after it finishes,
                // since onShown is left empty.
                if (onVisibilyListener != null) {
                    onVisibilyListener.onShow();
                }
            }

            @Override
            public void onShown(Layer layer) {

            }
        });

        onDismissListener(new OnDismissListener() {
            @Override
            public void onDismissing(Layer layer) {
                // Likewise onDismiss fires as dismissing starts, before onDismissed.
                if (onVisibilyListener != null) {
                    onVisibilyListener.onDismiss();
                }
            }

            @Override
            public void onDismissed(Layer layer) {

            }
        });
    }

    public OnOptionSelectedListener getOnOptionSelectedListener() {
        return onOptionSelectedListener;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener onOptionSelectedListener) {
        this.onOptionSelectedListener = onOptionSelectedListener;
    }

    public OnVisibilyListener getOnVisibilyListener() {
        return onVisibilyListener;
    }

    public void setOnVisibilyListener(OnVisibilyListener onVisibilyListener) {
        this.onVisibilyListener = onVisibilyListener;
    }

    /**
     * Reads the item through the adapter field, which is the same instance passed in, marks its
     * row selected, notifies the listener and dismisses. Tapping the third row gives position 2,
     * so selectedPosition becomes 2 and that row draws highlighted on the next show.
     */
    @Override
    public void onItemClick( BaseQuickAdapter adapter,  View view, int position) {
        Bean item = this.adapter.getItem(position);
        this.adapter.setSelectedPosition(position);
        if (onOptionSelectedListener != null) {
            onOptionSelectedListener.onSelectedOption(item);
        }
        dismiss();
    }

    static class OptionAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {

        /**
         * -1 means nothing is selected; no row position equals -1, so every row draws unselected
         * until a tap.
         */
        int selectedPosition;

        public OptionAdapter() {
            super(R.layout.item_rv_dropdown);
            selectedPosition = -1;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            // A full refresh rebinds both the previously selected row and the new one.
            notifyDataSetChanged();
        }

        @Override
        protected void convert( BaseViewHolder helper, Bean item) {
            helper.setText(R.id.text, item.getName());

            // Both branches set the text color and background because recycled holders would
            // otherwise keep the previous row's styling.
            if (helper.getAdapterPosition() == selectedPosition) {
                helper.setTextColor(R.id.text, helper.itemView.getContext().getResources().getColor(R.color.color_ffb321));
                helper.setBackgroundRes(R.id.text, R.color.color_f2f2f2);
            } else {
                helper.setTextColor(R.id.text, helper.itemView.getContext().getResources().getColor(R.color.color_000000));
                helper.setBackgroundRes(R.id.text, R.color.color_ffffff);
            }
        }
    }

}
