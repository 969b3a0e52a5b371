package com.template.apptemplate.intent;

import android.content.Context;
import android.content.Intent;

/**
 * Handles an intent that the dispatcher hands it; returns whether it did.
 */
public interface IntentHandler {

    /**
     * Return false to let the dispatcher try the next matching handler.
     */
    boolean handle(Context context, Intent intent);
}
