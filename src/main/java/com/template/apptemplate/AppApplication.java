package com.template.apptemplate;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.template.apptemplate.common.AppInitializer;
import com.template.apptemplate.component.app.BaseApplication;
import com.template.apptemplate.component.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Entry point of the application.
 */
public class AppApplication extends BaseApplication {

    private static final String TAG = "AppApplication";

    // If the context is initialized
    private static final AtomicBoolean sInitialized = new AtomicBoolean(false);

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // The flag is static, so it survives a second attachBaseContext call on the same class;
        // only the first call stores context and config, because AppContext.set and AppConfig.set
        // throw if called twice.
        if (sInitialized.compareAndSet(false, true)) {
            // Keep reference of base context and config
            AppContext.set(onCreateContext());
            AppConfig.set(onCreateConfig());
        }
        else {
            // Reading the config here relies on the first call having set it; a subclass whose
            // onCreateConfig returns null makes AppConfig.set fail on that first call.
            if (AppConfig.get().app().isDebuggable()) {
                // Only allow create once in debug mode
                throw new IllegalStateException("AppApplication can only be initialized once");
            }
            else {
                // Should we allow this?
                LogUtils.w(TAG, "AppApplication is being re-initialized! Is this ok?");
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Pre initialization
        onPreCreate();

        // Initialize components
        AppInitializer.initialize(this);

        // Post initialization
        onPostCreate();
    }

    /** Called before other components are initialized */
    public void onPreCreate() {
    }

    // Create application context
    public AppContext onCreateContext() {
        return new AppContext(this);
    }

    // Create application config
    public AppConfig onCreateConfig() {
        // Subclasses must override this; AppConfig.set rejects a null config.
        return null;
    }

    /** Called after components have been initialized */
    public void onPostCreate() {
    }

    @Override
    @SuppressLint("NewApi")
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /** System boot receiver */
    public static final class BootReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

}
