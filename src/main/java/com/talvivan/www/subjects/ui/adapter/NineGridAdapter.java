/*
 * Abstract contract for a grid of views: subclasses create a view per position, bind data into it
 * and report the item count. They may also override onItemClick, which does nothing by default.
 */
package com.talvivan.www.subjects.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class NineGridAdapter {
    /**
     * 必须实现的内容
     */
    public abstract View getItemView(ViewGroup parent, int position);

    /**
     * 必须实现的内容
     */
    public abstract void bindView(View view, int position);

    /**
     * 必须实现的内容
     */
    public abstract int getItemCount();

    /**
     * 根据需求看要不要实现的内容
     */
    public  void onItemClick(View view, int posion){

    }

}
