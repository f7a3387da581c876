package org.base.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.base.app.activity.BaseLoadingActivity;
import org.base.app.widget.LoadingLayout;

/**
 * Fragment base of the base library: inflates getLayoutRes, binds it and runs initViews. Its data
 * loads once through lazyLoadData (when its page is chosen); addLoadingView covers a view with a
 * loading layer whose retry calls onLoadingFailClick.
 */
public abstract class BaseFragment extends Fragment {

    private View mRootView;
    private Unbinder mUnbinder;
    private LoadingLayout mLoadingLayout;
    private boolean isLazyLoad = false;
    private boolean isLoaded = false;

    protected abstract int getLayoutRes();

    protected abstract void initViews(View view);

    /**
     * The page's name (for statistics).
     */
    public abstract String setPagerName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        mRootView = view;
        mUnbinder = ButterKnife.bind(this, view);
        isLoaded = false;
        initViews(view);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isLazyLoad && !isLoaded) {
            isLoaded = true;
            loadData(getContext());
        }
    }

    /**
     * Loads the fragment's data.
     */
    public void loadData(Context context) {
    }

    /**
     * Loads the data the first time the fragment's page is chosen (or as soon as its view exists).
     */
    public void lazyLoadData(Context context) {
        isLazyLoad = true;
        if (getView() != null && !isLoaded) {
            isLoaded = true;
            loadData(context);
        }
    }

    /**
     * Covers the view with the given id (inside view) with the loading layer.
     */
    protected void addLoadingView(View view, int parentId) {
        View parentView = view.findViewById(parentId);
        mLoadingLayout = BaseLoadingActivity.addLoadingLayout(parentView);
        if (parentView == mRootView && mLoadingLayout.getParent() != parentView) {
            mRootView = (View) mLoadingLayout.getParent();
        }
        mLoadingLayout.setOnLoadingAction(new LoadingLayout.OnLoadingAction() {
            @Override
            public void onLoadingFail() {
                onLoadingFailClick();
            }
        });
    }

    /**
     * The user tapped retry on the load-failed layer.
     */
    protected void onLoadingFailClick() {
    }

    public void showLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showLoading();
        }
    }

    public void hideLoadingLayout() {
        if (mLoadingLayout != null) {
            mLoadingLayout.hideLoadingLayout();
        }
    }

    public void showLoadFail() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showLoadFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mLoadingLayout = null;
    }
}
