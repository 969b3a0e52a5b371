package com.template.apptemplate.intent;

import android.content.Context;
import android.content.Intent;

/**
 * Intents of the application.
 */
public class AppIntent {

    public static final String EXTRA_ORIGINAL_INTENT = "com.template.apptemplate.extra.ORIGINAL_INTENT";

    /** An intent for the application's main activity that carries the original intent */
    public static Intent newMainIntent(Context context, Intent intent) {
        // The activity the launcher starts for this package, or null if there is none.
        Intent mainIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (mainIntent == null) {
            // Fallback: a MAIN intent limited to this package, with no component set.
            mainIntent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        // The intent rides along as a parcelable extra under EXTRA_ORIGINAL_INTENT.
        mainIntent.putExtra(EXTRA_ORIGINAL_INTENT, intent);
        return mainIntent;
    }
}
