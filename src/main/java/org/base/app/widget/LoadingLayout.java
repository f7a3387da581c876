/*
 * Frame that shows exactly one state view at a time, loading, no data or load failure, by removing
 * all children and adding the chosen one. Each state view is inflated lazily on first use and
 * reused afterwards. It begins in the loading state after inflation, and the failure view retries
 * through a registered callback when the network is available. The callback is dropped when the
 * activity's exit is reported.
 */
package org.base.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.base.app.R;
import org.base.app.observer.ExitActivityObserver;
import org.base.app.tools.CommonHelper;
import org.base.app.utils.LayoutInflaterUtils;
import org.base.app.utils.ToastUtil;

public class LoadingLayout extends FrameLayout implements ExitActivityObserver.ExitActivityObserverAction {
    /**
     * Invoked when the user taps the failure view or its button while the network is available.
     */
    public interface OnLoadingAction {
        void onLoadingFail();
    }

    private View mLoadingView;
    private View mNodataView;
    private View mLoadFialView;
    private OnLoadingAction mAction;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ExitActivityObserver.getInst().addExitActivityObserverAction(context, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView(this);
    }

    private void initView(View view) {
        // Starts in the loading state as soon as inflation finishes.
        this.showLoading();
    }

    /**
     * Removes the state view and hides the frame; any later show method makes it visible again.
     */
    public void hideLoadingLayout(){
        removeAllViews();
        setVisibility(GONE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        if (mLoadingView == null) {
            mLoadingView = LayoutInflaterUtils.inflateView(getContext(), R.layout.loading_layout_loading_view);
        }
        // Removing first keeps only one state view in the frame.
        this.removeAllViews();
        this.addView(mLoadingView);
    }

    /**
     * Background resource calls are ignored, so inflation attributes or callers cannot change it.
     */
    @Override
    public void setBackgroundResource(int resid) {}

    public void showNodata(String msg, int iconRes) {
        setVisibility(VISIBLE);
        if (mNodataView == null) {
            mNodataView = LayoutInflaterUtils.inflateView(getContext(), R.layout.loading_layout_no_data_view);
        }
        TextView info = (TextView) mNodataView.findViewById(R.id.loading_layout_nodata_tv);
        info.setText(msg);
        // A value of 0, as passed by showNodata(msg), keeps whatever top icon the text view
        // already had.
        if (iconRes > 0 ) {
            Drawable drawable = getResources().getDrawable(iconRes);
            if (drawable!=null){
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                info.setCompoundDrawables(null,drawable,null,null);
            }
        }

        this.removeAllViews();
        this.addView(mNodataView);
    }

    public void showNodata(String msg) {
        this.showNodata(msg, 0);
    }


    /**
     * Accepts its arguments and does nothing.
     */
    public void showNodata(int paddingLeft, int paddingTop, String msg, int iconRes) {}

    public void hideNoData() {
        this.removeAllViews();
    }

    public void showLoadFail() {
        setVisibility(VISIBLE);
        if (mLoadFialView == null) {
            mLoadFialView = LayoutInflaterUtils.inflateView(getContext(), R.layout.loading_layout_fail_view);
        }
        // Listeners are set again on each call; the same handler is attached to the button and the
        // whole view.
        mLoadFialView.findViewById(R.id.loading_layout_fail_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isNetworkAvailable()) {
                    if (mAction != null) {
                        mAction.onLoadingFail();
                    }
                } else {
                    // Throttles the offline toast; the retry path above is not throttled.
                    if (isFastClick())
                        return;
                    ToastUtil.myToast("检查网络是否连接");
                }
            }
        });
        mLoadFialView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isNetworkAvailable()) {
                    if (mAction != null) {
                        mAction.onLoadingFail();
                    }
                } else {
                    if (isFastClick())
                        return;
                    ToastUtil.myToast("检查网络是否连接");
                }
            }
        });

        this.removeAllViews();
        this.addView(mLoadFialView);
    }

    public void setOnLoadingAction(OnLoadingAction action) {
        mAction = action;
    }

    @Override
    public void onActivityDestory() {
        // Later taps still check the network but no longer reach any callback.
        mAction = null;
    }

    /**
     * Static, so the 2.5 s window is shared by every instance in the process.
     */
    private static long lastClickTime = 0;
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastClickTime;
        // Example: a tap accepted at t=10000 makes a tap at t=11000 (diff 1000) return true
        // without updating the time, and a tap at t=12600 (diff 2600) return false and become the
        // new reference.
        if (0 < timeDiff && timeDiff < 2500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
