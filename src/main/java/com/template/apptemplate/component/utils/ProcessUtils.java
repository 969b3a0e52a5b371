package com.template.apptemplate.component.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Processes of the application.
 */
public class ProcessUtils {

    /** Kills the application's other processes, then its own */
    public static void killAll(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        int myPid = Process.myPid();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only processes with this app's uid are killed, and this process is skipped here.
                if (info.uid == Process.myUid() && info.pid != myPid) {
                    Process.killProcess(info.pid);
                }
            }
        }
        // Own process last, since nothing after this call runs in it.
        Process.killProcess(myPid);
    }
}
