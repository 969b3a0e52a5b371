/*
 * Navigation helpers for the fragmentation library. They call pop() on a SupportFragment or send
 * back navigation to a SupportActivity, logging an error for other types, and they request that a
 * fragment be started by posting an event.
 */
package com.dorvotro.iotms.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.template.apptemplate.component.utils.LogUtils;
import com.dorvotro.iotms.main.StartFragmentEvent;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class FragmentUtils {

    private static final String TAG = "FragmentUtils";

    public static void pop(Fragment fragment) {
        if (fragment instanceof SupportFragment) {
            ((SupportFragment) fragment).pop();
        } else {
            LogUtils.e(TAG, "pop(), unsupported fragment");
        }
    }

    public static void pop(Activity activity) {
        if (activity instanceof SupportActivity) {
            ((SupportActivity) activity).onBackPressedSupport();
        } else {
            LogUtils.e(TAG, "pop(), unsupported activity");
        }
    }

    public static void start(SupportFragment fragment) {
        // Posts to the default EventBus. The fragment starts only if a registered subscriber
        // handles StartFragmentEvent; nothing here reports an error otherwise.
        EventBus.getDefault().post(new StartFragmentEvent(fragment));
    }

}
