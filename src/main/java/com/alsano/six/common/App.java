package com.alsano.six.common;

import android.app.Activity;
import android.app.Application;

import com.alsano.six.BuildConfig;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import io.paperdb.Paper;

/**
 * The application: sets up at start what the app's libraries need, and ends the app on request.
 */
public class App extends Application {

    /**
     * The distribution channel handed to the event service and to the privacy page.
     */
    public static String viterbi_app_channel = BuildConfig.FLAVOR;
    /**
     * Which privacy policy the privacy page shows for this app.
     */
    public static String APP_PRIVACY = BuildConfig.APPLICATION_ID;

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        Paper.init(this);
    }

    /**
     * Third-party services start only once the user has agreed to the privacy policy; the
     * stand-in event service needs nothing here beyond what onCreate set up.
     */
    public void initThirdSdk() {
    }

    /**
     * Finishes every open activity. The process itself is left to the system.
     */
    public void exit() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            activity.finish();
        }
    }
}
