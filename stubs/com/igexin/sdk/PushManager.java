package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's PushManager (com.getui:sdk, served by no registry). A push
 * service is not rebuilt here: there is no connection and no server. initialize starts the app's
 * push service; registerPushIntentService hands the app's intent service this device's client id;
 * sendMessage delivers a message payload to that service, as the SDK does when a message arrives.
 * The intent service gets both as extras of the intent it is started with.
 */
public class PushManager {

    /**
     * Extra (String) with the client id.
     */
    public static final String EXTRA_CLIENT_ID = "clientid";
    /**
     * Extra (byte[]) with a message's payload.
     */
    public static final String EXTRA_PAYLOAD = "payload";

    private static final PushManager INSTANCE = new PushManager();

    private final String mClientId = UUID.randomUUID().toString().replace("-", "");
    private Class<? extends Service> mIntentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends Service> intentService) {
        mIntentService = intentService;
        context.startService(new Intent(context, intentService).putExtra(EXTRA_CLIENT_ID, mClientId));
    }

    /**
     * Delivers a message with this payload to the registered intent service; without one it is
     * dropped.
     */
    public void sendMessage(Context context, byte[] payload) {
        if (mIntentService != null) {
            context.startService(new Intent(context, mIntentService).putExtra(EXTRA_PAYLOAD, payload));
        }
    }
}
