package org.base.app.application;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.EasyHttp;

/**
 * Application base of the base library: keeps the application context and sets up EasyHttp,
 * which the app's Application configures (base URL, interceptors).
 */
public class MyApp extends Application {

    private static Application sApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        EasyHttp.init(this);
    }

    public static Context getAppContent() {
        return sApp;
    }

    /**
     * The configured EasyHttp that every Protocol* request goes through.
     */
    public static EasyHttp getEasyHttp() {
        return EasyHttp.getInstance();
    }
}
