/*
 * Footer for a list that inflates one layout and switches between a content area, a load-failure
 * view and a "no data" view by setting their visibility. Each show method hides the other states
 * before revealing its own. Views are dropped when the activity's exit is reported, after which
 * the guarded methods do nothing.
 */
package org.base.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.base.app.R;
import org.base.app.observer.ExitActivityObserver;

public class FootView implements ExitActivityObserver.ExitActivityObserverAction {
    private Context mContext;
    private View mView;
    private View mLoadFailView, mNoData;

    public FootView(Context context, ViewGroup parent) {
        ExitActivityObserver.getInst().addExitActivityObserverAction(context, this);
        mContext = context;
        // Inflated against the parent without attaching it, so the caller must add getView()
        // itself.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_footerview, parent, false);
        mLoadFailView = mView.findViewById(R.id.layout_footerview_load_fail);
        mNoData = mView.findViewById(R.id.layout_footerview_nodata);
        // Both states start hidden until a show method is called.
        this.hide();
    }

    public FootView(Context context) {
        ExitActivityObserver.getInst().addExitActivityObserverAction(context, this);
        mContext = context;
        // This constructor never looks up the no-data view, so every no-data method and the
        // no-data step of show() do nothing for footers built this way.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_footerview, null, false);
        mLoadFailView = mView.findViewById(R.id.layout_footerview_load_fail);
        this.hide();
    }

    public void hide() {
        if (mView != null) {
            mView.findViewById(R.id.layout_footerview_content).setVisibility(View.GONE);
            mLoadFailView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as hide() but the views keep their space in the layout.
     */
    public void invisible() {
        if (mView != null) {
            mView.findViewById(R.id.layout_footerview_content).setVisibility(View.INVISIBLE);
            mLoadFailView.setVisibility(View.INVISIBLE);
        }
    }

    public void show() {
        if (mNoData != null) {
            mNoData.setVisibility(View.GONE);
        }
        if (mView != null) {
            mLoadFailView.setVisibility(View.GONE);
            mView.findViewById(R.id.layout_footerview_content).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The whole failure view becomes clickable, not just its button.
     */
    public void showLoadFail(View.OnClickListener listener) {
        if (mLoadFailView != null) {
            mView.findViewById(R.id.layout_footerview_content).setVisibility(View.GONE);
            mLoadFailView.setVisibility(View.VISIBLE);
            mLoadFailView.setOnClickListener(listener);
        }
    }

    /**
     * Reuses the failure view with the given button text, so the text stays for later
     * showLoadFail() calls.
     */
    public void showButton(String message, View.OnClickListener listener) {
        if (mLoadFailView != null) {
            mView.findViewById(R.id.layout_footerview_content).setVisibility(View.GONE);
            mLoadFailView.setVisibility(View.VISIBLE);
            ((TextView) mLoadFailView.findViewById(R.id.layout_footerview_load_fail_button)).setText(message);
            mLoadFailView.setOnClickListener(listener);
        }
    }

    public void hideNoMoreData() {
        if (mNoData != null) {
            mNoData.setVisibility(View.GONE);
        }
    }

    public void showNoMoreData() {
        if (mNoData != null) {
            mLoadFailView.setVisibility(View.GONE);
            mView.findViewById(R.id.layout_footerview_content).setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    public void showNoMoreData(String content) {
        if (mNoData != null) {
            mLoadFailView.setVisibility(View.GONE);
            mView.findViewById(R.id.layout_footerview_content).setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
            ((TextView) mNoData.findViewById(R.id.layout_footerview_tv_nodata_tip)).setText(content);
        }
    }

    public View getView() {
        return mView;
    }

    @Override
    public void onActivityDestory() {
        // Clearing these makes the null checks in the other methods skip their work after exit.
        mView = null;
        mLoadFailView = null;
        mNoData = null;
    }
}
