package com.dorvotro.iotms;

import com.dorvotro.iotms.application.CustomApplication;
import com.dorvotro.iotms.application.Settings;
import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.db.DbBizService;
import com.dorvotro.iotms.service.AppBizService;
import com.dorvotro.iotms.utils.SharedPreferencesUtils;
import com.template.apptemplate.AppApplication;
import com.template.apptemplate.AppConfig;
import com.template.apptemplate.AppContext;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The host side of the tests: the app's own application as Robolectric creates it for each test.
 * Robolectric runs the tests of one class loader in one process, so the process-wide state that a
 * device starts fresh with each launch is cleared here first; and it leaves nativeLibraryDir null,
 * which Fresco's SoLoader needs.
 */
public class TestApplication extends CustomApplication {

    /**
     * Runs before Robolectric calls onCreate, so the static state a previous test left in this
     * process is cleared before the app starts. Every field below is looked up by name: a rename
     * fails every test here with an IllegalStateException. A new static singleton leaks between
     * tests unless it is reset here too.
     */
    public TestApplication() {
        try {
            ((AtomicBoolean) field(AppApplication.class, "sInitialized").get(null)).set(false);
            ((AtomicReference<?>) field(AppContext.class, "sInstance").get(null)).set(null);
            ((AtomicReference<?>) field(AppConfig.class, "sInstance").get(null)).set(null);
            for (String name : new String[] {"mInstance", "mDaoMaster", "mDaoSession"}) {
                field(CustomApplication.class, name).set(null, null);
            }
            for (Class<?> singleton : new Class<?>[] {SharedPreferencesUtils.class, DataManager.class,
                    DbBizService.class, AppBizService.class}) {
                field(singleton, "mInstance").set(null, null);
            }
            field(Settings.class, "mEnableImageOnlyWifi").set(null, null);
            // With defaultInstance null, EventBus.getDefault() builds a new bus, so subscribers
            // from an earlier test's objects receive nothing.
            field(EventBus.class, "defaultInstance").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onPreCreate() {
        // Set before super.onPreCreate(), so what it starts already finds a directory.
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        super.onPreCreate();
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        // The fields are private statics, read and written with a null instance.
        field.setAccessible(true);
        return field;
    }
}
