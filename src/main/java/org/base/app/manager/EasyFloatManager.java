/*
 * Shows a short banner at the top of the screen for an incoming notice, using the EasyFloat
 * library, and removes it after 2500 ms or when tapped. A lazily created singleton holds the host
 * activity given to setMainActivity, and noticeShow reads it to decide whether and how to show.
 * When the library's permission check passes, a float with ShowPattern.ALL_TIME is used; otherwise
 * the float is attached to the activity. Both paths inflate view_push_toast, fill in the title,
 * content and icon, and pass the tap on to the caller's listener after dismissing. A lifecycle
 * callback registered once on the application clears the held activity when it is destroyed.
 */
package org.base.app.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.Map;

import org.base.app.R;
import org.base.app.animator.MyAppFloatDefaultAnimator;
import org.base.app.tools.CommonHelper;
import org.base.app.utils.LogUtil;

public class EasyFloatManager {

    /**
     * Volatile so that getInstance's double-checked locking never hands out a partly built
     * instance.
     */
    private static volatile EasyFloatManager mEasyFloatManager;
    /**
     * Host activity read by noticeShow; set by setMainActivity and cleared by the lifecycle
     * callback.
     */
    private Activity mActivity;
    /**
     * Keeps the lifecycle callback to a single registration, however many times setMainActivity is
     * called; that one callback always compares against whichever activity is held at destroy
     * time.
     */
    private boolean mLifecycleRegistered;

    public static EasyFloatManager getInstance() {
        // The first check skips the lock on the usual path; the second, inside the lock, stops two
        // threads from each creating an instance.
        if (mEasyFloatManager == null) {
            synchronized (EasyFloatManager.class) {
                if (mEasyFloatManager == null) {
                    mEasyFloatManager = new EasyFloatManager();
                }
            }
        }

        return mEasyFloatManager;
    }

    /**
     * Must be called before noticeShow, which does nothing until an activity is set. The activity
     * is held until it is replaced or destroyed.
     */
    public void setMainActivity(Activity activity) {
        this.mActivity = activity;
        // Passing null only clears the held activity and registers nothing.
        if (activity != null && !mLifecycleRegistered) {
            mLifecycleRegistered = true;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Only the held activity is cleared, e.g. after setMainActivity(A), destroying
                    // activity B leaves A in place.
                    if (a == mActivity) {
                        mActivity = null;
                    }
                }
            });
        }
    }

    public void noticeShow(String title, String content, final int resIcon, Map<String, String> extras, final View.OnClickListener onClickListener) {
        // Nothing is shown when no activity is held or CommonHelper.isHome returns true for it.
        if (mActivity != null && !CommonHelper.isHome(mActivity)) {
            // The result chooses the path: true gives showAppFloat, false gives the activity-bound
            // showEasyFloat.
            boolean isT = PermissionUtils.checkPermission(mActivity);
            LogUtil.error("MyMessageReceiver", "+++++++++++isT+++++++++++:" + isT + "||" + NotificationManagerCompat.from(mActivity).areNotificationsEnabled() + "||" + CommonHelper.isHome(mActivity));
            if (isT) {
                showAppFloat(mActivity, title, content, resIcon, extras, onClickListener);
            } else {
                showEasyFloat(mActivity, title, content, resIcon, extras, onClickListener);
            }
        }
    }

    private void showEasyFloat(final Activity activity, final String title, final String content, final int resIcon, final Map<String, String> extras, final View.OnClickListener onClickListener) {
        // The float is tied to this activity's window, so a finishing activity gets none.
        if (activity == null || activity.isFinishing()) return;

        EasyFloat.with(activity).setLayout(R.layout.view_push_toast, new OnInvokeView() {
            @Override
            public void invoke(final View view) {
                final TextView tvTitle = view.findViewById(R.id.view_push_toast_tv_title);
                final TextView tvContent = view.findViewById(R.id.view_push_toast_tv_content);
                ImageView ivIcon = view.findViewById(R.id.view_push_toast_iv_icon);
                ivIcon.setImageResource(resIcon);

                // Both dismiss calls below use the view's tag as the float's key, so it has to
                // match the value passed to setTag.
                Log.e("ABC", "+++++textView++++:" + tvTitle.getText() + "||" + view.getTag().toString());
                tvTitle.setText(title);
                tvContent.setText(content);
                // Each activity float schedules its own dismissal by its own tag, so overlapping
                // banners close one by one.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EasyFloat.dismiss(activity, view.getTag().toString());
                    }
                }, 2500);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("ABC", "+++++textView++onClick++:" + tvTitle.getText());
                        // Dismissing before removing the listener means a second tap cannot reach
                        // the caller's listener again.
                        EasyFloat.dismiss(activity, view.getTag().toString());
                        v.setOnClickListener(null);
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
            }
        }).setMatchParent(true, false).setSidePattern(SidePattern.TOP).setDragEnable(false).setTag("" + Math.random())
                .setAnimator(new DefaultAnimator()).show();
    }

    /**
     * One shared runnable, so removeCallbacks in the click handler can cancel the pending 2500 ms
     * dismissal; dismissAppFloat() is called without a tag.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            EasyFloat.dismissAppFloat();
        }
    };

    private void showAppFloat(Context context, final String title, final String content, final int resIcon, final Map<String, String> extras, final View.OnClickListener onClickListener) {
        // ShowPattern.ALL_TIME keeps the banner visible outside the activity as well; no tag is
        // set on this float.
        EasyFloat.with(context).setShowPattern(ShowPattern.ALL_TIME).setGravity(Gravity.TOP).setLayout(R.layout.view_push_toast, new OnInvokeView() {
            @Override
            public void invoke(final View view) {
                final TextView tvTitle = view.findViewById(R.id.view_push_toast_tv_title);
                final TextView tvContent = view.findViewById(R.id.view_push_toast_tv_content);
                ImageView ivIcon = view.findViewById(R.id.view_push_toast_iv_icon);
                ivIcon.setImageResource(resIcon);

                Log.e("ABC", "+++++textView++++:" + tvTitle.getText() + "||" + view.getTag().toString());
                tvTitle.setText(title);
                tvContent.setText(content);
                view.postDelayed(runnable, 2500);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pending auto-dismiss is cancelled and the same runnable is posted to
                        // run at once, so the dismissal happens only one time.
                        view.removeCallbacks(runnable);
                        view.post(runnable);
                        Log.e("ABC", "+++++textView++onClick++:" + tvTitle.getText());
                        v.setOnClickListener(null);
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
            }
        }).setMatchParent(true, false).setSidePattern(SidePattern.LEFT).setDragEnable(false)
                .setAppFloatAnimator(new MyAppFloatDefaultAnimator()).show();
    }
}
