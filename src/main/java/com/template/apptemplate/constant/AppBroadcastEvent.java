package com.template.apptemplate.constant;

/**
 * Local broadcast actions of the application framework.
 */
public interface AppBroadcastEvent {

    interface App {
        /**
         * Prefixed with the framework's package to keep it apart from other apps' actions.
         */
        String ACTION_EXIT_APPLICATION = "com.template.apptemplate.action.EXIT_APPLICATION";
    }
}
