/*
 * Holds the application-wide context as a set-once static instance wrapping the BaseApplication,
 * and hands out helpers derived from it. The preference manager, intent dispatcher and config
 * manager each sit in a Singleton holder on this instance, while resources, the local broadcast
 * manager and the main handler are looked up on each call. AppConfig's parts read preferences
 * through get().getPreferenceManager(), so set must run before any config part is built.
 */
package com.template.apptemplate;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.template.apptemplate.component.app.BaseApplication;
import com.template.apptemplate.component.utils.AssertUtils;
import com.template.apptemplate.component.utils.ProcessUtils;
import com.template.apptemplate.component.utils.Singleton;
import com.template.apptemplate.component.utils.ThreadUtils;
import com.template.apptemplate.component.utils.preference.PreferenceManager;
import com.template.apptemplate.config.AppConfigManager;
import com.template.apptemplate.constant.AppBroadcastEvent;
import com.template.apptemplate.intent.AppIntentDispatcher;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Generic context of the application.
 */
public class AppContext {

    private static final String TAG = "AppContext";

    private static final AtomicReference<AppContext> sInstance = new AtomicReference<AppContext>();

    private final BaseApplication mApplication;

    /**
     * Built from the Context handed to get, which getPreferenceManager always supplies as the
     * wrapped application.
     */
    private final Singleton<PreferenceManager, Context> mPrefManager =
            new Singleton<PreferenceManager, Context>() {
                @Override
                protected PreferenceManager create(Context context) {
                    PreferenceManager prefMgr = new PreferenceManager(context);

                    // Only keep single preference
                    prefMgr.setPreferenceLimit(1);

                    return prefMgr;
                }
            };

    private final Singleton<AppIntentDispatcher, Void> mIntentDispatcher =
            new Singleton<AppIntentDispatcher, Void>() {
                @Override
                protected AppIntentDispatcher create(Void aVoid) {
                    return new AppIntentDispatcher();
                }
            };

    private final Singleton<AppConfigManager, Void> mConfigManager =
            new Singleton<AppConfigManager, Void>() {
                @Override
                protected AppConfigManager create(Void aVoid) {
                    return new AppConfigManager();
                }
            };

    /**
     * The application is required because every other accessor here derives from it.
     */
    public AppContext(BaseApplication application) {
        AssertUtils.assertTrue(application != null, "Invalid application.");
        mApplication = application;
    }

    public BaseApplication getApplication() {
        return mApplication;
    }

    public Resources getResources() {
        return getApplication().getResources();
    }

    public LocalBroadcastManager getLocalBroadcastManager() {
        // LocalBroadcastManager.getInstance returns the process-wide manager for the application,
        // so nothing is cached on this instance.
        return LocalBroadcastManager.getInstance(getApplication());
    }

    public PreferenceManager getPreferenceManager() {
        return mPrefManager.get(getApplication());
    }

    public AppIntentDispatcher getIntentDispatcher() {
        return mIntentDispatcher.get(null);
    }

    public AppConfigManager getConfigManager() {
        return mConfigManager.get(null);
    }

    /**
     * sendBroadcastSync runs the registered local receivers before returning, so they handle the
     * exit action before ProcessUtils.killAll and System.exit end the process.
     */
    public void exitApplication() {
        // Send the exit application broadcast
        AppContext.get()
                .getLocalBroadcastManager()
                .sendBroadcastSync(new Intent(AppBroadcastEvent.App.ACTION_EXIT_APPLICATION));

        // Kill the application's processes
        ProcessUtils.killAll(AppContext.get().getApplication());

        System.exit(0);
    }

    /** Set application context */
    public static void set(AppContext context) {
        AssertUtils.assertTrue(context != null, "Invalid context");
        // A second call throws instead of replacing the first context, which is why AppApplication
        // guards its call with its own once-only flag.
        if (!sInstance.compareAndSet(null, context)) {
            throw new IllegalStateException("AppContext can only be set once");
        }
    }

    /** Get application context */
    public static AppContext get() {
        AppContext context = sInstance.get();
        // AppConfig.App, Wns and Qua reach preferences or the application through this, so they
        // fail here if built before the context is installed.
        AssertUtils.assertTrue(context != null, "AppContext not set yet.");
        return context;
    }

    /** Get the default main handler */
    public Handler getDefaultMainHandler() {
        return ThreadUtils.getMainHandler();
    }
}
