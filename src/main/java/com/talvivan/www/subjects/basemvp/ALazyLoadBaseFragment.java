package com.talvivan.www.subjects.basemvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * MVP fragment that tells when it becomes visible to the user (as a ViewPager page through
 * setUserVisibleHint, or by show/hide), so that a tab loads its data only when it is first seen.
 */
public abstract class ALazyLoadBaseFragment<V extends IBaseView, P extends ABasePresenter<V>> extends ABaseFragment<V, P> {

    private View mRootView;
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mRootView == null) {
            return;
        }
        changeVisible(isVisibleToUser);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = view;
            if (getUserVisibleHint() && !isHidden()) {
                changeVisible(true);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mRootView != null && getUserVisibleHint()) {
            changeVisible(!hidden);
        }
    }

    private void changeVisible(boolean visible) {
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
        isFirstVisible = true;
        isFragmentVisible = false;
    }

    /**
     * The fragment became visible (true) or hidden (false).
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * The fragment is visible for the first time since its view was created.
     */
    protected void onFragmentFirstVisible() {
    }
}
