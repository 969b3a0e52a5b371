package com.dorvotro.iotms.main;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Posted to the main tab fragment, which starts mTargetFragment above the tabs.
 */
public class StartFragmentEvent {
    public SupportFragment mTargetFragment;

    public StartFragmentEvent(SupportFragment targetFragment) {
        mTargetFragment = targetFragment;
    }
}
