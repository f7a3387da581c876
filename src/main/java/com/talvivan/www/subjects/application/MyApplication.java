/*
 * Runs the app-wide setup once, when the process starts and before any screen opens. It keeps the
 * application context and screen width in static fields for code outside activities, and
 * initialises the picker manager. It then configures the shared EasyHttp client: base URL,
 * interceptors and Dns resolver. Last, it registers lifecycle callbacks so that MyActivityManager
 * holds the activity last created or resumed, and lets go of it when that activity is destroyed.
 */
package com.talvivan.www.subjects.application;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.http.ApiDns;
import com.talvivan.www.subjects.http.interceptor.PrintInterceptor;
import com.talvivan.www.subjects.http.interceptor.UserLoginInterceptor;
import com.talvivan.www.subjects.tools.OptionsPickerManager;

import org.base.app.application.MyApp;
import org.base.app.manager.MyActivityManager;

/**
 * The app's Application: points EasyHttp at the base URL (string resource base_url, or the system
 * property app.base.url when given), adds the login and print interceptors and the Dns, loads the
 * region picker's provinces, and tells MyActivityManager which activity is in front.
 */
public class MyApplication extends MyApp {

    public static final String TAG = "subjects";

    /**
     * Display width in pixels, read once in onCreate; it is 0 before then, and this class does not
     * refresh it later.
     */
    public static int screenWidth;

    /**
     * Holds the application context rather than an activity, so keeping it in a static field does
     * not keep a screen alive; null until onCreate runs.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        OptionsPickerManager.getInst().init();

        // A non-empty system property wins; null or "" falls back to the base_url resource.
        String baseUrl = System.getProperty("app.base.url");
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = getString(R.string.base_url);
        }
        // Set up here, before any request is made, so requests built later from this client go
        // through both interceptors and the ApiDns resolver.
        getEasyHttp().setBaseUrl(baseUrl)
                .addInterceptor(new UserLoginInterceptor())
                .addInterceptor(new PrintInterceptor(null));
        getEasyHttp().getOkHttpClientBuilder().dns(new ApiDns());

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on create as well as on resume, so the manager has the new activity even
                // before its first resume.
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is still the current one. If a newer
                // activity has resumed in the meantime, it keeps its place; otherwise the manager
                // would go on holding a destroyed activity.
                if (MyActivityManager.getInstance().getCurrentActivity() == activity) {
                    MyActivityManager.getInstance().setCurrentActivity(null);
                }
            }
        });
    }

    /**
     * Null if called before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
