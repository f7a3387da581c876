package org.base.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import org.base.app.widget.LoadingLayout;

/**
 * Title screen whose content (the view getLoadingViewParentId names) is covered by a loading
 * layer until the data is there: loadData runs after initViews and initData, the screen calls
 * hideLoadingLayout when its data arrived or showLoadFail when it failed; a retry tap calls
 * onLoadingFail.
 */
public abstract class BaseLoadingActivity extends BaseTitleActivity implements LoadingLayout.OnLoadingAction {

    private LoadingLayout mLoadingLayout;

    /**
     * The id of the view that the loading layer covers.
     */
    public abstract int getLoadingViewParentId();

    @Override
    void beforeInitViews() {
        mLoadingLayout = addLoadingLayout(findViewById(getLoadingViewParentId()));
        mLoadingLayout.setOnLoadingAction(this);
        super.beforeInitViews();
    }

    @Override
    void afterInitData() {
        loadData();
    }

    /**
     * Puts a loading layer over the given view: inside it when it is a FrameLayout or
     * RelativeLayout, otherwise in a new FrameLayout that takes the view's place (and is the
     * layer's parent).
     */
    public static LoadingLayout addLoadingLayout(View parentView) {
        LoadingLayout loadingLayout = new LoadingLayout(parentView.getContext(), null);
        loadingLayout.setClickable(true);
        ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (parentView instanceof FrameLayout || parentView instanceof RelativeLayout) {
            ((ViewGroup) parentView).addView(loadingLayout, matchParent);
        } else {
            ViewGroup grandParent = (ViewGroup) parentView.getParent();
            ViewGroup.LayoutParams params = parentView.getLayoutParams();
            int index = -1;
            if (grandParent != null) {
                index = grandParent.indexOfChild(parentView);
                grandParent.removeView(parentView);
            }
            FrameLayout frame = new FrameLayout(parentView.getContext());
            frame.addView(parentView, matchParent);
            frame.addView(loadingLayout, new ViewGroup.LayoutParams(matchParent));
            if (grandParent != null) {
                grandParent.addView(frame, index, params);
            } else if (params != null) {
                frame.setLayoutParams(params);
            }
        }
        loadingLayout.showLoading();
        return loadingLayout;
    }

    /**
     * Loads the screen's data; runs once after initData, and again when the screen retries.
     */
    protected void loadData() {
    }

    @Override
    public void onLoadingFail() {
    }

    public void showLoading() {
        mLoadingLayout.showLoading();
    }

    public void hideLoadingLayout() {
        mLoadingLayout.hideLoadingLayout();
    }

    public void showLoadFail() {
        mLoadingLayout.showLoadFail();
    }

    /**
     * Paints the window behind the screen in the given colour resource.
     */
    public void hideFullSizeBackground(int colorRes) {
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }
}
