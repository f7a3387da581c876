/*
 * Supplies the star views for the rating bar library. getRatingView inflates one star layout that
 * shares the row's width equally with the others, and setCurrentState swaps that star's image.
 * mViewGroup holds only the most recently inflated view, so getRatingView must run before
 * setCurrentState, which acts on that view.
 */
package com.talvivan.www.subjects.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvivan.www.subjects.R;
import com.xingliuhua.xlhratingbar.IRatingView;

public class AllRatingView implements IRatingView {
    ViewGroup mViewGroup;

    @Override
    public void setCurrentState(int i, int i1, int i2) {
        ImageView view = mViewGroup.findViewById(R.id.iv_star);
        // States 1 and 2 fall through to the selected icon, so a half-selected star looks fully
        // selected; any other value leaves the image unchanged.
        switch (i) {
            case 0:
                //未被选中
                view.setImageResource(R.mipmap.icon_rating_unselection);
                break;
            case 1:
                //半选中
            case 2:
                //全选中
                view.setImageResource(R.mipmap.icon_rating_selection);
                break;
            default:
                break;
        }
    }

    @Override
    public ViewGroup getRatingView(Context context, int i, int i1) {
        mViewGroup = (ViewGroup) View.inflate(context, R.layout.my_rating, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 on every star splits the row's spare width evenly among them.
        layoutParams.weight = 1;
        mViewGroup.setLayoutParams(layoutParams);
        return mViewGroup;
    }
}
