package com.template.apptemplate.intent;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands an intent to the first registered handler whose filter matches it.
 */
public class AppIntentDispatcher {

    private static final String TAG = "AppIntentDispatcher";

    private final List<IntentFilter> mFilters = new ArrayList<IntentFilter>();

    /**
     * Parallel to mFilters: the handler at index i belongs to the filter at index i.
     */
    private final List<IntentHandler> mHandlers = new ArrayList<IntentHandler>();

    public synchronized void registerHandler(IntentFilter filter, IntentHandler handler) {
        mFilters.add(filter);
        mHandlers.add(handler);
    }

    public boolean dispatch(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        // Matching handlers are collected under the lock and called outside it, so a handler may
        // register others without deadlock.
        List<IntentHandler> handlers = new ArrayList<IntentHandler>();
        synchronized (this) {
            for (int i = 0; i < mFilters.size(); i++) {
                // match returns a negative code when there is no match. false takes the intent's
                // type as set, without resolving it through the ContentResolver.
                if (mFilters.get(i).match(context.getContentResolver(), intent, false, TAG) >= 0) {
                    handlers.add(mHandlers.get(i));
                }
            }
        }
        for (IntentHandler handler : handlers) {
            // Registration order decides: the first handler returning true ends the dispatch; if
            // none does, the result is false.
            if (handler.handle(context, intent)) {
                return true;
            }
        }
        return false;
    }
}
