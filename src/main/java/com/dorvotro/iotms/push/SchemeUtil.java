package com.dorvotro.iotms.push;

import android.net.Uri;
import android.text.TextUtils;

import com.dorvotro.iotms.message.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class SchemeUtil {
    private static final String SCHEME = "iotms";
    private static final String NOTIFICATION = "notification";
    private static final String ID = "source_id";

    public static void process(final String schemeUri) {
        if (TextUtils.isEmpty(schemeUri)) {
            return;
        }

        final Uri uri = Uri.parse(schemeUri);
        // getHost() is null for a URI like "iotms:foo", which names nothing to open.
        if (!TextUtils.equals(uri.getScheme(), SCHEME) || uri.getHost() == null) {
            return;
        }

        // Only the notification host has a case; every other host falls through and does nothing.
        switch (uri.getHost()) {
            case NOTIFICATION:
                onNotification(uri.getQueryParameter(ID));
                break;
        }
    }

    private static void onNotification(final String id) {
        if (!TextUtils.isEmpty(id)) {
            // A sticky post keeps the event, so a subscriber that registers later still receives
            // the id.
            EventBus.getDefault().postSticky(new MessageEvent(id));
        }
    }
}
