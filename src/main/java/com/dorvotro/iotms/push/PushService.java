package com.dorvotro.iotms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that the push SDK runs its connection in (started by PushManager.initialize); the
 * app adds no work of its own, so it only stays started.
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is recreated after being killed, then with a null intent, which this method
        // ignores.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
