package com.template.apptemplate.component.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Base application: tells registered callbacks when the application enters the foreground (its
 * first activity starts) and the background (its last started activity stops).
 */
public class BaseApplication extends Application {

    /** Foreground and background transitions of the whole application */
    public interface ApplicationCallbacks {
        void onApplicationEnterForeground(Application app);

        void onApplicationEnterBackground(Application app);
    }

    private final List<ApplicationCallbacks> mApplicationCallbacks = new ArrayList<ApplicationCallbacks>();

    /**
     * Counts activities that have started and not yet stopped. It is changed only from lifecycle
     * callbacks, which run on the main thread.
     */
    private int mStartedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Fires on 0 to 1 only. When one activity opens another, the new one starts before
                // the old one stops, so the count goes 1, 2, 1 and no transition fires.
                if (mStartedActivities++ == 0) {
                    // Iterates over a copy, so a callback may register others, and the lock is not
                    // held while callbacks run.
                    for (ApplicationCallbacks callbacks : copyCallbacks()) {
                        callbacks.onApplicationEnterForeground(BaseApplication.this);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The > 0 check keeps the count from going negative on a stop with no start seen.
                if (mStartedActivities > 0 && --mStartedActivities == 0) {
                    for (ApplicationCallbacks callbacks : copyCallbacks()) {
                        callbacks.onApplicationEnterBackground(BaseApplication.this);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Duplicates are not checked, so registering twice means two calls.
     */
    public void registerApplicationCallbacks(ApplicationCallbacks callbacks) {
        synchronized (mApplicationCallbacks) {
            mApplicationCallbacks.add(callbacks);
        }
    }

    private List<ApplicationCallbacks> copyCallbacks() {
        synchronized (mApplicationCallbacks) {
            return new ArrayList<ApplicationCallbacks>(mApplicationCallbacks);
        }
    }
}
