/*
 * Holds the application-wide configuration as a set-once static instance and builds its four
 * parts, App, Qua, Wns and Open, through subclass hooks held in Singleton holders. AppApplication
 * installs the config with set during attachBaseContext, right after AppContext.set, and other
 * code reads it through get. App reads version and debug state from the package and the global
 * shared preference, Qua builds identification strings from App's versions and a channel asset,
 * and Wns keeps its environment and custom IP in the same preference store. Because App and Qua
 * call AppContext.get and AppConfig.get, the context must be set first and Qua needs the config
 * already installed.
 */
package com.template.apptemplate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.template.apptemplate.component.utils.AssertUtils;
import com.template.apptemplate.component.utils.LogUtils;
import com.template.apptemplate.component.utils.Singleton;
import com.template.apptemplate.constant.AppPreference;
import com.template.apptemplate.debug.DebugConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Generic config entry of the application.
 */
public abstract class AppConfig {

    private static final String TAG = "AppConfig";

    /**
     * Empty until set runs; compareAndSet in set makes the first non-null config stick, so a
     * second install fails rather than replacing it.
     */
    private static final AtomicReference<AppConfig> sInstance = new AtomicReference<AppConfig>();

    /**
     * Each accessor passes null as the unused Void argument; the holder's create override calls
     * the matching onCreate hook and asserts its result is non-null.
     */
    public final App app() {
        return mApp.get(null);
    }

    public final Qua qua() {
        return mQua.get(null);
    }

    public final Wns wns() {
        return mWns.get(null);
    }

    public final Open open() {
        return mOpen.get(null);
    }

    /**
     * Returns null unless a subclass overrides it, in which case wns() fails its non-null
     * assertion; onCreateOpen below behaves the same for open().
     */
    protected Wns onCreateWns() {
        return null;
    }

    protected Open onCreateOpen() {
        return null;
    }

    protected abstract App onCreateApp();

    protected abstract Qua onCreateQua();

    private final Singleton<App, Void> mApp = new Singleton<App, Void>() {
        @Override
        protected App create(Void arg) {
            App app = onCreateApp();
            AssertUtils.assertTrue(app != null, "onCreateApp cannot return null.");
            return app;
        }
    };

    private final Singleton<Qua, Void> mQua = new Singleton<Qua, Void>() {
        @Override
        protected Qua create(Void arg) {
            Qua qua = onCreateQua();
            AssertUtils.assertTrue(qua != null, "onCreateQua cannot return null.");
            return qua;
        }
    };

    private final Singleton<Wns, Void> mWns = new Singleton<Wns, Void>() {
        @Override
        protected Wns create(Void arg) {
            Wns wns = onCreateWns();
            AssertUtils.assertTrue(wns != null, "onCreateWns cannot return null.");
            return wns;
        }
    };

    private final Singleton<Open, Void> mOpen = new Singleton<Open, Void>() {
        @Override
        protected Open create(Void arg) {
            Open open = onCreateOpen();
            AssertUtils.assertTrue(open != null, "onCreateOpen cannot return null.");
            return open;
        }
    };

    /** Set application config */
    public static void set(AppConfig config) {
        // Null is rejected before the swap, so the stored instance is either absent or a real
        // config.
        AssertUtils.assertTrue(config != null, "Invalid config");
        if (!sInstance.compareAndSet(null, config)) {
            throw new IllegalStateException("AppConfig can only be set once");
        }
    }

    /** Get application config */
    public static AppConfig get() {
        // AppApplication's debug check on a repeated attachBaseContext and the Qua constructor
        // both depend on set having run; before that this assertion fails.
        AppConfig config = sInstance.get();
        AssertUtils.assertTrue(config != null, "AppConfig not set yet.");
        return config;
    }

    /** Basic information of this app */
    public static class App {

        private final int mAppId;

        private final String mAppName;

        private final int mVersionCode;

        private final String mVersionName;

        private final String mMainVersion;

        private final String mBuildVersion;

        private final boolean mPkgDebuggable;

        private boolean mDebugModeEnabled;

        /**
         * Reads the installed package and the preference store through AppContext.get(), so
         * AppContext must be set before an App is built, which AppApplication does by setting the
         * context before the config.
         */
        public App(int appId, String appName) {
            AssertUtils.assertTrue(!TextUtils.isEmpty(appName), "Invalid app name.");

            mAppId = appId;
            mAppName = appName;

            final PackageInfo info = getPackageInfo();
            // When the package lookup yields null, the version code becomes 0 and the name null,
            // which also leaves both split versions null.
            mVersionCode = info != null ? info.versionCode : 0;
            mVersionName = info != null ? info.versionName : null;

            // Parse version into main and build
            if (mVersionName != null) {
                // Splits at the last dot: "1.2.3" gives main "1.2" and build "3", while a name
                // with no dot, such as "3", keeps the whole name as main and leaves build null.
                int lastDotIndex = mVersionName.lastIndexOf('.');
                mMainVersion =
                        lastDotIndex >= 0 ? mVersionName.substring(0, lastDotIndex) : mVersionName;
                mBuildVersion =
                        lastDotIndex >= 0 ? mVersionName.substring(lastDotIndex + 1, mVersionName.length())
                                : null;
            }
            else {
                mMainVersion = null;
                mBuildVersion = null;
            }

            // Get package debuggable config
            mPkgDebuggable = DebugConfig.isPackageDebuggable(AppContext.get().getApplication());

            // Get debug config
            mDebugModeEnabled = AppContext.get().getPreferenceManager()
                    .getGlobalDefaultSharedPreference()
                    .getBoolean(AppPreference.Debug.KEY_DEBUG_MODE, false);
        }

        public int getAppId() {
            return mAppId;
        }

        public String getAppName() {
            return mAppName;
        }

        public int getVersionCode() {
            return mVersionCode;
        }

        public String getVersionName() {
            return mVersionName;
        }

        public String getMainVersion() {
            return mMainVersion;
        }

        public String getBuildVersion() {
            return mBuildVersion;
        }

        public boolean isDebuggable() {
            // True when the package was built debuggable or the stored debug switch is on and
            // allowed; AppApplication uses this to decide whether a second attachBaseContext
            // throws or only logs.
            return isPackageDebuggable() || isDebugModeEnabled();
        }

        public boolean isPackageDebuggable() {
            return mPkgDebuggable;
        }

        public boolean isDebugModeEnabled() {
            return mDebugModeEnabled && isDebugModeAllowed();
        }

        public boolean setDebugModeEnabled(boolean enableDebugMode) {
            // Only enabling can be refused; disabling is always written.
            if (enableDebugMode && !isDebugModeAllowed()) {
                return false;
            }

            AppContext.get().getPreferenceManager()
                    .getGlobalDefaultSharedPreference()
                    .edit()
                    .putBoolean(AppPreference.Debug.KEY_DEBUG_MODE, enableDebugMode)
                    .commit();
            // The field is updated after the preference write, so the in-memory flag matches what
            // the next App construction will read back.
            mDebugModeEnabled = enableDebugMode;

            return true;
        }

        private boolean isDebugModeAllowed() {
            // Returns true in every case, so setDebugModeEnabled never takes its refusal branch
            // and isDebugModeEnabled equals the stored flag.
            return true;
        }

        private static PackageInfo getPackageInfo() {
            PackageInfo info = null;
            // Any failure, including AppContext not being set yet, is swallowed and yields null,
            // which the constructor maps to version code 0 and no version name.
            try {
                Context context = AppContext.get().getApplication();
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
            catch (Throwable e) {
                // Ignore
            }
            return info;
        }

    }

    /** Basic information of network cmd Wns */
    public static class Wns {

        private final int mDefaultEnv;

        private final String mAppCmd;

        private final String mAppCmdPrefix;

        public Wns(String appCmd, int defaultEnv) {
            if (TextUtils.isEmpty(appCmd)) {
                throw new IllegalArgumentException("Invalid app network cmd.");
            }

            mAppCmd = appCmd;
            // The prefix is the command plus a dot, so "demo" becomes "demo.".
            mAppCmdPrefix = appCmd + '.';

            mDefaultEnv = defaultEnv;
        }

        public String getAppCmd() {
            return mAppCmd;
        }

        public String getAppCmdPrefix() {
            return mAppCmdPrefix;
        }

        /**
         * Read from the preference on every call, so a value stored by setEnvironment overrides
         * the constructor default, which applies only while nothing is stored.
         */
        public int getEnvironment() {
            return AppContext.get().getPreferenceManager()
                    .getGlobalDefaultSharedPreference()
                    .getInt(AppPreference.Debug.KEY_NETWORK_SERVER_SETTING, mDefaultEnv);
        }

        public void setEnvironment(int env) {
            AppContext.get().getPreferenceManager()
                    .getGlobalDefaultSharedPreference()
                    .edit()
                    .putInt(AppPreference.Debug.KEY_NETWORK_SERVER_SETTING, env)
                    .commit();
        }

        /**
         * The caller's fallback is returned while no IP has been stored by setUserDefinedIP.
         */
        public String getUserDefinedIP(String defaultIP) {
            return AppContext.get().getPreferenceManager()
                    .getGlobalDefaultSharedPreference()
                    .getString(AppPreference.Debug.KEY_NETWORK_USER_DEFINED_IP, defaultIP);
        }

        public void setUserDefinedIP(String ip) {
            AppContext.get().getPreferenceManager()
                    .getGlobalDefaultSharedPreference()
                    .edit()
                    .putString(AppPreference.Debug.KEY_NETWORK_USER_DEFINED_IP, ip)
                    .commit();
        }

    }

    /** Basic information of network Qua */
    public static class Qua {

        private static final String DEFAULT_CHANNEL = "RDM_T";

        private static final String QUA_FILE = "qua.ini";

        private static final String PLATFORM = "AND";

        private final String mQUA;

        private final String mReleaseVersion;

        public Qua(String bizId) {
            this("V1", bizId);
        }

        public Qua(String version, String bizId) {
            if (TextUtils.isEmpty(version) || TextUtils.isEmpty(bizId)) {
                throw new IllegalArgumentException("Invalid params: " + version + ", " + bizId);
            }

            // Requires AppConfig already set and its App creatable; a null main or build version
            // is appended by StringBuilder as the text "null".
            final String majorVersion = AppConfig.get().app().getMainVersion();
            final String minorVersion = AppConfig.get().app().getBuildVersion();
            String channel = readChannel(AppContext.get().getApplication());
            // A missing asset, a read error or an empty first line all fall back to the default
            // channel.
            if (TextUtils.isEmpty(channel)) {
                channel = DEFAULT_CHANNEL;
            }

            // With version "V1", bizId "biz", version name "1.2.3" and the default channel this
            // yields "V1_AND_biz_1.2_3_RDM_T".
            mQUA = new StringBuilder().append(version)
                    .append('_').append(PLATFORM)
                    .append('_').append(bizId)
                    .append('_').append(majorVersion)
                    .append('_').append(minorVersion)
                    .append('_').append(channel)
                    .toString();

            // The release version drops the leading version and the build number: the same inputs
            // give "AND_biz_1.2_RDM_T", while any non-default channel is left out, giving
            // "AND_biz_1.2".
            StringBuilder releaseVersion = new StringBuilder().append(PLATFORM)
                    .append('_')
                    .append(bizId)
                    .append('_')
                    .append(majorVersion);
            if (DEFAULT_CHANNEL.equals(channel)) {
                // Append channel if it's the default one
                releaseVersion.append('_').append(channel);
            }
            mReleaseVersion = releaseVersion.toString();
        }

        public String getQua() {
            return mQUA;
        }

        public String getReleaseVersion() {
            return mReleaseVersion;
        }

        private static String readChannel(Context context) {
            String channel = null;

            BufferedReader reader = null;
            try {
                // Only the first line of the qua.ini asset is used, trimmed of surrounding
                // whitespace; the finally block closes the reader whether or not reading
                // succeeded.
                reader = new BufferedReader(new InputStreamReader(context.getResources()
                        .getAssets()
                        .open(QUA_FILE)));
                channel = reader.readLine();
                if (channel != null) {
                    channel = channel.trim();
                }
            }
            catch (Throwable tr) {
                // The failure is logged and channel stays null, so the constructor substitutes the
                // default.
                LogUtils.w(TAG, "fail to read channel id", tr);
            }
            finally {
                if (reader != null) {
                    try {
                        reader.close();
                    }
                    catch (Throwable tr) {
                        // Ignore
                    }
                }
            }

            return channel;
        }

    }

    /** Basic information of opens */
    public static class Open {

        private final String mWXAppId;

        private final String mQQAppId;

        /**
         * Neither id is checked, so null values pass straight through to the getters.
         */
        public Open(String wxAppId, String qqAppId) {
            mWXAppId = wxAppId;
            mQQAppId = qqAppId;
        }

        public String getWXAppId() {
            return mWXAppId;
        }

        public String getQQAppId() {
            return mQQAppId;
        }

    }

}
