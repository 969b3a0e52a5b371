/*
 * Sets up the application process. Before the base class finishes creating, it records the shared
 * instance and starts image loading, crash reporting, file downloads and push messaging. After
 * creation it hooks foreground and background transitions to keep a running usage time in shared
 * preferences. It also hands its own context and config objects to the base class, and lazily
 * opens one shared greenDAO database and session for the data layer.
 */
package com.dorvotro.iotms.application;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.template.apptemplate.AppApplication;
import com.template.apptemplate.AppConfig;
import com.template.apptemplate.AppContext;
import com.template.apptemplate.component.app.BaseApplication;
import com.template.apptemplate.component.utils.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.dorvotro.dao.DaoMaster;
import com.dorvotro.dao.DaoSession;
import com.dorvotro.iotms.config.CustomConfig;
import com.dorvotro.iotms.model.UseDurationInfo;
import com.dorvotro.iotms.push.IntentService;
import com.dorvotro.iotms.push.PushService;
import com.dorvotro.iotms.report.ReportUtils;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.SharedPreferencesUtils;
import com.dorvotro.iotms.utils.TimeUtils;

public class CustomApplication extends AppApplication {
    private static final String TAG = "CustomApplication";

    private static CustomApplication mInstance;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;

    private long mEnterForegroundTime;

    @Override
    public void onPreCreate() {
        LogUtils.i(TAG, "onPreCreate");
        // The instance is stored first because the image fetcher installed by initFresco reads it
        // through get() on every download.
        if (mInstance == null) {
            mInstance = this;
        }
        initFresco();
        initBugly();
        initFileDownloader();
        initMta();
        initGetui();
    }

    private void initGetui() {
        // 注册初始化 && 注册个推消息服务
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        // The push SDK is initialized with PushService first; IntentService is then registered to
        // receive its messages.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        registerLifecycleCallbacks();
    }

    private void registerLifecycleCallbacks() {
        registerApplicationCallbacks(new BaseApplication.ApplicationCallbacks() {
            @Override
            public void onApplicationEnterForeground(Application app) {
                // The foreground time is kept so that the matching background callback can work
                // out how long this session lasted.
                mEnterForegroundTime = System.currentTimeMillis();
                // 上报今天之前记录的使用时长
                UseDurationInfo useDuration = SharedPreferencesUtils.get().getUseDurationInfo();
                // Only a record from an earlier day is reported; a record from today keeps
                // accumulating.
                if (useDuration != null && useDuration.getDay() != TimeUtils.getToday()) {
                    ReportUtils.reportUseDurationInfo(useDuration);
                }
            }

            @Override
            public void onApplicationEnterBackground(Application app) {
                long enterBackgroundTime = System.currentTimeMillis();
                // For example, entering the foreground at 1,000,000 ms and the background at
                // 1,300,000 ms adds 300,000 ms. The field starts at 0, so this relies on a
                // foreground callback having run first.
                long duration = enterBackgroundTime - mEnterForegroundTime;
                SharedPreferencesUtils.get().addUseDuration(duration);
            }
        });
    }

    private void initMta() {
    }

    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this.getApplicationContext());
        // Crash reports carry the market id as their channel, so they can be split by distribution
        // source.
        strategy.setAppChannel(AppUtils.getMarketId());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    @Override
    public AppContext onCreateContext() {
        // Factory hook that the base class calls for the app context; CustomContext.get() depends
        // on this returning a CustomContext.
        return new CustomContext(this);
    }

    @Override
    public AppConfig onCreateConfig() {
        return new CustomConfig();
    }

    public static CustomApplication get() {
        return mInstance;
    }

    private void initFresco() {
        // Image downloads go through CustomNetworkFetchProducer, which can cancel them when the
        // device is off Wi-Fi.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
            .setNetworkFetcher(new CustomNetworkFetchProducer()).build();
        Fresco.initialize(this, config);
    }

    private void initFileDownloader() {
        FileDownloader.init(getApplicationContext());
    }

    public static DaoMaster getDaoMaster(Context context) {
        // The context is used only on the first call, to open the writable database named by
        // DB_NAME; later calls return the cached master and ignore their argument.
        if (mDaoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, Constants.DB_NAME,
                null);
            mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        // One session is created from the master and reused for the rest of the process.
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                mDaoMaster = getDaoMaster(context);
            }
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }
}
