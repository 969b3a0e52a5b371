package com.template.apptemplate.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Debug settings of the package.
 */
public class DebugConfig {

    public static boolean isPackageDebuggable(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // The debuggable flag of the installed package; false when there is no info.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
