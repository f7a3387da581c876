/*
 * Shows a list of pending to-do items that cannot be dismissed by back key or outside touch; each
 * item can open its target screen. setModel copies the items into a list held by the dialog, and
 * build() must be called before showing to set the layout and show listener. When an item opens a
 * screen, the click handler removes it from that list and refreshes the adapter, dismissing once
 * the list is empty. Otherwise the dialog closes only through the bottom view or a long press on
 * the title.
 */
package com.talvivan.www.subjects.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.ToDoBean;
import com.talvivan.www.subjects.ui.adapter.main.ToDoListAdapter;
import com.talvivan.www.subjects.utils.ViewTools;

import java.util.ArrayList;
import java.util.List;

import org.base.app.utils.LongClickUtils;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class ImportanceTodoDialog extends DialogLayer {

    private List<ToDoBean> mToDoBeanList = new ArrayList<>();

    public ImportanceTodoDialog(Activity activity) {
        super(activity);
    }

    public ImportanceTodoDialog(Context context) {
        super(context);
    }

    private void init() {
        contentView(R.layout.dlg_importance_to_do_list);
        backgroundDimDefault();
        // Together these flags block the back key and outside taps, so only the handlers below
        // close the dialog.
        cancelableOnTouchOutside(false);
        cancelableOnClickKeyBack(false);
        outsideTouchedToDismiss(false);
        onShowListener(new OnShowListener() {
            @Override
            public void onShowing(Layer layer) {
                TextView tvTitle = layer.getView(R.id.tv_title);
                // A 3500 ms long press on the title, handled by LongClickUtils, dismisses the
                // dialog; it is registered on every showing.
                LongClickUtils.setLongClick(new Handler(), tvTitle, 3500L, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        dismiss();
                        return true;
                    }
                });
                RecyclerView recyclerView = layer.getView(R.id.recycler_view);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // The adapter and its click listeners are set only while the RecyclerView has no
                // adapter.
                if (adapter == null) {
                    View lLayoutLater = layer.getView(R.id.dlg_importance_to_do_list_bottom);
                    ToDoListAdapter toDoListAdapter = new ToDoListAdapter();
                    toDoListAdapter.setNewData(mToDoBeanList);
                    toDoListAdapter.setOnViewClickListener(new ToDoListAdapter.OnViewClickListener() {
                        @Override
                        public void todo(ToDoBean todoBean) {
                            // When createIntent returns null, nothing happens: the item stays and
                            // the dialog remains open.
                            Intent intent = todoBean.createIntent(getActivity());
                            if (intent != null) {
                                getActivity().startActivity(intent);
                                // Removes the last entry equal to the clicked item, then refreshes
                                // the adapter.
                                int index = mToDoBeanList.lastIndexOf(todoBean);
                                mToDoBeanList.remove(index);
                                toDoListAdapter.refresh();
                                // Handling the last remaining item closes the dialog.
                                if (mToDoBeanList.size() == 0) {
                                    dismiss();
                                }
                            }
                        }

                        @Override
                        public void hide(boolean isHide) {
                            // The adapter decides when the bottom "later" view hides.
                            ViewTools.setGone(lLayoutLater, isHide);
                        }
                    });
                    recyclerView.setAdapter(toDoListAdapter);
                    lLayoutLater.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void onShown(Layer layer) {

            }
        });
    }

    /**
     * Replaces the list's contents in place; a null argument throws NullPointerException from
     * addAll.
     */
    public ImportanceTodoDialog setModel(List<ToDoBean> todoBeanList) {
        mToDoBeanList.clear();
        mToDoBeanList.addAll(todoBeanList);
        return this;
    }


    /**
     * Must run before show. Each call runs init again, setting the layout and registering a new
     * show listener.
     */
    public ImportanceTodoDialog build() {
        init();
        return this;
    }
}
