package com.dorvotro.iotms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.PushManager;
import com.dorvotro.iotms.utils.SharedPreferencesUtils;

import java.nio.charset.StandardCharsets;

/**
 * Receives what the push SDK hands the app, each in the intent it is started with: the client id,
 * kept for login as the push token, and message payloads, whose text is a scheme URI for
 * SchemeUtil.
 */
public class IntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String clientId = intent.getStringExtra(PushManager.EXTRA_CLIENT_ID);
            // One intent may bring a client id, a payload or both; each is handled on its own.
            if (clientId != null) {
                SharedPreferencesUtils.get().saveClientId(clientId);
            }
            byte[] payload = intent.getByteArrayExtra(PushManager.EXTRA_PAYLOAD);
            if (payload != null) {
                SchemeUtil.process(new String(payload, StandardCharsets.UTF_8));
            }
        }
        // This stops only when startId is the latest start, and all work is already done by here.
        stopSelf(startId);
        // The service is not recreated after its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
